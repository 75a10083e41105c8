/*
 * Flags tree resource elements whose resource type is "chart", in any case, with a custom chart
 * warning. Other elements get no concern, so the base analyze leaves them out of the category.
 */
package com.alvilin.uat.server.analyzers;

import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.delegate.common.TWTreeResourceElement;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.server.AnalysisServiceImpl;

public class PerformanceAnalyzer extends AbstractAnalyzer {

	@Override
	protected void analyzeElement(LibraryItem item, TWTreeElement element) {
		if (element instanceof TWTreeResourceElement) {
			TWTreeResourceElement resourceElement = (TWTreeResourceElement)element;
			if (resourceElement.getResourceType().equalsIgnoreCase("chart")) {
				item.addConcern(new Concern("customChartDefinitionWarning", Concern.WARNING));
			}
		}
	}

	@Override
	public String getCategoryName() {
		return AnalysisServiceImpl.CATEGORY_PERFORMANCE;
	}
}
