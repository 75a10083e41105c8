/* Stand-in for the Teamworks host's type:
   com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivity, what task activities share. */
package com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity;

import com.alvilin.bpd.component.flowcomponent.activity.model.BPDActivityImplementation;

public interface BPDTaskActivity extends BPDActivityImplementation {
	/** priority types: a priority (getPriority()) or an expression */
	Integer PRIORITY_TYPE_USE_PRIORITY = 0;
	Integer PRIORITY_TYPE_USE_EXPRESSION = 1;
	/** calendar types */
	Integer CALENDAR_TYPE_USE_DEFAULT = 0;
	Integer CALENDAR_TYPE_USE_CALENDAR = 1;
	Integer CALENDAR_TYPE_USE_CALENDAR_DATA = 2;
	Integer CALENDAR_TYPE_USE_LAST_USER_IN_LANE = 3;

	Integer getPriorityType();

	/** the id of the priority */
	Integer getPriority();

	Integer getCalendarType();
}
