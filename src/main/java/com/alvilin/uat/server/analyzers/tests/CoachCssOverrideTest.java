package com.alvilin.uat.server.analyzers.tests;

import com.alvilin.component.coach.persistence.CoachResource;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class should check if a coach contains a custom stylesheet.
 *
 */
public class CoachCssOverrideTest extends Test {
	
	/**
	 * One shared instance, made on the first getInstance call. run looks only at the first
	 * tw:CssOverride element and treats whitespace-only text as no override. The concern names the
	 * coach resource's grandparent.
	 */
	public static CoachCssOverrideTest INSTANCE;

	private CoachCssOverrideTest() {
	}

	/**
	 * Use this method to get a reference to the singleton instance.
	 * @return The singleton instance
	 */
	public static CoachCssOverrideTest getInstance() {
		return INSTANCE == null ? (INSTANCE = new CoachCssOverrideTest())
				: INSTANCE;
	}

	/**
	 * Starts the actual processing.
	 *
	 * @param item
	 * @param coachResource
	 * @param coachResourceDoc
	 */
	public void run(LibraryItem item, CoachResource coachResource,
			Document coachResourceDoc) {
		// Try to get the css override element
		Element eCssOverride = (Element) coachResourceDoc.getElementsByTagName(
				"tw:CssOverride").item(0);
		// if this exists and it's not empty, then log it as a concern
		if (eCssOverride != null && eCssOverride.getTextContent().trim().length() > 0)
			item.addConcern("coachCSSOverrideWarning", Concern.WARNING, coachResource.getParent().getParent().getName());
	}

}
