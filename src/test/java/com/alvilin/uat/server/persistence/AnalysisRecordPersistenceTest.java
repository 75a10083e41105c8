/*
 * Checks that AnalysisRecordPersistence writes analysis documents into analysis-results under a
 * home chosen by the test and reads back the one with the latest run time. useHome replaces the
 * static installProperties, so that home holds for every later caller until it is set again;
 * analysis builds a minimal document with one item and one concern to round-trip.
 */
package com.alvilin.uat.server.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alvilin.schema.upgrade.turc.AnalysisDocument;
import com.alvilin.schema.upgrade.turc.ConcernXML;
import com.alvilin.schema.upgrade.turc.LibraryItemXML;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.PropertyResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class AnalysisRecordPersistenceTest {

	/** Points the persistence at a Teamworks home of the test's own. */
	public static void useHome(Path home) throws IOException {
		// Backslashes become slashes because the properties format reads a backslash as an escape,
		// which would spoil a path such as C:\tmp.
		AnalysisRecordPersistence.installProperties = new PropertyResourceBundle(
				new StringReader("deploy.target.base=" + home.toString().replace('\\', '/')));
	}

	/**
	 * Type 22 and the Variables location are asserted after the round trip, so changing them here
	 * means changing those assertions too.
	 */
	static AnalysisDocument analysis(long time, String itemName) {
		AnalysisDocument document = AnalysisDocument.Factory.newInstance();
		Calendar dateRun = Calendar.getInstance();
		dateRun.setTimeInMillis(time);
		document.addNewAnalysis().setDateRun(dateRun);
		LibraryItemXML item = document.getAnalysis().addNewLibrary().addNewItem();
		item.setName(itemName);
		item.setType(22);
		item.setTypeName(null);
		item.setCategory("Data");
		ConcernXML concern = item.addNewConcern();
		concern.setMessageKey("globalVariableUsedWarning");
		concern.setSeverity(1);
		concern.addNewLocation().setMain("Variables");
		return document;
	}

	@Test
	public void savedAnalysisReadsBackNewestFirst(@TempDir Path home) throws Exception {
		useHome(home);
		// With no saved run in the fresh home, the latest analysis is null.
		assertNull(AnalysisRecordPersistence.getLastRunAnalysis());

		AnalysisRecordPersistence.persist(analysis(1_000_000_000_000L, "older"));
		AnalysisRecordPersistence.persist(analysis(1_700_000_000_000L, "newer"));
		// a second save of the same run does not overwrite it, and other files are ignored
		AnalysisRecordPersistence.persist(analysis(1_700_000_000_000L, "again"));
		Files.write(home.resolve("analysis-results/99999999999999analysis.xml.bak"), new byte[0]);

		AnalysisDocument latest = AnalysisRecordPersistence.getLastRunAnalysis();
		// validate() confirms the document read back still meets its XMLBeans schema.
		assertTrue(latest.validate());
		assertEquals(1_700_000_000_000L, latest.getAnalysis().getDateRun().getTimeInMillis());
		LibraryItemXML item = latest.getAnalysis().getLibrary().getItemList().get(0);
		assertEquals("newer", item.getName());
		assertEquals(22, item.getType());
		assertEquals("Variables", item.getConcernList().get(0).getLocationList().get(0).getMain());
		// Exactly two files end in analysis.xml, one for each distinct run time; the repeated time
		// adds none.
		assertEquals(2, home.resolve("analysis-results").toFile().list((dir, name) -> name.endsWith("analysis.xml")).length);
	}
}
