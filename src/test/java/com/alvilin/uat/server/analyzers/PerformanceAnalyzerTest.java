/*
 * Checks that PerformanceAnalyzer reports only the type-20 resource whose resourceType is "Chart",
 * with customChartDefinitionWarning at severity 1.
 */
package com.alvilin.uat.server.analyzers;

import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.names;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alvilin.client.delegate.common.TWTreeResourceElement;
import com.alvilin.server.library.Library;
import com.alvilin.uat.client.model.ModelCategory;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class PerformanceAnalyzerTest {

	@AfterEach
	public void tearDown() {
		// analyzeAll installs the builder's library through Library.set; this undoes it after each
		// test.
		Library.set(null);
	}

	@Test
	public void performanceCategory() {
		LibraryBuilder b = new LibraryBuilder();
		// Only resourceType differs between these two. The "image" resource and the type 14 and 49
		// elements are expected to yield no item.
		b.add(new TWTreeResourceElement(), 20, 2001, "Order Volume Chart").resourceType = "Chart";
		b.add(new TWTreeResourceElement(), 20, 2002, "Logo").resourceType = "image";
		b.element(14, 1401, "Order Tracking");
		b.element(49, 4901, "Cycle Time");

		ModelCategory category = b.analyzeAll(new PerformanceAnalyzer());

		assertEquals("Performance", category.getName());
		assertEquals(Arrays.asList("Order Volume Chart"), names(category));
		assertConcerns(category, "Order Volume Chart", "customChartDefinitionWarning=1");
	}
}
