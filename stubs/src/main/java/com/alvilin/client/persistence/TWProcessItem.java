/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.TWProcessItem, a step of a service. */
package com.alvilin.client.persistence;

import java.util.ArrayList;
import java.util.List;

public class TWProcessItem {
	public String name;
	/** the scripts of the step */
	public List<String> scripts = new ArrayList<String>();
	/** the component that implements the step, or null */
	public TWComponent component;

	public String getName() {
		return name;
	}

	public List<String> getScripts() {
		return scripts;
	}

	public TWComponent getTWComponent() {
		return component;
	}
}
