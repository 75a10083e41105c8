/* Stand-in for the Teamworks host's class: com.alvilin.server.ejb.security.RegularGroupsFilter,
   which selects the regular groups, not the groups behind participants. */
package com.alvilin.server.ejb.security;

import com.alvilin.core.UserGroup;

public class RegularGroupsFilter {
	public boolean accept(UserGroup group) {
		return !group.participantGroup;
	}
}
