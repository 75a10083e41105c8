/*
 * Gives typed access to a document whose root is the namespace-qualified "analysis" element,
 * returned as an AnalysisResult. Each method locks the object's monitor, checks the object is
 * still attached to its document, then reads or writes the backing XmlBeans store by the ANALYSIS
 * name. getAnalysis and setAnalysis work on the first such element, while addNewAnalysis always
 * appends.
 */
package com.alvilin.schema.upgrade.turc.impl;

import com.alvilin.schema.upgrade.turc.AnalysisDocument;
import com.alvilin.schema.upgrade.turc.AnalysisResult;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type.
 */
public class AnalysisDocumentImpl extends XmlComplexContentImpl implements AnalysisDocument {
    public AnalysisDocumentImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * Unlike the names in the other types here, this one carries a namespace, so only a qualified
     * analysis element matches.
     */
    private static final QName ANALYSIS = new QName("http://alvilin.com/schema/upgrade/turc.xsd", "analysis");

    /**
     * Gets the "analysis" element
     */
    public AnalysisResult getAnalysis() {
        synchronized (monitor()) {
            check_orphaned();
            AnalysisResult target = null;
            target = (AnalysisResult) get_store().find_element_user(ANALYSIS, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "analysis" element
     */
    public void setAnalysis(AnalysisResult analysis) {
        synchronized (monitor()) {
            check_orphaned();
            AnalysisResult target = null;
            // When an element already exists at index 0, repeated calls overwrite it by copy
            // instead of adding siblings.
            target = (AnalysisResult) get_store().find_element_user(ANALYSIS, 0);
            if (target == null) {
                target = (AnalysisResult) get_store().add_element_user(ANALYSIS);
            }
            target.set(analysis);
        }
    }

    /**
     * Appends and returns a new empty "analysis" element
     */
    public AnalysisResult addNewAnalysis() {
        synchronized (monitor()) {
            check_orphaned();
            AnalysisResult target = null;
            target = (AnalysisResult) get_store().add_element_user(ANALYSIS);
            return target;
        }
    }
}
