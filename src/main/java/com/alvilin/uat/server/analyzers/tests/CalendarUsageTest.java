/*
 * Maps a task activity's calendar type to at most one concern, located by the activity name; the
 * single instance is created on first use.
 */
package com.alvilin.uat.server.analyzers.tests;

import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivity;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;

/**
 * Checks the calendar that a task activity uses.
 */
public class CalendarUsageTest extends Test {

	private static CalendarUsageTest INSTANCE;

	private CalendarUsageTest() {
	}

	public static CalendarUsageTest getInstance() {
		return INSTANCE == null ? (INSTANCE = new CalendarUsageTest()) : INSTANCE;
	}

	public void run(LibraryItem item, String activityName, BPDTaskActivity activity) {
		Integer calendarType = activity.getCalendarType();
		// A null type adds nothing, because this equals call returns false for it and the next
		// branch excludes it; any other non-null type besides the default gives the warning.
		if (BPDTaskActivity.CALENDAR_TYPE_USE_LAST_USER_IN_LANE.equals(calendarType)) {
			item.addConcern("useLastUserInLanesCalendarError", Concern.ERROR, activityName);
		} else if (calendarType != null && !BPDTaskActivity.CALENDAR_TYPE_USE_DEFAULT.equals(calendarType)) {
			item.addConcern("calendarUsageWarning", Concern.WARNING, activityName);
		}
	}
}
