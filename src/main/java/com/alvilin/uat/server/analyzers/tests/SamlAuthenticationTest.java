package com.alvilin.uat.server.analyzers.tests;

import com.alvilin.client.persistence.ConnectorDef;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;

import org.w3c.dom.Document;

/**
 * Checks whether a connector authenticates with SAML, which the upgrade does not support.
 */
public class SamlAuthenticationTest extends Test {

	private static SamlAuthenticationTest INSTANCE;

	// an authentication element whose text or attributes name SAML
	private static final String SAML = "//*[contains(translate(local-name(), 'AUTHENTIC', 'authentic'), 'authentic')]"
			+ "[contains(translate(text(), 'saml', 'SAML'), 'SAML') or @*[contains(translate(., 'saml', 'SAML'), 'SAML')]]";

	private SamlAuthenticationTest() {
	}

	public static SamlAuthenticationTest getInstance() {
		return INSTANCE == null ? (INSTANCE = new SamlAuthenticationTest()) : INSTANCE;
	}

	/**
	 * Only the XML document is searched, not the connector object. Any element whose name holds
	 * "authentic" and whose text or an attribute holds "saml", in any case, raises the concern at
	 * ERROR level.
	 */
	public void run(LibraryItem item, ConnectorDef connector, Document doc) {
		if (holds(doc, SAML)) {
			item.addConcern("samlAuthenticationUnsupportedWarning", Concern.ERROR);
		}
	}
}
