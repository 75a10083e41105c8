/*
 * Reuses ServiceAnalyzer's analyzeService for elements of type 1 and files the results under the
 * rules category; other types add nothing.
 */
package com.alvilin.uat.server.analyzers;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.server.AnalysisServiceImpl;

public class RulesAnalyzer extends ServiceAnalyzer {
    @Override
    protected void analyzeElement(LibraryItem libraryItem, TWTreeElement element) throws BusinessDelegateException {
        if(element.getElementType() == 1) { //business rule
            analyzeService(libraryItem, element);
        }
    }

    @Override
    public String getCategoryName() {
        return AnalysisServiceImpl.CATEGORY_RULES;
    }
}
