/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.common.TWTreeResourceElement,
   the tree item of a resource (type 20). */
package com.alvilin.client.delegate.common;

public class TWTreeResourceElement extends TWTreeElement {
	/** the kind of resource, e.g. "chart" */
	public String resourceType;

	public String getResourceType() {
		return resourceType;
	}
}
