/* Stand-in for the Teamworks host's class: com.alvilin.bpd.model.impl.BPDLocalVariableImpl,
   a parameter or private variable of a pool. */
package com.alvilin.bpd.model.impl;

public class BPDLocalVariableImpl {
	public String name;
	public boolean hasDefault;
	/** the default value, a script expression */
	public String defaultValue;
	public boolean visibleInSearch;

	public String getName() {
		return name;
	}

	public boolean getHasDefault() {
		return hasDefault;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public boolean getVisibleInSearch() {
		return visibleInSearch;
	}
}
