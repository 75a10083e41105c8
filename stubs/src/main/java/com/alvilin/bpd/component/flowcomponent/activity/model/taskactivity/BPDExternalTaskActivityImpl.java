/* Stand-in for the Teamworks host's class:
   com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDExternalTaskActivityImpl, an external activity. */
package com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity;

public class BPDExternalTaskActivityImpl extends BPDTaskActivityImpl {
}
