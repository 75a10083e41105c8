/*
 * Builds the clickable header of one category section. It holds an optional chevron, the title, a
 * spinner for loading and an error count label. The spinner and the count both start hidden. The
 * owning category panel toggles them as results load and as the section opens or closes.
 */
package com.alvilin.uat.client;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.SimplePanel;

public class ModelCategoryHeaderPanel extends FlowPanel {
  private SimplePanel chevron;
  private SimplePanel spinner;
  private Label errorCountLabel;

  public ModelCategoryHeaderPanel(String title, boolean printView) {
    setStyleName(printView ? "printViewSubcategoryHeader" : "subcategoryHeader");

    if (!printView) {
      chevron = new SimplePanel();
      chevron.addStyleName("subcategoryChevron");
      chevron.addStyleName("open");
      add(chevron);
    }

    Label label = new Label(title);
    label.setStyleName("subcategoryHeaderLabel");
    add(label);

    spinner = new SimplePanel();
    spinner.addStyleName("spinner");
    spinner.addStyleName("sub");
    spinner.setVisible(false);
    add(spinner);

    errorCountLabel = new Label();
    errorCountLabel.setStyleName("subcategoryErrorCount");
    errorCountLabel.setVisible(false);
    add(errorCountLabel);
  }

  /**
   * Requires a header built with printView false, since only then is the chevron created.
   */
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
   * Shows the label on the first call; nothing here hides it again.
   */
  public void setErrorCountLabelText(String text) {
    errorCountLabel.setText(text);
    errorCountLabel.setVisible(true);
  }
}
