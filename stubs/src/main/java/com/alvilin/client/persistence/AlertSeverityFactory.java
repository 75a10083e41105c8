/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.AlertSeverityFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.util.ArrayList;
import java.util.List;

public class AlertSeverityFactory {
	private static final AlertSeverityFactory INSTANCE = new AlertSeverityFactory();

	public static AlertSeverityFactory getInstance() {
		return INSTANCE;
	}

	public List<AlertSeverity> findAll() throws BusinessDelegateException {
		return new ArrayList<AlertSeverity>(Library.get().alertSeverities);
	}
}
