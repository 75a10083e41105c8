/*
 * Data-category analyzer that extends the base element pass with two database items. It runs
 * schema-extended and schema-modified tests for the process and performance databases, using paths
 * under the install base directory and JNDI names. It adds both items and then runs the system
 * data toolkit test over the whole category. Per element, the branches commented as custom
 * globals, priorities, alert severities, alert types and statuses get a warning when the element
 * has dependencies and an info concern when it has none. System priorities, severities and
 * statuses are recognised by fixed names and skipped.
 */
package com.alvilin.uat.server.analyzers;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.ClientServicesDelegateFactory;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.persistence.GlobalVariable;
import com.alvilin.client.persistence.GlobalVariableFactory;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.client.model.ModelCategory;
import com.alvilin.uat.server.AnalysisServiceImpl;
import com.alvilin.uat.server.analyzers.tests.DBSchemaExtendedTest;
import com.alvilin.uat.server.analyzers.tests.DBSchemaModifiedTest;
import com.alvilin.uat.server.analyzers.tests.SystemDataToolkitTest;

import java.util.List;

public class DataAnalyzer extends AbstractAnalyzer {

	/**
	 * Relative to the "deploy.target.base" install property; each begins with "/" so plain
	 * concatenation forms the full path.
	 */
	private static final String PROCESS_SERVER_CONFIG_PATH = "/process-server/resources/config";
	private static final String PERFORMANCE_SERVER_CONFIG_PATH = "/performance-server/resources/config";
	private static final String JNDI_PROCDB_NAME = "jdbc/TeamWorksDB";
	private static final String JNDI_PERFDB_NAME = "jdbc/TwqlDB";
	private static final String PROC_STRUCTURE_FILE_PATH = "/process-server/db/sql/Structure.sql";
	private static final String PERF_STRUCTURE_FILE_PATH = "/performance-server/db/sql/Structure.sql";

	@Override
	public ModelCategory analyze(List<TWTreeElement> elements) {
		// The element pass runs first, so its items are already in the category when the database
		// items and the toolkit test are added.
		ModelCategory category = super.analyze(elements);
		LibraryItem processDatabase = new LibraryItem(messages.getString("processDatabaseItemName"), null, AbstractAnalyzer.GENERAL_WARNING);
		LibraryItem performanceDatabase = new LibraryItem(messages.getString("performanceDatabaseItemName"), null, AbstractAnalyzer.GENERAL_WARNING);
		String teamworksHome = installProperties.getString("deploy.target.base");

		DBSchemaExtendedTest.getInstance().run(processDatabase, teamworksHome + PROCESS_SERVER_CONFIG_PATH);
		DBSchemaExtendedTest.getInstance().run(performanceDatabase, teamworksHome + PERFORMANCE_SERVER_CONFIG_PATH);
		DBSchemaModifiedTest.getInstance().run(processDatabase, JNDI_PROCDB_NAME, teamworksHome + PROC_STRUCTURE_FILE_PATH);
		DBSchemaModifiedTest.getInstance().run(performanceDatabase, JNDI_PERFDB_NAME, teamworksHome + PERF_STRUCTURE_FILE_PATH);
		// Both database items are added even when their tests found nothing, unlike element items
		// in the base analyze.
		this.addItem(processDatabase, category);
		this.addItem(performanceDatabase, category);
		
		// Runs last so it sees the element items and both database items.
		SystemDataToolkitTest.getInstance().run(category);
		return category;
	}

	/**
	 * The item's type is GENERAL_WARNING, so setIcon resolves it to the warning icon.
	 */
	private void addItem(LibraryItem item, ModelCategory category) {
		category.addItem(item);
		AbstractAnalyzer.setIcon(item);
	}

	@Override
	protected void analyzeElement(LibraryItem item, TWTreeElement element)
	throws BusinessDelegateException {
		// get the dependencies of this element
		List dependencies = ClientServicesDelegateFactory.getInstance().newInstance().libraryGetDependencies(element, null);
		
		// custom global?
		if(element.getElementType() == 22)
		{
			// "Used" means a non-null, non-empty dependency list; the same test repeats in each
			// branch below.
			if(dependencies != null && dependencies.size() > 0)
			{
				item.addConcern("globalVariableUsedWarning", Concern.WARNING);
			}
			else
			{
				item.addConcern("globalVariableUnusedWarning", Concern.INFO);
			}

			// task custom column
			GlobalVariable glovar = GlobalVariableFactory.getInstance().findByPrimaryKey(element.getId());
			// A null or empty custom column adds nothing; any other value adds a warning on top of
			// the used/unused concern.
			String customColumn = glovar.getTaskCustomColumn();
			if(customColumn != null && !customColumn.equals(""))
			{
				item.addConcern("taskCustomColumnWarning", Concern.WARNING);
			}
		}
		// custom priority ?
		else if (element.getElementType() == 30 && !isSystemPriority(element)) {
			// Reached only for priorities whose names are not among the five system names.
			if(dependencies != null && dependencies.size() > 0)
			{
				item.addConcern("customPriorityUsedWarning", Concern.WARNING);
			}
			else
			{
				item.addConcern("customPriorityUnusedWarning", Concern.INFO);
			}
		}
		// custom alert severity?
		else if (element.getElementType() == 42 && !isSystemSeverity(element))
		{
			// Severities are matched by description, not name, in isSystemSeverity.
			if(dependencies != null && dependencies.size() > 0)
			{
				item.addConcern("alertSeverityUsedWarning", Concern.WARNING);
			}
			else
			{
				item.addConcern("alertSeverityUnusedWarning", Concern.INFO);
			}
		}
		// custom alert type
		else if (element.getElementType() == 41 )
		{
			// Unlike the other branches, alert types have no system-name exclusion, so every one
			// gets a concern.
			if(dependencies != null && dependencies.size() > 0)
			{
				item.addConcern("alertTypeUsedWarning", Concern.WARNING);
			}
			else
			{
				item.addConcern("alertTypeUnusedWarning", Concern.INFO);
			}
		}
		// custom status?
		else if (element.getElementType() == 40 && !isSystemStatus(element))
		{
			// Only a status named exactly "Default" is treated as system.
			if(dependencies != null && dependencies.size() > 0)
			{
				item.addConcern("customStatusUsedWarning", Concern.WARNING);
			}
			else
			{
				item.addConcern("customStatusUnusedWarning", Concern.INFO);
			}
		}

	}

	private boolean isSystemStatus(TWTreeElement element)
	{
		return element.getName().equals("Default");
	}

	private boolean isSystemSeverity(TWTreeElement element) {
		String name = element.getDescription();
		return name.equals("Normal") || name.equals("High") || name.equals("Warning");
	}

	private boolean isSystemPriority(TWTreeElement element)
	{
		String name = element.getName();
		// Same five names as PriorityHelper's default list, matched exactly and case-sensitively.
		return name.equals("Very Low") || name.equals("Low") || name.equals("Normal") || name.equals("Urgent") || name.equals("Very Urgent");
	}
	@Override
	public String getCategoryName() {
		return AnalysisServiceImpl.CATEGORY_DATA;
	}
}
