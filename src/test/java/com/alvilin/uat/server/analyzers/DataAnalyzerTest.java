/*
 * Runs DataAnalyzer and SystemDataToolkitTest over libraries built with LibraryBuilder and checks
 * the expected concerns of each item by name. The database comparison reads H2 in-memory
 * databases, bound in TestNamingContextFactory under the JNDI names that the analyzer looks up.
 * After every test, tearDown clears both the library and those bindings.
 */
package com.alvilin.uat.server.analyzers;

import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.names;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.delegate.common.TWTreeProcessElement;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.server.library.Library;
import com.alvilin.uat.client.model.ModelCategory;
import com.alvilin.uat.server.analyzers.tests.SystemDataToolkitTest;
import com.alvilin.uat.server.analyzers.tests.TestNamingContextFactory;

import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class DataAnalyzerTest {

	private final LibraryBuilder b = new LibraryBuilder();

	@AfterEach
	public void tearDown() {
		Library.set(null);
		TestNamingContextFactory.bindings.clear();
	}

	/** Binds, under the JNDI name, an in-memory H2 database made by the stand-in's SQL file of that name. */
	private static void bindStandInDatabase(String name) throws Exception {
		JdbcDataSource dataSource = new JdbcDataSource();
		// A random database name keeps each binding separate. DB_CLOSE_DELAY=-1 keeps the
		// in-memory database alive after the connection below closes, so it still exists when the
		// analyzer connects later.
		dataSource.setURL("jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		File script = new File(Library.home().getParentFile(), "db/" + name + ".sql");
		try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
			// Single quotes in the path are doubled so that it stays one SQL string literal.
			statement.execute("RUNSCRIPT FROM '" + script.getAbsolutePath().replace("'", "''") + "'");
		}
		// The key matches DBSchemaModifiedTest's lookup of java:comp/env/ plus its JNDI name, so
		// the analyzer would pass jdbc/TeamWorksDB or jdbc/TwqlDB.
		TestNamingContextFactory.bindings.put("java:comp/env/jdbc/" + name, dataSource);
	}

	@Test
	public void dataCategory() throws Exception {
		bindStandInDatabase("TeamWorksDB");
		bindStandInDatabase("TwqlDB");
		b.uses(25, 2501, b.globalVariable(2201, "taxRate", "CUSTOM_INT1"));
		b.priority(3003, "Normal");
		b.priority(3006, "Critical");
		b.element(12, 1201, "Order");
		b.alertType(4101, "Order Delayed");
		b.alertSeverity(4202, "High");
		b.customStatus(4001, "Default");

		ModelCategory category = b.analyzeTypes(new DataAnalyzer(), 12, 21, 51, 30, 22, 41, 42, 40);

		assertEquals("Data", category.getName());
		// The name set is exact: Normal, Order, High and Default are built but do not appear as
		// items, while the two database items come from the bound databases.
		assertEquals(new HashSet<>(Arrays.asList("Critical", "Order Delayed", "taxRate", "Process Database", "Performance Database")),
				new HashSet<>(names(category)));
		assertConcerns(category, "taxRate", "globalVariableUsedWarning=1", "taskCustomColumnWarning=1");
		assertConcerns(category, "Critical", "customPriorityUnusedWarning=0");
		assertConcerns(category, "Order Delayed", "alertTypeUnusedWarning=0");
		// The number after each key follows the level at which DBSchemaModifiedTest reports it: 2
		// for its error, 1 for its warning and 0 for its info. The text after @ matches the table
		// name that run passes as the concern's third argument.
		assertConcerns(category, "Process Database", "dbMissingSystemAssetsError=2@LSW_USR_XREF",
				"dbModifiedSystemAssetsWarning=1@LSW_TASK", "dbNonStandardSystemAssetsInfo=0@ACME_ORDER_AUDIT");
		assertConcerns(category, "Performance Database", "dbMaxColumnLengthChangedWarning=1",
				"dbModifiedSystemAssetsWarning=1@LSW_KPI_VALUE", "dbNonStandardSystemAssetsInfo=0@ACME_SALES_SUMMARY");
	}

	@Test
	public void usedAndUnusedCustomItems() {
		b.globalVariable(2202, "unusedVar", null);
		b.uses(25, 2501, b.priority(3006, "Critical"));
		TWTreeElement blocker = b.alertSeverity(4205, "Blocker");
		b.alertSeverity(4206, "Minor");
		TWTreeElement stockLow = b.alertType(4102, "Stock Low");
		TWTreeElement onHold = b.customStatus(4002, "On Hold");
		b.customStatus(4003, "Escalated");
		b.uses(25, 2501, blocker).uses(25, 2501, stockLow).uses(1, 101, onHold);

		ModelCategory category = b.analyzeAll(new DataAnalyzer());

		assertConcerns(category, "unusedVar", "globalVariableUnusedWarning=0");
		assertConcerns(category, "Critical", "customPriorityUsedWarning=1");
		assertConcerns(category, "Blocker", "alertSeverityUsedWarning=1");
		assertConcerns(category, "Minor", "alertSeverityUnusedWarning=0");
		assertConcerns(category, "Stock Low", "alertTypeUsedWarning=1");
		assertConcerns(category, "On Hold", "customStatusUsedWarning=1");
		assertConcerns(category, "Escalated", "customStatusUnusedWarning=0");
	}

	@Test
	public void systemDataToolkitReportsUsedSystemItemsOnly() {
		b.uses(1, 101, b.element(8, 803, "Launch URL"));
		b.element(8, 804, "Send Mail");
		b.uses(1, 101, b.element(8, 801, "Print Invoice"));
		TWTreeProcessElement query = b.add(new TWTreeProcessElement(), 1, 150, "TeamWorks_executeQuery");
		query.processType = TWProcess.TYPE_REGULAR;
		b.uses(25, 2501, query);
		Library.set(b.lib);
		ModelCategory category = new ModelCategory("Data");

		SystemDataToolkitTest.getInstance().run(category);

		// Print Invoice is used yet not reported, while Launch URL and TeamWorks_executeQuery are,
		// so the whitelist filter in SystemDataToolkitTest.run decides which used elements count;
		// Send Mail has no use and gets no concern.
		assertEquals(Arrays.asList("System Data"), names(category));
		assertConcerns(category, "System Data", "systemDataToolkitWarning=1@Launch URL|TeamWorks_executeQuery");
	}
}
