/*
 * Calls the servlet directly with Fakes objects. With an empty home it must answer 404. Once two
 * timestamp-named XML files are written under analysis-results, it must send the later one's bytes
 * with that file's name in the attachment header.
 */
package com.alvilin.uat.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alvilin.uat.server.persistence.AnalysisRecordPersistenceTest;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DownloadAnalysisServletTest {

	@Test
	public void sendsTheNewestStoredAnalysisOr404(@TempDir Path home) throws Exception {
		AnalysisRecordPersistenceTest.useHome(home);
		Fakes.Response none = new Fakes.Response();
		new DownloadAnalysisServlet().doGet(Fakes.request(null), none.servletResponse());
		assertEquals(404, none.status);

		Files.createDirectories(home.resolve("analysis-results"));
		Files.write(home.resolve("analysis-results/20200101000000analysis.xml"), "<old/>".getBytes());
		Files.write(home.resolve("analysis-results/20210101000000analysis.xml"), "<new/>".getBytes());
		Fakes.Response download = new Fakes.Response();
		new DownloadAnalysisServlet().doGet(Fakes.request(null), download.servletResponse());
		// The servlet sets no status on success, so 200 here is the Fakes.Response default.
		assertEquals(200, download.status);
		assertEquals("<new/>", download.body.toString());
		assertEquals("attachment; filename=\"20210101000000analysis.xml\"", download.headers.get("Content-Disposition"));
	}
}
