/*
 * Builds an in-memory Library for analyzer tests. Each helper creates a persistence object and
 * adds it to the matching list of lib; for most kinds it also adds a tree element of a fixed type
 * with the same id, and the analyzers run over those elements. Results are read back with names,
 * item and assertConcerns, which turn each concern into a sortable "key=severity@locations"
 * string. analyze installs lib with Library.set, so tests reset it afterwards. Helpers that look
 * elements up, such as versioned, need the element to be added first.
 */
package com.alvilin.uat.server.analyzers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import com.alvilin.bpd.component.flowcomponent.activity.model.BPDActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.BPDActivityImplementation;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivityImpl;
import com.alvilin.bpd.model.impl.BPDBusinessProcessDiagramImpl;
import com.alvilin.bpd.model.impl.BPDFlowObjectImpl;
import com.alvilin.bpd.model.impl.BPDLaneImpl;
import com.alvilin.bpd.model.impl.BPDLocalVariableImpl;
import com.alvilin.bpd.model.impl.BPDPoolImpl;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.delegate.common.TWTreeProcessElement;
import com.alvilin.client.persistence.AlertSeverity;
import com.alvilin.client.persistence.AlertType;
import com.alvilin.client.persistence.BPDTransferDataHelper;
import com.alvilin.client.persistence.ConnectorDef;
import com.alvilin.client.persistence.CustomStatus;
import com.alvilin.client.persistence.GlobalVariable;
import com.alvilin.client.persistence.IC;
import com.alvilin.client.persistence.ICInputProperty;
import com.alvilin.client.persistence.OrganizationExpression;
import com.alvilin.client.persistence.OrganizationExpressionRule;
import com.alvilin.client.persistence.Participant;
import com.alvilin.client.persistence.Priority;
import com.alvilin.client.persistence.TWComponent;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.client.persistence.TWProcessItem;
import com.alvilin.client.persistence.common.PODependency;
import com.alvilin.component.coach.persistence.CoachResource;
import com.alvilin.core.UserGroup;
import com.alvilin.server.library.Library;
import com.alvilin.uat.client.ConcernMessages;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.client.model.ModelCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds a small Teamworks library in code for the analyzer tests, runs an analyzer on it and
 * describes the concerns that come back.
 */
public final class LibraryBuilder {

	/**
	 * Public so tests can reach lists that have no helper here, such as folders.
	 */
	public final Library lib = new Library();

	/** Adds a library tree element (of a subclass of TWTreeElement, if given one). */
	public <T extends TWTreeElement> T add(T element, int type, long id, String name) {
		// Sets the fields that get and the analyzers match on. The description copies the name,
		// and the guid is built from type and id: type 25, id 2501 gives "guid-25-2501", which
		// versioned reuses for its copies. The element is returned as its own subclass, so a
		// caller can set a subclass field in the same statement.
		element.elementType = type;
		element.id = BigDecimal.valueOf(id);
		element.name = name;
		element.description = name;
		element.guid = "guid-" + type + "-" + id;
		lib.elements.add(element);
		return element;
	}

	public TWTreeElement element(int type, long id, String name) {
		return add(new TWTreeElement(), type, id, name);
	}

	/** The tree element of the type and id. */
	public TWTreeElement get(int type, long id) {
		// Linear search in insertion order; the first element with an equal type and an equal
		// BigDecimal id, compared by longValue, wins.
		for (TWTreeElement element : lib.elements) {
			if (element.elementType == type && element.id.longValue() == id) {
				return element;
			}
		}
		// fail throws, so this return only satisfies the compiler through fail's generic result
		// type.
		return fail("no element " + type + "/" + id);
	}

	/** Records that the library item sourceType/sourceId uses the target. */
	public LibraryBuilder uses(int sourceType, long sourceId, TWTreeElement target) {
		// Only the target must exist as an element. The source is a raw type and id and may name
		// something never added, as the reporting test does with type 1, id 101.
		PODependency dependency = new PODependency();
		dependency.sourceType = sourceType;
		dependency.sourceId = BigDecimal.valueOf(sourceId);
		dependency.targetType = target.elementType;
		dependency.targetId = target.id;
		lib.dependencies.add(dependency);
		return this;
	}

	// --- processes

	/** A BPD element and its BPD, with one pool and one lane that holds the flow objects. */
	public BPDBusinessProcessDiagramImpl bpd(long id, String name, BPDFlowObjectImpl... flowObjects) {
		// The type-25 tree element and the diagram get the same id. With no flow objects the
		// single lane stays empty, which the variables test uses.
		element(25, id, name);
		BPDBusinessProcessDiagramImpl bpd = new BPDBusinessProcessDiagramImpl();
		bpd.id = BigDecimal.valueOf(id);
		BPDPoolImpl pool = new BPDPoolImpl();
		BPDLaneImpl lane = new BPDLaneImpl();
		lane.flowObjects.addAll(Arrays.asList(flowObjects));
		pool.lanes.add(lane);
		bpd.pools.add(pool);
		lib.bpds.add(bpd);
		return bpd;
	}

	/** A BPD with one activity, named as the BPD. */
	public BPDBusinessProcessDiagramImpl bpd(long id, String name, BPDActivityImplementation implementation) {
		// The activity takes the BPD's name, so concern locations such as "Task (Implementation)"
		// in the tests repeat the BPD name.
		return bpd(id, name, activity(name, implementation));
	}

	/** Marks the BPD element versioned and stores the number of copies of it. */
	public void versioned(long bpdId, int copies) {
		// get fails unless bpd has already been called with this id.
		TWTreeElement element = get(25, bpdId);
		element.versionLabel = "1.0";
		for (int i = 0; i < copies; i++) {
			// Each copy gets an index id from 0 to copies-1 and the element's guid; the tests
			// expect a concern with two copies and none with one.
			BPDTransferDataHelper copy = new BPDTransferDataHelper();
			copy.id = BigDecimal.valueOf(i);
			copy.guid = element.guid;
			lib.bpdTransferData.add(copy);
		}
	}

	public static BPDFlowObjectImpl activity(String name, BPDActivityImplementation implementation) {
		BPDActivityImpl activity = new BPDActivityImpl();
		activity.implementation = implementation;
		BPDFlowObjectImpl flowObject = new BPDFlowObjectImpl();
		flowObject.name = name;
		flowObject.component = activity;
		return flowObject;
	}

	public static <T extends BPDTaskActivityImpl> T task(T task, Integer priorityType, Integer priority, Integer calendarType) {
		// Boxed Integer parameters let a test leave any of the three unset with null, and the
		// generic return keeps the subclass so its own fields can still be set.
		task.priorityType = priorityType;
		task.priority = priority;
		task.calendarType = calendarType;
		return task;
	}

	/** A pool variable; it has a default when defaultValue is given. */
	public static BPDLocalVariableImpl variable(String name, String defaultValue, boolean visibleInSearch) {
		BPDLocalVariableImpl variable = new BPDLocalVariableImpl();
		variable.name = name;
		// hasDefault is derived from defaultValue only here; changing defaultValue later leaves it
		// as it was, which the variables test relies on.
		variable.hasDefault = defaultValue != null;
		variable.defaultValue = defaultValue;
		variable.visibleInSearch = visibleInSearch;
		return variable;
	}

	public TWTreeElement participant(long id, String name, Integer definitionType, OrganizationExpressionRule... rules) {
		Participant participant = new Participant();
		// The Participant and its type-24 tree element share the id; with no rules the expression
		// is left with an empty rule list.
		participant.id = BigDecimal.valueOf(id);
		participant.name = name;
		participant.definitionType = definitionType;
		participant.organizationExpression = new OrganizationExpression();
		participant.organizationExpression.rules.addAll(Arrays.asList(rules));
		lib.participants.add(participant);
		return element(24, id, name);
	}

	/** A user group; a participant group is the one behind the participant of its name. */
	public void group(String name, boolean participantGroup, Long calendarId) {
		UserGroup group = new UserGroup();
		group.name = name;
		group.participantGroup = participantGroup;
		// A null calendarId stays null, since unboxing it for BigDecimal.valueOf would throw a
		// NullPointerException.
		group.calendarId = calendarId == null ? null : BigDecimal.valueOf(calendarId);
		lib.groups.add(group);
	}

	public TWTreeElement priority(long id, String name) {
		Priority priority = new Priority();
		priority.id = BigDecimal.valueOf(id);
		priority.name = name;
		lib.priorities.add(priority);
		return element(30, id, name);
	}

	// --- services and implementation

	public TWTreeProcessElement service(long id, String name, int processType, TWProcessItem... steps) {
		// A TWTreeProcessElement of type 1 so that it can carry processType; the TWProcess gets
		// the same id and holds the steps in argument order.
		TWTreeProcessElement element = add(new TWTreeProcessElement(), 1, id, name);
		element.processType = processType;
		TWProcess service = new TWProcess();
		service.id = BigDecimal.valueOf(id);
		service.items.addAll(Arrays.asList(steps));
		lib.services.add(service);
		return element;
	}

	/** A service step with a component of the type (none if null) and scripts. */
	public static TWProcessItem step(String name, String componentType, String... scripts) {
		TWProcessItem step = new TWProcessItem();
		step.name = name;
		step.scripts.addAll(Arrays.asList(scripts));
		// Without a component type the step keeps a null component; coach always passes
		// TYPE_COACH, so its access to step.component is covered.
		if (componentType != null) {
			step.component = new TWComponent();
			step.component.componentType = componentType;
		}
		return step;
	}

	/** A coach step whose coach definition holds the body. */
	public static TWProcessItem coach(String name, String body) {
		TWProcessItem step = step(name, TWComponent.TYPE_COACH);
		CoachResource coach = new CoachResource();
		// The body is wrapped in a tw:Coach root that declares the tw namespace, so the definition
		// is one well-formed document whenever the body is.
		coach.definition = "<tw:Coach xmlns:tw=\"http://alvilin.com/teamworks/coach\">" + body + "</tw:Coach>";
		step.component.coachResources.add(coach);
		return step;
	}

	public TWTreeElement connector(long id, String name, String definition, String javaClass) {
		ConnectorDef connector = new ConnectorDef();
		connector.id = BigDecimal.valueOf(id);
		connector.definition = definition;
		// definition and javaClass are stored as given and may be null, as with Text Refs in the
		// connector test.
		connector.internalReflectionClass = javaClass;
		lib.connectors.add(connector);
		return element(3, id, name);
	}

	public TWTreeElement ic(long id, String name, String... inputValues) {
		IC ic = new IC();
		ic.id = BigDecimal.valueOf(id);
		ic.name = name;
		// Each input value becomes one ICInputProperty, in argument order; with no values the IC
		// has no inputs.
		for (String value : inputValues) {
			ICInputProperty input = new ICInputProperty();
			input.value = value;
			ic.inputProperties.add(input);
		}
		lib.ics.add(ic);
		return element(2, id, name);
	}

	// --- data: alert type, severity and custom status elements are made as AnalysisServiceImpl makes them

	public TWTreeElement globalVariable(long id, String name, String taskCustomColumn) {
		GlobalVariable variable = new GlobalVariable();
		variable.id = BigDecimal.valueOf(id);
		variable.taskCustomColumn = taskCustomColumn;
		lib.globalVariables.add(variable);
		return element(22, id, name);
	}

	public TWTreeElement alertType(long id, String name) {
		AlertType alertType = new AlertType();
		alertType.alertTypeId = BigDecimal.valueOf(id);
		alertType.name = name;
		lib.alertTypes.add(alertType);
		// These three kinds go through listed rather than add, so they get only what the
		// eight-argument constructor sets and no guid from this builder.
		return listed(new TWTreeElement(41, alertType.alertTypeId, name, null, null, false, null, null));
	}

	public TWTreeElement alertSeverity(long id, String description) {
		AlertSeverity severity = new AlertSeverity();
		severity.alertSeverityId = BigDecimal.valueOf(id);
		severity.description = description;
		lib.alertSeverities.add(severity);
		return listed(new TWTreeElement(42, severity.alertSeverityId, description, description, null, false, null, null));
	}

	public TWTreeElement customStatus(long id, String name) {
		CustomStatus status = new CustomStatus();
		status.customStatusId = BigDecimal.valueOf(id);
		status.name = name;
		lib.customStatuses.add(status);
		return listed(new TWTreeElement(40, status.customStatusId, name, "status " + name, null, false, null, null));
	}

	private TWTreeElement listed(TWTreeElement element) {
		lib.elements.add(element);
		return element;
	}

	// --- running and results

	/** Installs the library and runs the analyzer on the elements. */
	public ModelCategory analyze(AbstractAnalyzer analyzer, TWTreeElement... elements) {
		// The library is installed before the analyzer runs and stays installed afterwards, which
		// is why each test class resets it in tearDown. The elements are copied into a new
		// ArrayList, so the analyzer gets its own list rather than lib.elements.
		Library.set(lib);
		return analyzer.analyze(new ArrayList<TWTreeElement>(Arrays.asList(elements)));
	}

	/** Installs the library and runs the analyzer on all its tree elements. */
	public ModelCategory analyzeAll(AbstractAnalyzer analyzer) {
		// Every tree element added so far, in insertion order, including kinds the analyzer
		// ignores; the tests rely on this to show which ones are left out.
		return analyze(analyzer, lib.elements.toArray(new TWTreeElement[0]));
	}

	/** Installs the library and runs the analyzer on its tree elements of the types. */
	public ModelCategory analyzeTypes(AbstractAnalyzer analyzer, Integer... types) {
		List<TWTreeElement> elements = new ArrayList<TWTreeElement>();
		for (TWTreeElement element : lib.elements) {
			// contains compares boxed Integers by equals, so the int elementType matches; a type
			// with no elements, or no types at all, adds nothing.
			if (Arrays.asList(types).contains(element.elementType)) {
				elements.add(element);
			}
		}
		return analyze(analyzer, elements.toArray(new TWTreeElement[0]));
	}

	public static List<String> names(ModelCategory category) {
		List<String> names = new ArrayList<String>();
		// Keeps the category's item order; the tests' expected lists are alphabetical, unlike the
		// order in which elements were added.
		for (LibraryItem item : category.getItems()) {
			names.add(item.getName());
		}
		return names;
	}

	public static LibraryItem item(ModelCategory category, String name) {
		for (LibraryItem item : category.getItems()) {
			// Returns the first item with an equal name; a missing name fails, and the message
			// lists the names that are present.
			if (item.getName().equals(name)) {
				return item;
			}
		}
		return fail("no item " + name + " in " + names(category));
	}

	/**
	 * Asserts the item's concerns, each given as "key=severity" or "key=severity@location1|location2",
	 * in any order, and that each key is a message of ConcernMessages.
	 */
	public static void assertConcerns(LibraryItem item, String... expected) {
		List<String> actual = new ArrayList<String>();
		for (Concern concern : item.getConcerns()) {
			// Each concern's key must name a public no-argument method of ConcernMessages, which
			// messageOf checks.
			assertNotNull(messageOf(concern.getMessageKey()), "no message for " + concern.getMessageKey());
			List<String> locations = new ArrayList<String>(concern.getLocations());
			// Locations are sorted before they are joined with "|", so expected locations must be
			// written in sorted order, for example "a|b" and not "b|a".
			Collections.sort(locations);
			actual.add(concern.getMessageKey() + "=" + concern.getSeverity()
					+ (locations.isEmpty() ? "" : "@" + String.join("|", locations)));
		}
		List<String> expectedList = new ArrayList<String>(Arrays.asList(expected));
		// Both lists are sorted, so concern order does not matter; counts still do, and two equal
		// concerns must be listed twice.
		Collections.sort(expectedList);
		Collections.sort(actual);
		assertEquals(expectedList, actual, "concerns of " + item.getName());
	}

	public static void assertConcerns(ModelCategory category, String name, String... expected) {
		assertConcerns(item(category, name), expected);
	}

	private static Object messageOf(String key) {
		try {
			// getMethod with no parameter types finds only public methods that take no arguments,
			// inherited ones included.
			return ConcernMessages.class.getMethod(key);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
