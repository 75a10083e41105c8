/*
 * Checks ProcessesAnalyzer over BPDs, participants, user groups and elements of other types built
 * with LibraryBuilder. The tests cover which of these become items and which priority, calendar,
 * script, variable, versioning and loading concerns each gets, with their locations. Script
 * concerns from an activity's fields are expected at "<activity> (Implementation)", and priority
 * and calendar checks at the bare activity name. The last test shows that an element whose BPD is
 * missing is still reported while the rest are analyzed.
 */
package com.alvilin.uat.server.analyzers;

import static com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivity.CALENDAR_TYPE_USE_CALENDAR;
import static com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivity.CALENDAR_TYPE_USE_CALENDAR_DATA;
import static com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivity.CALENDAR_TYPE_USE_DEFAULT;
import static com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivity.CALENDAR_TYPE_USE_LAST_USER_IN_LANE;
import static com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivity.PRIORITY_TYPE_USE_EXPRESSION;
import static com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivity.PRIORITY_TYPE_USE_PRIORITY;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.activity;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.item;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.names;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.task;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.variable;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alvilin.bpd.component.flowcomponent.activity.model.scriptactivity.BPDScriptActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.subbpdactivity.BPDSubBpdActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDExternalTaskActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDInfoPathFormTaskActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDInjectionActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDSharePoint2007CollaborationTaskActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivityImpl;
import com.alvilin.bpd.model.impl.BPDBusinessProcessDiagramImpl;
import com.alvilin.bpd.model.impl.BPDPoolImpl;
import com.alvilin.client.persistence.OrganizationExpressionManagerOfRule;
import com.alvilin.client.persistence.OrganizationExpressionRule;
import com.alvilin.server.library.Library;
import com.alvilin.uat.client.model.ModelCategory;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class ProcessesAnalyzerTest {

	private final LibraryBuilder b = new LibraryBuilder();

	@AfterEach
	public void tearDown() {
		Library.set(null);
	}

	/** Normal (3003) is a default priority, Critical (3006) a custom one. */
	private void priorities() {
		b.priority(3003, "Normal");
		b.priority(3006, "Critical");
	}

	@Test
	public void processesCategory() {
		priorities();
		// Folder id 1 maps to a slash-separated path. The BPD element points at it below, and the
		// test expects the path split into the tags "Sales" and "Orders".
		b.lib.folders.put(BigDecimal.ONE, "Sales/Orders");
		// Approve uses priority 3006 with the last-user-in-lane calendar type and gets both
		// concerns. Review uses 3003 with the default calendar, so only its InfoPath kind is
		// flagged.
		b.bpd(2501, "Order Handling",
				activity("Approve", task(new BPDTaskActivityImpl(), PRIORITY_TYPE_USE_PRIORITY, 3006, CALENDAR_TYPE_USE_LAST_USER_IN_LANE)),
				activity("Review", task(new BPDInfoPathFormTaskActivityImpl(), PRIORITY_TYPE_USE_PRIORITY, 3003, CALENDAR_TYPE_USE_DEFAULT)));
		b.get(25, 2501).folderId = BigDecimal.ONE;
		// Two copies yield versioningWarning=0; usedOrgChartsCalendarsAndParticipants shows that
		// one copy yields no item.
		b.versioned(2501, 2);
		b.element(54, 5401, "Company Org Chart");
		// Definition type 2 with a manager-of rule gives orgExpressionParticipantWarning. The
		// group of the same name is a participant group with a calendar id, which gives
		// calendarUnsupportedUsageWarning even though no element has id 3102 here.
		b.participant(2401, "Regional Managers", 2, new OrganizationExpressionRule(), new OrganizationExpressionManagerOfRule());
		b.group("Regional Managers", true, 3102L);
		// System Default (3100) is expected to give no item, while Holidays (3101) is reported
		// with calendarUnusedWarning=0.
		b.element(31, 3100, "System Default");
		b.element(31, 3101, "Holidays");
		b.element(52, 5201, "Peak Season Simulation");

		// Type 53 has no element here, and types 30 and 1 are left out, so the priority elements
		// are not analyzed as items.
		ModelCategory category = b.analyzeTypes(new ProcessesAnalyzer(), 25, 54, 24, 53, 52, 31);

		assertEquals("Processes", category.getName());
		assertEquals(Arrays.asList("Company Org Chart", "Holidays", "Order Handling", "Regional Managers"), names(category));
		assertConcerns(category, "Order Handling", "versioningWarning=0", "customPriorityUsageWarning=2@Approve",
				"useLastUserInLanesCalendarError=2@Approve", "infoPathUsageWarning=2@Review");
		assertEquals(Arrays.asList("Sales", "Orders"), item(category, "Order Handling").getTags());
		assertConcerns(category, "Company Org Chart", "orgChartWarning=1");
		assertConcerns(category, "Holidays", "calendarUnusedWarning=0");
		assertConcerns(category, "Regional Managers", "orgExpressionParticipantWarning=2", "calendarUnsupportedUsageWarning=2");
	}

	@Test
	public void eachActivityKindChecksPriorityCalendarAndScripts() {
		priorities();
		// With an expression priority, the id 3006 is expected to raise no custom-priority
		// concern; the calendar-data type gives calendarUsageWarning at the activity name.
		BPDTaskActivityImpl task = task(new BPDTaskActivityImpl(), PRIORITY_TYPE_USE_EXPRESSION, 3006, CALENDAR_TYPE_USE_CALENDAR_DATA);
		task.priorityExpression = "tw.global.level";
		task.calendarData = "tw.sst.calendar";
		// Each of these four fields feeds one script concern, and all are expected at the single
		// location "Task (Implementation)".
		task.subject = "Packages.com.alvilin.Subject";
		task.narrative = "select * from lsw_task";
		b.bpd(1, "Task", task);
		// Using priority 3006 directly and the plain calendar type each give a concern at the
		// activity name.
		BPDInfoPathFormTaskActivityImpl form = task(new BPDInfoPathFormTaskActivityImpl(), PRIORITY_TYPE_USE_PRIORITY, 3006, CALENDAR_TYPE_USE_CALENDAR);
		form.subject = "tw.global.subject";
		b.bpd(2, "Form", form);
		BPDSharePoint2007CollaborationTaskActivityImpl discuss = task(new BPDSharePoint2007CollaborationTaskActivityImpl(),
				PRIORITY_TYPE_USE_PRIORITY, 3003, CALENDAR_TYPE_USE_DEFAULT);
		// Default priority and calendar leave only the three script concerns; the ProcessFlows
		// query yields an info at severity 0.
		discuss.inviteeList = "select * from lsw_usr_xref";
		discuss.threadTitle = "tw.sst.title";
		discuss.threadDescription = "select * from ProcessFlows";
		b.bpd(3, "Discuss", discuss);
		// External and injection tasks are expected to get the same priority and calendar concerns
		// as the user task.
		b.bpd(4, "Archive", task(new BPDExternalTaskActivityImpl(), PRIORITY_TYPE_USE_PRIORITY, 3006, CALENDAR_TYPE_USE_LAST_USER_IN_LANE));
		b.bpd(5, "Record", task(new BPDInjectionActivityImpl(), PRIORITY_TYPE_USE_PRIORITY, 3006, CALENDAR_TYPE_USE_CALENDAR));
		BPDScriptActivityImpl script = new BPDScriptActivityImpl();
		script.script = "tw.local.total = tw.global.taxRate;";
		b.bpd(6, "Compute", script);
		BPDSubBpdActivityImpl sub = new BPDSubBpdActivityImpl();
		// The dynamic sub-process expression gives a script concern at "Ship (Implementation)".
		sub.dynamicSubProcessExpression = "tw.sst.target";
		b.bpd(7, "Ship", sub);

		ModelCategory category = b.analyzeAll(new ProcessesAnalyzer());

		assertConcerns(category, "Task", "calendarUsageWarning=1@Task", "globalVariableScriptWarning=2@Task (Implementation)",
				"sharedSymbolTableWarning=1@Task (Implementation)", "internalAPIWarning=1@Task (Implementation)",
				"teamworksDBQueryWarning=1@Task (Implementation)");
		assertConcerns(category, "Form", "infoPathUsageWarning=2@Form", "customPriorityUsageWarning=2@Form",
				"calendarUsageWarning=1@Form", "globalVariableScriptWarning=2@Form (Implementation)");
		assertConcerns(category, "Discuss", "teamworksDBQueryWarning=1@Discuss (Implementation)",
				"sharedSymbolTableWarning=1@Discuss (Implementation)", "processFlowsQueryInfo=0@Discuss (Implementation)");
		assertConcerns(category, "Archive", "customPriorityUsageWarning=2@Archive", "useLastUserInLanesCalendarError=2@Archive");
		assertConcerns(category, "Record", "customPriorityUsageWarning=2@Record", "calendarUsageWarning=1@Record");
		assertConcerns(category, "Compute", "globalVariableScriptWarning=2@Compute (Implementation)");
		assertConcerns(category, "Ship", "sharedSymbolTableWarning=1@Ship (Implementation)");
	}

	@Test
	public void variablesParameterDefaultsAndInstanceName() {
		// The overload with no flow objects gives a BPD with one empty lane, so the expected
		// concerns come from pool variables and the instance name.
		BPDBusinessProcessDiagramImpl bpd = b.bpd(2501, "Order Handling");
		bpd.instanceNameExpression = "Packages.com.alvilin.Names.next()";
		BPDPoolImpl pool = bpd.pools.get(0);
		// Only the input parameter's default raises parameterDefaultValueWarning; the script
		// concerns from both defaults are expected at "Variables", not at the variable names.
		pool.inputParameters.add(variable("customer", "tw.global.defaultCustomer", false));
		pool.outputParameters.add(variable("approved", "tw.sst.approved", false));
		// visibleInSearch on orderId gives variableVisibleInSearchWarning. total gets a SQL
		// defaultValue after creation, but hasDefault stays false, so no query warning is
		// expected.
		pool.privateVariables.add(variable("orderId", null, true));
		pool.privateVariables.add(variable("total", null, false));
		pool.privateVariables.get(1).defaultValue = "select * from lsw_task"; // no default: not read

		ModelCategory category = b.analyzeAll(new ProcessesAnalyzer());

		assertConcerns(category, "Order Handling", "parameterDefaultValueWarning=1@customer",
				"globalVariableScriptWarning=2@Variables", "sharedSymbolTableWarning=1@Variables",
				"variableVisibleInSearchWarning=1@orderId", "internalAPIWarning=1@Instance name");
	}

	@Test
	public void usedOrgChartsCalendarsAndParticipants() {
		// The dependency from BPD 2501 raises the chart's severity to 2, against 1 for the
		// unreferenced chart in processesCategory, and makes Linked Calendar count as used.
		b.uses(25, 2501, b.element(54, 5401, "Used Chart"));
		b.uses(25, 2501, b.element(31, 3101, "Linked Calendar"));
		b.element(31, 3102, "Team Hours");
		// A non-participant group with calendar 3102 makes Team Hours count as used, while the
		// participant group's calendar 3103 leaves Managers Hours unused.
		b.group("Support Team", false, 3102L);
		b.element(31, 3103, "Managers Hours");
		b.participant(2401, "Scheduled", 1);
		b.group("Scheduled", true, 3103L);
		// A plain rule alone, with a group that has no calendar, is expected to yield no item,
		// unlike the manager-of rule in processesCategory.
		b.participant(2402, "Plain Expression", 2, new OrganizationExpressionRule());
		b.group("Plain Expression", true, null);
		b.bpd(2501, "Single Copy");
		// One copy gives no versioning concern, so Single Copy is missing from the names.
		b.versioned(2501, 1);

		ModelCategory category = b.analyzeAll(new ProcessesAnalyzer());

		assertEquals(Arrays.asList("Linked Calendar", "Managers Hours", "Scheduled", "Team Hours", "Used Chart"), names(category));
		assertConcerns(category, "Used Chart", "orgChartWarning=2");
		assertConcerns(category, "Linked Calendar", "calendarUsedWarning=1");
		assertConcerns(category, "Team Hours", "calendarUsedWarning=1");
		assertConcerns(category, "Managers Hours", "calendarUnusedWarning=0");
		assertConcerns(category, "Scheduled", "calendarUnsupportedUsageWarning=2");
	}

	@Test
	public void elementThatCannotBeLoadedIsReportedAndTheRestAnalyzed() {
		// A type-25 element with no BPD in lib.bpds. The concern's location carries the load
		// failure message, and Holidays is still analyzed after it.
		b.element(25, 2599, "Lost Process");
		b.element(31, 3101, "Holidays");

		ModelCategory category = b.analyzeAll(new ProcessesAnalyzer());

		assertEquals(Arrays.asList("Holidays", "Lost Process"), names(category));
		assertConcerns(category, "Lost Process", "cannotLoadPOWarning=2@No BPD with id 2599 in the library");
		assertConcerns(category, "Holidays", "calendarUnusedWarning=0");
	}
}
