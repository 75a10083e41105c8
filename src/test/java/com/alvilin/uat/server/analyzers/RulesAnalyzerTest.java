/*
 * Checks that RulesAnalyzer reports a TYPE_RULE service and leaves out the type-47 element.
 */
package com.alvilin.uat.server.analyzers;

import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;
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

public class RulesAnalyzerTest {

	@AfterEach
	public void tearDown() {
		Library.set(null);
	}

	@Test
	public void rulesCategory() {
		LibraryBuilder b = new LibraryBuilder();
		// Type 47 is added only so that the expected names show it left out.
		b.element(47, 4701, "Response Time");
		// The step's component type yields checkBusinessRuleWarning and its tw.global script
		// yields globalVariableScriptWarning. Both are located at the bare step name with no
		// suffix in parentheses.
		b.service(102, "Discount Rules", TWProcess.TYPE_RULE,
				step("Check Discount", TWComponent.TYPE_CHECK_BUSINESS_RULE, "tw.local.rate = tw.global.discountRate;"));

		ModelCategory category = b.analyzeAll(new RulesAnalyzer());

		assertEquals("Rules", category.getName());
		assertEquals(Arrays.asList("Discount Rules"), names(category));
		assertConcerns(category, "Discount Rules", "checkBusinessRuleWarning=1@Check Discount",
				"globalVariableScriptWarning=2@Check Discount");
	}
}
