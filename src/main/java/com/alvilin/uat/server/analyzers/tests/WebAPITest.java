package com.alvilin.uat.server.analyzers.tests;

import com.alvilin.client.persistence.ConnectorDef;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;

import org.w3c.dom.Document;

/**
 * Checks whether a connector calls Teamworks' own Web API.
 */
public class WebAPITest extends Test {

	private static WebAPITest INSTANCE;

	// a value (text or attribute) of the definition that names the Web API's path
	private static final String WEB_API = "(//text() | //@*)[contains(translate(., 'WEBAPI', 'webapi'), '/webapi/')]";

	private WebAPITest() {
	}

	public static WebAPITest getInstance() {
		return INSTANCE == null ? (INSTANCE = new WebAPITest()) : INSTANCE;
	}

	/**
	 * Warns at most once per connector however many values match. Every letter of "webapi" is
	 * translated, so "/WebAPI/" matches too.
	 */
	public void run(LibraryItem item, ConnectorDef connector, Document doc) {
		if (holds(doc, WEB_API)) {
			item.addConcern("webAPIWarning", Concern.WARNING);
		}
	}
}
