/*
 * Builds the top header for the whole process model report. The print view omits the chevron and
 * spinner. It shows a concern counter flag and an item counter, both hidden until setConcernCount
 * fills them from an AnalysisModel at the current filter level; concernsCleared empties and hides
 * them again. Errors take priority over warnings, so only one counter style and one flag image
 * pair are shown at a time.
 */
package com.alvilin.uat.client;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.SimplePanel;
import com.alvilin.uat.client.model.AnalysisModel;

public class ModelHeaderPanel extends FlowPanel {
  private SimplePanel spinner;
  private HorizontalPanel concernCounter;
  private Label concernCountLabel, itemCounter;
  private SimplePanel chevron;
  private Image concernIcon, concernTrim;
  private boolean printView;

  /**
   * Only a non-print header has a chevron and spinner, so setClosed and setSpinnerVisible require
   * printView to be false.
   */
  public ModelHeaderPanel(boolean printView) {
    setStyleName(printView ? "printViewCategoryHeader" : "categoryHeader");
    this.printView = printView;

    if (!printView) {
      chevron = new SimplePanel();
      chevron.addStyleName("categoryChevron");
      chevron.addStyleName("open");
      add(chevron);
    }

    Label label = new Label("Process Model");
    label.setStyleName("categoryHeaderLabel");
    add(label);

    if (!printView) {
      spinner = new SimplePanel();
      spinner.addStyleName("spinner");
      // The spinner starts visible because results are still loading when the header is built.
      spinner.setVisible(true);
      add(spinner);
    }

    // The counter groups the flag's left image, the count text and the right trim image, shown in
    // that order.
    concernCounter = new HorizontalPanel();
    concernCounter.addStyleName("concernCounter");
    concernCounter.setVisible(false);
    add(concernCounter);

    concernIcon = new Image();
    concernIcon.setStyleName("concernIcon");
    concernIcon.setVisible(false);
    concernCounter.add(concernIcon);
    concernCountLabel = new Label();
    concernCountLabel.addStyleName(printView ? "printViewConcernCountLabel" : "concernCountLabel");
    concernCounter.add(concernCountLabel);
    concernTrim = new Image();
    concernTrim.setStyleName("concernTrim");
    concernTrim.setVisible(false);
    concernCounter.add(concernTrim);

    itemCounter = new Label();
    itemCounter.addStyleName(printView ? "printViewItemCounter" : "itemCounter");
    itemCounter.setVisible(false);
    add(itemCounter);
  }

  public void setClosed(boolean closed) {
    if (closed) {
      chevron.removeStyleName("open");
      chevron.addStyleName("closed");
    } else {
      chevron.removeStyleName("closed");
      chevron.addStyleName("open");
    }
  }

  public void setSpinnerVisible(boolean visible) {
    spinner.setVisible(visible);
  }

  /**
   * Resets every counter field, including the image URLs, so that the next setConcernCount starts
   * from a blank header.
   */
  public void concernsCleared() {
    itemCounter.setText("");
    itemCounter.setVisible(false);
    concernCounter.setVisible(false);
    concernCountLabel.setText("");
    concernIcon.setVisible(false);
    concernIcon.setUrl("");
    concernTrim.setVisible(false);
    concernTrim.setUrl("");
  }

  /**
   * The item counter is always updated. If the model has neither errors nor warnings, the concern
   * counter keeps whatever it showed before.
   */
  public void setConcernCount(AnalysisModel model, int currentFilterLevel) {
    int visible = model.getVisibleCount(currentFilterLevel);
    int concerns = model.getConcernCount();
    int warnings = model.getWarningCount();
    int errors = model.getErrorCount();
    // Shows visible against total concerns, for example 5 of 12 at a filter that hides 7.
    itemCounter.setText(MessageHelper.getUIMessages().concernCount(visible, concerns));
    itemCounter.setVisible(true);

    if (model.hasErrors()) {
      if (!printView) {
        // The screen view frames the count between a left flag and a right trim image; the print
        // view uses a single icon and hides the trim.
        concernIcon.setUrl("images/error_flag_left.png");
        concernTrim.setUrl("images/error_flag_right.png");
        concernTrim.setVisible(true);
      } else {
        concernIcon.setUrl("images/error_icon.png");
        concernIcon.addStyleName("printViewConcernIcon");
        concernTrim.setVisible(false);
      }
      concernIcon.setVisible(true);
      // The other severity's class is removed first, so a header that switches from warnings to
      // errors carries only one of the two.
      concernCountLabel.removeStyleName("warningCounter");
      concernCountLabel.addStyleName("errorCounter");
      // Two errors read as multipleErrors(2); exactly one uses the singular message.
      concernCountLabel.setText(errors == 1 ?
              MessageHelper.getUIMessages().singleError() :
              MessageHelper.getUIMessages().multipleErrors(errors));
      concernCounter.setVisible(true);
    } else if (model.hasWarnings()) {
      if (!printView) {
        concernIcon.setUrl("images/warning_flag_left.png");
        concernTrim.setUrl("images/warning_flag_right.png");
        concernTrim.setVisible(true);
      } else {
        concernIcon.setUrl("images/warning_icon.png");
        concernIcon.addStyleName("printViewConcernIcon");
        concernTrim.setVisible(false);
      }
      concernIcon.setVisible(true);
      // Mirrors the error branch and is reached only when there are no errors, so an errors count
      // is never displayed here.
      concernCountLabel.removeStyleName("errorCounter");
      concernCountLabel.addStyleName("warningCounter");
      concernCountLabel.setText(warnings == 1 ?
              MessageHelper.getUIMessages().singleWarning() :
              MessageHelper.getUIMessages().multipleWarnings(warnings));
      concernCounter.setVisible(true);
    }
  }
}
