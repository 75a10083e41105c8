/* Stand-in for the Teamworks host's class: com.alvilin.bpd.model.impl.BPDFlowObjectImpl,
   a flow object of a lane (activity, event, gateway). */
package com.alvilin.bpd.model.impl;

import com.alvilin.bpd.component.flowcomponent.common.model.BPDFlowComponentModel;

public class BPDFlowObjectImpl {
	public String name;
	public BPDFlowComponentModel component;

	public String getName() {
		return name;
	}

	public BPDFlowComponentModel getComponent() {
		return component;
	}
}
