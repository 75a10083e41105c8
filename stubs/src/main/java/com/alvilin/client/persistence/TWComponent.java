/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.TWComponent,
   the component that implements a service step. */
package com.alvilin.client.persistence;

import com.alvilin.component.coach.persistence.CoachResource;

import java.util.ArrayList;
import java.util.List;

public class TWComponent {
	public static final String TYPE_COACH = "Coach";
	public static final String TYPE_COACH_V1 = "Coach V1";
	public static final String TYPE_SEND_ALERT_V1 = "Send Alert V1";
	public static final String TYPE_SEND_TASK = "Send Task";
	public static final String TYPE_CHECK_BUSINESS_RULE = "Check Business Rule";
	public static final String TYPE_BROWSER_SCRIPT = "Browser Script";
	public static final String TYPE_SCRIPT = "Script";

	/** the step this component implements */
	public TWProcessItem parent;
	/** one of the TYPE_ constants */
	public String componentType;
	public List<CoachResource> coachResources = new ArrayList<CoachResource>();

	public TWProcessItem getParent() {
		return parent;
	}

	public String getComponentType() {
		return componentType;
	}

	public List<CoachResource> getCoachResources() {
		return coachResources;
	}
}
