/*
 * Checks reporting elements: type 11 goes to analyzeReport, type 13 to analyzeScoreboard, and
 * other types add nothing. Every scoreboard gets an INFO concern. A report gets one only when none
 * of its dependencies has source type 13 or 1.
 */
package com.alvilin.uat.server.analyzers;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.ClientServicesDelegateFactory;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.persistence.common.PODependency;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.server.AnalysisServiceImpl;

import java.util.List;

public class ReportingAnalyzer extends AbstractAnalyzer {

    @Override
    protected void analyzeElement(LibraryItem libraryItem, TWTreeElement element) throws BusinessDelegateException {
        if(element.getElementType() == 11) {
            analyzeReport(libraryItem, element);
        } else if( element.getElementType() == 13 ) {
            analyzeScoreboard(libraryItem, element);
        }

    }

    /**
     * every scoreboard gets a warning
     */
    private void analyzeScoreboard(LibraryItem libraryItem, TWTreeElement element){
        // Neither the element nor any lookup affects the result.
        libraryItem.addConcern(new Concern("scoreboardWarning", Concern.INFO) );
    }

    private void analyzeReport(LibraryItem libraryItem, TWTreeElement element) throws BusinessDelegateException {
        //List Scoreboard & Service dependencies on reports
        boolean isUsedInScoreboardOrService = false;
        List<PODependency> dependencies = ClientServicesDelegateFactory.getInstance().newInstance().libraryGetDependencies(element, null);
        for(PODependency dep : dependencies) {
            int srcType = dep.getSourceType();
            if(srcType == 13 || srcType == 1) {   //the report is used in a scoreboard or service
                isUsedInScoreboardOrService = true;
                break;
            }
        }
        // A report with no dependencies, or only dependencies of other source types, gets
        // reportWarning; the first matching dependency ends the scan.
        if(!isUsedInScoreboardOrService) {
            libraryItem.addConcern(new Concern("reportWarning", Concern.INFO) );
        }
    }

    @Override
    public String getCategoryName() {
        return AnalysisServiceImpl.CATEGORY_REPORTING;
    }
}
