/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.ICFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.math.BigDecimal;

public class ICFactory {
	private static final ICFactory INSTANCE = new ICFactory();

	public static ICFactory getInstance() {
		return INSTANCE;
	}

	public IC findByPrimaryKey(BigDecimal id) throws BusinessDelegateException {
		return Library.find(Library.get().ics, o -> o.id, id, "integration definition");
	}
}
