/*
 * Exercises both schema checks with real inputs: files written to a per-test temporary folder, and
 * fresh H2 in-memory databases that the checks reach through JNDI names bound in
 * TestNamingContextFactory.bindings. Each test builds its inputs, runs the check's shared instance
 * on a LibraryItem and compares the concerns left on it.
 */
package com.alvilin.uat.server.analyzers.tests;

import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;

import com.alvilin.uat.client.model.LibraryItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.UUID;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * DBSchemaModifiedTest (live tables against Structure.sql) and DBSchemaExtendedTest (config files).
 */
public class DBSchemaChecksTest {

	@TempDir
	Path dir;

	@AfterEach
	public void tearDown() {
		// bindings is a static map, so names bound by one test would otherwise still resolve in
		// the next.
		TestNamingContextFactory.bindings.clear();
	}

	private static JdbcDataSource database(String... statements) throws Exception {
		JdbcDataSource dataSource = new JdbcDataSource();
		// A random UUID gives each call its own database, and DB_CLOSE_DELAY=-1 keeps the
		// in-memory database alive after the setup connection below closes, which H2 would
		// otherwise drop.
		dataSource.setURL("jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
		return dataSource;
	}

	private static LibraryItem modified(String jndiName, Path structure) {
		LibraryItem item = new LibraryItem("Process Database", null, -1);
		DBSchemaModifiedTest.getInstance().run(item, jndiName, structure.toString());
		return item;
	}

	@Test
	public void sameTablesAndColumnsAsStructureFile() throws Exception {
		// The file differs from the live tables only in form: a comment line, the tw. schema
		// prefix, quoted names, lower-case keywords, NOT NULL and the CONSTRAINT and UNIQUE lines;
		// expecting no concerns means none of these counts as a change.
		Path structure = Files.writeString(dir.resolve("Structure.sql"), "-- shipped schema\n"
				+ "CREATE TABLE tw.LSW_KPI (\n  KPI_ID DECIMAL(18, 4) NOT NULL,\n  \"Name\" VARCHAR(64),\n"
				+ "  CONSTRAINT PK_LSW_KPI PRIMARY KEY (KPI_ID),\n  UNIQUE (Name)\n);\n"
				+ "create table \"LSW_NOTE\" (TEXT VARCHAR(10));\n");
		// The name is bound as java:comp/env/ plus the short name the check is given, so the check
		// is expected to add that prefix before its lookup.
		TestNamingContextFactory.bindings.put("java:comp/env/jdbc/Same", database(
				"CREATE TABLE LSW_KPI (KPI_ID DECIMAL(18, 4), NAME VARCHAR(64))", "CREATE TABLE LSW_NOTE (TEXT VARCHAR(10))"));

		assertConcerns(modified("jdbc/Same", structure));
	}

	@Test
	public void unreadableStructureFileOrDatabase() throws Exception {
		Path structure = Files.writeString(dir.resolve("Structure.sql"), "CREATE TABLE LSW_NOTE (TEXT VARCHAR(10));");
		TestNamingContextFactory.bindings.put("java:comp/env/jdbc/Live", database("CREATE TABLE LSW_NOTE (TEXT VARCHAR(10))"));
		JdbcDataSource absent = new JdbcDataSource();
		// IFEXISTS=TRUE stops H2 from creating the database on connect, and this random name was
		// never created, so connecting fails.
		absent.setURL("jdbc:h2:mem:" + UUID.randomUUID() + ";IFEXISTS=TRUE");
		TestNamingContextFactory.bindings.put("java:comp/env/jdbc/Absent", absent);

		// A missing structure file, an unbound name (the lookup throws NameNotFoundException) and
		// the absent database are each expected to give one info concern of severity 0 located at
		// the JNDI name.
		assertConcerns(modified("jdbc/Live", dir.resolve("missing.sql")), "tableDataRetrievalInfo=0@jdbc/Live");
		assertConcerns(modified("jdbc/Unbound", structure), "tableDataRetrievalInfo=0@jdbc/Unbound");
		assertConcerns(modified("jdbc/Absent", structure), "tableDataRetrievalInfo=0@jdbc/Absent");
	}

	@Test
	public void maxColumnLengthReplacedInAConfigFile() throws Exception {
		LibraryItem item = new LibraryItem("Performance Database", null, -1);
		// A directory that does not exist must add nothing; the same item is reused below, so the
		// next assertion also covers this run.
		DBSchemaExtendedTest.getInstance().run(item, dir.resolve("missing").toString());
		Files.writeString(dir.resolve("50Custom.xml"), "<properties><database>"
				+ "<max-length-of-string-columns merge=\"mergeChildren\">4000</max-length-of-string-columns></database></properties>");
		// notes.txt holds merge="replace" yet is expected to be skipped, and 50Custom.xml only
		// uses mergeChildren, so neither counts as a change.
		Files.writeString(dir.resolve("notes.txt"), "<max-length-of-string-columns merge=\"replace\"/>");
		DBSchemaExtendedTest.getInstance().run(item, dir.toString());
		assertConcerns(item);

		// Only a config file that replaces max-length-of-string-columns raises the warning, at
		// severity 1.
		Files.writeString(dir.resolve("100Custom.xml"), "<properties><database>"
				+ "<max-length-of-string-columns merge=\"replace\">4000</max-length-of-string-columns></database></properties>");
		DBSchemaExtendedTest.getInstance().run(item, dir.toString());
		assertConcerns(item, "dbMaxColumnLengthChangedWarning=1");
	}
}
