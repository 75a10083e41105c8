/* Stand-in for the Teamworks host's class: com.alvilin.component.coach.persistence.CoachResource,
   a coach of a coach component. */
package com.alvilin.component.coach.persistence;

import com.alvilin.client.persistence.TWComponent;

public class CoachResource {
	/** the component this coach belongs to */
	public TWComponent parent;
	/** the coach's definition XML */
	public String definition;

	public TWComponent getParent() {
		return parent;
	}

	public String getDefinition() {
		return definition;
	}
}
