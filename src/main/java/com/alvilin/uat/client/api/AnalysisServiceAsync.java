/*
 * Callback form of AnalysisService that GWT client code calls: each method mirrors one synchronous
 * method, returns at once, and later hands the result or thrown exception to its AsyncCallback.
 */
package com.alvilin.uat.client.api;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.alvilin.uat.client.model.AnalysisModel;
import com.alvilin.uat.client.model.AnalysisStatus;
import com.alvilin.uat.client.model.ModelCategory;

import java.util.List;

/**
 * The async counterpart of <code>AnalysisService</code>.
 */
public interface AnalysisServiceAsync
{
  void startModelAnalysis( AsyncCallback<List<String>> callback );

  void getCategoryResults( String category, AsyncCallback<ModelCategory> callback );
  
  void getLastRunAnalysisStatus( AsyncCallback<AnalysisStatus> callback );

  void getModel( AsyncCallback<AnalysisModel> callback );

  void getCurrentUsername( AsyncCallback<String> callback );

  /**
   * The Void callback receives null on success.
   */
  void noOp( AsyncCallback<Void> callback );
}
