/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.OrganizationExpressionManagerOfRule,
   an organization expression rule that selects the manager of someone. */
package com.alvilin.client.persistence;

public class OrganizationExpressionManagerOfRule extends OrganizationExpressionRule {
}
