/*
 * Declares the synchronous GWT RPC contract; client code calls it through AnalysisServiceAsync, so
 * each method here must keep a matching async method with the same name and parameters plus a
 * callback.
 */
package com.alvilin.uat.client.api;

import com.google.gwt.user.client.rpc.RemoteService;
import com.alvilin.uat.client.model.AnalysisModel;
import com.alvilin.uat.client.model.AnalysisStatus;
import com.alvilin.uat.client.model.ModelCategory;

import java.io.IOException;
import java.util.List;

/**
 * The client side stub for the RPC service.
 */
public interface AnalysisService extends RemoteService
{
  List<String> startModelAnalysis();

  ModelCategory getCategoryResults( String category );
  
  AnalysisStatus getLastRunAnalysisStatus() throws IOException;

  AnalysisModel getModel() throws IOException;

  String getCurrentUsername() throws Exception;

  void noOp();
}
