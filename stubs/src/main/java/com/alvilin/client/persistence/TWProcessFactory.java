/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.TWProcessFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.math.BigDecimal;

public class TWProcessFactory {
	private static final TWProcessFactory INSTANCE = new TWProcessFactory();

	public static TWProcessFactory getInstance() {
		return INSTANCE;
	}

	public TWProcess findByPrimaryKey(BigDecimal id) throws BusinessDelegateException {
		return Library.find(Library.get().services, s -> s.id, id, "service");
	}
}
