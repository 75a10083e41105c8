/* Stand-in for the Teamworks host's class:
   com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDInfoPathFormTaskActivityImpl, a task activity with an InfoPath form. */
package com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity;

public class BPDInfoPathFormTaskActivityImpl extends BPDTaskActivityImpl {
}
