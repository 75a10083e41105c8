/*
 * Drives AnalysisServiceImpl through fake sessions to check the run's lifecycle. It covers
 * starting a run, refusing a second start and fetching each category. It checks that the finished
 * model is stored only once the last category is fetched and can be read back from another
 * session. Further tests check that a category failing mid-run leaves no run in progress, and
 * which user name and roles are reported.
 */
package com.alvilin.uat.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alvilin.client.persistence.TWProcess;
import com.alvilin.server.library.Library;
import com.alvilin.uat.client.model.AnalysisModel;
import com.alvilin.uat.client.model.AnalysisStatus;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.client.model.ModelCategory;
import com.alvilin.uat.server.analyzers.LibraryBuilder;
import com.alvilin.uat.server.persistence.AnalysisRecordPersistence;
import com.alvilin.uat.server.persistence.AnalysisRecordPersistenceTest;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The analysis over a session, on the stand-in's example library.
 */
public class AnalysisServiceImplTest {

	/**
	 * Setting the inherited perThreadRequest field to a fake request lets the service's calls see
	 * the given session without a servlet container.
	 */
	private static class Service extends AnalysisServiceImpl {
		Service(HttpSession session) {
			perThreadRequest = new ThreadLocal<>();
			perThreadRequest.set(Fakes.request(session));
		}
	}

	@BeforeEach
	public void setUp(@TempDir Path home) throws Exception {
		// Each test gets a fresh temporary home; clearing the library keeps one set by another
		// test from carrying over.
		AnalysisRecordPersistenceTest.useHome(home);
		Library.set(null);
	}

	@Test
	public void analysisRunsOverASessionAndIsStored() throws Exception {
		HttpSession session = Fakes.session();
		AnalysisServiceImpl service = new Service(session);
		assertEquals(AnalysisStatus.Status.NeverRun, service.getLastRunAnalysisStatus().getCurrentStatus());
		// With nothing stored yet, asking for the model fails instead of returning an empty one.
		assertThrows(IllegalStateException.class, service::getModel);

		List<String> categories = service.startModelAnalysis();
		// The returned names fix the order in which categories are fetched below, with Reporting
		// last.
		assertEquals(Arrays.asList("Processes", "User Interface", "Implementation", "Rules", "Data", "Performance", "Reporting"), categories);
		assertNull(service.startModelAnalysis(), "a second start in the same session waits for the first");
		assertEquals(AnalysisStatus.Status.InProgress, service.getLastRunAnalysisStatus().getCurrentStatus());
		// another session sees no stored analysis until the run ends
		assertEquals(AnalysisStatus.Status.NeverRun, new Service(Fakes.session()).getLastRunAnalysisStatus().getCurrentStatus());

		int concerns = 0;
		for (String category : categories) {
			ModelCategory result = service.getCategoryResults(category);
			assertEquals(category, result.getName());
			assertTrue(result.getItems().size() > 0, category);
			concerns += result.getErrorCount() + result.getWarningCount() + result.getInfoCount();
			// No file exists until Reporting, the last category, has been fetched, so the run is
			// stored only once every category has been returned.
			if (!category.equals("Reporting")) {
				assertNull(AnalysisRecordPersistence.getLatestFile());
			}
		}
		assertNotNull(AnalysisRecordPersistence.getLatestFile());
		assertEquals(AnalysisStatus.Status.Completed, service.getLastRunAnalysisStatus().getCurrentStatus());

		// A new session has no run of its own, so this model comes from the stored file, and its
		// concern total must equal the sum counted above.
		AnalysisModel model = new Service(Fakes.session()).getModel();
		assertEquals(7, model.getCategories().size());
		assertEquals("Processes", model.getCategories().get(0).getName());
		assertEquals(concerns, model.getConcernCount());
		// the stored items keep their icons and folder tags
		assertEquals("images/library-new/bpd.png", find(model, "Order Handling").getIcon());
		assertTrue(find(model, "Order Handling").getTags().containsAll(Arrays.asList("Sales", "Orders")));

		assertNotNull(service.startModelAnalysis(), "a rerun starts once the run is stored");
		assertThrows(IllegalArgumentException.class, () -> service.getCategoryResults("Unknown"));
	}

	@Test
	public void aFailedCategoryEndsTheRunSoThatANewOneCanStart() throws Exception {
		LibraryBuilder library = new LibraryBuilder();
		// The coach definition holds an unclosed tw:CssOverride element, so its parse fails when
		// the Implementation category is computed.
		library.service(1, "Broken Coach", TWProcess.TYPE_REGULAR, LibraryBuilder.coach("Unclosed", "<tw:CssOverride>"));
		Library.set(library.lib);
		AnalysisServiceImpl service = new Service(Fakes.session());
		service.startModelAnalysis();
		service.getCategoryResults("Processes");
		assertThrows(RuntimeException.class, () -> service.getCategoryResults("Implementation"));

		// After the failure the status falls back to NeverRun, and a new start is accepted instead
		// of waiting on the broken run.
		assertEquals(AnalysisStatus.Status.NeverRun, service.getLastRunAnalysisStatus().getCurrentStatus());
		assertNotNull(service.startModelAnalysis());
	}

	@Test
	public void currentUserComesFromTheHost() throws Exception {
		assertEquals("tw_admin", new Service(Fakes.session()).getCurrentUsername());
		assertEquals("tw_admin", RoleHelper.getUserName());
		assertEquals(Arrays.asList("tw_admins", "tw_authors"), RoleHelper.getUserRoles());
	}

	/**
	 * Searches every category in order and returns the first item with that name; an absent name
	 * fails the test with an AssertionError naming it.
	 */
	private static LibraryItem find(AnalysisModel model, String name) {
		for (ModelCategory category : model.getCategories()) {
			for (LibraryItem item : category.getItems()) {
				if (item.getName().equals(name))
					return item;
			}
		}
		throw new AssertionError(name);
	}
}
