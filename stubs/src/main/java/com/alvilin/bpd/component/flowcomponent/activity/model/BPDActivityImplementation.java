/* Stand-in for the Teamworks host's type:
   com.alvilin.bpd.component.flowcomponent.activity.model.BPDActivityImplementation, how an activity is implemented. */
package com.alvilin.bpd.component.flowcomponent.activity.model;

public interface BPDActivityImplementation {
}
