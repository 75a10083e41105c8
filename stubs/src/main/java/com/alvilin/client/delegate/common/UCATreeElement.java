/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.common.UCATreeElement,
   the tree item of an undercover agent (type 4). */
package com.alvilin.client.delegate.common;

public class UCATreeElement extends TWTreeElement {
	public Integer schedType;

	public Integer getSchedType() {
		return schedType;
	}
}
