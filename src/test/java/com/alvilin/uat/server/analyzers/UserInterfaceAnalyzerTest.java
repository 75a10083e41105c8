/*
 * Checks that the UserInterfaceAnalyzer gathers InfoPath forms, browser scripts and AJAX services
 * into a category named User Interface and rates each form and script by whether anything uses it.
 * The expected severity follows that: 1 for an element registered through uses, 0 for one left
 * without a user.
 */
package com.alvilin.uat.server.analyzers;

import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.coach;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.names;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.step;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alvilin.client.persistence.TWComponent;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.server.library.Library;
import com.alvilin.uat.client.model.ModelCategory;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class UserInterfaceAnalyzerTest {

	/**
	 * JUnit creates a new test instance for each test method, so this builder starts empty every
	 * time.
	 */
	private final LibraryBuilder b = new LibraryBuilder();

	@AfterEach
	public void tearDown() {
		Library.set(null);
	}

	@Test
	public void userInterfaceCategory() {
		// Types 43 and 8 are InfoPath Form and Browser Script in TWTreeElement's type names.
		b.uses(25, 2501, b.element(43, 4301, "Order Form"));
		b.element(43, 4302, "Old Survey");
		b.uses(1, 101, b.element(8, 801, "Print Invoice"));
		b.element(8, 802, "Export Sheet");
		b.service(103, "Lookup Customer", TWProcess.TYPE_AJAX,
				step("Find Customer", TWComponent.TYPE_SCRIPT, "tw.local.customer = tw.sst.customerCache;"),
				coach("Show Customer", "<tw:CssOverride>.section { color: #c00; }</tw:CssOverride>"));

		ModelCategory category = b.analyzeAll(new UserInterfaceAnalyzer());

		assertEquals("User Interface", category.getName());
		// Names are expected in alphabetical order, not in the order the elements were added.
		assertEquals(Arrays.asList("Export Sheet", "Lookup Customer", "Old Survey", "Order Form", "Print Invoice"), names(category));
		assertConcerns(category, "Order Form", "infoPathUsedWarning=1");
		assertConcerns(category, "Old Survey", "infoPathUnusedWarning=0");
		assertConcerns(category, "Print Invoice", "browserScriptUsedWarning=1");
		assertConcerns(category, "Export Sheet", "browserScriptUnusedWarning=0");
		// The AJAX service's concerns carry their step or coach after the @ sign, while item-level
		// concerns such as infoPathUsedWarning have no location.
		assertConcerns(category, "Lookup Customer", "sharedSymbolTableWarning=1@Find Customer", "coachCSSOverrideWarning=1@Show Customer");
	}
}
