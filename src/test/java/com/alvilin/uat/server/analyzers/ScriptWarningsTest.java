/*
 * Feeds single scripts straight to addScriptWarnings on a PerformanceAnalyzer and compares the
 * concerns it adds to a standalone item, so no library is installed and no tearDown is needed.
 */
package com.alvilin.uat.server.analyzers;

import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;

import com.alvilin.uat.client.model.LibraryItem;

import org.junit.jupiter.api.Test;

/**
 * The warnings of AbstractAnalyzer.addScriptWarnings, with TeamworksDBQueryTest's, for a script found at "Step (Script)".
 */
public class ScriptWarningsTest {

	private static void assertScript(String script, String... expected) {
		// A new item for each call keeps the concerns of one script apart from the next; "Step"
		// and "Script" combine into the location "Step (Script)".
		LibraryItem item = new LibraryItem("Item", null, 1);
		new PerformanceAnalyzer().addScriptWarnings(script, item, "Step", "Script");
		assertConcerns(item, expected);
	}

	@Test
	public void internalAndProcessServerAPI() {
		assertScript("var d = new Packages.com.alvilin.server.core.GroupCore();", "internalAPIWarning=1@Step (Script)");
		assertScript("Packages.com.alvilin.client.delegate.TaskAPIFacadeDelegateFactory.getInstance()", "psAPIWarning=1@Step (Script)");
		assertScript("Packages.com.alvilin.client.delegate.SearchAPIFacadeDelegateFactory.getInstance();\n"
				+ "Packages.com.alvilin.core.TeamWorksException", "psAPIWarning=1@Step (Script)", "internalAPIWarning=1@Step (Script)");
		assertScript("new Packages.java.util.Date()");
	}

	@Test
	public void taskCustomTableSharedSymbolTableAndGlobals() {
		assertScript("tw.system.executeQuery(\"select * from LSW_TASK_CUSTOM\")", "taskCustomScriptWarning=2@Step (Script)");
		assertScript("tw.sst.cache = 1", "sharedSymbolTableWarning=1@Step (Script)");
		assertScript("x = (tw.global.rate)", "globalVariableScriptWarning=2@Step (Script)");
		// tw.sst and tw.global count only as whole names: with other letters before them they
		// match nothing, while a parenthesis before them still matches.
		assertScript("mytw.sst.x = othertw.global.y");
		assertScript("");
		assertScript(null);
	}

	@Test
	public void teamworksTableAndProcessFlowsQueries() {
		// LSW_TASK_CUSTOM alone gives only taskCustomScriptWarning; the teamworks query warning
		// also appears once LSW_TASK is named, in any letter case.
		assertScript("select * from lsw_task_custom join LSW_TASK t on t.task_id = 1",
				"taskCustomScriptWarning=2@Step (Script)", "teamworksDBQueryWarning=1@Step (Script)");
		assertScript("update lsw_bpd set name = 'x'", "teamworksDBQueryWarning=1@Step (Script)");
		assertScript("select * from ProcessFlows", "processFlowsQueryInfo=0@Step (Script)");
		// BPD_ID in a ProcessFlows query replaces the info with a warning; the column bpdId does
		// not.
		assertScript("select * from processflows where BPD_ID = 7", "bpdIdProcessFlowsQueryWarning=1@Step (Script)");
		assertScript("select bpdId, name from ProcessFlows", "processFlowsQueryInfo=0@Step (Script)");
		// lsw_task used as a variable name, with from followed by another table, gives no concern.
		assertScript("var lsw_task = 'from my_table'");
	}
}
