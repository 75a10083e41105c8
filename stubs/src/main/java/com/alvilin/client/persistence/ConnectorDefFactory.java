/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.ConnectorDefFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.math.BigDecimal;

public class ConnectorDefFactory {
	private static final ConnectorDefFactory INSTANCE = new ConnectorDefFactory();

	public static ConnectorDefFactory getInstance() {
		return INSTANCE;
	}

	public ConnectorDef findByPrimaryKey(BigDecimal id) throws BusinessDelegateException {
		return Library.find(Library.get().connectors, o -> o.id, id, "connector");
	}
}
