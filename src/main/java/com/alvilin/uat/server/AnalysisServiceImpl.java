/*
 * Runs a library analysis for a GWT caller one category at a time, and keeps the finished run as a
 * stored document. startModelAnalysis marks the HTTP session as in progress and hands back the
 * category names. Callers then ask getCategoryResults for each name, which fetches the library
 * elements for that category's type ids, runs the matching analyzer and collects the resulting
 * ModelCategory in the session. Once results for as many distinct names as the category list holds
 * are gathered, the session flags are cleared and the categories are persisted as an
 * AnalysisDocument. getModel and getLastRunAnalysisStatus read the last stored document back, and
 * getModel regroups its XML items in the fixed category order.
 */
package com.alvilin.uat.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.lombardi.langutil.collections.CollectionsFactory;
import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.SecurityDelegateFactory;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.delegate.common.TWTreeProcessElement;
import com.alvilin.client.persistence.AlertSeverity;
import com.alvilin.client.persistence.AlertSeverityFactory;
import com.alvilin.client.persistence.AlertType;
import com.alvilin.client.persistence.AlertTypeFactory;
import com.alvilin.client.persistence.CustomStatus;
import com.alvilin.client.persistence.CustomStatusFactory;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.core.TeamWorksException;
import com.alvilin.schema.upgrade.turc.AnalysisDocument;
import com.alvilin.schema.upgrade.turc.AnalysisResult;
import com.alvilin.schema.upgrade.turc.ConcernXML;
import com.alvilin.schema.upgrade.turc.DetailXML;
import com.alvilin.schema.upgrade.turc.LibraryItemXML;
import com.alvilin.schema.upgrade.turc.LibraryResult;
import com.alvilin.server.ejb.clientservices.libraryHandlers.LibraryHandlerFactory;
import com.alvilin.uat.client.api.AnalysisService;
import com.alvilin.uat.client.model.AnalysisModel;
import com.alvilin.uat.client.model.AnalysisStatus;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.client.model.ModelCategory;
import com.alvilin.uat.server.analyzers.AbstractAnalyzer;
import com.alvilin.uat.server.analyzers.DataAnalyzer;
import com.alvilin.uat.server.analyzers.ImplementationAnalyzer;
import com.alvilin.uat.server.analyzers.PerformanceAnalyzer;
import com.alvilin.uat.server.analyzers.ProcessesAnalyzer;
import com.alvilin.uat.server.analyzers.ReportingAnalyzer;
import com.alvilin.uat.server.analyzers.RulesAnalyzer;
import com.alvilin.uat.server.analyzers.UserInterfaceAnalyzer;
import com.alvilin.uat.server.persistence.AnalysisRecordPersistence;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * All run state lives in the caller's HTTP session under three attributes, and every read or write
 * of them synchronizes on the session object; the static tables are filled once in the static
 * block and only read afterwards.
 */
public class AnalysisServiceImpl extends RemoteServiceServlet implements AnalysisService {
	private static final long serialVersionUID = 2744053372360946297L;

	/**
	 * Fixes both the order of categories in loaded models and the count a run needs to complete:
	 * seven names, so seven distinct category results end a run.
	 */
	private static List<String> categoryNamesInOrder = CollectionsFactory.newArrayList();
	/**
	 * Element type ids to fetch for each category; getCategoryElements rejects a name that is
	 * absent here with IllegalArgumentException.
	 */
	private static Map<String, List<Integer>> categoryTypesByName = CollectionsFactory.newHashMap();
	/**
	 * These names are the keys of both tables, the strings matched in getCategoryResults and the
	 * category stored on each persisted item, so renaming one changes how previously stored
	 * documents load.
	 */
	public static String CATEGORY_PROCESSES = "Processes";
	public static String CATEGORY_USER_INTERFACE = "User Interface";
	public static String CATEGORY_IMPLEMENTATION = "Implementation";
	public static String CATEGORY_RULES = "Rules";
	public static String CATEGORY_DATA = "Data";
	public static String CATEGORY_PERFORMANCE = "Performance";
	public static String CATEGORY_REPORTING = "Reporting";

	static {
		categoryNamesInOrder.add(CATEGORY_PROCESSES); 
		categoryNamesInOrder.add(CATEGORY_USER_INTERFACE);
		categoryNamesInOrder.add(CATEGORY_IMPLEMENTATION);
		categoryNamesInOrder.add(CATEGORY_RULES);
		categoryNamesInOrder.add(CATEGORY_DATA);
		categoryNamesInOrder.add(CATEGORY_PERFORMANCE);
		categoryNamesInOrder.add(CATEGORY_REPORTING);
		
		// library element type ids analyzed for each category
		List<Integer> processTypes = CollectionsFactory.newArrayList();
		// Order within a list sets the order in which element lists are fetched and concatenated
		// in getCategoryElements.
		processTypes.add(25);
		processTypes.add(54);
		processTypes.add(24);
		processTypes.add(53);
		processTypes.add(52);
		processTypes.add(31);
		categoryTypesByName.put(CATEGORY_PROCESSES, processTypes);
		
		List<Integer> uiTypes = CollectionsFactory.newArrayList();
		uiTypes.add(43);
		uiTypes.add(8);
		categoryTypesByName.put(CATEGORY_USER_INTERFACE, uiTypes);
		
		List<Integer> implementationTypes = CollectionsFactory.newArrayList();
		implementationTypes.add(4);
		implementationTypes.add(7);
		implementationTypes.add(3);
		implementationTypes.add(2);
		implementationTypes.add(60);
		categoryTypesByName.put(CATEGORY_IMPLEMENTATION, implementationTypes);
		
		List<Integer> ruleTypes = CollectionsFactory.newArrayList();
		ruleTypes.add(47);
		categoryTypesByName.put(CATEGORY_RULES, ruleTypes);

		List<Integer> dataTypes = CollectionsFactory.newArrayList();
		dataTypes.add(12);
		dataTypes.add(21);
		dataTypes.add(51);
		dataTypes.add(30);
		dataTypes.add(22);
		categoryTypesByName.put(CATEGORY_DATA, dataTypes);
		
		List<Integer> performanceTypes = CollectionsFactory.newArrayList();
		performanceTypes.add(14);
		performanceTypes.add(15);
		performanceTypes.add(49);
		performanceTypes.add(20);
		categoryTypesByName.put(CATEGORY_PERFORMANCE, performanceTypes);
		
		List<Integer> reportingTypes = CollectionsFactory.newArrayList();
		reportingTypes.add(11);
		reportingTypes.add(13);
		categoryTypesByName.put(CATEGORY_REPORTING, reportingTypes);
	}

	public void noOp() {
	}

	/**
	 * The session flag is checked first, so a run underway in this session reports InProgress even
	 * when an older stored result exists; InProgress and NeverRun carry the current time because
	 * neither has a run date.
	 */
	public AnalysisStatus getLastRunAnalysisStatus() throws IOException {
		//check in-progress status in session
		HttpSession session = getThreadLocalRequest().getSession();
		synchronized(session) {
			String inProgress = (String) session.getAttribute(IN_PROGRESS_ATTR);
			if (inProgress != null && inProgress.equals("true")) {
				return new AnalysisStatus(AnalysisStatus.Status.InProgress, new Timestamp(System.currentTimeMillis()));
			}
		}
		
		// Reached only when no run is underway here; a null document means nothing has been
		// persisted yet.
		AnalysisDocument analysisDocument =  AnalysisRecordPersistence.getLastRunAnalysis();
		
		if (analysisDocument != null) {
			Calendar dateRun = analysisDocument.getAnalysis().getDateRun();
			return new AnalysisStatus(AnalysisStatus.Status.Completed, new Timestamp(dateRun.getTimeInMillis()));
		}
		else {
			return new AnalysisStatus(AnalysisStatus.Status.NeverRun, new Timestamp(System.currentTimeMillis()));
		}
	}
	
	/**
	 * Returns null without touching the session when this session already has a run in progress;
	 * otherwise the returned names are exactly the ones getCategoryResults accepts.
	 */
	public List<String> startModelAnalysis() {
		//mark that we started, and set session
		Timestamp timeAnalysisStarted = new Timestamp(System.currentTimeMillis());
		HttpSession session = getThreadLocalRequest().getSession();
		// Check and set happen in one synchronized block, so two concurrent requests holding the
		// same session object cannot both start a run.
		synchronized (session) {
			//check if in progress
			String inProgress = (String) session.getAttribute(IN_PROGRESS_ATTR);
			if (inProgress != null && inProgress.equals("true")) {
				//already working on this session
				return null;
			}
			//otherwise we'll start off, with no categories left from an earlier run
			session.setAttribute(TIME_ANALYSIS_STARTED_ATTR, timeAnalysisStarted);
			// Clearing the list makes the completion count in getCategoryResults start from zero
			// for this run.
			session.setAttribute(CATEGORY_LIST_ATTR, null);
			session.setAttribute(IN_PROGRESS_ATTR, "true");
		}
		
		return categoryNamesInOrder;
	}
	/**
	 * Throws IllegalStateException instead of returning an empty model when nothing has been
	 * persisted; it ignores any run in progress and returns the last stored one.
	 */
	public AnalysisModel getModel() throws IOException {
		//load from db
		AnalysisDocument analysisDocument = AnalysisRecordPersistence.getLastRunAnalysis();
		
		if (analysisDocument == null) {
			throw new IllegalStateException("Cannot retrieve all results without running analysis first");
		}
		
		LinkedHashMap<String, ModelCategory> resultMap = loadDocument(analysisDocument);
		
		AnalysisModel model = new AnalysisModel();
		// Copies the map values in insertion order, so categories follow categoryNamesInOrder,
		// followed by any stored names not in that list.
		model.addCategories(CollectionsFactory.newArrayList(resultMap.values()));
		return model;
	}
	public String getCurrentUsername() throws BusinessDelegateException {
		return SecurityDelegateFactory.getInstance().newInstance().getCurrentUserName(null);
	}
	/**
	 * Load in the existing document
	 */
	private LinkedHashMap<String, ModelCategory> loadDocument(AnalysisDocument analysisDocument) {
		// use linked hash map so that we can iterate in the same order as entered
		LinkedHashMap<String, ModelCategory> resultMap = CollectionsFactory.newLinkedHashMap();
		
		 // The document must hold an analysis with a library section; these accessors are used
		 // without null checks.
		 AnalysisResult result = analysisDocument.getAnalysis();

		 LibraryResult library = result.getLibrary();

		 List<LibraryItemXML> items = library.getItemList();

		//pre-create empty categories, insert into resultMap in order so iterating is easy
		for (String catName: categoryNamesInOrder) {
			// Null placeholders fix each known category's position, because a later put on an
			// existing key keeps its place in a LinkedHashMap.
			resultMap.put(catName, null);
		}

		for (LibraryItemXML xmlItem : items) {
			// Items are grouped by the category name stored on each item, not by their element
			// type.
			addToResults(resultMap, getLibraryItem(xmlItem), xmlItem.getCategory());
		} 
		//loop through and sort by result
		for (ModelCategory modelCategory : resultMap.values()) {
			// A known category with no stored items is still a null placeholder at this point, so
			// it is skipped.
			if (modelCategory != null)
				modelCategory.sortItems();
		}
		return resultMap;
	}

	/**
	 * Rebuilds a model item from its XML: AbstractAnalyzer sets the icon on the new item, then
	 * folder tags and concerns are restored.
	 */
	private LibraryItem getLibraryItem(LibraryItemXML xml) {
		LibraryItem item = new LibraryItem(xml.getName(), xml.getTypeName(), xml.getType());
		AbstractAnalyzer.setIcon(item);
		setTags(item, xml.getFolderPath());
		addConcerns(item, xml.getConcernList());
		return item;
	}
	private void setTags(LibraryItem item, String folderPath) {
		// With no folder path, setTags is never called on the item.
		if (folderPath == null || folderPath.length() == 0) {
			return;
		}
		// Example: "/a/b" splits into "", "a", "b"; getResults drops the leading empty tag when it
		// rebuilds the path, giving "/a/b" again.
		String [] tags = folderPath.trim().split(FOLDER_PATH_SEPARATOR);
		item.setTags(tags);
	}
	private void addConcerns(LibraryItem item, List<ConcernXML> concernList) {
		for (ConcernXML concernXML : concernList) {
			// Each stored location becomes one location string on the concern, in document order.
			Concern concern = new Concern(concernXML.getMessageKey(), concernXML.getSeverity());
			for (DetailXML detailXML : concernXML.getLocationList()) {
				concern.addLocation(detailXML.getMain());
			}
			item.addConcern(concern);
		}
	}
	/**
	 * Creates the category on first use; a name that loadDocument did not pre-create is appended
	 * after the fixed categories.
	 */
	private void addToResults(LinkedHashMap<String, ModelCategory> resultMap, LibraryItem item, String category) {
		ModelCategory mc = resultMap.get(category);
		if (mc == null) {
			mc = new ModelCategory(category);
			resultMap.put(category, mc);
		}
		mc.addItem(item);
	}

	/**
	 * Called once per run, from getCategoryResults, after the session list has already been
	 * detached.
	 */
	private void endAnalysis(List<ModelCategory> categories) {
		//store off to db
		HttpSession session = getThreadLocalRequest().getSession();
		synchronized (session) {
			// Flags are cleared before persisting, so a failed write still leaves the session free
			// to start a new run; the start time stays in place because getResults reads it next.
			session.setAttribute(CATEGORY_LIST_ATTR, null);
			session.setAttribute(IN_PROGRESS_ATTR, null);
		}
		try {
			AnalysisRecordPersistence.persist(getResults(categories));
		} catch (IOException e) {
			// Wrapped unchecked because getCategoryResults, the only caller here, declares no
			// checked exception.
			throw new RuntimeException("Error in trying to persist analysis results", e);
		}
		return;
	}
	/**
	 * Writes categories in the order of the given list, which is the order results arrived;
	 * loadDocument restores the fixed order on reading.
	 */
	private AnalysisDocument getResults(List<ModelCategory> categories) {
		AnalysisDocument analysisDocument = AnalysisDocument.Factory.newInstance();
		AnalysisResult analysisResult = analysisDocument.addNewAnalysis();
		Timestamp timeAnalysisStarted;
		HttpSession session = getThreadLocalRequest().getSession();
		synchronized (session) {
			timeAnalysisStarted = (Timestamp) session.getAttribute(TIME_ANALYSIS_STARTED_ATTR);
		}
		if (timeAnalysisStarted == null) {
			//really shouldn't happen, but...
			timeAnalysisStarted = new Timestamp(System.currentTimeMillis());
		}
		Calendar dateRun = Calendar.getInstance();
		// The run is dated by when it started, not by when it was persisted.
		dateRun.setTimeInMillis(timeAnalysisStarted.getTime());
		analysisResult.setDateRun(dateRun);
		LibraryResult library = analysisResult.addNewLibrary();
		for (ModelCategory category : categories) {
			String categoryName = category.getName();
			//turn thes into output items
			for (LibraryItem item : category.getItems()) {
				LibraryItemXML itemXML = library.addNewItem();
	
				itemXML.setName(item.getName());
				itemXML.setTypeName(item.getTypeName());
				itemXML.setType(item.getType());
				itemXML.setCategory(categoryName);
				// Items without tags get no folder path, and setTags then leaves them without tags
				// on load.
				if (item.getTags() != null && item.getTags().size() > 0) {
					StringBuilder path = new StringBuilder();
					for (String tag : item.getTags()) {
						// Empty tags, such as the leading one produced by splitting a path that
						// starts with the separator, are skipped, so a round trip keeps one
						// separator per tag.
						if (tag.length() > 0) {
							path.append(FOLDER_PATH_SEPARATOR).append(tag);
						}
					}
					itemXML.setFolderPath(path.toString());
				}
				//create concern for each concern
				for (Concern concern : item.getConcerns()) {
					ConcernXML concernXML = itemXML.addNewConcern();
	
					concernXML.setMessageKey(concern.getMessageKey());
					concernXML.setSeverity(concern.getSeverity());
	
					for (String loc : concern.getLocations()) {
						DetailXML detailXML = concernXML.addNewLocation();
						detailXML.setMain(loc);
					}
				}
			}
		}
		return analysisDocument;
	}
	/**
	 * Alert types, severities and custom statuses come from their own factories rather than the
	 * library handler, and are wrapped as tree elements with fixed type ids so they sit beside the
	 * library elements of the Data category.
	 */
	private void addAlertTypes(List<TWTreeElement> result) {
		List<AlertType> alertTypes;
		try {
			alertTypes = AlertTypeFactory.getInstance().findAll();
		} catch (BusinessDelegateException e) {
			// Unchecked wrap, so the failure surfaces through getCategoryResults, whose finally
			// block then ends the run.
			throw new RuntimeException("Could not load alert types", e);
		}
		for (AlertType alertType : alertTypes) {
			result.add(new TWTreeElement(41, alertType.getAlertTypeId(), alertType.getName(), alertType.getDescription(), null, false, null, alertType.getGuid()));
		}
	}
	private void addAlertSeverities(List<TWTreeElement> result) {
		List<AlertSeverity> alertSeverities;
		try {
			alertSeverities = AlertSeverityFactory.getInstance().findAll();
		} catch (BusinessDelegateException e) {
			throw new RuntimeException("Could not load alert severities", e);
		}
		for (AlertSeverity alertSeverity : alertSeverities) {
			// Severities use their description for both the name and the description slots.
			result.add(new TWTreeElement(42, alertSeverity.getAlertSeverityId(), alertSeverity.getDescription(), alertSeverity.getDescription(), null, false, null, alertSeverity.getGuid()));
		}
	}
	private void addCustomStatuses(List<TWTreeElement> result) {
		List<CustomStatus> customStatuses;
		try {
			customStatuses = CustomStatusFactory.getInstance().findAll();
		} catch (BusinessDelegateException e) {
			throw new RuntimeException("Could not load custom statuses", e);
		}
		for (CustomStatus customStatus : customStatuses) {
			result.add(new TWTreeElement(40, customStatus.getCustomStatusId(), customStatus.getName(), customStatus.getDescription(), null, false, null, customStatus.getGuid()));
		}
	}
	/**
	 * The unchecked cast is the session attribute read back as List<ModelCategory>.
	 */
	@SuppressWarnings("unchecked")
	public ModelCategory getCategoryResults(String categoryName) {

		List<TWTreeElement> elements;
		ModelCategory rc = null;
		try {
			elements = getCategoryElements(categoryName);
			// getCategoryElements has already rejected names missing from categoryTypesByName, so
			// the final else is reached only for a name in that map that none of these branches
			// match.
			if (categoryName.equals(CATEGORY_PROCESSES)) {
				rc = new ProcessesAnalyzer().analyze(elements);
			} else if (categoryName.equals(CATEGORY_USER_INTERFACE)) {
				rc = new UserInterfaceAnalyzer().analyze(elements);
			} else if (categoryName.equals(CATEGORY_IMPLEMENTATION)) {
				rc = new ImplementationAnalyzer().analyze(elements);
			} else if (categoryName.equals(CATEGORY_RULES)) {
				rc = new RulesAnalyzer().analyze(elements);
			} else if (categoryName.equals(CATEGORY_DATA)) {
				rc = new DataAnalyzer().analyze(elements);
			} else if (categoryName.equals(CATEGORY_PERFORMANCE)) {
				rc = new PerformanceAnalyzer().analyze(elements);
			} else if (categoryName.equals(CATEGORY_REPORTING)) {
				rc = new ReportingAnalyzer().analyze(elements);
			} else {
				throw new IllegalArgumentException("Invalid category name: " + categoryName);
			}
		} catch (TeamWorksException e) {
			// Only TeamWorksException is wrapped; IllegalArgumentException and analyzer runtime
			// exceptions pass through unchanged, and the finally block runs for all of them.
			throw new RuntimeException("Error loading elements for " + categoryName + " category", e);
		} finally {
			// rc is still null after any exception, or when an analyzer returns null.
			if (rc == null) {
				//the category failed, so the analysis cannot finish: end it so that a new one can start
				HttpSession session = getThreadLocalRequest().getSession();
				synchronized (session) {
					session.setAttribute(CATEGORY_LIST_ATTR, null);
					session.setAttribute(IN_PROGRESS_ATTR, null);
				}
			}
		}
		//collect results in the session; once every category is in, the analysis is finished
		List<ModelCategory> categories;
		boolean complete;
		HttpSession session = getThreadLocalRequest().getSession();
		synchronized (session) {
			// The first category result of a run creates the list.
			categories = (List<ModelCategory>) session.getAttribute(CATEGORY_LIST_ATTR);
			if (categories == null) {
				categories = CollectionsFactory.newArrayList();
				session.setAttribute(CATEGORY_LIST_ATTR, categories);
			}
			//a category requested again replaces its earlier result
			categories.removeIf(category -> category.getName().equals(categoryName));
			// Example: after Processes through Performance arrive the list holds six; Reporting
			// makes seven, which equals the name count, so the run completes. Requesting Data
			// twice still counts once.
			categories.add(rc);
			complete = categories.size() == categoryNamesInOrder.size();
			if (complete) {
				//no later request adds to, or ends, this finished analysis
				session.setAttribute(CATEGORY_LIST_ATTR, null);
			}
		}
		// Persisting happens outside the session lock, so the database write does not hold up
		// other requests on this session.
		if (complete) {
			endAnalysis(categories);
		}
		return rc;
	}

	private List<TWTreeElement> getCategoryElements(String categoryName) throws TeamWorksException {
		// The lookup also validates the category name.
		List<Integer> elementTypes = categoryTypesByName.get(categoryName);
		if (elementTypes == null) {
			throw new IllegalArgumentException("Invalid category name: " + categoryName);
		}
		// Elements are fetched for the current user's id, once per type id, and concatenated in
		// list order.
		BigDecimal uid = SecurityDelegateFactory.getInstance().newInstance().getCurrentUserId(null);
		List<TWTreeElement> rc = CollectionsFactory.newArrayList();
		for (Integer elementType : elementTypes) {
			rc.addAll(LibraryHandlerFactory.getInstance().getLibraryElements(uid, elementType.intValue()));
		}
		// Three categories add services from the same service list, each keeping one process type;
		// Processes, Performance and Reporting use their library types alone.
		if (categoryName.equals(CATEGORY_DATA)) {
			addAlertTypes(rc);
			addAlertSeverities(rc);
			addCustomStatuses(rc);
		} else if (categoryName.equals(CATEGORY_IMPLEMENTATION)) {
			addServices(rc, uid, PROCESS_TYPE_REGULAR);
		} else if (categoryName.equals(CATEGORY_RULES)) {
			addServices(rc, uid, PROCESS_TYPE_RULE);
		} else if (categoryName.equals(CATEGORY_USER_INTERFACE)) {
			addServices(rc, uid, PROCESS_TYPE_AJAX);
		}
		
		return rc;
	}
	
	private void addServices(List<TWTreeElement> elements, BigDecimal uid, int serviceType) throws TeamWorksException {
		// Every element of this library type is cast to TWTreeProcessElement, so the handler must
		// return process elements for it.
		Collection<TWTreeElement> services = LibraryHandlerFactory.getInstance().getLibraryElements(uid, 1);
		for (TWTreeElement service : services) {
			if (((TWTreeProcessElement) service).getProcessType().intValue() == serviceType) {
				elements.add(service);
			}
		}
	}
	/**
	 * Unboxed once so addServices can compare process types with ==.
	 */
	public  static final int PROCESS_TYPE_REGULAR = TWProcess.TYPE_REGULAR.intValue();
	public  static final int PROCESS_TYPE_RULE = TWProcess.TYPE_RULE.intValue();
	public  static final int PROCESS_TYPE_AJAX = TWProcess.TYPE_AJAX.intValue();
	/**
	 * Shared by setTags and getResults, so splitting and rebuilding a folder path stay inverse.
	 */
	private static final String FOLDER_PATH_SEPARATOR = "/";
	private static final String TIME_ANALYSIS_STARTED_ATTR = "timeAnalysisStarted";
	private static final String CATEGORY_LIST_ATTR = "categoryList";
	/**
	 * Holds "true" while a run is underway and null otherwise; the checks use equals, so any other
	 * string counts as not running.
	 */
	private static final String IN_PROGRESS_ATTR = "inProgress";
}
