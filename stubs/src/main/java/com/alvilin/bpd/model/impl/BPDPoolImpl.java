/* Stand-in for the Teamworks host's class: com.alvilin.bpd.model.impl.BPDPoolImpl, a pool of a BPD. */
package com.alvilin.bpd.model.impl;

import java.util.ArrayList;
import java.util.List;

public class BPDPoolImpl {
	public List<BPDLaneImpl> lanes = new ArrayList<BPDLaneImpl>();
	public List<BPDLocalVariableImpl> inputParameters = new ArrayList<BPDLocalVariableImpl>();
	public List<BPDLocalVariableImpl> outputParameters = new ArrayList<BPDLocalVariableImpl>();
	public List<BPDLocalVariableImpl> privateVariables = new ArrayList<BPDLocalVariableImpl>();

	public List<BPDLaneImpl> getLanes() {
		return lanes;
	}

	public List<BPDLocalVariableImpl> getInputParameters() {
		return inputParameters;
	}

	public List<BPDLocalVariableImpl> getOutputParameters() {
		return outputParameters;
	}

	public List<BPDLocalVariableImpl> getPrivateVariables() {
		return privateVariables;
	}
}
