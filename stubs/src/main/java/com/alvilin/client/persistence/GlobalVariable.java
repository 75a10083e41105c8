/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.GlobalVariable. */
package com.alvilin.client.persistence;

import java.math.BigDecimal;

public class GlobalVariable {
	public BigDecimal id;
	/** the column of the task custom table the variable is linked to, or null */
	public String taskCustomColumn;

	public String getTaskCustomColumn() {
		return taskCustomColumn;
	}
}
