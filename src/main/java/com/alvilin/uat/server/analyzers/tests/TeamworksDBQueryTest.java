/*
 * Runs regular expressions over a script's text and records concerns located by
 * AbstractAnalyzer.getLocation of the item and field names. A query on an LSW_ table gives one
 * warning. A FROM or JOIN on ProcessFlows gives a warning or an info, depending on whether a bpd
 * id follows it.
 */
package com.alvilin.uat.server.analyzers.tests;

import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.server.analyzers.AbstractAnalyzer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks a script for queries on Teamworks' own tables and on the ProcessFlows view.
 */
public class TeamworksDBQueryTest extends Test {

	private static TeamworksDBQueryTest INSTANCE;

	// LSW_ tables other than lsw_task_custom, which addScriptWarnings reports already
	private static final Pattern teamworksTablePattern = Pattern.compile(
			"\\b(from|join|into|update)\\s+lsw_(?!task_custom\\b)\\w+", Pattern.CASE_INSENSITIVE);
	private static final Pattern processFlowsPattern = Pattern.compile(
			"\\b(from|join)\\s+ProcessFlows\\b", Pattern.CASE_INSENSITIVE);
	private static final Pattern bpdIdPattern = Pattern.compile("\\bbpd_?id\\b", Pattern.CASE_INSENSITIVE);

	private TeamworksDBQueryTest() {
	}

	public static TeamworksDBQueryTest getInstance() {
		return INSTANCE == null ? (INSTANCE = new TeamworksDBQueryTest()) : INSTANCE;
	}

	public void run(LibraryItem item, String script, String itemName, String fieldName) {
		String location = AbstractAnalyzer.getLocation(itemName, fieldName);
		if (teamworksTablePattern.matcher(script).find()) {
			item.addConcern("teamworksDBQueryWarning", Concern.WARNING, location);
		}
		Matcher processFlows = processFlowsPattern.matcher(script);
		if (processFlows.find()) {
			// Only the text after the first ProcessFlows match is searched. SELECT * FROM
			// ProcessFlows WHERE BPD_ID = 5 gives the warning, while SELECT bpd_id FROM
			// ProcessFlows gives only the info.
			if (bpdIdPattern.matcher(script.substring(processFlows.end())).find()) {
				item.addConcern("bpdIdProcessFlowsQueryWarning", Concern.WARNING, location);
			} else {
				item.addConcern("processFlowsQueryInfo", Concern.INFO, location);
			}
		}
	}
}
