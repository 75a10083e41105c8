package com.alvilin.uat.server;

import com.lombardi.langutil.collections.CollectionsFactory;
import com.alvilin.client.delegate.common.TWTreeElement;

import java.util.Map;
import java.util.Set;

/**
 * This class allows us to figure out hard coded, preloaded system data items which should be ignored
 * in the model analysis. 
 *
 */
public class SystemDataWhitelist {
	
	/**
	 * Keys are element types as returned by getElementType(); values are exact item names to skip
	 * for that type.
	 */
	private static final Map<Integer, Set<String>> itemNamesByType = CollectionsFactory.newHashMap();
	
	static {
		
		Set<String> calendars = CollectionsFactory.newHashSet();
		calendars.add("System Default");
		itemNamesByType.put(31, calendars);
		
		Set<String> browserScripts = CollectionsFactory.newHashSet();
		browserScripts.add("Execute OS Command");
		browserScripts.add("Launch Excel");
		browserScripts.add("Launch Excel Sheet");
		browserScripts.add("Launch Excel Sheet V2");
		browserScripts.add("Launch Executable File");
		browserScripts.add("Launch HTML");
		browserScripts.add("Launch URL");
		browserScripts.add("Launch Word");
		browserScripts.add("Launch Word Document");
		browserScripts.add("Mail Merge");
		browserScripts.add("Send Mail");
		itemNamesByType.put(8, browserScripts);
		
		Set<String> services = CollectionsFactory.newHashSet();
		services.add("TWC - Maintain Alert Filter");
		services.add("TWC - Maintain Alert Severity");
		services.add("TWC - Maintain Alert Type");
		services.add("TWC - Maintain Calendar");
		services.add("Find Process Step Name By GUID");
		services.add("lsw Email Get System Default Properties");
		services.add("lsw SLA Send Alert Email");
		services.add("TeamWorks_executeQuery");
		services.add("Update All SLA Statuses");
		services.add("Update SLA Status");
		itemNamesByType.put(1, services);

		Set<String> integrationDefinitions = CollectionsFactory.newHashSet();
		integrationDefinitions.add("PM SLA - Most Recent Value Before time");
		integrationDefinitions.add("PM SLA - Trend for SLAs");
		itemNamesByType.put(2, integrationDefinitions);

		Set<String> scoreboards = CollectionsFactory.newHashSet();
		scoreboards.add("PM My Performance");
		scoreboards.add("PM My Team Performance");
		scoreboards.add("PM Process Performance");
		scoreboards.add("PM SLA Overview");
		itemNamesByType.put(13, scoreboards);

		Set<String> bpds = CollectionsFactory.newHashSet();
		bpds.add("Send SLA Violation Email");
		itemNamesByType.put(25, bpds);

	}
	
	/**
	 * Returns true if this element is preloaded system data and should be left out of the model analysis.
	 */
	public static boolean ignore(TWTreeElement element) {
		// A type with no entry gives null, so nothing of that type is ignored. Names are matched
		// exactly and case-sensitively, so a renamed system item is analyzed like any other.
		Set<String> names = itemNamesByType.get(element.getElementType());
		if (names != null && names.contains(element.getName())) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the library element types that have preloaded system data items.
	 */
	public static Set<Integer> getTypes() {
		// Map.keySet() is a view backed by the map, so removing from it also changes what ignore()
		// skips.
		return itemNamesByType.keySet();
	}
	

}
