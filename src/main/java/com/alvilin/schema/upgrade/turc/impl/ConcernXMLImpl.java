/*
 * Represents a concern: a repeatable sequence of "location" children, each a DetailXML, plus
 * messageKey and severity attributes. Locations can be reached in two ways. The indexed methods
 * read, replace, insert, append and remove elements in the backing store, and getLocationList
 * returns a live List whose every operation delegates back to those indexed methods. The array
 * getter copies the current elements into a fresh array, so the array does not grow or shrink with
 * later edits. All accessors lock the object's monitor and check that it is still attached to its
 * document.
 */
package com.alvilin.schema.upgrade.turc.impl;

import com.alvilin.schema.upgrade.turc.ConcernXML;
import com.alvilin.schema.upgrade.turc.DetailXML;

import java.util.AbstractList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML concernXML.
 * This is a complex type.
 */
public class ConcernXMLImpl extends XmlComplexContentImpl implements ConcernXML {
    public ConcernXMLImpl(SchemaType sType) {
        super(sType);
    }


    /**
     * Unqualified names with an empty namespace, used as store keys for the child elements and the
     * two attributes.
     */
    private static final QName LOCATION = new QName("", "location");
    private static final QName MESSAGEKEY = new QName("", "messageKey");
    private static final QName SEVERITY = new QName("", "severity");

    /**
     * Gets a List of "location" elements
     */
    public List<DetailXML> getLocationList() {
        // The local class holds no state of its own: size, get and the mutators go straight to the
        // store on each call, so the list reflects changes made through any other accessor.
        final class LocationList extends AbstractList<DetailXML> {
            public DetailXML get(int i) {
                return ConcernXMLImpl.this.getLocationArray(i);
            }

            public DetailXML set(int i, DetailXML o) {
                DetailXML old = ConcernXMLImpl.this.getLocationArray(i);
                ConcernXMLImpl.this.setLocationArray(i, o);
                return old;
            }

            public void add(int i, DetailXML o) {
                // Inserts an empty element at i, shifting later locations up, then copies o into
                // it; for example, with two locations, add(1, d) gives three, with a copy of d at
                // index 1.
                ConcernXMLImpl.this.insertNewLocation(i).set(o);
            }

            public DetailXML remove(int i) {
                DetailXML old = ConcernXMLImpl.this.getLocationArray(i);
                // Removal goes through the store, so later indexes shift down by one, as
                // AbstractList expects.
                ConcernXMLImpl.this.removeLocation(i);
                return old;
            }

            public int size() {
                return ConcernXMLImpl.this.sizeOfLocationArray();
            }

        }
        synchronized (monitor()) {
            check_orphaned();
            // The view is built under the monitor, but each of its later calls locks separately,
            // so a sequence of list operations is not atomic as a whole.
            return new LocationList();
        }
    }

    /**
     * Gets array of all "location" elements
     */
    public DetailXML[] getLocationArray() {
        synchronized (monitor()) {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Collects every location child in document order into the temporary list before
            // copying it to a typed array; with no locations the result is an empty array, not
            // null.
            get_store().find_all_element_users(LOCATION, targetList);
            DetailXML[] result = new DetailXML[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "location" element
     */
    public DetailXML getLocationArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            DetailXML target = null;
            target = (DetailXML) get_store().find_element_user(LOCATION, i);
            if (target == null) {
                // A missing index raises IndexOutOfBoundsException, which is the contract List.get
                // in the view relies on.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "location" element
     */
    public int sizeOfLocationArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(LOCATION);
        }
    }

    /**
     * Sets array of all "location" element
     */
    public void setLocationArray(DetailXML[] locationArray) {
        synchronized (monitor()) {
            check_orphaned();
            // arraySetterHelper makes the location children match the array in length and content,
            // adding or removing elements as needed; an empty array leaves none.
            arraySetterHelper(locationArray, LOCATION);
        }
    }

    /**
     * Sets ith "location" element
     */
    public void setLocationArray(int i, DetailXML location) {
        synchronized (monitor()) {
            check_orphaned();
            DetailXML target = null;
            target = (DetailXML) get_store().find_element_user(LOCATION, i);
            if (target == null) {
                // Unlike the attribute setters, this never creates an element: index i must
                // already exist, so use insertNewLocation or addNewLocation to grow the sequence.
                throw new IndexOutOfBoundsException();
            }
            target.set(location);
        }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "location" element
     */
    public DetailXML insertNewLocation(int i) {
        synchronized (monitor()) {
            check_orphaned();
            DetailXML target = null;
            // Returns the new empty element so the caller can fill it in place.
            target = (DetailXML) get_store().insert_element_user(LOCATION, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "location" element
     */
    public DetailXML addNewLocation() {
        synchronized (monitor()) {
            check_orphaned();
            DetailXML target = null;
            target = (DetailXML) get_store().add_element_user(LOCATION);
            return target;
        }
    }

    /**
     * Removes the ith "location" element
     */
    public void removeLocation(int i) {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(LOCATION, i);
        }
    }

    /**
     * Gets the "messageKey" attribute
     */
    public String getMessageKey() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // This type offers no isSet or unset for messageKey, so absence shows only as null
            // here or from xgetMessageKey.
            target = (SimpleValue) get_store().find_attribute_user(MESSAGEKEY);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "messageKey" attribute
     */
    public org.apache.xmlbeans.XmlString xgetMessageKey() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(MESSAGEKEY);
            return target;
        }
    }

    /**
     * Sets the "messageKey" attribute
     */
    public void setMessageKey(String messageKey) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(MESSAGEKEY);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(MESSAGEKEY);
            }
            target.setStringValue(messageKey);
        }
    }

    /**
     * Sets (as xml) the "messageKey" attribute
     */
    public void xsetMessageKey(org.apache.xmlbeans.XmlString messageKey) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(MESSAGEKEY);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(MESSAGEKEY);
            }
            // Copies the typed value into the attribute, adding the attribute first when it is
            // absent.
            target.set(messageKey);
        }
    }

    /**
     * Gets the "severity" attribute
     */
    public int getSeverity() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SEVERITY);
            if (target == null) {
                // An absent severity reads as 0, the same as an explicit severity of 0;
                // xgetSeverity returns null when the attribute is absent and so tells the two
                // apart.
                return 0;
            }
            // getIntValue converts the stored text; for example, severity="3" yields 3.
            return target.getIntValue();
        }
    }

    /**
     * Gets (as xml) the "severity" attribute
     */
    public org.apache.xmlbeans.XmlInt xgetSeverity() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            target = (org.apache.xmlbeans.XmlInt) get_store().find_attribute_user(SEVERITY);
            return target;
        }
    }

    /**
     * Sets the "severity" attribute
     */
    public void setSeverity(int severity) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SEVERITY);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(SEVERITY);
            }
            // Writes the int as the attribute's text; for example, 3 becomes "3".
            target.setIntValue(severity);
        }
    }

    /**
     * Sets (as xml) the "severity" attribute
     */
    public void xsetSeverity(org.apache.xmlbeans.XmlInt severity) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            target = (org.apache.xmlbeans.XmlInt) get_store().find_attribute_user(SEVERITY);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlInt) get_store().add_attribute_user(SEVERITY);
            }
            // Copies the XmlInt value rather than keeping a reference to the argument.
            target.set(severity);
        }
    }
}
