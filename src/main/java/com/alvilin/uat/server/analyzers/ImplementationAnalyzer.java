/*
 * Implementation-category analyzer that dispatches on the element. UCA elements with a sched type
 * of 3 get an error. Element type 1 goes to the inherited analyzeService, while type 2 has all
 * input property values joined and scanned as script. Type 3 has its connector definition parsed
 * and checked by the web API and SAML tests, then its Java class name scanned as a script
 * reference.
 */
package com.alvilin.uat.server.analyzers;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.delegate.common.UCATreeElement;
import com.alvilin.client.persistence.ConnectorDef;
import com.alvilin.client.persistence.ConnectorDefFactory;
import com.alvilin.client.persistence.IC;
import com.alvilin.client.persistence.ICFactory;
import com.alvilin.client.persistence.ICInputProperty;
import com.alvilin.core.TeamWorksException;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.server.AnalysisServiceImpl;
import com.alvilin.uat.server.analyzers.tests.SamlAuthenticationTest;
import com.alvilin.uat.server.analyzers.tests.WebAPITest;

import org.w3c.dom.Document;

public class ImplementationAnalyzer extends ServiceAnalyzer {

	@Override
	protected void analyzeElement(LibraryItem item, TWTreeElement element)
			throws TeamWorksException {
		// Checked first, so a UCA element never reaches the type-based branches.
		if (element instanceof UCATreeElement) {
			if (((UCATreeElement)element).getSchedType().intValue() == 3) {
				item.addConcern("ucaWarning", Concern.ERROR);
			}
		} else if (element.getElementType() == 1) {
			analyzeService(item, element);
		} else if (element.getElementType() == 2) {
			analyzeIC(item, element);
		} else if (element.getElementType() == 3) {
			analyzeConnector(item, element);
		}
	}

	private void analyzeConnector(LibraryItem item, TWTreeElement element) throws TeamWorksException {
		ConnectorDef connector = ConnectorDefFactory.getInstance().
			findByPrimaryKey(element.getId());

		// A failure here is thrown as BusinessDelegateException and propagates out of
		// analyzeElement, which the base analyze turns into a RuntimeException.
		analyzeConnector(item, connector);
		
		String className = null;
		try {
			// If the class cannot be read, the connector keeps the concerns from the definition
			// tests and the class check is skipped.
			className = connector.getInternalReflectionClass();
		} catch (TeamWorksException e) {
			return;
		}
		if (className != null) {
			// The "Packages." prefix lets the script scanner count the class: com.alvilin.x.Y
			// becomes "Packages.com.alvilin.x.Y" and raises the internal API warning.
			addScriptWarnings("Packages." + className, item, element.getName(), "Java Class");
		}
	}

	private void analyzeIC(LibraryItem item, TWTreeElement element)
			throws BusinessDelegateException {
		IC ic = ICFactory.getInstance().findByPrimaryKey(element.getId());
		// Each value is preceded by a newline, a non-word character, so the \W branch of the
		// tw.sst and tw.global patterns can match at the start of any value. With no values the
		// string stays empty and addScriptWarnings does nothing.
		String allScripts = "";
		if (ic.getInputProperties() != null) {
			for (ICInputProperty input : ic.getInputProperties()) {
				if (input.getValue() != null) {
					allScripts += "\n" + input.getValue();
				}
			}
		}
		// The location uses the IC's own name rather than the tree element's name.
		addScriptWarnings(allScripts, item, ic.getName(), "Parameters");
	}

	/**
	 * Any exception from reading, parsing or the tests is printed and rethrown as
	 * BusinessDelegateException carrying only its message.
	 */
	private void analyzeConnector(LibraryItem item, ConnectorDef connector) throws BusinessDelegateException {
		try {
			String xml = connector.getDefinition();
			Document doc = parseDefinition(xml);
			WebAPITest.getInstance().run(item, connector, doc);
			SamlAuthenticationTest.getInstance().run(item, connector, doc);
		} catch(Exception e) {
			e.printStackTrace();
			throw new BusinessDelegateException(e.getMessage());
		} 
	}

	@Override
	public String getCategoryName() {
		return AnalysisServiceImpl.CATEGORY_IMPLEMENTATION;
	}
}
