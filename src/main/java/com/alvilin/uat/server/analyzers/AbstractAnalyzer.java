/*
 * Base class for analyzers that turn a list of library tree elements into a ModelCategory holding
 * only the items that have concerns. analyze first builds an item and loads each element's
 * persisted object, which reports load failures as error items. It then skips whitelisted
 * elements, hands the rest to the subclass's analyzeElement, and keeps an item only if it gained a
 * concern. getLibraryItem and setIcon fill in subtype, icon and folder tags. addScriptWarnings is
 * a shared scanner that subclasses call on script text; it reports internal API use, custom task
 * table references, shared symbol table and global variable access, then runs the DB query test.
 */
package com.alvilin.uat.server.analyzers;

import com.lombardi.langutil.collections.CollectionsFactory;
import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.PersistenceServicesDelegate;
import com.alvilin.client.delegate.PersistenceServicesDelegateFactory;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.delegate.common.TWTreeProcessElement;
import com.alvilin.client.persistence.common.DependencyHelper;
import com.alvilin.core.TeamWorksException;
import com.alvilin.expimp.AuthorFolderHelper;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.client.model.ModelCategory;
import com.alvilin.uat.server.AnalysisServiceImpl;
import com.alvilin.uat.server.SystemDataWhitelist;
import com.alvilin.uat.server.analyzers.tests.TeamworksDBQueryTest;

import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

public abstract class AbstractAnalyzer implements CategoryAnalyzer {
	protected static ResourceBundle installProperties = ResourceBundle.getBundle("com.alvilin.uat.properties.install");
	protected static ResourceBundle messages = ResourceBundle.getBundle("com.alvilin.uat.client.GeneralMessages");
	public static final String INTERNAL_API_PREFIX = "Packages.com.alvilin";
	/**
	 * Each entry begins with INTERNAL_API_PREFIX, so every match here is also counted by the
	 * internal prefix count; addScriptWarnings subtracts these so the two warnings stay separate.
	 * The capacity of 8 matches the eight entries.
	 */
	public static final List<String> PSAPI_STRINGS = CollectionsFactory.newArrayList(8);
	static {
		PSAPI_STRINGS.add("Packages.com.alvilin.client.delegate.AuthorizationAPIFacadeDelegateFactory");
		PSAPI_STRINGS.add("Packages.com.alvilin.client.delegate.ProcessAPIFacadeDelegateFactory");
		PSAPI_STRINGS.add("Packages.com.alvilin.client.delegate.ProcessSearchAPIDelegateFactory");
		PSAPI_STRINGS.add("Packages.com.alvilin.client.delegate.RoutingAPIFacadeDelegateFactory");
		PSAPI_STRINGS.add("Packages.com.alvilin.client.delegate.SearchAPIFacadeDelegateFactory");
		PSAPI_STRINGS.add("Packages.com.alvilin.client.delegate.ServerInfoAPIFacadeDelegateFactory");
		PSAPI_STRINGS.add("Packages.com.alvilin.client.delegate.TaskAPIFacadeDelegateFactory");
		PSAPI_STRINGS.add("Packages.com.alvilin.client.delegate.UserGroupAPIFacadeDelegateFactory");
	}
	public static final String TASK_CUSTOM_TABLE = "lsw_task_custom";
	/**
	 * Negative so they cannot collide with the type codes in iconPathsByType, which are all
	 * positive; used as the type of general items that are not library elements.
	 */
	public static final int GENERAL_WARNING = -1;
	public static final int GENERAL_ERROR = -2;
	/**
	 * Keyed by LibraryItem type; setIcon falls back to subtype or a default when a type has no
	 * entry here.
	 */
	public static final Map<Integer, String> iconPathsByType = CollectionsFactory.newHashMap();
	static {
		iconPathsByType.put(25, "images/library-new/bpd.png");
		iconPathsByType.put(24, "images/library-new/participant_group.png");
		iconPathsByType.put(54, "images/library-new/org_chart.png");
		iconPathsByType.put(1, "images/library-old/service.gif");
		iconPathsByType.put(12, "images/library-new/variable_type.png");
		iconPathsByType.put(53, "images/library-new/historical_analysis_scenario.png");
		iconPathsByType.put(52, "images/library-new/simulation_analysis_scenario.png");
		iconPathsByType.put(31, "images/library-old/calendar.gif");
		iconPathsByType.put(51, "images/library-old/user_attribute_definition.gif");
		iconPathsByType.put(8, "images/library-old/browser_script.gif");
		iconPathsByType.put(20, "images/library-old/layout.gif");
		iconPathsByType.put(30, "images/library-old/priority.gif");
		iconPathsByType.put(21, "images/library-new/epv.png");
		iconPathsByType.put(60, "images/library-old/external_activity.gif");
		iconPathsByType.put(49, "images/library-new/kpi.png");
		iconPathsByType.put(43, "images/library-old/infopath.gif");
		iconPathsByType.put(47, "images/library-new/sla.png");
		iconPathsByType.put(15,"images/library-new/timing_interval.png");
		iconPathsByType.put(14,"images/library-new/tracking_group.png");
		iconPathsByType.put(11, "images/library-old/report.gif");
		iconPathsByType.put(13, "images/library-old/scoreboard.gif");
		iconPathsByType.put(3, "images/library-old/connector.gif");
		iconPathsByType.put(22, "images/library-old/global_variable.gif");
		iconPathsByType.put(2, "images/library-old/integration_definition.gif");
		iconPathsByType.put(50, "images/library-new/resource_bundle_group.png");
		iconPathsByType.put(4, "images/library-new/undercover_agent.png");
		iconPathsByType.put(7, "images/library-new/web_service.png");
		iconPathsByType.put(42, "images/library-old/alert_severity.gif");
		iconPathsByType.put(41, "images/library-old/alert_severity.gif");
		iconPathsByType.put(40, "images/library-old/custom_status.gif");
		
		iconPathsByType.put(GENERAL_WARNING, "images/warning_icon.png");
		iconPathsByType.put(GENERAL_ERROR, "images/error_icon.png");
	}
	private AuthorFolderHelper authorFolderHelper;
	
	/**
	 * The checked BusinessDelegateException is wrapped, so a helper that cannot be created makes
	 * construction fail rather than leaving a null helper.
	 */
	public AbstractAnalyzer() {
		try {
			authorFolderHelper = new AuthorFolderHelper();
		} catch (BusinessDelegateException e) {
			throw new RuntimeException("Could not create new author folder helper", e);
		}
	}
	
	/**
	 * A null list yields an empty category. A load failure adds the item at once and moves on, and
	 * this happens before the whitelist check, so even a whitelisted element that fails to load is
	 * reported.
	 */
	public ModelCategory analyze(List<TWTreeElement> elements) {
		ModelCategory category = new ModelCategory(getCategoryName());
		if (elements == null)
			return category;
		for (TWTreeElement element : elements) {
			// Built before loadPO so a load failure still has an item to carry the concern.
			LibraryItem item = getLibraryItem(element);
			try {
				loadPO(element);
			} catch (BusinessDelegateException e) {
				item.addConcern("cannotLoadPOWarning", Concern.ERROR, e.getMessage());
				category.addItem(item);
				continue;
			}

			// Whitelisted elements are never analyzed and never added.
			if (SystemDataWhitelist.ignore(element))
				continue;
			
			try {
				analyzeElement(item, element);
			} catch (TeamWorksException e) {
				// One failing element aborts the whole category instead of being recorded as a
				// concern.
				throw new RuntimeException("Could not analyze item: " + element.getName() +
						", type: " + element.getExternalTypeName(), e);
			}
			
			// Items without concerns are dropped, so the category lists only findings.
			if (item.getConcerns().size() > 0) {
				category.addItem(item);
			}
		}
		
		category.sortItems();
		return category;
	}

	/**
	 * The subtype is set before setIcon because setIcon falls back to it when the type has no
	 * icon. A folder name such as "A/B" becomes the tags ["A", "B"]; with no folder id or no name,
	 * no tags are set.
	 */
	protected LibraryItem getLibraryItem(TWTreeElement element) {
		LibraryItem item = new LibraryItem(element.getDisplayName(),
				element.getExternalTypeName(), element.getElementType());
		
		if (element instanceof TWTreeProcessElement) {
			item.setSubtype(((TWTreeProcessElement)element).getProcessType().intValue());
		}
		
		setIcon(item);
		
		//lookup author folder path
		if (element.getFolderId() != null) {
			String folderName = authorFolderHelper.getAuthorFoderName(element.getFolderId());
			if (folderName != null) {
				String[] tags = folderName.split("/");
				item.setTags(tags);
			}
		}
		return item;
	}
	
	/**
	 * Lookup order: the type's icon, then for items with a subtype the icon of the matching
	 * process type, else the layout icon for items with no subtype. A subtype that matches none of
	 * the three process types leaves the icon null.
	 */
	public static void setIcon(LibraryItem item) {
		String icon = iconPathsByType.get(item.getType());
		if (icon == null) {
			if (item.getSubtype() != null) {
				int type = item.getSubtype();
				if (type == AnalysisServiceImpl.PROCESS_TYPE_AJAX) {
					icon = "images/library-new/ajax_service.png";
				} else if (type == AnalysisServiceImpl.PROCESS_TYPE_RULE) {
					icon = "images/library-new/rule_service.png";
				} else if (type == AnalysisServiceImpl.PROCESS_TYPE_REGULAR) {
					icon = "images/library-old/service.gif";
				}
			} else {
				icon = "images/library-old/layout.gif";
			}
		}
		item.setIcon(icon);
	} 
	
	protected void addScriptWarnings(String script, LibraryItem item, String itemName) {
		addScriptWarnings(script, item, itemName, null);
	}
	
	/**
	 * Matches "tw.sst." plus a word character either at the very start of the script or after a
	 * non-word character. So " tw.sst.a" and a newline before it match, but "xtw.sst.a" does not;
	 * ^ has no MULTILINE flag, so later lines rely on the \W branch.
	 */
	private static final Pattern sharedSymbolTablePattern = Pattern.compile("^tw\\.sst\\.\\w|\\Wtw\\.sst\\.\\w");
	private static final Pattern globalVariablePattern = Pattern.compile("^tw\\.global\\.\\w|\\Wtw\\.global\\.\\w");
	
	/**
	 * A null or empty script returns before every check, including the DB query test. Each check
	 * adds at most one concern per call, whatever the number of matches.
	 */
	protected void addScriptWarnings(String script, LibraryItem item, String itemName, String fieldName) {
		if (script == null || script.length() == 0)
			return;
		int internalAPICount = countOccurrences(script, INTERNAL_API_PREFIX);
		if (internalAPICount > 0) {
			int psAPICount = 0;
			for (String psapiString : PSAPI_STRINGS) {
				psAPICount += countOccurrences(script, psapiString);
			}
			// Example: one TaskAPIFacadeDelegateFactory reference plus one
			// "Packages.com.alvilin.foo" gives 2 - 1 = 1, so both the internal and the public-API
			// warning are added.
			internalAPICount -= psAPICount;
			if (internalAPICount > 0) {
				item.addConcern("internalAPIWarning", Concern.WARNING, getLocation(itemName, fieldName));
			}
			if (psAPICount > 0) {
				item.addConcern("psAPIWarning", Concern.WARNING, getLocation(itemName, fieldName));
			}
		}
		
		// Lowercased first, so "LSW_TASK_CUSTOM" also matches.
		if (script.toLowerCase().contains(TASK_CUSTOM_TABLE)) {
			item.addConcern("taskCustomScriptWarning", Concern.ERROR, getLocation(itemName, fieldName));
		}
		
		if (sharedSymbolTablePattern.matcher(script).find()) {
			item.addConcern("sharedSymbolTableWarning", Concern.WARNING, getLocation(itemName, fieldName));
		}
		
		if (globalVariablePattern.matcher(script).find()) {
			item.addConcern("globalVariableScriptWarning", Concern.ERROR, getLocation(itemName, fieldName));
		}
		
		TeamworksDBQueryTest.getInstance().run(item, script, itemName, fieldName);
	}
	
	/**
	 * ("MyService", "Parameters") gives "MyService (Parameters)"; a null field name gives just
	 * "MyService".
	 */
	public static String getLocation(String itemName, String fieldName) {
		return itemName + ((fieldName == null) ? "" : " (" + fieldName + ")");
	}

	/**
	 * Counts non-overlapping matches by jumping past each hit: "aaaa" with "aa" gives 2.
	 */
	private int countOccurrences(String string, String target) {
		int count = 0;
		int next = 0;
		while ((next = string.indexOf(target, next)) != -1) {
			count++;
			next += target.length();
		}
		return count;
	}

	/**
	 * Loads the PO so that load errors are thrown.
	 */
	protected void loadPO(TWTreeElement element) throws BusinessDelegateException {
		// A new delegate is obtained per call; the element type picks the persistence string and
		// the element id is the key.
		PersistenceServicesDelegate persistenceServices =
				PersistenceServicesDelegateFactory.getInstance().newInstance();
		String persistenceString = DependencyHelper.getDepStringFromType(element.getElementType());
		persistenceServices.findByPrimaryKey(persistenceString, element.getId());
	}

	/**
	 * Becomes the name of the ModelCategory that analyze creates.
	 */
	public abstract String getCategoryName();

	/**
	 * Implementations record findings as concerns on item; analyze keeps the item only if at least
	 * one was added.
	 */
	protected abstract void analyzeElement(LibraryItem item, TWTreeElement element)
	throws TeamWorksException;
}
