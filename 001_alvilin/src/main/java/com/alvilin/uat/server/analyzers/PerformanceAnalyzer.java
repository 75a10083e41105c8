package com.alvilin.uat.server.analyzers;

import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.server.AnalysisServiceImpl;

/**
 * @wbp.classpath container.skipContents
 */
public class PerformanceAnalyzer extends AbstractAnalyzer {

	@Override
	protected void analyzeElement(LibraryItem libraryItem,
			TWTreeElement element) {}

	@Override
	public String getCategoryName() {
		return AnalysisServiceImpl.CATEGORY_PERFORMANCE;
	}
}
