/*
 * Checks which type-11 and type-13 elements ReportingAnalyzer reports; for type 11 the source type
 * of a dependency decides it.
 */
package com.alvilin.uat.server.analyzers;

import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.names;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alvilin.server.library.Library;
import com.alvilin.uat.client.model.ModelCategory;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class ReportingAnalyzerTest {

	@AfterEach
	public void tearDown() {
		Library.set(null);
	}

	@Test
	public void reportingCategory() {
		LibraryBuilder b = new LibraryBuilder();
		b.element(11, 1101, "Monthly Orders");
		// Of the type-11 elements, only the one with no dependency and the one used from type 25
		// are expected; those used from types 13 and 1 drop out.
		b.uses(13, 1301, b.element(11, 1102, "Dashboard Data"));
		b.uses(1, 101, b.element(11, 1103, "Service Feed"));
		b.uses(25, 2501, b.element(11, 1104, "Process Stats"));
		b.element(13, 1301, "Sales Scoreboard");
		// Expected to give no item, unlike Sales Scoreboard, which gets scoreboardWarning=0.
		b.element(13, 1302, "PM SLA Overview");

		ModelCategory category = b.analyzeAll(new ReportingAnalyzer());

		assertEquals("Reporting", category.getName());
		assertEquals(Arrays.asList("Monthly Orders", "Process Stats", "Sales Scoreboard"), names(category));
		assertConcerns(category, "Monthly Orders", "reportWarning=0");
		assertConcerns(category, "Process Stats", "reportWarning=0");
		assertConcerns(category, "Sales Scoreboard", "scoreboardWarning=0");
	}
}
