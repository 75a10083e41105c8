/*
 * A style-only spacer panel; the int constructor also fixes its height in pixels.
 */
package com.alvilin.uat.client;

import com.google.gwt.user.client.ui.SimplePanel;

public class ClearBoth extends SimplePanel {
  public ClearBoth() {
    setStyleName("clearBoth");
  }

  public ClearBoth(int height) {
    this();
    setHeight(height + "px");
  }
}
