/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.ClientServicesDelegate. */
package com.alvilin.client.delegate;

import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.persistence.common.PODependency;
import com.alvilin.server.library.Library;

import java.util.ArrayList;
import java.util.List;

public class ClientServicesDelegate {

	/** The dependencies on the element: one for each library item that uses it. */
	public List<PODependency> libraryGetDependencies(TWTreeElement element, Object context) throws BusinessDelegateException {
		List<PODependency> dependencies = new ArrayList<PODependency>();
		for (PODependency dependency : Library.get().dependencies) {
			if (dependency.targetType == element.getElementType() && Library.same(dependency.targetId, element.getId())) {
				dependencies.add(dependency);
			}
		}
		return dependencies;
	}
}
