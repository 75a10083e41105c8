/* Stand-in for the Teamworks host's class:
   com.alvilin.bpd.component.flowcomponent.activity.model.scriptactivity.BPDScriptActivityImpl, a script activity. */
package com.alvilin.bpd.component.flowcomponent.activity.model.scriptactivity;

import com.alvilin.bpd.component.flowcomponent.activity.model.BPDActivityImplementation;

public class BPDScriptActivityImpl implements BPDActivityImplementation {
	public String script;

	public String getScript() {
		return script;
	}
}
