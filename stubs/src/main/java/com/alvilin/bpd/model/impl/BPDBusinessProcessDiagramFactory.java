/* Stand-in for the Teamworks host's class: com.alvilin.bpd.model.impl.BPDBusinessProcessDiagramFactory. */
package com.alvilin.bpd.model.impl;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.server.library.Library;

import java.math.BigDecimal;

public class BPDBusinessProcessDiagramFactory {
	private static final BPDBusinessProcessDiagramFactory INSTANCE = new BPDBusinessProcessDiagramFactory();

	public static BPDBusinessProcessDiagramFactory getInstance() {
		return INSTANCE;
	}

	public BPDBusinessProcessDiagramImpl findByPrimaryKey(BigDecimal id) throws BusinessDelegateException {
		// Looks only among the BPDs of the current in-memory Library.
		return Library.find(Library.get().bpds, o -> o.id, id, "BPD");
	}
}
