/*
 * Holds an analysis result: an optional "library" child element plus three optional attributes,
 * status, dateRun and teamworksVersion. All of these live in the XmlBeans store behind this object
 * rather than in fields. Every accessor takes the object's monitor and checks the object is still
 * attached before touching the store. Each attribute has a plain getter and setter that convert to
 * String or Calendar, an x-prefixed pair that works on the typed XML value, an isSet test and an
 * unset. Setters create the attribute on first use, so call isSet or the x-getter to tell an
 * absent attribute from a value.
 */
package com.alvilin.schema.upgrade.turc.impl;

import com.alvilin.schema.upgrade.turc.AnalysisResult;
import com.alvilin.schema.upgrade.turc.LibraryResult;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML analysisResult.
 * This is a complex type.
 */
public class AnalysisResultImpl extends XmlComplexContentImpl implements AnalysisResult {
    /**
     * Receives the schema type resolved for analysisResult; the class keeps no fields of its own
     * beyond the name constants.
     */
    public AnalysisResultImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * These names have an empty namespace, so the child element and the attributes are matched
     * unqualified.
     */
    private static final QName LIBRARY = new QName("", "library");
    private static final QName STATUS = new QName("", "status");
    private static final QName DATERUN = new QName("", "dateRun");
    private static final QName TEAMWORKSVERSION = new QName("", "teamworksVersion");

    /**
     * Gets the "library" element
     */
    public LibraryResult getLibrary() {
        // Returns the first "library" child, or null when there is none; the returned object is
        // backed by the store, so edits to it change this document.
        synchronized (monitor()) {
            check_orphaned();
            LibraryResult target = null;
            target = (LibraryResult) get_store().find_element_user(LIBRARY, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "library" element
     */
    public boolean isSetLibrary() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts matching children instead of fetching one, so it reports true even when more
            // than one library element is present.
            return get_store().count_elements(LIBRARY) != 0;
        }
    }

    /**
     * Sets the "library" element
     */
    public void setLibrary(LibraryResult library) {
        synchronized (monitor()) {
            check_orphaned();
            LibraryResult target = null;
            // Looks up index 0 first so an existing library is overwritten in place; a new element
            // is appended only when none exists, before the copy.
            target = (LibraryResult) get_store().find_element_user(LIBRARY, 0);
            if (target == null) {
                target = (LibraryResult) get_store().add_element_user(LIBRARY);
            }
            // set copies the contents of the argument into the stored element, so later changes to
            // the argument do not show up here.
            target.set(library);
        }
    }

    /**
     * Appends and returns a new empty "library" element
     */
    public LibraryResult addNewLibrary() {
        synchronized (monitor()) {
            check_orphaned();
            LibraryResult target = null;
            // Appends unconditionally, so calling this when a library already exists leaves two,
            // and getLibrary still returns the first.
            target = (LibraryResult) get_store().add_element_user(LIBRARY);
            return target;
        }
    }

    /**
     * Unsets the "library" element
     */
    public void unsetLibrary() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the first library element, at index 0.
            get_store().remove_element(LIBRARY, 0);
        }
    }

    /**
     * Gets the "status" attribute
     */
    public String getStatus() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(STATUS);
            // An absent attribute yields null, so null from getStatus means unset rather than
            // empty text.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "status" attribute
     */
    public org.apache.xmlbeans.XmlString xgetStatus() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(STATUS);
            // Returns the store-backed XmlString, or null when the attribute is missing; no
            // conversion to String happens.
            return target;
        }
    }

    /**
     * True if has "status" attribute
     */
    public boolean isSetStatus() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(STATUS) != null;
        }
    }

    /**
     * Sets the "status" attribute
     */
    public void setStatus(String status) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Because the attribute is created on demand, a call to setStatus always leaves status
            // present, even when it is given an empty string.
            target = (SimpleValue) get_store().find_attribute_user(STATUS);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(STATUS);
            }
            target.setStringValue(status);
        }
    }

    /**
     * Sets (as xml) the "status" attribute
     */
    public void xsetStatus(org.apache.xmlbeans.XmlString status) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(STATUS);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(STATUS);
            }
            // Copies the given XmlString's value into this attribute rather than storing the
            // passed object.
            target.set(status);
        }
    }

    /**
     * Unsets the "status" attribute
     */
    public void unsetStatus() {
        synchronized (monitor()) {
            check_orphaned();
            // After this, getStatus returns null and isSetStatus returns false.
            get_store().remove_attribute(STATUS);
        }
    }

    /**
     * Gets the "dateRun" attribute
     */
    public java.util.Calendar getDateRun() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(DATERUN);
            if (target == null) {
                return null;
            }
            // Converts the stored dateTime text into a Calendar on each call; null above means the
            // attribute is absent.
            return target.getCalendarValue();
        }
    }

    /**
     * Gets (as xml) the "dateRun" attribute
     */
    public org.apache.xmlbeans.XmlDateTime xgetDateRun() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            // Typed view of dateRun as XmlDateTime, for callers that need the XML value rather
            // than a Calendar.
            target = (org.apache.xmlbeans.XmlDateTime) get_store().find_attribute_user(DATERUN);
            return target;
        }
    }

    /**
     * True if has "dateRun" attribute
     */
    public boolean isSetDateRun() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(DATERUN) != null;
        }
    }

    /**
     * Sets the "dateRun" attribute
     */
    public void setDateRun(java.util.Calendar dateRun) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(DATERUN);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(DATERUN);
            }
            // setCalendarValue writes the Calendar out as the attribute's dateTime text.
            target.setCalendarValue(dateRun);
        }
    }

    /**
     * Sets (as xml) the "dateRun" attribute
     */
    public void xsetDateRun(org.apache.xmlbeans.XmlDateTime dateRun) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            target = (org.apache.xmlbeans.XmlDateTime) get_store().find_attribute_user(DATERUN);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlDateTime) get_store().add_attribute_user(DATERUN);
            }
            // Copies the XmlDateTime's value; as in setDateRun, the attribute is added first if it
            // is missing.
            target.set(dateRun);
        }
    }

    /**
     * Unsets the "dateRun" attribute
     */
    public void unsetDateRun() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the attribute; getDateRun then returns null.
            get_store().remove_attribute(DATERUN);
        }
    }

    /**
     * Gets the "teamworksVersion" attribute
     */
    public String getTeamworksVersion() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Same pattern as status: null signals that the attribute is absent.
            target = (SimpleValue) get_store().find_attribute_user(TEAMWORKSVERSION);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "teamworksVersion" attribute
     */
    public org.apache.xmlbeans.XmlString xgetTeamworksVersion() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(TEAMWORKSVERSION);
            return target;
        }
    }

    /**
     * True if has "teamworksVersion" attribute
     */
    public boolean isSetTeamworksVersion() {
        synchronized (monitor()) {
            check_orphaned();
            // Tests presence only; an attribute holding empty text still counts as set.
            return get_store().find_attribute_user(TEAMWORKSVERSION) != null;
        }
    }

    /**
     * Sets the "teamworksVersion" attribute
     */
    public void setTeamworksVersion(String teamworksVersion) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Find-then-add keeps at most one teamworksVersion attribute, and the setter never
            // fails because the attribute is missing.
            target = (SimpleValue) get_store().find_attribute_user(TEAMWORKSVERSION);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(TEAMWORKSVERSION);
            }
            target.setStringValue(teamworksVersion);
        }
    }

    /**
     * Sets (as xml) the "teamworksVersion" attribute
     */
    public void xsetTeamworksVersion(org.apache.xmlbeans.XmlString teamworksVersion) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(TEAMWORKSVERSION);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(TEAMWORKSVERSION);
            }
            // Copies the typed value in; an XmlString taken from another document leaves that
            // source unchanged.
            target.set(teamworksVersion);
        }
    }

    /**
     * Unsets the "teamworksVersion" attribute
     */
    public void unsetTeamworksVersion() {
        synchronized (monitor()) {
            check_orphaned();
            // Unset removes the attribute entirely, which setting an empty string does not do.
            get_store().remove_attribute(TEAMWORKSVERSION);
        }
    }
}
