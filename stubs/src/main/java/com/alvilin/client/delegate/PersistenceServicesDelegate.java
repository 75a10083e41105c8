/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.PersistenceServicesDelegate. */
package com.alvilin.client.delegate;

import com.alvilin.bpd.model.impl.BPDBusinessProcessDiagramFactory;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.persistence.ConnectorDefFactory;
import com.alvilin.client.persistence.GlobalVariableFactory;
import com.alvilin.client.persistence.ICFactory;
import com.alvilin.client.persistence.ParticipantFactory;
import com.alvilin.client.persistence.TWProcessFactory;
import com.alvilin.client.persistence.common.DependencyHelper;
import com.alvilin.server.library.Library;

import java.math.BigDecimal;

public class PersistenceServicesDelegate {

	/**
	 * Loads the persistent object of the kind (DependencyHelper.getDepStringFromType) and id. Kinds that
	 * have objects of their own are looked up among those; for the others the library element is the object.
	 */
	public Object findByPrimaryKey(String kind, BigDecimal id) throws BusinessDelegateException {
		// This stub reads only the in-memory Library: a null kind, or a kind and id with no match
		// there, throws BusinessDelegateException.
		if (kind == null) {
			throw new BusinessDelegateException("No kind given for id " + id);
		}
		Library library = Library.get();
		if (kind.equals(DependencyHelper.getDepStringFromType(1))) {
			return TWProcessFactory.getInstance().findByPrimaryKey(id);
		} else if (kind.equals(DependencyHelper.getDepStringFromType(2))) {
			return ICFactory.getInstance().findByPrimaryKey(id);
		} else if (kind.equals(DependencyHelper.getDepStringFromType(3))) {
			return ConnectorDefFactory.getInstance().findByPrimaryKey(id);
		} else if (kind.equals(DependencyHelper.getDepStringFromType(22))) {
			return GlobalVariableFactory.getInstance().findByPrimaryKey(id);
		} else if (kind.equals(DependencyHelper.getDepStringFromType(24))) {
			return ParticipantFactory.getInstance().findByPrimaryKey(id);
		} else if (kind.equals(DependencyHelper.getDepStringFromType(25))) {
			return BPDBusinessProcessDiagramFactory.getInstance().findByPrimaryKey(id);
		} else if (kind.equals(DependencyHelper.getDepStringFromType(30))) {
			return Library.find(library.priorities, o -> o.id, id, kind);
		} else if (kind.equals(DependencyHelper.getDepStringFromType(40))) {
			return Library.find(library.customStatuses, o -> o.customStatusId, id, kind);
		} else if (kind.equals(DependencyHelper.getDepStringFromType(41))) {
			return Library.find(library.alertTypes, o -> o.alertTypeId, id, kind);
		} else if (kind.equals(DependencyHelper.getDepStringFromType(42))) {
			return Library.find(library.alertSeverities, o -> o.alertSeverityId, id, kind);
		}
		// Kinds without a branch above match a library element whose type maps to the same kind
		// string.
		for (TWTreeElement element : library.elements) {
			if (kind.equals(DependencyHelper.getDepStringFromType(element.elementType)) && Library.same(element.id, id)) {
				return element;
			}
		}
		throw new BusinessDelegateException("No " + kind + " with id " + id + " in the library");
	}
}
