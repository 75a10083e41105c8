/* Stand-in for the Teamworks host's class: com.alvilin.client.delegate.common.TWTreeElement,
   one item of the library tree. */
package com.alvilin.client.delegate.common;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TWTreeElement {
	private static final Map<Integer, String> typeNames = new HashMap<Integer, String>();
	static {
		typeNames.put(1, "Service");
		typeNames.put(2, "Integration Definition");
		typeNames.put(3, "Connector");
		typeNames.put(4, "Undercover Agent");
		typeNames.put(7, "Web Service");
		typeNames.put(8, "Browser Script");
		typeNames.put(11, "Report");
		typeNames.put(12, "Variable Type");
		typeNames.put(13, "Scoreboard");
		typeNames.put(14, "Tracking Group");
		typeNames.put(15, "Timing Interval");
		typeNames.put(20, "Resource");
		typeNames.put(21, "Exposed Process Value");
		typeNames.put(22, "Global Variable");
		typeNames.put(24, "Participant Group");
		typeNames.put(25, "Business Process Definition");
		typeNames.put(30, "Priority");
		typeNames.put(31, "Calendar");
		typeNames.put(40, "Custom Status");
		typeNames.put(41, "Alert Type");
		typeNames.put(42, "Alert Severity");
		typeNames.put(43, "InfoPath Form");
		typeNames.put(47, "SLA");
		typeNames.put(49, "KPI");
		typeNames.put(50, "Resource Bundle Group");
		typeNames.put(51, "User Attribute Definition");
		typeNames.put(52, "Simulation Analysis Scenario");
		typeNames.put(53, "Historical Analysis Scenario");
		typeNames.put(54, "Org Chart");
		typeNames.put(60, "External Activity");
	}

	public int elementType;
	public BigDecimal id;
	public String name;
	public String description;
	public BigDecimal folderId;
	public boolean readOnly;
	public String versionLabel;
	public String guid;

	public TWTreeElement() {
	}

	public TWTreeElement(int elementType, BigDecimal id, String name, String description, BigDecimal folderId,
			boolean readOnly, String versionLabel, String guid) {
		this.elementType = elementType;
		this.id = id;
		this.name = name;
		this.description = description;
		this.folderId = folderId;
		this.readOnly = readOnly;
		this.versionLabel = versionLabel;
		this.guid = guid;
	}

	public int getElementType() {
		return elementType;
	}

	public BigDecimal getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/** A readable name of the element's type. */
	public String getExternalTypeName() {
		// A type missing from the map gives a generic name, e.g. 99 gives "Type 99".
		String typeName = typeNames.get(elementType);
		return typeName != null ? typeName : "Type " + elementType;
	}

	public BigDecimal getFolderId() {
		return folderId;
	}

	public String getVersionLabel() {
		return versionLabel;
	}

	public String getGuid() {
		return guid;
	}
}
