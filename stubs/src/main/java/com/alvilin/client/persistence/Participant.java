/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.Participant, a participant group. */
package com.alvilin.client.persistence;

import java.math.BigDecimal;

public class Participant {
	public BigDecimal id;
	public String name;
	/** how the participant's members are defined; 2: by an organization expression */
	public Integer definitionType;
	public OrganizationExpression organizationExpression;

	public String getName() {
		return name;
	}

	public Integer getDefinitionType() {
		return definitionType;
	}

	public OrganizationExpression getOrganizationExpression() {
		return organizationExpression;
	}
}
