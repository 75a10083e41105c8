/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.TWProcess, a service. */
package com.alvilin.client.persistence;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TWProcess {
	/** the process types of services (TWTreeProcessElement.getProcessType()) */
	public static final Integer TYPE_REGULAR = 1;
	public static final Integer TYPE_RULE = 2;
	public static final Integer TYPE_AJAX = 3;

	public BigDecimal id;
	/** the steps of the service */
	public List<TWProcessItem> items = new ArrayList<TWProcessItem>();

	public List<TWProcessItem> getItems() {
		return items;
	}
}
