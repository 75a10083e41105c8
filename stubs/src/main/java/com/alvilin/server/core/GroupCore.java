/* Stand-in for the Teamworks host's class: com.alvilin.server.core.GroupCore. */
package com.alvilin.server.core;

import com.alvilin.core.UserGroup;
import com.alvilin.server.library.Library;

public class GroupCore {
	private GroupCore() {
	}

	/** The group behind the participant of this name, or null. */
	public static UserGroup getParticipantGroupByName(String name) {
		for (UserGroup group : Library.get().groups) {
			if (group.participantGroup && group.name != null && group.name.equals(name)) {
				return group;
			}
		}
		return null;
	}
}
