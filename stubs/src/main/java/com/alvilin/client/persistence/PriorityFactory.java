/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.PriorityFactory. */
package com.alvilin.client.persistence;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

public class PriorityFactory {
	private static final PriorityFactory INSTANCE = new PriorityFactory();

	public static PriorityFactory getInstance() {
		return INSTANCE;
	}

	public Priority findByName(String name) throws BusinessDelegateException {
		for (Priority priority : Library.get().priorities) {
			if (priority.name != null && priority.name.equals(name)) {
				return priority;
			}
		}
		throw new BusinessDelegateException("No priority named " + name + " in the library");
	}
}
