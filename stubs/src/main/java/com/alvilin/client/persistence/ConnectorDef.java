/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.ConnectorDef, a connector. */
package com.alvilin.client.persistence;

import com.alvilin.core.TeamWorksException;

import java.math.BigDecimal;

public class ConnectorDef {
	public BigDecimal id;
	/** the connector's definition XML */
	public String definition;
	/** the Java class the connector calls, or null */
	public String internalReflectionClass;

	public String getDefinition() {
		return definition;
	}

	public String getInternalReflectionClass() throws TeamWorksException {
		return internalReflectionClass;
	}
}
