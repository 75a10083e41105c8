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
 * This panel presents the print preview of the analysis.  When it is opened it retrieves the
 * analysis data from the server, presents it formatted similarly to the main screen and then
 * opens the browser's print dialog.
 */
public class PrintViewPanel extends FlowPanel {
    private UpgradeReadinessCheck parent;

    public PrintViewPanel(UpgradeReadinessCheck parent) {
        this.parent = parent;
        addStyleName("printViewPanel");
        addHeader();
        addInfoPanel();
        UpgradeReadinessCheck.getAnalysisService().getModel(new TimeoutHandlingCallback<AnalysisModel>() {
            @Override
            public void onSuccess(AnalysisModel model) {
                addContents(model);
                Window.print();
            }
        });
    }

    private void addHeader() {
        FlowPanel header = new FlowPanel();
        header.getElement().setAttribute("id", "printViewHeader");
        add(header);

        // load the Teamworks logo into the application
        Image logo = new Image("images/TW_logo.png");
        logo.getElement().setAttribute("id", "logo");
        header.add(logo);

        Label title = new Label("Upgrade Readiness Check");
        title.getElement().setAttribute("id", "printViewTitle");
        header.add(title);

        FlowPanel buttons = new FlowPanel();
        buttons.getElement().setAttribute("id", "headerButtons");
        header.add(buttons);
        Hyperlink backButton = new Hyperlink("&laquo; Exit Print View", true, "");
        backButton.getElement().setAttribute("id", "printViewBack");
        buttons.add(backButton);
    }

    private void addInfoPanel() {
        FlowPanel infoPanel = new FlowPanel();
        infoPanel.getElement().setAttribute("id", "printViewInfoPanel");
        add(infoPanel);

        Label welcomeMessage = new Label(MessageHelper.getUIMessages().welcomeMessage());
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

    private void addContents(AnalysisModel model) {
        ModelHeaderPanel header = new ModelHeaderPanel(true);
        this.add(header);
        header.setConcernCount(model, parent.getCurrentFilterLevel());
        for (ModelCategory category : model.getCategories()) {
            if (category == null || category.getItems().isEmpty()) {
                continue;
            }
            if (category.getMaxConcernLevel() < parent.getCurrentFilterLevel()) {
                continue;
            }
            this.add(new ModelCategoryHeaderPanel(category.getName(), true));

            for (LibraryItem item : category.getItems()) {
                this.add(new ClearBoth());
                this.add(new LibraryItemPanel(item, true));
            }
        }
    }
}
