/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.OrganizationExpression. */
package com.alvilin.client.persistence;

import java.util.ArrayList;
import java.util.List;

public class OrganizationExpression {
	public List<OrganizationExpressionRule> rules = new ArrayList<OrganizationExpressionRule>();

	public List<OrganizationExpressionRule> getRules() {
		return rules;
	}
}
