/* Stand-in for the Teamworks host's class: com.alvilin.bpd.component.flowcomponent.activity.model.BPDActivityImpl,
   an activity of a BPD. */
package com.alvilin.bpd.component.flowcomponent.activity.model;

import com.alvilin.bpd.component.flowcomponent.common.model.BPDFlowComponentModel;

public class BPDActivityImpl implements BPDFlowComponentModel {
	public BPDActivityImplementation implementation;

	public BPDActivityImplementation getImplementation() {
		return implementation;
	}
}
