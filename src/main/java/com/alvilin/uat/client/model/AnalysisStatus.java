/*
 * Serializable value returned by getLastRunAnalysisStatus, pairing the last run's status with its
 * run time.
 */
package com.alvilin.uat.client.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class AnalysisStatus implements Serializable
{
  private static final long serialVersionUID = 3631266635625456471L;
  
  public enum Status {  Completed, InProgress, NeverRun };
  
  private Status currentStatus;
  /**
   * Stays null when built with the no-arg constructor or given a null timestamp.
   */
  private Timestamp lastRunTime = null;
  
  public AnalysisStatus()
  {
    //for use by serialization
  }
  
  public AnalysisStatus( Status s, Timestamp t )
  {
    currentStatus = s;
    lastRunTime = t;
  }

  public Status getCurrentStatus()
  {
    return currentStatus;
  }
  
  public Timestamp getLastRunTime()
  {
    return lastRunTime;
  }

}
