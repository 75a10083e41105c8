/* Stand-in for the Teamworks host's class: com.alvilin.core.UserGroup, a group of users. */
package com.alvilin.core;

import java.math.BigDecimal;

public class UserGroup {
	public String name;
	/** true for the group behind a participant, false for a regular group */
	public boolean participantGroup;
	/** the calendar the group uses, or null */
	public BigDecimal calendarId;

	public BigDecimal getCalendarId() {
		return calendarId;
	}
}
