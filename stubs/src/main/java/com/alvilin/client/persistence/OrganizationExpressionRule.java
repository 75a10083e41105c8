/* Stand-in for the Teamworks host's class: com.alvilin.client.persistence.OrganizationExpressionRule,
   a rule of an organization expression. */
package com.alvilin.client.persistence;

public class OrganizationExpressionRule {
}
