/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.BusinessDelegateException. */
package com.alvilin.client.delegate;

import com.alvilin.core.TeamWorksException;

public class BusinessDelegateException extends TeamWorksException {
	private static final long serialVersionUID = 1L;

	public BusinessDelegateException(String message) {
		super(message);
	}
}
