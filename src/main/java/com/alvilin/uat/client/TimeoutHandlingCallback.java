package com.alvilin.uat.client;

import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.InvocationException;

/**
 * Handles failure by reloading the page on an invocation failure, otherwise
 * shows an alert.
 *
 * @param <T> return type
 */
public abstract class TimeoutHandlingCallback<T> implements AsyncCallback<T> {
    public void onFailure(Throwable caught) {
        // An InvocationException reloads the whole page, discarding client state; any other
        // failure shows the exception's string in an alert.
        if (caught instanceof InvocationException) {
            Window.Location.reload();
        } else {
            Window.alert("Failure! \n" + caught);
        }
    }

    public abstract void onSuccess(T results);
}
