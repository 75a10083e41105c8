/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.CustomStatus. */
package com.alvilin.client.persistence;

import java.math.BigDecimal;

public class CustomStatus {
	public BigDecimal customStatusId;
	public String name;
	public String description;
	public String guid;

	public BigDecimal getCustomStatusId() {
		return customStatusId;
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
