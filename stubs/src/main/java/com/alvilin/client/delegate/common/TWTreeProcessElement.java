/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.common.TWTreeProcessElement,
   the tree item of a service (type 1). */
package com.alvilin.client.delegate.common;

public class TWTreeProcessElement extends TWTreeElement {
	/** one of TWProcess.TYPE_REGULAR, TYPE_RULE, TYPE_AJAX */
	public Integer processType;

	public Integer getProcessType() {
		return processType;
	}
}
