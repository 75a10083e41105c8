package com.alvilin.uat.server.analyzers.tests;

import java.util.ResourceBundle;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * Base class of the checks that the analyzers run.
 */
public abstract class Test {
	/**
	 * Loaded once at class initialization and shared by all checks.
	 */
	protected static ResourceBundle messages = ResourceBundle.getBundle("com.alvilin.uat.client.GeneralMessages");

	/**
	 * Returns whether the XPath expression holds for the document.
	 */
	protected static boolean holds(Document doc, String expression) {
		try {
			// Wrapping in boolean() makes a non-empty node-set true, so callers pass a plain path.
			// A malformed expression surfaces as IllegalArgumentException carrying the expression.
			return (Boolean) XPathFactory.newInstance().newXPath().evaluate("boolean(" + expression + ")", doc, XPathConstants.BOOLEAN);
		} catch (XPathExpressionException e) {
			throw new IllegalArgumentException(expression, e);
		}
	}
}
