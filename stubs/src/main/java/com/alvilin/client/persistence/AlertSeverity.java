/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.AlertSeverity. */
package com.alvilin.client.persistence;

import java.math.BigDecimal;

public class AlertSeverity {
	public BigDecimal alertSeverityId;
	/** the severity as shown, e.g. "Normal" */
	public String description;
	public String guid;

	public BigDecimal getAlertSeverityId() {
		return alertSeverityId;
	}

	public String getDescription() {
		return description;
	}

	public String getGuid() {
		return guid;
	}
}
