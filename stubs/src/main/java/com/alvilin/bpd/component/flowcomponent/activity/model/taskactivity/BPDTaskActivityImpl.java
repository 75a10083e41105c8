/* Stand-in for the Teamworks host's class:
   com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivityImpl, a task activity. */
package com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity;

public class BPDTaskActivityImpl implements BPDTaskActivity {
	public Integer priorityType;
	public Integer priority;
	public String priorityExpression;
	public Integer calendarType;
	public String calendarData;
	public String subject;
	public String narrative;

	public Integer getPriorityType() {
		return priorityType;
	}

	public Integer getPriority() {
		return priority;
	}

	public String getPriorityExpression() {
		return priorityExpression;
	}

	public Integer getCalendarType() {
		return calendarType;
	}

	public String getCalendarData() {
		return calendarData;
	}

	public String getSubject() {
		return subject;
	}

	public String getNarrative() {
		return narrative;
	}
}
