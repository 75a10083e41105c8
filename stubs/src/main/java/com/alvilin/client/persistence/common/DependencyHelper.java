/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.common.DependencyHelper. */
package com.alvilin.client.persistence.common;

import java.util.HashMap;
import java.util.Map;

public class DependencyHelper {
	private static final Map<Integer, String> kinds = new HashMap<Integer, String>();
	static {
		kinds.put(1, "Process");
		kinds.put(2, "IntegrationComponent");
		kinds.put(3, "ConnectorDef");
		kinds.put(4, "UCA");
		kinds.put(7, "WebService");
		kinds.put(8, "BrowserScript");
		kinds.put(11, "Report");
		kinds.put(12, "TWClass");
		kinds.put(13, "Scoreboard");
		kinds.put(14, "TrackingGroup");
		kinds.put(15, "TimingInterval");
		kinds.put(20, "Resource");
		kinds.put(21, "EPV");
		kinds.put(22, "GlobalVariable");
		kinds.put(24, "Participant");
		kinds.put(25, "BPD");
		kinds.put(30, "Priority");
		kinds.put(31, "Calendar");
		kinds.put(40, "CustomStatus");
		kinds.put(41, "AlertType");
		kinds.put(42, "AlertSeverity");
		kinds.put(43, "InfoPathForm");
		kinds.put(47, "SLA");
		kinds.put(49, "KPI");
		kinds.put(50, "ResourceBundleGroup");
		kinds.put(51, "UserAttributeDefinition");
		kinds.put(52, "SimulationScenario");
		kinds.put(53, "HistoricalScenario");
		kinds.put(54, "OrgChart");
		kinds.put(60, "ExternalActivity");
	}

	private DependencyHelper() {
	}

	/** The persistence kind of a library element type, or null for a type the host does not know. */
	public static String getDepStringFromType(int elementType) {
		return kinds.get(elementType);
	}
}
