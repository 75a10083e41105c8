/*
 * Builds a printable page of the analysis results and then opens the browser's print dialog. The
 * constructor adds a header (logo, title, exit link) and an info panel (welcome text, plus
 * last-run and filter-level text read from the main panel), then asks the analysis service for the
 * model. Only when that call succeeds are the model's categories and items appended, so printing
 * waits until the contents are on the page. A failed call goes to TimeoutHandlingCallback's
 * handler, which reloads the page on an InvocationException and otherwise shows an alert.
 */
package com.alvilin.uat.client;

import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Hyperlink;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.alvilin.uat.client.model.AnalysisModel;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.client.model.ModelCategory;

/**
 * Printable view of the analysis model.
 */
public class PrintViewPanel extends FlowPanel {

    /**
     * The main panel supplies the last-run text, the filter-level text and the current filter
     * level, which are read both during construction and when the model arrives.
     */
    private UpgradeReadinessCheck parent;

    /**
     * Constructor.  Retrieve the model and print it.
     *
     * @param parent
     *            the main panel object
     */
    public PrintViewPanel(UpgradeReadinessCheck parent) {
        this.parent = parent;
        addStyleName("printViewPanel");
        addHeader();
        addInfoPanel();
        UpgradeReadinessCheck.getAnalysisService().getModel(
                new TimeoutHandlingCallback<AnalysisModel>() {
                    @Override
                    public void onSuccess(AnalysisModel model) {
                        // Contents must be added before Window.print so that the print dialog sees
                        // the full model rather than only the header and info panel.
                        addContents(model);
                        Window.print();
                    }

                });

    }

    /**
     * Add header.
     */
    private void addHeader() {
        FlowPanel header = new FlowPanel();
        header.getElement().setAttribute("id", "printViewHeader");
        add(header);

        Image logo = new Image("images/logo_ibm.png");
        logo.getElement().setAttribute("id", "logo");
        header.add(logo);

        Label title = new Label("Upgrade Readiness Check");
        title.getElement().setAttribute("id", "printViewTitle");
        header.add(title);

        FlowPanel buttons = new FlowPanel();
        buttons.getElement().setAttribute("id", "headerButtons");
        header.add(buttons);

        // The true argument makes GWT treat the text as HTML, so the entity renders as an arrow;
        // the empty history token is the link target.
        Hyperlink backButton = new Hyperlink("&laquo; Exit Print View", true,
                "");
        backButton.getElement().setAttribute("id", "printViewBack");
        buttons.add(backButton);
    }

    /**
     * Add an information panel.
     */
    private void addInfoPanel() {
        FlowPanel infoPanel = new FlowPanel();
        infoPanel.getElement().setAttribute("id", "printViewInfoPanel");
        add(infoPanel);

        Label welcomeMessage = new Label(MessageHelper.getUIMessages()
                .welcomeMessage());
        welcomeMessage.getElement().setAttribute("id", "welcomeMessage");
        infoPanel.add(welcomeMessage);
        infoPanel.add(new ClearBoth());

        Label lastRunMessage = new Label(parent.getLastRunText());
        lastRunMessage.getElement().setAttribute("id", "lastRunMessagePrintView");
        infoPanel.add(lastRunMessage);
        infoPanel.add(new ClearBoth());

        Label filterLevelMessage = new Label(parent.getFilterLevelText());
        filterLevelMessage.getElement().setAttribute("id", "filterLevelMessage");
        infoPanel.add(filterLevelMessage);

        add(new ClearBoth());
    }

    /**
     * Add the contents into the print view panel.
     *
     * @param model
     *            the model that contains the categories and items to display
     */
    private void addContents(AnalysisModel model) {
        ModelHeaderPanel header = new ModelHeaderPanel(true);
        add(header);
        // The concern count covers the whole model at the current filter level and is computed
        // before any category is skipped below.
        header.setConcernCount(model, parent.getCurrentFilterLevel());

        for (ModelCategory category : model.getCategories()) {
            if (category == null) {
                continue;
            }

            if (category.getItems().isEmpty()) {
                continue;
            }

            // The comparison is strict: with filter level 2, a category whose highest concern
            // level is 1 is skipped, while one at level 2 is printed.
            if (category.getMaxConcernLevel() < parent.getCurrentFilterLevel()) {
                continue;
            }

            add(new ModelCategoryHeaderPanel(category.getName(), true));
            for (LibraryItem item : category.getItems()) {
                add(new ClearBoth());
                add(new LibraryItemPanel(item, true));
            }
        }
    }
}
