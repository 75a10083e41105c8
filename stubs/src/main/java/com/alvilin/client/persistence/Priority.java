/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.Priority. */
package com.alvilin.client.persistence;

import java.math.BigDecimal;

public class Priority {
	public BigDecimal id;
	public String name;

	public BigDecimal getId() {
		return id;
	}
}
