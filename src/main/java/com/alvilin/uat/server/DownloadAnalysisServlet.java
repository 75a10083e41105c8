/*
 * Answers each GET by asking AnalysisRecordPersistence for its latest stored file. When there is
 * none it rejects the request with 404; otherwise it streams the file's bytes back as XML, with an
 * attachment header carrying the file's own name and a content length taken from the file size.
 */
package com.alvilin.uat.server;

import com.alvilin.uat.server.persistence.AnalysisRecordPersistence;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sends the newest stored analysis as an XML download (the export button).
 */
public class DownloadAnalysisServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		File latestFile = AnalysisRecordPersistence.getLatestFile();
		// The early return keeps a failed lookup from setting any download header.
		if (latestFile == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "No analysis has been run");
			return;
		}
		response.setContentType("text/xml");
		response.setHeader("Content-Disposition", "attachment; filename=\"" + latestFile.getName() + "\"");
		response.setContentLength((int) latestFile.length());
		Files.copy(latestFile.toPath(), response.getOutputStream());
	}
}
