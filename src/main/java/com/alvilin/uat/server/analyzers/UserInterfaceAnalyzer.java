/*
 * Sorts user interface elements by type. One type goes through the inherited service step checks.
 * Two other types are reported as warnings when something depends on them and as infos when
 * nothing does, and every other type gets no concern.
 */
package com.alvilin.uat.server.analyzers;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.ClientServicesDelegateFactory;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.server.AnalysisServiceImpl;

import java.util.List;

public class UserInterfaceAnalyzer extends ServiceAnalyzer {

	@Override
	protected void analyzeElement(LibraryItem item, TWTreeElement element) throws BusinessDelegateException {
		if (element.getElementType() == 1) { //Ajax service
			analyzeService(item, element);
			return;
		}
		// Dependencies are looked up only for elements that are not services; a null list counts
		// the same as an empty one.
		List dependencies = ClientServicesDelegateFactory.getInstance().newInstance().libraryGetDependencies(element, null);
		boolean used = dependencies != null && dependencies.size() > 0;
		if (element.getElementType() == 43) { //InfoPath form
			item.addConcern(used ? "infoPathUsedWarning" : "infoPathUnusedWarning", used ? Concern.WARNING : Concern.INFO);
		} else if (element.getElementType() == 8) { //browser script
			item.addConcern(used ? "browserScriptUsedWarning" : "browserScriptUnusedWarning", used ? Concern.WARNING : Concern.INFO);
		}
	}

	@Override
	public String getCategoryName() {
		return AnalysisServiceImpl.CATEGORY_USER_INTERFACE;
	}
}
