/* Stand-in for the Teamworks host's class:
   com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDInjectionActivityImpl, an injection activity. */
package com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity;

public class BPDInjectionActivityImpl extends BPDTaskActivityImpl {
}
