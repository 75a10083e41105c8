/* Stand-in for the Teamworks host's class: com.alvilin.bpd.model.impl.BPDBusinessProcessDiagramImpl, a BPD. */
package com.alvilin.bpd.model.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BPDBusinessProcessDiagramImpl {
	public BigDecimal id;
	public List<BPDPoolImpl> pools = new ArrayList<BPDPoolImpl>();
	public String instanceNameExpression;

	public List<BPDPoolImpl> getPools() {
		return pools;
	}

	public String getInstanceNameExpression() {
		return instanceNameExpression;
	}
}
