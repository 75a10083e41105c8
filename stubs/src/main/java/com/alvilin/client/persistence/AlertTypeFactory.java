/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.AlertTypeFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.util.ArrayList;
import java.util.List;

public class AlertTypeFactory {
	private static final AlertTypeFactory INSTANCE = new AlertTypeFactory();

	public static AlertTypeFactory getInstance() {
		return INSTANCE;
	}

	public List<AlertType> findAll() throws BusinessDelegateException {
		return new ArrayList<AlertType>(Library.get().alertTypes);
	}
}
