/*
 * Reads the tables and columns that a SQL script declares, and those that JDBC metadata reports
 * for the current schema of a data source found through JNDI, then compares the two. Both maps key
 * tables by upper-cased name and hold upper-cased column names in sorted sets, so matching ignores
 * case and column order but not column types. A script table missing from the database gives an
 * error, a differing column set gives a warning, and a database table missing from the script
 * gives an info.
 */
package com.alvilin.uat.server.analyzers.tests;

import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Compares the tables and columns of a live Teamworks database with the tables that its
 * shipped Structure.sql creates.
 */
public class DBSchemaModifiedTest extends Test {

	private static DBSchemaModifiedTest INSTANCE;

	/**
	 * Group 1 is the table name after an optional schema prefix and optional quotes; group 2 is
	 * the body up to the first closing parenthesis followed by a semicolon. For CREATE TABLE
	 * dbo."LSW_TASK" (ID int, NAME varchar(64), PRIMARY KEY (ID)); group 1 is LSW_TASK and group 2
	 * runs from ID int to the inner (ID).
	 */
	private static final Pattern createTablePattern = Pattern.compile(
			"create\\s+table\\s+(?:\\w+\\.)?\"?(\\w+)\"?\\s*\\((.*?)\\)\\s*;", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern constraintPattern = Pattern.compile(
			"^(constraint|primary|foreign|unique|check|key|index)\\b", Pattern.CASE_INSENSITIVE);

	private DBSchemaModifiedTest() {
	}

	public static DBSchemaModifiedTest getInstance() {
		return INSTANCE == null ? (INSTANCE = new DBSchemaModifiedTest()) : INSTANCE;
	}

	public void run(LibraryItem item, String jndiName, String structureFilePath) {
		Map<String, Set<String>> systemTables;
		Map<String, Set<String>> liveTables;
		try {
			systemTables = readStructure(new String(Files.readAllBytes(Paths.get(structureFilePath)), StandardCharsets.UTF_8));
			liveTables = readDatabase((DataSource) new InitialContext().lookup("java:comp/env/" + jndiName));
		} catch (IOException | NamingException | SQLException e) {
			item.addConcern("tableDataRetrievalInfo", Concern.INFO, jndiName);
			return;
		}
		for (Map.Entry<String, Set<String>> table : systemTables.entrySet()) {
			Set<String> liveColumns = liveTables.get(table.getKey());
			if (liveColumns == null) {
				item.addConcern("dbMissingSystemAssetsError", Concern.ERROR, table.getKey());
			} else if (!liveColumns.equals(table.getValue())) {
				item.addConcern("dbModifiedSystemAssetsWarning", Concern.WARNING, table.getKey());
			}
		}
		for (String table : liveTables.keySet()) {
			if (!systemTables.containsKey(table)) {
				item.addConcern("dbNonStandardSystemAssetsInfo", Concern.INFO, table);
			}
		}
	}

	/**
	 * The tables that the CREATE TABLE statements of the script create, with their columns.
	 */
	private static Map<String, Set<String>> readStructure(String script) {
		Map<String, Set<String>> tables = new HashMap<String, Set<String>>();
		Matcher matcher = createTablePattern.matcher(script);
		while (matcher.find()) {
			Set<String> columns = new TreeSet<String>();
			for (String definition : splitTopLevel(matcher.group(2))) {
				definition = definition.trim();
				if (definition.length() > 0 && !constraintPattern.matcher(definition).find()) {
					// The column name is the first whitespace-separated word with its quotes
					// removed, so "Name" varchar(64) becomes NAME.
					columns.add(definition.split("\\s+")[0].replace("\"", "").toUpperCase());
				}
			}
			tables.put(matcher.group(1).toUpperCase(), columns);
		}
		return tables;
	}

	private static Iterable<String> splitTopLevel(String definitions) {
		List<String> parts = new ArrayList<String>();
		int depth = 0;
		int start = 0;
		for (int i = 0; i < definitions.length(); i++) {
			char c = definitions.charAt(i);
			if (c == '(') {
				depth++;
			} else if (c == ')') {
				depth--;
			} else if (c == ',' && depth == 0) {
				parts.add(definitions.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(definitions.substring(start));
		return parts;
	}

	/**
	 * The tables of the database's own schema, with their columns.
	 */
	private static Map<String, Set<String>> readDatabase(DataSource dataSource) throws SQLException {
		Map<String, Set<String>> tables = new HashMap<String, Set<String>>();
		Connection connection = dataSource.getConnection();
		try {
			DatabaseMetaData metaData = connection.getMetaData();
			String schema = connection.getSchema();
			List<String> names = new ArrayList<String>();
			// Both labels are passed so that ordinary tables are found whichever of the two the
			// driver reports.
			ResultSet rs = metaData.getTables(null, schema, "%", new String[] {"TABLE", "BASE TABLE"});
			while (rs.next()) {
				names.add(rs.getString("TABLE_NAME"));
			}
			// All table names are gathered and this result set is closed before any column query,
			// so only one metadata result set is open at a time.
			rs.close();
			for (String name : names) {
				Set<String> columns = new TreeSet<String>();
				rs = metaData.getColumns(null, schema, name, "%");
				while (rs.next()) {
					columns.add(rs.getString("COLUMN_NAME").toUpperCase());
				}
				rs.close();
				tables.put(name.toUpperCase(), columns);
			}
		} finally {
			connection.close();
		}
		return tables;
	}
}
