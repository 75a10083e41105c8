/*
 * Runs ImplementationAnalyzer over a library built with LibraryBuilder and checks which elements
 * come back as items, in what order, and with which concern keys, severities and locations. Each
 * test fills the shared builder, calls analyzeAll and asserts on the returned category; tearDown
 * clears the library that analyzeAll installed.
 */
package com.alvilin.uat.server.analyzers;

import static com.alvilin.uat.server.analyzers.LibraryBuilder.assertConcerns;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.names;
import static com.alvilin.uat.server.analyzers.LibraryBuilder.step;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alvilin.client.delegate.common.UCATreeElement;
import com.alvilin.client.persistence.TWComponent;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.server.library.Library;
import com.alvilin.uat.client.model.ModelCategory;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class ImplementationAnalyzerTest {

	private final LibraryBuilder b = new LibraryBuilder();

	@AfterEach
	public void tearDown() {
		Library.set(null);
	}

	@Test
	public void implementationCategory() {
		// These two type-4 elements differ only in schedType: the test expects an item with
		// ucaWarning=2 for schedType 3 and no item at all for schedType 1.
		b.add(new UCATreeElement(), 4, 401, "Nightly Sync").schedType = 3;
		b.add(new UCATreeElement(), 4, 402, "Hourly Poll").schedType = 1;
		// The endpoint URL contains /webapi/ and the authentication type is SAML, which gives the
		// first two concerns; the Java class adds internalAPIWarning at "Order Portal (Java
		// Class)".
		b.connector(301, "Order Portal", "<connector name=\"Order Portal\"><endpoint url=\"https://portal.example.com/webapi/orders\"/>"
				+ "<authentication type=\"SAML\"/></connector>", "com.alvilin.server.integration.HttpConnector");
		b.ic(201, "Customer Lookup", "tw.local.customerId", "tw.sst.customerCache");
		b.service(101, "Place Order", TWProcess.TYPE_REGULAR, step("Notify Reviewer", TWComponent.TYPE_SEND_TASK));
		// Types 7 and 60 are added only to show that they are left out of the expected names.
		b.element(7, 701, "Tax Web Service");
		b.element(60, 6001, "Scan Documents");

		ModelCategory category = b.analyzeAll(new ImplementationAnalyzer());

		assertEquals("Implementation", category.getName());
		assertEquals(Arrays.asList("Customer Lookup", "Nightly Sync", "Order Portal", "Place Order"), names(category));
		assertConcerns(category, "Nightly Sync", "ucaWarning=2");
		assertConcerns(category, "Order Portal", "webAPIWarning=1", "samlAuthenticationUnsupportedWarning=2",
				"internalAPIWarning=1@Order Portal (Java Class)");
		assertConcerns(category, "Customer Lookup", "sharedSymbolTableWarning=1@Customer Lookup (Parameters)");
		assertConcerns(category, "Place Order", "sendTaskWarning=1@Notify Reviewer");
	}

	@Test
	public void connectorWebAPIAndSamlInTextOnly() {
		b.connector(301, "Text Refs", "<connector><url>http://host/WebAPI/tasks</url>"
				+ "<Authentication>saml2 bearer</Authentication></connector>", null);
		// Plain mentions SAML only in a note, uses Basic authentication and a webapis URL, and has
		// a Java class outside com.alvilin, yet no item is expected for it. Text Refs names both
		// in element text with other letter case and gets both concerns.
		b.connector(302, "Plain", "<connector><endpoint url=\"https://host/webapis\"/><authentication type=\"Basic\"/>"
				+ "<note>SAML later</note></connector>", "com.acme.HttpClient");

		ModelCategory category = b.analyzeAll(new ImplementationAnalyzer());

		assertEquals(Arrays.asList("Text Refs"), names(category));
		assertConcerns(category, "Text Refs", "webAPIWarning=1", "samlAuthenticationUnsupportedWarning=2");
	}
}
