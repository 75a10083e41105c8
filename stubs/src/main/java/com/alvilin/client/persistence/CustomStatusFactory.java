/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.CustomStatusFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.util.ArrayList;
import java.util.List;

public class CustomStatusFactory {
	private static final CustomStatusFactory INSTANCE = new CustomStatusFactory();

	public static CustomStatusFactory getInstance() {
		return INSTANCE;
	}

	public List<CustomStatus> findAll() throws BusinessDelegateException {
		return new ArrayList<CustomStatus>(Library.get().customStatuses);
	}
}
