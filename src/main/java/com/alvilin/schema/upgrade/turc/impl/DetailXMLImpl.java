/*
 * Represents a detail with two string attributes, main and secondary, both kept in the XmlBeans
 * store behind this object. Each accessor locks the object's monitor and checks that it is still
 * attached before reading or writing. Setters add the attribute on first use and overwrite it
 * afterwards. Only secondary has isSet and unset methods, so main cannot be removed through this
 * type once written.
 */
package com.alvilin.schema.upgrade.turc.impl;

import com.alvilin.schema.upgrade.turc.DetailXML;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML detailXML.
 * This is a complex type.
 */
public class DetailXMLImpl extends XmlComplexContentImpl implements DetailXML {
    /**
     * Receives the resolved schema type; no state is held outside the store.
     */
    public DetailXMLImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * Empty-namespace names, so both attributes are matched unqualified.
     */
    private static final QName MAIN = new QName("", "main");
    private static final QName SECONDARY = new QName("", "secondary");

    /**
     * Gets the "main" attribute
     */
    public String getMain() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(MAIN);
            // Null means main is absent; an empty string means it is present with no text.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "main" attribute
     */
    public org.apache.xmlbeans.XmlString xgetMain() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns the store-backed XmlString, or null when main is missing.
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(MAIN);
            return target;
        }
    }

    /**
     * Sets the "main" attribute
     */
    public void setMain(String main) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Find-then-add keeps a single main attribute, so repeated calls overwrite it rather
            // than duplicate it.
            target = (SimpleValue) get_store().find_attribute_user(MAIN);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(MAIN);
            }
            target.setStringValue(main);
        }
    }

    /**
     * Sets (as xml) the "main" attribute
     */
    public void xsetMain(org.apache.xmlbeans.XmlString main) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(MAIN);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(MAIN);
            }
            // Copies the given value in; the argument object itself is not attached to this
            // element.
            target.set(main);
        }
    }

    /**
     * Gets the "secondary" attribute
     */
    public String getSecondary() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SECONDARY);
            // A null here matches isSetSecondary returning false.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "secondary" attribute
     */
    public org.apache.xmlbeans.XmlString xgetSecondary() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SECONDARY);
            return target;
        }
    }

    /**
     * True if has "secondary" attribute
     */
    public boolean isSetSecondary() {
        synchronized (monitor()) {
            check_orphaned();
            // Tests presence only; an empty value still counts as set.
            return get_store().find_attribute_user(SECONDARY) != null;
        }
    }

    /**
     * Sets the "secondary" attribute
     */
    public void setSecondary(String secondary) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SECONDARY);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(SECONDARY);
            }
            // Writes the text, creating secondary first if it is missing; calling unsetSecondary
            // afterwards removes it again.
            target.setStringValue(secondary);
        }
    }

    /**
     * Sets (as xml) the "secondary" attribute
     */
    public void xsetSecondary(org.apache.xmlbeans.XmlString secondary) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SECONDARY);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(SECONDARY);
            }
            // Copies the typed value into the attribute rather than keeping the argument.
            target.set(secondary);
        }
    }

    /**
     * Unsets the "secondary" attribute
     */
    public void unsetSecondary() {
        synchronized (monitor()) {
            check_orphaned();
            // After removal, getSecondary and xgetSecondary both return null.
            get_store().remove_attribute(SECONDARY);
        }
    }
}
