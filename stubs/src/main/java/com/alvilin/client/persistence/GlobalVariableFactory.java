/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.GlobalVariableFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.math.BigDecimal;

public class GlobalVariableFactory {
	private static final GlobalVariableFactory INSTANCE = new GlobalVariableFactory();

	public static GlobalVariableFactory getInstance() {
		return INSTANCE;
	}

	public GlobalVariable findByPrimaryKey(BigDecimal id) throws BusinessDelegateException {
		return Library.find(Library.get().globalVariables, o -> o.id, id, "global variable");
	}
}
