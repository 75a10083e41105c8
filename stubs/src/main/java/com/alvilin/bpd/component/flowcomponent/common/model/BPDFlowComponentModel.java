/* Stand-in for the Teamworks host's type: com.alvilin.bpd.component.flowcomponent.common.model.BPDFlowComponentModel,
   the model of what a flow object is (e.g. an activity). */
package com.alvilin.bpd.component.flowcomponent.common.model;

public interface BPDFlowComponentModel {
}
