/*
 * Builds one System Data item, named from the message bundle, and for the current user lists the
 * library elements of each type that SystemDataWhitelist.getTypes returns. It adds a warning,
 * located by element name, for each element that passes the whitelist filter and has at least one
 * dependency. The item is added to the category even when it carries no concern.
 */
package com.alvilin.uat.server.analyzers.tests;

import com.alvilin.client.delegate.ClientServicesDelegateFactory;
import com.alvilin.client.delegate.SecurityDelegateFactory;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.core.TeamWorksException;
import com.alvilin.server.ejb.clientservices.libraryHandlers.LibraryHandlerFactory;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.client.model.ModelCategory;
import com.alvilin.uat.server.SystemDataWhitelist;
import com.alvilin.uat.server.analyzers.AbstractAnalyzer;

import java.math.BigDecimal;
import java.util.List;

/**
 * The preloaded System Data items move into the read-only System Data toolkit in the upgrade:
 * reports the ones that the library's own items depend on.
 */
public class SystemDataToolkitTest extends Test {

	private static SystemDataToolkitTest INSTANCE;

	private SystemDataToolkitTest() {
	}

	public static SystemDataToolkitTest getInstance() {
		return INSTANCE == null ? (INSTANCE = new SystemDataToolkitTest()) : INSTANCE;
	}

	public void run(ModelCategory category) {
		LibraryItem item = new LibraryItem(messages.getString("systemDataItemName"), null, AbstractAnalyzer.GENERAL_WARNING);
		try {
			BigDecimal uid = SecurityDelegateFactory.getInstance().newInstance().getCurrentUserId(null);
			for (Integer type : SystemDataWhitelist.getTypes()) {
				for (TWTreeElement element : LibraryHandlerFactory.getInstance().getLibraryElements(uid, type.intValue())) {
					// Only elements for which SystemDataWhitelist.ignore returns true go on to the
					// dependency lookup; the rest are skipped.
					if (!SystemDataWhitelist.ignore(element))
						continue;
					List dependencies = ClientServicesDelegateFactory.getInstance().newInstance().libraryGetDependencies(element, null);
					if (dependencies != null && dependencies.size() > 0) {
						item.addConcern("systemDataToolkitWarning", Concern.WARNING, element.getName());
					}
				}
			}
		} catch (TeamWorksException e) {
			// A failed library read ends the run before the item is added to the category.
			throw new RuntimeException("Could not load the System Data items", e);
		}
		category.addItem(item);
		AbstractAnalyzer.setIcon(item);
	}
}
