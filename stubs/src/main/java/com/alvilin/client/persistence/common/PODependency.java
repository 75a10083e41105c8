/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.common.PODependency:
   the library item of type sourceType and id sourceId uses the item of type targetType and id targetId. */
package com.alvilin.client.persistence.common;

import java.math.BigDecimal;

public class PODependency {
	public int sourceType;
	public BigDecimal sourceId;
	public int targetType;
	public BigDecimal targetId;

	public int getSourceType() {
		return sourceType;
	}
}
