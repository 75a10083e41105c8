/*
 * Lazily creates one GWT-generated instance of each message interface on first request. It caches
 * that instance so that every later caller shares it.
 */
package com.alvilin.uat.client;

import com.google.gwt.core.client.GWT;

public class MessageHelper {
  private static ConcernMessages CONCERN_MESSAGES_INSTANCE = null;
  private static GeneralMessages UI_MESSAGES_INSTANCE = null;

  public static GeneralMessages getUIMessages() {
    if (UI_MESSAGES_INSTANCE == null) {
      UI_MESSAGES_INSTANCE = GWT.create(GeneralMessages.class);
    }
    return UI_MESSAGES_INSTANCE;
  }

  public static ConcernMessages getConcernMessages() {
    if (CONCERN_MESSAGES_INSTANCE == null) {
      CONCERN_MESSAGES_INSTANCE = GWT.create(ConcernMessages.class);
    }
    return CONCERN_MESSAGES_INSTANCE;
  }
}
