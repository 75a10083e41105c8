/*
 * Declares the localized text for each kind of concern the analysis can report, one method per
 * message key. GWT generates the implementation at compile time from the interface.
 * LibraryItemPanel looks a concern's text up by its key string rather than by calling these
 * methods directly, so the method names themselves act as the lookup keys.
 */
package com.alvilin.uat.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Extending ConstantsWithLookup adds getString(String), which fetches a value by method name at
 * runtime. When no method matches, it throws MissingResourceException, and LibraryItemPanel then
 * shows the raw key instead.
 */
public interface ConcernMessages extends ConstantsWithLookup {
  /**
   * A concern's message key must equal one of these method names exactly, including case, for its
   * text to be found.
   */
  String calendarUnusedWarning();

  String calendarUsageWarning();

  String coachFormWarning();

  String coachV1Warning();

  String customPriorityUnusedWarning();

  String customPriorityUsageWarning();

  String customPriorityUsedWarning();

  String customStatusUnusedWarning();

  String customStatusUsedWarning();

  String infoPathUsageWarning();

  String internalAPIWarning();

  String customStatusUsageWarning();

  String orgChartWarning();

  String orgExpressionParticipantWarning();

  String sendAlertV1Warning();

  String sendTaskWarning();

  String ucaWarning();

  String alertSeverityUsedWarning();

  String alertSeverityUnusedWarning();

  String alertTypeUsedWarning();

  String alertTypeUnusedWarning();

  String globalVariableUnusedWarning();

  String globalVariableUsedWarning();

  String globalVariableLinkWarning();

  String infoPathUnusedWarning();

  String infoPathUsedWarning();

  String checkBusinessRuleWarning();

  String psAPIWarning();

  String webAPIWarning();

  String cannotLoadPOWarning();

  String versioningWarning();

  String reportWarning();

  String scoreboardWarning();

  String browserScriptUsedWarning();

  String browserScriptUnusedWarning();

  String taskCustomColumnWarning();

  String sharedSymbolTableWarning();

  String globalVariableScriptWarning();

  String taskCustomScriptWarning();

  String calendarUnsupportedUsageWarning();

  String calendarUsedWarning();

  String variableVisibleInSearchWarning();

  String browserScriptStepWarning();

  String tableDataRetrievalInfo();

  String dbMaxColumnLengthChangedWarning();

  String dbNonStandardSystemAssetsInfo();

  String dbModifiedSystemAssetsWarning();

  String dbMissingSystemAssetsError();

  String coachCSSOverrideWarning();

  String coachJSIncludeWarning();

  String coachXSLTOverrideWarning();

  String teamworksDBQueryWarning();

  String parameterDefaultValueWarning();

  String bpdIdProcessFlowsQueryWarning();

  String processFlowsQueryInfo();

  String useLastUserInLanesCalendarError();

  String systemDataToolkitWarning();

  String samlAuthenticationUnsupportedWarning();

  String customChartDefinitionWarning();

}
