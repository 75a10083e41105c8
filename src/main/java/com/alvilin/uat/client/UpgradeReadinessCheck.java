package com.alvilin.uat.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.DeferredCommand;
import com.google.gwt.user.client.History;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.alvilin.uat.client.api.AnalysisService;
import com.alvilin.uat.client.api.AnalysisServiceAsync;
import com.alvilin.uat.client.model.AnalysisStatus;
import com.alvilin.uat.client.model.Concern;

import java.sql.Timestamp;

/**
 * This is the entry point for the Upgrade Readiness Check.  It loads all of the major components
 * of the client-side application.
 */
public class UpgradeReadinessCheck implements EntryPoint, ValueChangeHandler<String> {

    private static AnalysisServiceAsync analysisService;

    /**
     * Holds -1 until addFilterButtons calls setFilterLevel during onModuleLoad. getFilterLevelText
     * throws for any value other than INFO, WARNING or ERROR.
     */
    private int currentFilterLevel = -1;
    private FlowPanel base;
    private ModelPanel modelPanel;
    private PrintViewPanel printPanel;
    public Label lastRunMessage;
    /**
     * Month without padding, day padded to two digits, 12-hour clock with an AM/PM marker.
     */
    private static final DateTimeFormat dtf = DateTimeFormat.getFormat("M/dd/yyyy 'at' h:mm a");
    private static final String printViewHistoryToken = "printView";
    public ScrollPanel scrollPanel;
    private boolean inProgress = false;

    public void onModuleLoad() {
        History.addValueChangeHandler(this);
        RootPanel root = RootPanel.get();
        // Removes any content already in the host page body before the application is built.
        root.clear();
        base = new FlowPanel();
        root.add(base);
        // Order matters. addInfoPanel creates lastRunMessage before the ModelPanel's deferred
        // status check calls setLastRunDate. addFiltersPanel runs before addContentPanel, so
        // setFilterLevel sees modelPanel as null and skips notifying it.
        addHeader(base);
        addInfoPanel(base);
        addFiltersPanel(base);
        addContentPanel(base);
    }

    /**
     * Add the header to the page.  This includes the Teamworks logo, the title,
     * the control buttons and the logged in username.
     */
        private void addHeader(final FlowPanel base) {
            FlowPanel header = new FlowPanel();
            header.getElement().setAttribute("id", "header");
            base.add(header);
    
            Image logo = new Image("images/TW_logo.png");
            logo.getElement().setAttribute("id", "logo");
            header.add(logo);

            Label title = new Label(MessageHelper.getUIMessages().title());
            title.getElement().setAttribute("id", "title");
            header.add(title);        
            
            FlowPanel headerButtons = new FlowPanel();
            headerButtons.getElement().setAttribute("id", "headerButtons");
            header.add(headerButtons);
        
            final HTML loginLabel = new HTML();
            loginLabel.getElement().setAttribute("id", "loginLabel");
            loginLabel.setVisible(false);
            header.add(loginLabel);
        
            // request the current user's login information from the server
            getAnalysisService().getCurrentUsername(new AsyncCallback<String>() {
                public void onFailure(Throwable caught) {
                    Window.alert("Failure! \n" + caught);
                }
                public void onSuccess(String result) {
                    // A null name leaves the label hidden.
                    if (result != null) {
                        // if the user is logged in, display their username
                        loginLabel.setHTML(MessageHelper.getUIMessages().loggedInAs() + " <span id='userName'>" + escapeHtml(result) + "</span>");
                        loginLabel.setVisible(true);
                    }
                }
            });
            
                PushButton refreshButton = new PushButton();
                refreshButton.setTitle(MessageHelper.getUIMessages().rerunAnalysisButtonTitle());
            refreshButton.addClickHandler(new ClickHandler() {
                public void onClick(ClickEvent event) {
                    modelPanel.rerunAnalysis();
                }
            });
            refreshButton.setStyleName("headerButton");
            refreshButton.getElement().setAttribute( "id", "refresh" );
            headerButtons.add(refreshButton);
            
                PushButton saveButton = new PushButton();
                saveButton.setTitle(MessageHelper.getUIMessages().exportButtonTitle());
            saveButton.addClickHandler(new ClickHandler() {
                    public void onClick(ClickEvent event) {
                        // The local flag blocks export during a run. The server check then blocks
                        // export when no analysis has ever been stored.
                        if (inProgress) {
                            Window.alert(MessageHelper.getUIMessages().analysisIncompleteAlert());
                        } else {
                            getAnalysisService().getLastRunAnalysisStatus(new TimeoutHandlingCallback<AnalysisStatus>() {
                                @Override
                                public void onSuccess(AnalysisStatus result) {
                                    AnalysisStatus.Status status = result.getCurrentStatus();
                                    if (status == AnalysisStatus.Status.NeverRun) {
                                        Window.alert(MessageHelper.getUIMessages().analysisIncompleteAlert());
                                    } else {
                                        // Navigates the window to the download servlet relative to
                                        // the module base URL.
                                        Window.Location.assign(GWT.getModuleBaseURL() + "downloadAnalysis");
                                    }
                                }
                            });
                        }
                    }
            });
            saveButton.setStyleName("headerButton");
            saveButton.getElement().setAttribute( "id", "save" );
            headerButtons.add(saveButton);

            PushButton printButton = new PushButton();
            printButton.setTitle(MessageHelper.getUIMessages().printButtonTitle());
            printButton.addClickHandler(new ClickHandler() {
                public void onClick(ClickEvent event) {
                    if (inProgress) {
                        Window.alert(MessageHelper.getUIMessages().analysisIncompleteAlert());
                    } else {
                        // With false, newItem does not fire onValueChange, so the print view is
                        // shown directly. The token lets Back return through onValueChange with an
                        // empty value.
                        History.newItem(printViewHistoryToken, false);
                        showPrintView();
                    }
                }
            });
            printButton.setStyleName("headerButton");
            printButton.getElement().setAttribute( "id", "print" );
            headerButtons.add(printButton);

            PushButton logoutButton = new PushButton();
            logoutButton.setTitle(MessageHelper.getUIMessages().logoutButtonTitle());
            logoutButton.addClickHandler(new ClickHandler() {
                public void onClick(ClickEvent event) {
                    // "../" resolves the logout page one level above the module base URL.
                    Window.Location.assign(GWT.getModuleBaseURL() + "../logout.jsp");
                }
            });
            logoutButton.setStyleName("headerButton");
            logoutButton.getElement().setAttribute( "id", "logout" );
            headerButtons.add(logoutButton);

        }

    /**
     * Escape text so that it can be inserted safely into HTML markup.
     */
    private static String escapeHtml(String text) {
        // The ampersand is replaced first. Otherwise the entities produced by the later
        // replacements would be escaped again, so "<" would become "&amp;lt;" instead of "&lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
        
        /**
         * Create the info panel.  This is the band just under the header that includes
         * welcome information and the date of the most recently-completed analysis.
         */
    private void addInfoPanel(final FlowPanel base) {
        FlowPanel infoPanelDropShadow = new FlowPanel();
        infoPanelDropShadow.getElement().setAttribute("id", "infoPanelDropShadow");
        base.add(infoPanelDropShadow);

        FlowPanel infoPanel = new FlowPanel();
        infoPanel.getElement().setAttribute("id", "infoPanel");
        base.add(infoPanel);

        Label welcomeMessage = new Label(MessageHelper.getUIMessages().welcomeMessage());
        welcomeMessage.getElement().setAttribute( "id", "welcomeMessage" );
        infoPanel.add(welcomeMessage);

        infoPanel.add(new ClearBoth());

        lastRunMessage = new Label();
        lastRunMessage.getElement().setAttribute( "id", "lastRunMessage" );
        infoPanel.add(lastRunMessage);
    }
    
    /**
     * Set the main page's last-run date and time
     * @param date the date when the analysis was run
     */
    public void setLastRunDate(Timestamp date) {
        lastRunMessage.setText(MessageHelper.getUIMessages().lastRunMessage() + " " + dtf.format(date));
    }
    
    /**
     * Get the last-run date message, for use on the print view page
     * @return the last run message
     */
    public String getLastRunText() {
        return lastRunMessage.getText();
    }

    
    /**
     * Create the Filters Panel, which displays what concern filter will appear
     * on the page, as well as controls to change that filter.
     */
    private void addFiltersPanel(FlowPanel base) {
        FlowPanel filtersPanel = new FlowPanel();
        filtersPanel.getElement().setAttribute( "id", "filtersPanel" );
        base.add(filtersPanel);

        FlowPanel filterButtons = new FlowPanel();
        filterButtons.getElement().setAttribute( "id", "filterButtons" );
        filtersPanel.add(filterButtons);
        
        addFilterButtons(filterButtons);
    }

    /**
     * Create the filter buttons.  There are three possibilities for concern levels:
     * current Errors, current Warnings, or all concerns.  These buttons allow the
     * users to choose which level should be shown on the page.
     */
    private void addFilterButtons(FlowPanel filtersPanel) {
        PushButton allFilter = new FilterButton(MessageHelper.getUIMessages().showAllLabel(), "filterButtonAll", Concern.INFO);
        filtersPanel.add(allFilter);
        Label divider1 = new Label("|");
        divider1.setStyleName("filterButtonDivider");
        filtersPanel.add(divider1);
        
        PushButton warningFilter = new FilterButton(MessageHelper.getUIMessages().showWarningsLabel(), "filterButtonWarning", Concern.WARNING);
        filtersPanel.add(warningFilter);
        Label divider2 = new Label("|");
        divider2.setStyleName("filterButtonDivider");
        filtersPanel.add(divider2);
        
        PushButton errorFilter = new FilterButton(MessageHelper.getUIMessages().showErrorsLabel(), "filterButtonError", Concern.ERROR);
        filtersPanel.add(errorFilter);
        
        // WARNING is the initial filter and selects its stylesheet at load time.
        setFilterLevel(Concern.WARNING);
    }
    
    public int getCurrentFilterLevel() {
        return currentFilterLevel;
    }
    
    /**
     * Returns the text that explains the current filter level.  This is used for
     * print view.
     * @return text that explains the filter
     */
    public String getFilterLevelText() {
        switch (currentFilterLevel) {
        case Concern.INFO:
            return MessageHelper.getUIMessages().showingAllText();
        case Concern.WARNING:
            return MessageHelper.getUIMessages().showingWarningsText();
        case Concern.ERROR:
            return MessageHelper.getUIMessages().showingErrorsText();
        default:
            throw new IllegalStateException("Filter level set to an invalid value");
        }

    }

    
    /**
     * Create the content panel, which is a scrolling container for the results
     * returned by the analysis.  Also creates a resize handler for the browser
     * window which calls a handler to resize the scroll pane that contains the
     * results panels.
     */
    private void addContentPanel(FlowPanel base) {
        modelPanel = new ModelPanel(this);
        scrollPanel = new ScrollPanel(modelPanel);
        scrollPanel.addStyleName("scrollPanel");
        base.add(scrollPanel);
                
        Window.addResizeHandler(new ResizeHandler() {
            public void onResize(ResizeEvent event) {
                deferredUpdateDimensions(event.getHeight());
            }
        });
        
        updateDimensions();
    }
    
    /**
     * Resize the scroll pane that contains the results panels.  The scroll pane
     * is resized to fill the remaining height of the page's single pane of glass.
     */
    public void updateDimensions() {
        deferredUpdateDimensions(Window.getClientHeight());
    }
    
    public void deferredUpdateDimensions(final int height) {
        // Deferred so getAbsoluteTop reads the layout after pending DOM changes have been applied.
        DeferredCommand.addCommand(new Command() {
            public void execute() {
                // Fills the window below the scroll panel's top edge, less 2 px, and is clamped at
                // zero. A client height of 800 with the top at 150 gives 648px.
                int scrollPanelHeight = height - scrollPanel.getAbsoluteTop() -2;
                if (scrollPanelHeight < 0)
                    scrollPanelHeight = 0;
                scrollPanel.setHeight(scrollPanelHeight + "px");
            }
        });
    }
    
    /**
     * This method returns the singleton instance of the analysis service.
     * @return the analysis service instance
     */
    public static AnalysisServiceAsync getAnalysisService() {
        // Created on the first call and reused afterwards. The browser runs this code on a single
        // thread, so no locking is needed.
        if (analysisService == null) {
            analysisService = GWT.create(AnalysisService.class);
            ((ServiceDefTarget) analysisService).setServiceEntryPoint(GWT.getModuleBaseURL() + "AnalysisService");
        }
        return analysisService;
    }

    
    /**
     * Set whether an analysis is in progress.  If an analysis is in progress
     * buttons that run analyses will alert the user about the operation
     * being in progress rather than performing the associated operation.
     * @param inProgress true if the operation is in progress
     */
    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * When the URL hash is changed, either switch to print view or return to
     * the main screen.
     */
    public void onValueChange(ValueChangeEvent<String> event) {
        String newValue = event.getValue();
        // An empty token returns to the main page; any token other than the print view token is
        // ignored.
        if (newValue.equals("")) {
            showMainPage();
        } else if (newValue.equals(printViewHistoryToken)) {
            showPrintView();
        }
    }
    
    /**
     * Returns to the main screen output.
     */
    public void showMainPage() {
        RootPanel.get().remove(printPanel);
        printPanel = null;
        // The main panel is hidden rather than removed, so the loaded results survive a visit to
        // the print view. Its height is recalculated once it is visible again.
        base.setVisible(true);
        deferredUpdateDimensions(Window.getClientHeight());
    }
    
    /**
     * Changes to print preview mode.
     */
    private void showPrintView() {
        // The main content is only hidden here, so returning restores it without reloading.
        base.setVisible(false);
        RootPanel.get().add(printPanel = new PrintViewPanel(this));
    }
    
    /**
     * This is the push button used by the filter level controls at the top
     * of the page.  This button updates the current filter and displays the
     * selected filtered results on the main page.
     * @param text the button text
     * @param elementId the ID to be assigned to the button element
     * @param filterLevel the filter level
     */
    private class FilterButton extends PushButton {
        public FilterButton(String text, String elementId, final int filterLevel) {
            this.setText(text);
            setStyleName("filterButton");
            this.getElement().setAttribute( "id", elementId );
            addClickHandler(new ClickHandler() {
                public void onClick(ClickEvent event) {
                    setFilterLevel(filterLevel);
                }
            });
        }
    }
    
    private Element style = null;

    /**
     * Update the filter level CSS styling file based on the selected filter level.
     * The filter level is stored in a CSS file that is dynamically added to the style hierarchy
     * so that it, and thus the concern levels, continue to appear even when the user reruns
     * the analysis.  This means that there is only one place where the assignment of a result's
     * concern level to its item's display in the main window takes place, which is in the
     * header tags of the filter_[all|warning|error].css files.
     *
     * At application load time, this function will create the style element once.  Then, each time
     * a different filter type is selected the appropriate CSS file's URL will replace the old one
     * in that style element.
     *
     * @param filterLevel the filter level as defined in the FilterButton classes.
     */
    private void setFilterLevel(int filterLevel) {
        // Selecting the level already in effect changes nothing and does not notify the model
        // panel.
        if (currentFilterLevel == filterLevel) {
            return;
        }
        // The link element is created once, on the first call. Later calls only change its href.
        if (style == null) {
            Element rootElement = RootPanel.get().getElement();
            Element parent = rootElement;
            
            // find the <html> element
            while ( (parent = parent.getParentElement()) != null) {
                if (parent.getTagName().equalsIgnoreCase("html"))
                    break;
            }
            // find the <head> element
            NodeList<Element> headList = parent.getElementsByTagName("head");
            Element head = headList.getItem(0);

            style = DOM.createElement("link");
            style.setAttribute("rel", "stylesheet");
            style.setAttribute("type", "text/css");
            head.appendChild(style);
        }

        // Any other level leaves the stylesheet unchanged but is still stored as the current
        // level.
        switch (filterLevel) {
        case Concern.INFO:
            style.setAttribute("href", "filter_all.css");
            break;
        case Concern.WARNING:
            style.setAttribute("href", "filter_warning.css");
            break;
        case Concern.ERROR:
            style.setAttribute("href", "filter_error.css");
            break;
        }
        currentFilterLevel = filterLevel;
        // Null while onModuleLoad is still building the page, since the filters are created before
        // the model panel.
        if (modelPanel != null)
            modelPanel.filterLevelChanged(currentFilterLevel);
    }
}
