/* Stand-in for the Teamworks host's class: com.alvilin.bpd.model.impl.BPDLaneImpl, a lane of a pool. */
package com.alvilin.bpd.model.impl;

import java.util.ArrayList;
import java.util.List;

public class BPDLaneImpl {
	/** the diagram objects in the lane, flow objects (BPDFlowObjectImpl) among them */
	public List<Object> flowObjects = new ArrayList<Object>();

	public List<Object> getFlowObjects() {
		return flowObjects;
	}
}
