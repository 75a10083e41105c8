/*
 * Declares the localized strings and parameterized messages for the report's general UI, created
 * through MessageHelper.
 */
package com.alvilin.uat.client;

import com.google.gwt.i18n.client.Messages;

public interface GeneralMessages extends Messages {
  String welcomeMessage();

  String loggedInAs();

  String lastRunMessage();

  String showAllLabel();

  String showWarningsLabel();

  String showErrorsLabel();

  String showingAllText();

  String showingWarningsText();

  String showingErrorsText();

  /**
   * Messages methods substitute their arguments into the localized pattern; ModelHeaderPanel
   * passes the visible and total concern counts here.
   */
  String concernCount(int visible, int concerns);

  String singleWarning();

  String multipleWarnings(int count);

  String singleError();

  String multipleErrors(int count);

  String analysisIncompleteAlert();

  String printButtonTitle();

  String logoutButtonTitle();

  String exportButtonTitle();

  String rerunAnalysisButtonTitle();

  String title();

  String tableTag();

  String columnTag();
}
