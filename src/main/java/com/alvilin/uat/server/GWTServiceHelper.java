package com.alvilin.uat.server;

import java.util.HashSet;
import java.util.Set;

/**
 * This class to be used to quickly determine if the request is for a GWT service
 *
 */
public class GWTServiceHelper {
	
	private static Set<String> gwtUrls = new HashSet<String>();
	
	static {
		// The single path is built from this package's specification title, so the servlet path
		// must start with that title to match.
		gwtUrls.add("/" + GWTServiceHelper.class.getPackage().getSpecificationTitle() + "/AnalysisService");
	}
	
	/**
	 * Returns true if the given servlet path is for a GWT service; otherwise returns false.
	 * 
	 * @param servletPath HttpServletRequest.getServletPath() value.
	 * 
	 * @return true if the given servlet path is for a GWT service; otherwise returns false.
	 */
	public static boolean isGWTService(String servletPath) {
		
		// Only an exact match counts, and a null path is never a GWT service.
		return servletPath != null && gwtUrls.contains(servletPath);
	}
}
