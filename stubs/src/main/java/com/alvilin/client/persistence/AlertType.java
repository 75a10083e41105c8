/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.AlertType. */
package com.alvilin.client.persistence;

import java.math.BigDecimal;

public class AlertType {
	public BigDecimal alertTypeId;
	public String name;
	public String description;
	public String guid;

	public BigDecimal getAlertTypeId() {
		return alertTypeId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getGuid() {
		return guid;
	}
}
