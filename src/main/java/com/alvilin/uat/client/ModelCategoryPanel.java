/*
 * Shows one category of analysis results as a collapsible section of LibraryItemPanels. The data
 * either arrives already loaded or is fetched asynchronously from the analysis service by name.
 * Once the data is in, it reports to the parent ModelPanel through itemsLoaded, and after an
 * asynchronous load also through categoryComplete. Filter changes from the parent go to
 * filterLevelChanged, which hides or reveals the whole section. The section then animates: on
 * hiding it fades out and collapses from a fixed 24px header height to nothing. On reappearing it
 * grows back and fades in, keeping the disclosure closed until the animation ends.
 */
package com.alvilin.uat.client;

import com.google.gwt.animation.client.Animation;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.logical.shared.OpenEvent;
import com.google.gwt.event.logical.shared.OpenHandler;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.DisclosurePanel;
import com.google.gwt.user.client.ui.FlowPanel;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.client.model.ModelCategory;

public class ModelCategoryPanel extends FlowPanel {
  private ModelPanel parent;
  private ModelCategoryHeaderPanel header;
  private FlowPanel contents;
  private DisclosurePanel disclosurePanel;

  private boolean hidden;
  private ModelCategory modelCategory;

  /**
   * Used when results are already available, so no spinner is shown and categoryComplete is not
   * called.
   */
  public ModelCategoryPanel(ModelCategory modelCategory, ModelPanel parent) {
    initPanel(modelCategory.getName(), parent);
    addItems(modelCategory);
  }

  /**
   * Used when only the name is known. The header appears at once with a spinner, and the items
   * fill in when the service call returns.
   */
  public ModelCategoryPanel(String name, ModelPanel parent) {
    initPanel(name, parent);

    header.setSpinnerVisible(true);
    UpgradeReadinessCheck.getAnalysisService().getCategoryResults(name, new AsyncCallback<ModelCategory>() {
      public void onFailure(Throwable caught) {
        header.setSpinnerVisible(false);
        // The parent is told the category is done even on failure, so anything waiting on all
        // categories is not left waiting.
        ModelCategoryPanel.this.parent.categoryComplete();
        Window.alert("Failure! \n" + caught);
      }

      public void onSuccess(ModelCategory modelCategory) {
        header.setSpinnerVisible(false);
        addItems(modelCategory);
        ModelCategoryPanel.this.parent.categoryComplete();
      }
    });
  }

  /**
   * initPanel must run first, because this method fills contents and header. modelCategory is
   * stored before the parent is told, and filterLevelChanged ignores calls until it is set.
   */
  private void addItems(ModelCategory modelCategory) {
    this.modelCategory = modelCategory;
    parent.itemsLoaded(modelCategory);

    for (LibraryItem item : modelCategory.getItems()) {
      contents.add(new ClearBoth());
      contents.add(new LibraryItemPanel(item, false));
    }

    // An empty category is always hidden. So is one whose highest concern is below the current
    // filter level, even though its items were added.
    if (modelCategory.getItems().isEmpty() ||
            modelCategory.getMaxConcernLevel() < parent.getMainPanel().getCurrentFilterLevel()) {
      setHidden(true);
    } else {
      if (modelCategory.getErrorCount() > 0) {
        // One error reads as singleError and three as multipleErrors(3); either is shown in
        // parentheses, for example "(3 errors)" depending on the locale text.
        String errorCountMessage = modelCategory.getErrorCount() == 1
                ? MessageHelper.getUIMessages().singleError()
                : MessageHelper.getUIMessages().multipleErrors(modelCategory.getErrorCount());
        header.setErrorCountLabelText("(" + errorCountMessage + ")");
      }
    }
  }

  private void initPanel(String name, ModelPanel parent) {
    this.parent = parent;
    setStyleName("subcategoryPanel");
    header = new ModelCategoryHeaderPanel(name, false);
    // The header widget itself acts as the toggle, and the open and close handlers keep its
    // chevron in step with the disclosure state.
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
    disclosurePanel.setAnimationEnabled(true);
    contents = new FlowPanel();
    contents.setStyleName("subcategoryContents");
    disclosurePanel.setContent(contents);
    // Styles the element two levels above the header widget, which is the wrapper DisclosurePanel
    // builds around its header.
    disclosurePanel.getHeader().getElement().getParentElement().getParentElement().setClassName("subheaderContainer");
    add(disclosurePanel);
  }

    public void setHidden(boolean hidden) {
        // Repeating the current state is ignored, so the same animation is never queued twice.
        if (this.hidden == hidden) return;
        this.hidden = hidden;
        if (hidden) {
            // Deferred so the animation starts after the current work, such as construction or a
            // filter pass, has finished.
            DeferredCommand.addCommand(new Command() {
                public void execute() {
                    closePanel();
                }
            });
        } else {
            DeferredCommand.addCommand(new Command() {
                public void execute() {
                    openPanel();
                }
            });
        }
    }

    private void closePanel() {
        // 24px is the height the section collapses from, taken as the header's height rather than
        // measured. The content is collapsed first by openPanel, which is the only path that shows
        // the section again.
        final double originalHeight = 24;
        Animation fade = new Animation() {
            @Override
            protected void onUpdate(double progress) {
                final double opacity = 1 - interpolate(progress);
                getElement().getStyle().setProperty("opacity", "" + opacity);
                // The filter property carries the same opacity in the form older Internet Explorer
                // reads, as a 0 to 100 percentage.
                getElement().getStyle().setProperty("filter", "alpha(opacity=" + (opacity * 100) + ")");
            }

            @Override
            protected void onComplete() {
                getElement().getStyle().setProperty("opacity", "0");
                getElement().getStyle().setProperty("filter", "alpha(opacity=0)");
                new Animation() {
                    @Override
                    protected void onUpdate(double progress) {
                        // interpolate eases progress, so halfway through (progress 0.5, eased to
                        // 0.5) the height is 24 - 12 = 12px.
                        int height = (int) (originalHeight - (interpolate(progress) * originalHeight));
                        setHeight(height + "px");
                    }

                    @Override
                    protected void onComplete() {
                        setHeight("0");
                        // After the one-second fade and the half-second collapse, the section
                        // takes no space at all.
                        setVisible(false);
                    }
                }.run(500);
            }
        };
        fade.run(1000);
    }

    private void openPanel() {
        final boolean originalOpen = disclosurePanel.isOpen();
        // An open disclosure is shut without animation so that only the 24px header grows back; it
        // is reopened once the fade-in ends.
        if (originalOpen) {
            disclosurePanel.setAnimationEnabled(false);
            disclosurePanel.setOpen(false);
            disclosurePanel.setAnimationEnabled(true);
        }
        final double fullHeight = 24;
        setVisible(true);
        new Animation() {
            @Override
            protected void onUpdate(double progress) {
                int height = (int) (interpolate(progress) * fullHeight);
                setHeight(height + "px");
            }

            @Override
            protected void onComplete() {
                // auto lets the section size to its content again instead of staying fixed at
                // 24px.
                setHeight("auto");
                new Animation() {
                    @Override
                    protected void onUpdate(double progress) {
                        double opacity = interpolate(progress);
                        getElement().getStyle().setProperty("opacity", "" + opacity);
                        getElement().getStyle().setProperty("filter", "alpha(opacity=" + (opacity * 100) + ")");
                    }

                    @Override
                    protected void onComplete() {
                        getElement().getStyle().setProperty("opacity", "1");
                        getElement().getStyle().setProperty("filter", "alpha(opacity=100)");
                        if (originalOpen) disclosurePanel.setOpen(true);
                    }
                }.run(1000);
            }
        }.run(500);
    }

  public void filterLevelChanged(int currentFilterLevel) {
    // Filter changes that arrive before the results load are dropped; addItems applies the filter
    // that is current at load time.
    if (modelCategory == null) return;
    // Unlike addItems, this decides by concern counts rather than by the highest level. A filter
    // value other than these three leaves the section as it is.
    if (currentFilterLevel == Concern.INFO) {
      // Show everything
      if (!modelCategory.getItems().isEmpty()) {
        setHidden(false);
      } else {
        setHidden(true);
      }
    } else if (currentFilterLevel == Concern.WARNING) {
      // Show only warnings and errors
      if (modelCategory.getWarningCount() + modelCategory.getErrorCount() > 0) {
        setHidden(false);
      } else {
        setHidden(true);
      }
    } else if (currentFilterLevel == Concern.ERROR) {
      // Show only errors
      if (modelCategory.getErrorCount() > 0) {
        setHidden(false);
      } else {
        setHidden(true);
      }
    }
  }

  public ModelCategory getModelCategory() {
    return modelCategory;
  }
}
