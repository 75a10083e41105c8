/*
 * Flags use of non-default priorities. The five default names are resolved to ids on the first
 * check and cached in the instance. From then on, any non-null priority id outside that set adds
 * an error concern at the given location.
 */
package com.alvilin.uat.server.analyzers;

import com.lombardi.langutil.collections.CollectionsFactory;
import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.persistence.Priority;
import com.alvilin.client.persistence.PriorityFactory;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;

import java.util.List;
import java.util.Set;

public class PriorityHelper {
	private Set<Integer> defaultPriorityIds = null;
	private List<String> defaultPriorityNames = null;
	
	public PriorityHelper() {
		//the names of Teamworks' default priorities
		defaultPriorityNames = CollectionsFactory.newArrayList(5);
		defaultPriorityNames.add("Very Low");
		defaultPriorityNames.add("Low");
		defaultPriorityNames.add("Normal");
		defaultPriorityNames.add("Urgent");
		defaultPriorityNames.add("Very Urgent");
	}

	public void checkPriority(Integer priorityId, LibraryItem item, String location) {
		// Resolved once per instance; the set is cached even if some lookups failed, so failed
		// names are never retried.
		if (defaultPriorityIds == null) {
			defaultPriorityIds = CollectionsFactory.newHashSet();
			findDefaultPriorities(defaultPriorityIds);
		}
		
		// A null id means no priority was set and adds nothing.
		if (priorityId != null && !defaultPriorityIds.contains(priorityId)) {
			item.addConcern("customPriorityUsageWarning", Concern.ERROR, location);
		}
	}

	private void findDefaultPriorities(Set<Integer> defaultPriorityIds) {
		PriorityFactory factory = PriorityFactory.getInstance();
		for (String name : defaultPriorityNames) {
			Priority priority = null;	
			try {
				priority = factory.findByName(name);
			} catch (BusinessDelegateException e) {
				// A name that fails to resolve is skipped, so its priority id is then treated as
				// custom.
				continue;
			}
			defaultPriorityIds.add(priority.getId().intValue());
		}
	}
}
