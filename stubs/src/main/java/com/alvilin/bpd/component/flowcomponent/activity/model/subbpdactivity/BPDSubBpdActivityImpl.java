/* Stand-in for the Teamworks host's class:
   com.alvilin.bpd.component.flowcomponent.activity.model.subbpdactivity.BPDSubBpdActivityImpl, a sub-process activity. */
package com.alvilin.bpd.component.flowcomponent.activity.model.subbpdactivity;

import com.alvilin.bpd.component.flowcomponent.activity.model.BPDActivityImplementation;

public class BPDSubBpdActivityImpl implements BPDActivityImplementation {
	/** for a dynamic sub-process, the expression that picks the process */
	public String dynamicSubProcessExpression;

	public String getDynamicSubProcessExpression() {
		return dynamicSubProcessExpression;
	}
}
