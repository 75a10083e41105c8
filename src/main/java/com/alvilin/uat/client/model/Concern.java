package com.alvilin.uat.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A concern "about" a particular library item.
 */
public class Concern implements Serializable
{
  private static final long serialVersionUID = -6643622756560700416L;

  /**
   * A larger value means higher severity. LibraryItem sorts concerns and tracks its maximum level
   * by this numeric order.
   */
  public static final int INFO    = 0;
  public static final int WARNING = 1;
  public static final int ERROR   = 2;

  // message key identifies the message to be displayed on the client side
  private String messageKey;

  // list of strings that define where in the item the concern occurs
  private List<String> locations = new ArrayList<String>();
  /**
   * Not range-checked. Values outside INFO..ERROR are stored as given.
   */
  private int severity;

  public Concern()
  {
    // no-arg
  }

  public Concern( String aMessageKey, int aSeverity )
  {
    messageKey = aMessageKey;
    severity   = aSeverity;
  }

  public void setMessageKey( String aMessageKey )
  {
    messageKey = aMessageKey;
  }

  public void setSeverity( int aSeverity )
  {
    severity = aSeverity;
  }

  public String getMessageKey()
  {
    return messageKey;
  }

  public int getSeverity()
  {
    return severity;
  }

  public void addLocation( String location )
  {
    // Duplicate locations are ignored. The check is linear, so it costs O(n) per add.
    if ( !locations.contains( location ) )
    {
      locations.add( location );
    }
  }

  public List<String> getLocations()
  {
    return locations;
  }
}
