/*
 * Builds one regular service whose steps and coaches cover each construct the
 * ImplementationAnalyzer flags, runs the analyzer over the whole library and checks the concerns
 * raised on that service. Each expected entry reads messageKey=severity@location, so every flagged
 * step or coach here gives a warning of severity 1 at its own name.
 */
package com.alvilin.uat.server.analyzers;

import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.coach;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.step;

import com.alvilin.client.persistence.TWComponent;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.server.library.Library;
import com.alvilin.uat.client.model.ModelCategory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class ServiceAnalyzerTest {

	@AfterEach
	public void tearDown() {
		// Library.set is static, so the library built in a test would outlive it; clearing it
		// keeps one test's services out of the next.
		Library.set(null);
	}

	@Test
	public void eachStepKindAndCoachOverride() {
		LibraryBuilder b = new LibraryBuilder();
		// Script, whose code never touches tw.sst, and Blank, whose overrides hold only whitespace
		// or nothing, get no expected entry, while No Component is still expected to be flagged
		// for tw.sst although it has no component type.
		b.service(101, "All Steps", TWProcess.TYPE_REGULAR,
				step("Old Coach", TWComponent.TYPE_COACH_V1),
				step("Old Alert", TWComponent.TYPE_SEND_ALERT_V1),
				step("Send Task", TWComponent.TYPE_SEND_TASK),
				step("Check Rule", TWComponent.TYPE_CHECK_BUSINESS_RULE),
				step("Browser", TWComponent.TYPE_BROWSER_SCRIPT),
				step("Script", TWComponent.TYPE_SCRIPT, "tw.local.x = 1;"),
				step("No Component", null, "tw.local.x = tw.sst.cache;"),
				coach("Styled", "<tw:CssOverride>.a { }</tw:CssOverride><tw:JavaScriptInclude>lib.js</tw:JavaScriptInclude>"
						+ "<tw:XSLTOverride>order.xsl</tw:XSLTOverride>"),
				coach("Blank", "<tw:CssOverride> </tw:CssOverride><tw:JavaScriptInclude/><tw:XSLTOverride>\n</tw:XSLTOverride>"));

		ModelCategory category = b.analyzeAll(new ImplementationAnalyzer());

		assertConcerns(category, "All Steps", "coachV1Warning=1@Old Coach", "sendAlertV1Warning=1@Old Alert",
				"sendTaskWarning=1@Send Task", "checkBusinessRuleWarning=1@Check Rule", "browserScriptStepWarning=1@Browser",
				"sharedSymbolTableWarning=1@No Component", "coachCSSOverrideWarning=1@Styled",
				"coachJSIncludeWarning=1@Styled", "coachXSLTOverrideWarning=1@Styled");
	}
}
