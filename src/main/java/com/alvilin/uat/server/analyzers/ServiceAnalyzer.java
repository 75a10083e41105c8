/*
 * Walks the steps of a stored service and records concerns on a LibraryItem. Each step's scripts
 * go through the inherited addScriptWarnings, and the step's component type may add one warning.
 * Every coach resource of that component is then parsed and checked. Each coach definition is
 * parsed once into a Document, which CoachCssOverrideTest and the two tag checks then share.
 * Subclasses call analyzeService for the elements they treat as services.
 */
package com.alvilin.uat.server.analyzers;

import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.persistence.TWComponent;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.client.persistence.TWProcessFactory;
import com.alvilin.client.persistence.TWProcessItem;
import com.alvilin.component.coach.persistence.CoachResource;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.server.analyzers.tests.CoachCssOverrideTest;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Base of the analyzers whose elements are services: checks the steps of a service.
 */
public abstract class ServiceAnalyzer extends AbstractAnalyzer {

	protected void analyzeService(LibraryItem item, TWTreeElement element) throws BusinessDelegateException {
		// The service is reloaded by the tree element's id, so the steps come from the persisted
		// process and not from the tree element.
		TWProcess service = TWProcessFactory.getInstance().findByPrimaryKey(element.getId());
		for (TWProcessItem step : service.getItems()) {
			String stepName = step.getName();
			// Scripts are checked before the component test below, so a step without a component
			// still gets its script warnings.
			for (String script : step.getScripts()) {
				addScriptWarnings(script, item, stepName);
			}
			TWComponent component = step.getTWComponent();
			if (component == null)
				continue;
			String type = component.getComponentType();
			// The else-if chain adds at most one type warning per step, located by the step name;
			// any other component type adds none.
			if (TWComponent.TYPE_COACH_V1.equals(type)) {
				item.addConcern("coachV1Warning", Concern.WARNING, stepName);
			} else if (TWComponent.TYPE_SEND_ALERT_V1.equals(type)) {
				item.addConcern("sendAlertV1Warning", Concern.WARNING, stepName);
			} else if (TWComponent.TYPE_SEND_TASK.equals(type)) {
				item.addConcern("sendTaskWarning", Concern.WARNING, stepName);
			} else if (TWComponent.TYPE_CHECK_BUSINESS_RULE.equals(type)) {
				item.addConcern("checkBusinessRuleWarning", Concern.WARNING, stepName);
			} else if (TWComponent.TYPE_BROWSER_SCRIPT.equals(type)) {
				item.addConcern("browserScriptStepWarning", Concern.WARNING, stepName);
			}
			for (CoachResource coach : component.getCoachResources()) {
				analyzeCoach(item, coach, stepName);
			}
		}
	}

	private void analyzeCoach(LibraryItem item, CoachResource coach, String stepName) throws BusinessDelegateException {
		Document doc;
		try {
			// Any parse or parser setup failure is rethrown as a BusinessDelegateException
			// carrying only the message, which ends the analysis of the whole service.
			doc = parseDefinition(coach.getDefinition());
		} catch (Exception e) {
			throw new BusinessDelegateException(e.getMessage());
		}
		CoachCssOverrideTest.getInstance().run(item, coach, doc);
		if (hasContent(doc, "tw:JavaScriptInclude")) {
			item.addConcern("coachJSIncludeWarning", Concern.WARNING, stepName);
		}
		if (hasContent(doc, "tw:XSLTOverride")) {
			item.addConcern("coachXSLTOverrideWarning", Concern.WARNING, stepName);
		}
	}

	/**
	 * Parses a definition document (a coach's, a connector's) without resolving external entities.
	 */
	protected static Document parseDefinition(String xml) throws Exception {
		// The factory is left namespace-unaware, so hasContent matches qualified names such as
		// tw:JavaScriptInclude exactly as written.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities in the definition
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setExpandEntityReferences(false);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	private static boolean hasContent(Document doc, String tagName) {
		// Only the first element of that name in document order is checked, and its text includes
		// that of its descendants; whitespace-only text counts as empty, so <tw:XSLTOverride>
		// </tw:XSLTOverride> adds no concern.
		Element element = (Element) doc.getElementsByTagName(tagName).item(0);
		return element != null && element.getTextContent().trim().length() > 0;
	}
}
