/* Stand-in for the Teamworks host's class: com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.
   BPDSharePoint2007CollaborationTaskActivityImpl, a task activity held as a SharePoint discussion. */
package com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity;

public class BPDSharePoint2007CollaborationTaskActivityImpl extends BPDTaskActivityImpl {
	public String inviteeList;
	public String threadTitle;
	public String threadDescription;

	public String getInviteeList() {
		return inviteeList;
	}

	public String getThreadTitle() {
		return threadTitle;
	}

	public String getThreadDescription() {
		return threadDescription;
	}
}
