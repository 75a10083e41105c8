/*
 * Renders one analyzed library item as a row: its icon, its name, its tags, and then one block per
 * concern. Each concern block shows a severity icon, a localized message and the concern's
 * locations. The printView flag switches the tags between plain boxes and decorated labels. It
 * also switches the locations between a bulleted list and checkbox lines meant for ticking off on
 * paper. The panel's own severity class comes from the item's highest concern level.
 */
package com.alvilin.uat.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.LIElement;
import com.google.gwt.dom.client.UListElement;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.google.gwt.user.client.ui.DecoratorPanel;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.SimplePanel;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;

import java.util.MissingResourceException;

public class LibraryItemPanel extends FlowPanel {
  public LibraryItemPanel(LibraryItem item, boolean printView) {
    setStyleName("libraryItemPanel");
    add(new ClearBoth(8));
    Image icon;
    add(icon = new Image(item.getIcon()));
    icon.addStyleName("libraryItemIcon");
    Label label;
    add(label = new Label(item.getName()));
    label.addStyleName("libraryItemName");
    final FlowPanel tagArea = new FlowPanel();
    tagArea.addStyleName("tagArea");
    add(tagArea);
    // Widths and positions are zero until the widgets are attached and laid out, so the margin is
    // measured after the current event finishes. For example, an icon at left 10px that is 16px
    // wide, next to a label 120px wide, gives margin-left 146px.
    DeferredCommand.addCommand(new Command() {
      public void execute() {
        tagArea.getElement().setAttribute("style",
            "margin-left: " + (icon.getAbsoluteLeft() + icon.getOffsetWidth() + label.getOffsetWidth()) + "px");
      }
    });
    for (String tag : item.getTags()) {
      // Null and empty tags are skipped so they produce no empty boxes.
      if (tag != null && tag.length() != 0) {
        if (printView) {
          addBoxTag(tagArea, tag);
        } else {
          addDecoratedTag(tagArea, tag);
        }
      }
    }
    for (Concern concern : item.getConcerns()) {
      add(new ClearBoth());
      FlowPanel root = new FlowPanel();
      root.addStyleName("libraryItemConcern");

      Image concernIcon = new Image();
      root.add(concernIcon);
      // INFO sets no image URL and relies on its style class alone. A severity that matches no
      // case leaves the icon blank and the block unstyled.
      switch (concern.getSeverity()) {
        case Concern.INFO:
          concernIcon.addStyleName("infoIcon");
          root.addStyleName("info");
          break;
        case Concern.WARNING:
          concernIcon.setUrl("images/warning_banner.png");
          concernIcon.addStyleName("warningIcon");
          root.addStyleName("warning");
          break;
        case Concern.ERROR:
          concernIcon.setUrl("images/error_banner.png");
          concernIcon.addStyleName("errorIcon");
          root.addStyleName("error");
          break;
      }
      String message;
      // A key with no matching message method throws here. The key text is shown in its place, so
      // an unknown concern still appears.
      try {
        message = MessageHelper.getConcernMessages().getString(concern.getMessageKey());
      } catch (MissingResourceException e) {
        message = concern.getMessageKey();
      }
      Label concernLabel = new Label(message);
      // In print view, a concern with no locations has nothing to tick below it, so its checkbox
      // sits beside the message itself.
      if (printView && concern.getLocations().size() == 0) {
        root.add(getCheckboxImg());
        concernLabel.addStyleName("concernLabelWithCheckbox");
      } else {
        concernLabel.addStyleName("concernLabel");
      }
      root.add(concernLabel);
      root.add(new ClearBoth());
      if (printView) {
        addLocationsCheckbox(concern, root);
      } else {
        addLocationsList(concern, root);
      }
      add(root);
    }
    add(new ClearBoth(8));
    // Colors the whole item by its worst concern. Any other value adds no severity class.
    switch (item.getMaxConcernLevel()) {
      case Concern.INFO:
        addStyleName("info");
        break;
      case Concern.WARNING:
        addStyleName("warning");
        break;
      case Concern.ERROR:
        addStyleName("error");
        break;
    }
  }

  private void addBoxTag(FlowPanel tagArea, String tag) {
    SimplePanel tagDiv = new SimplePanel();
    tagDiv.add(new Label(tag));
    tagDiv.setStyleName("tagBox");
    tagArea.add(tagDiv);
  }

  private void addDecoratedTag(FlowPanel tagArea, String tag) {
    DecoratorPanel tagDiv = new DecoratorPanel();
    tagDiv.add(new Label(tag));
    tagDiv.setStyleName("tagLabel");

    SimplePanel tagContainer = new SimplePanel();
    tagContainer.setStyleName("tagContainer");
    tagContainer.add(tagDiv);

    tagArea.add(tagContainer);
  }

  private void addLocationsCheckbox(Concern concern, FlowPanel root) {
    for (String location : concern.getLocations()) {
      root.add(new ClearBoth());
      FlowPanel locationContainer = new FlowPanel();
      locationContainer.addStyleName("locationContainer");
      locationContainer.add(getCheckboxImg());
      Label label = new Label(location);
      label.setStyleName("location");
      locationContainer.add(label);
      root.add(locationContainer);
    }
  }

  private void addLocationsList(Concern concern, FlowPanel root) {
    // The list is built from raw DOM elements rather than widgets because its items need no
    // events.
    UListElement ul = Document.get().createULElement();
    ul.setAttribute("class", "locationsList");
    // Both attribute names are set, so the class applies whether the browser maps setAttribute to
    // the class attribute or to the className property.
    ul.setAttribute("className", "locationsList");
    root.getElement().appendChild(ul);
    for (String location : concern.getLocations()) {
      LIElement li = Document.get().createLIElement();
      li.setInnerText(location);
      li.setAttribute("class", "locationItem");
      li.setAttribute("className", "locationItem");
      ul.appendChild(li);
    }
  }

  /**
   * Returns a new image on each call, because a widget can be attached to only one parent.
   */
  private Image getCheckboxImg() {
    Image img = new Image("images/checkbox.png");
    img.addStyleName("checkbox");
    return img;
  }
}
