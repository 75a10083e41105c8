package com.alvilin.uat.client;

import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.logical.shared.OpenEvent;
import com.google.gwt.event.logical.shared.OpenHandler;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.DisclosurePanel;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.alvilin.uat.client.api.AnalysisServiceAsync;
import com.alvilin.uat.client.model.AnalysisModel;
import com.alvilin.uat.client.model.AnalysisStatus;
import com.alvilin.uat.client.model.ModelCategory;

import java.sql.Timestamp;
import java.util.List;

/**
 * The panel that contains the model categories for the model.
 */
public class ModelPanel extends FlowPanel {
    private UpgradeReadinessCheck parent;
    private FlowPanel contentsPanel;
    ModelHeaderPanel header;

    /**
     * Collects the categories reported through itemsLoaded for the header's concern count. It is
     * emptied on rerun.
     */
    private AnalysisModel model = new AnalysisModel();

    /**
     * Whole-panel disclosure panel.
     */
    public DisclosurePanel disclosurePanel;

    /**
     * Delay between status polls in milliseconds: 3000 gives one check every 3 seconds.
     */
    private static final int TIMER_DELAY = 3000;

    /**
     * Counter of pending categories
     */
    private int pendingCategories;

    /**
     * Constructor.  Creates the disclosure panel and its header.
     *
     * @param parent
     *            the main panel
     */
    public ModelPanel(UpgradeReadinessCheck parent) {
        this.parent = parent;
        setStyleName("categoryPanel");
        header = new ModelHeaderPanel(false);

        /* create disclosure panel */
        disclosurePanel = new DisclosurePanel(header, true);
        disclosurePanel.addCloseHandler(new CloseHandler<DisclosurePanel>() {
            public void onClose(CloseEvent<DisclosurePanel> event) {
                header.setClosed(true);
            }
        });
        disclosurePanel.addOpenHandler(new OpenHandler<DisclosurePanel>() {
            public void onOpen(OpenEvent<DisclosurePanel> event) {
                header.setClosed(false);
            }
        });

        /* add contents */
        disclosurePanel.setOpen(false);
        disclosurePanel.setAnimationEnabled(true);
        contentsPanel = new FlowPanel();
        contentsPanel.setStyleName("categoryContents");
        disclosurePanel.add(contentsPanel);

        /* check if model analysis has run, and retrieve categories */
        DeferredCommand.addCommand(new Command() {
            public void execute() {
                // Deferred so the status request goes out only after this constructor has returned
                // and the panel has been added to its parent.
                checkModelStatus();
            }

        });

        add(disclosurePanel);
    }

    /**
     * Check the status of the last analysis run
     * and proceed with an appropriate restart action
     */
    private void checkModelStatus() {
        AnalysisServiceAsync service = UpgradeReadinessCheck
            .getAnalysisService();

        service.getLastRunAnalysisStatus(new AsyncCallback<AnalysisStatus>() {
            public void onFailure(Throwable caught) {
                header.setSpinnerVisible(false);
                Window.alert("Failure! \n" + caught);
            }

            public void onSuccess(AnalysisStatus result) {
                // For NeverRun and InProgress the server reports its current time, so the label
                // shows the time of the check rather than a stored run.
                parent.setLastRunDate(result.getLastRunTime());

                if (result.getCurrentStatus() == AnalysisStatus.Status.NeverRun) {
                    startModelAnalysis();
                } else if (result.getCurrentStatus() == AnalysisStatus.Status.Completed) {
                    getModelResults();
                } else if (result.getCurrentStatus() == AnalysisStatus.Status.InProgress) {
                    waitForCompletion();
                }
            }
        });
    }

    /**
     * Retrieves the completed model from the server.
     */
    final void getModelResults() {
        header.setSpinnerVisible(true);
        parent.setInProgress(true);
        AnalysisServiceAsync service = UpgradeReadinessCheck
            .getAnalysisService();

        service.getModel(new AsyncCallback<AnalysisModel>() {
            public void onFailure(Throwable caught) {
                header.setSpinnerVisible(false);
                parent.setInProgress(false);
                Window.alert("Failure! \n" + caught);
            }

            public void onSuccess(AnalysisModel model) {
                // Null entries are skipped, so categories with no stored items get no panel.
                for (ModelCategory category : model.getCategories()) {
                    if (category == null) {
                        continue;
                    }
                    ModelCategoryPanel categoryPanel = new ModelCategoryPanel(
                            category, ModelPanel.this);

                    contentsPanel.add(categoryPanel);
                }
                addFooter();
                parent.setInProgress(false);
                header.setSpinnerVisible(false);
                // The panel is opened only after all category panels and the footer are in place;
                // the size is recalculated afterwards because the content height changed.
                disclosurePanel.setOpen(true);
                updateDimensions();
            }
        });
    }

    /**
     * Updates the main panel's dimensions.
     */
    public void updateDimensions() {
        parent.updateDimensions();
    }

    /**
     * Starts the model analysis on the server. If no category names are
     * returned, polls until the analysis is complete; otherwise adds a panel
     * for each category.
     */
    private void startModelAnalysis() {
        header.setSpinnerVisible(true);
        parent.setInProgress(true);
        AnalysisServiceAsync service = UpgradeReadinessCheck
                .getAnalysisService();

        service.startModelAnalysis(new AsyncCallback<List<String>>() {
            public void onFailure(Throwable caught) {
                header.setSpinnerVisible(false);
                parent.setInProgress(false);
                Window.alert("Failure! \n" + caught);
            }

            public void onSuccess(List<String> categoryNames) {
                // A null list means this session already has an analysis running on the server, so
                // poll for completion instead of adding panels.
                if (categoryNames == null) {
                    waitForCompletion();
                } else {
                    addCategories(categoryNames);
                }
            }
        });
    }

    /**
     * Starts the model analysis again, reloading the page if the call fails
     * with an invocation error.
     */
    private void restartModelAnalysis() {
        header.setSpinnerVisible(true);
        parent.setInProgress(true);
        AnalysisServiceAsync service = UpgradeReadinessCheck
                .getAnalysisService();

        service.startModelAnalysis(new TimeoutHandlingCallback<List<String>>() {
            @Override
            public void onFailure(Throwable caught) {
                header.setSpinnerVisible(false);
                parent.setInProgress(false);
                super.onFailure(caught);
            }

            @Override
            public void onSuccess(List<String> categoryNames) {
                if (categoryNames == null) {
                    waitForCompletion();
                } else {
                    addCategories(categoryNames);
                }
            }
        });
    }

    /**
     * Adds one panel per name, in the given order, followed by the footer. With null it only
     * clears the busy state. The disclosure panel is opened either way.
     */
    private void addCategories(List<String> categoryNames) {
        if (categoryNames != null) {
            // Set before the panels are created; categoryComplete counts down from this number and
            // the spinners are cleared only when it reaches zero.
            setPendingCategories(categoryNames.size());
            for (String categoryName : categoryNames) {
                ModelCategoryPanel categoryPanel = new ModelCategoryPanel(
                        categoryName, this);
                contentsPanel.add(categoryPanel);
            }
            addFooter();
        } else {
            parent.setInProgress(false);
            header.setSpinnerVisible(false);
        }
        disclosurePanel.setOpen(true);
    }

    /**
     * @param pendingCategories number of categories still loading
     */
    private void setPendingCategories(int pendingCategories) {
        this.pendingCategories = pendingCategories;
    }

    /**
     * Counts down the categories in response to category completion.
     */
    public void categoryComplete() {
        pendingCategories--;
        // Only the call that brings the count exactly to zero clears the spinners; the layout is
        // refreshed on every call.
        if (pendingCategories == 0) {
            /* category pane spinner */
            header.setSpinnerVisible(false);

            /* master spinner */
            parent.setInProgress(false);
        }
        updateDimensions();
    }

    /**
     * Accessor for main panel object.
     *
     * @return the main panel object
     */
    public UpgradeReadinessCheck getMainPanel() {
        return parent;
    }

    /**
     * Reruns the analysis unless categories are still loading.
     */
    public void rerunAnalysis() {
        // A rerun is refused while any category of the current run is still loading.
        if (pendingCategories > 0) {
            Window.alert(MessageHelper.getUIMessages().analysisIncompleteAlert());
            return;
        }
        // Old panels and concern counts are removed before the new run starts, so its results are
        // not mixed with the previous ones.
        contentsPanel.clear();
        concernsCleared();
        // Uses the browser clock at the time of the click, not a time from the server.
        parent.setLastRunDate(new Timestamp(System.currentTimeMillis()));
        restartModelAnalysis();
    }

    /**
     * Every TIMER_DELAY milliseconds, check the model status.  When it's complete,
     * retrieve the model contents.
     */
    private void waitForCompletion() {
        parent.setInProgress(true);
        // Each tick reschedules itself only after the status reply arrives, so at most one status
        // request is in flight. Any status other than Completed, including NeverRun, polls again.
        // A failed request stops the polling.
        Timer t = new Timer() {
            public void run() {
                AnalysisServiceAsync service = UpgradeReadinessCheck.getAnalysisService();
                service.getLastRunAnalysisStatus(new AsyncCallback<AnalysisStatus>() {
                    public void onFailure(Throwable caught) {
                        header.setSpinnerVisible(false);
                        parent.setInProgress(false);
                        Window.alert("Failure! \n" + caught);
                    }

                    public void onSuccess(AnalysisStatus result) {
                        if (result.getCurrentStatus() == AnalysisStatus.Status.Completed) {
                            getModelResults();
                        } else {
                            schedule(TIMER_DELAY);
                        }
                    }
                });
            }
        };
        t.schedule(TIMER_DELAY);
    }

    /**
     * Creates a footer for spacing.
     */
    private void addFooter() {
        // Added after the category panels so it always sits last in the contents.
        SimplePanel footer = new SimplePanel();
        footer.setStyleName("footer");
        contentsPanel.add(footer);
    }

    /**
     * Keeps track of the loaded categories and updates the concern count.
     *
     * @param category the category that completed loading
     */
    public void itemsLoaded(ModelCategory category) {
        // The concern count is recalculated against the filter level that is current when each
        // category finishes loading.
        model.addCategory(category);
        header.setConcernCount(model, parent.getCurrentFilterLevel());
    }

    /**
     * Concerns cleared - erase and reset counts
     */
    private void concernsCleared() {
        model.clearCategories();
        header.concernsCleared();
    }

    /**
     * Handler for filter level changes.
     *
     * @param currentFilterLevel new filter level
     */
    public void filterLevelChanged(int currentFilterLevel) {
        for (Widget widget : contentsPanel) {
            // Only category panels are notified; the footer is skipped.
            if (widget instanceof ModelCategoryPanel) {
                ((ModelCategoryPanel)widget).filterLevelChanged(currentFilterLevel);
            }
        }
        header.setConcernCount(model, currentFilterLevel);
    }
}
