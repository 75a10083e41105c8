/*
 * Contract for analyzers that turn library tree elements into a named ModelCategory of findings.
 */
package com.alvilin.uat.server.analyzers;

import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.uat.client.model.ModelCategory;

import java.util.List;

public interface CategoryAnalyzer {
	public ModelCategory analyze(List<TWTreeElement> elements);

	public String getCategoryName();
}
