/*
 * Gives typed access to a concern element made of a repeated list of location details plus a
 * message key and an integer severity. The location accessors cover reading the list, indexed read
 * and write, appending, inserting at a position and removing by position, all addressed by
 * zero-based index. The message key and severity have no isSet or unset calls, so they are handled
 * as always-present values. Instances come from this type's Factory, which creates or parses them
 * against the resolved schema type.
 */
package com.alvilin.schema.upgrade.turc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ConcernXML extends XmlObject {
    /**
     * Resolves this element's schema type by handle from the type system found through this
     * interface's class loader; every Factory call uses it.
     */
    SchemaType type = ((SchemaType) XmlBeans.typeSystemForClassLoader(
            ConcernXML.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s87B2276C0CDAA11C448BF6BA08DA565E").resolveHandle("concernxmle2b3type"));

    /**
     * Returns the location children as a List of DetailXML views in document order.
     */
    List<DetailXML> getLocationList();

    /**
     * Returns the location children as an array in document order; a length of zero means the
     * concern has no locations.
     */
    DetailXML[] getLocationArray();

    /**
     * Returns the location at zero-based index i; valid indexes run from 0 to
     * sizeOfLocationArray() minus one.
     */
    DetailXML getLocationArray(int i);

    /**
     * Counts the location children, giving the upper bound for the indexed methods.
     */
    int sizeOfLocationArray();

    /**
     * Replaces every location with the given array's elements, so the list afterwards has exactly
     * that many entries.
     */
    void setLocationArray(DetailXML[] locationArray);

    /**
     * Replaces the content of the location at index i, leaving the list length unchanged.
     */
    void setLocationArray(int i, DetailXML location);

    /**
     * Inserts an empty location at index i and returns it; later entries move up by one, so with
     * three locations, insertNewLocation(1) makes old entries 1 and 2 into 2 and 3 and the size
     * becomes 4.
     */
    DetailXML insertNewLocation(int i);

    /**
     * Appends an empty location after the last one and returns it, so its index is the old size.
     */
    DetailXML addNewLocation();

    /**
     * Removes the location at index i; later entries move down by one, so indexes held across this
     * call point at different elements.
     */
    void removeLocation(int i);

    /**
     * Returns the message key as a Java string.
     */
    String getMessageKey();

    XmlString xgetMessageKey();

    void setMessageKey(String messageKey);

    void xsetMessageKey(XmlString messageKey);

    /**
     * Returns the severity as a Java int parsed from the element's text.
     */
    int getSeverity();

    /**
     * Returns the severity as an XmlInt, which keeps the XML value object rather than a primitive.
     */
    XmlInt xgetSeverity();

    void setSeverity(int severity);

    void xsetSeverity(XmlInt severity);

    /**
     * Groups the static ways to get a ConcernXML; each passes ConcernXML.type and the options, or
     * null for defaults, to the context type loader and casts the result.
     */
    public final class Factory {

        public static ConcernXML newInstance() {
            return (ConcernXML) XmlBeans.getContextTypeLoader().newInstance(ConcernXML.type, null);
        }

        public static ConcernXML newInstance(XmlOptions options) {
            return (ConcernXML) XmlBeans.getContextTypeLoader().newInstance(ConcernXML.type, options);
        }

        /**
         * Parses XML text into a ConcernXML, throwing XmlException on malformed text or content
         * that does not fit this type.
         */
        public static ConcernXML parse(String xmlAsString) throws XmlException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(xmlAsString, ConcernXML.type, null);
        }

        public static ConcernXML parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(xmlAsString, ConcernXML.type, options);
        }

        public static ConcernXML parse(File file) throws XmlException, IOException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(file, ConcernXML.type, null);
        }

        public static ConcernXML parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(file, ConcernXML.type, options);
        }

        public static ConcernXML parse(URL u) throws XmlException, IOException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(u, ConcernXML.type, null);
        }

        public static ConcernXML parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(u, ConcernXML.type, options);
        }

        public static ConcernXML parse(InputStream is) throws XmlException, IOException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(is, ConcernXML.type, null);
        }

        public static ConcernXML parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(is, ConcernXML.type, options);
        }

        public static ConcernXML parse(Reader r) throws XmlException, IOException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(r, ConcernXML.type, null);
        }

        public static ConcernXML parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(r, ConcernXML.type, options);
        }

        public static ConcernXML parse(XMLStreamReader sr) throws XmlException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(sr, ConcernXML.type, null);
        }

        public static ConcernXML parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(sr, ConcernXML.type, options);
        }

        public static ConcernXML parse(Node node) throws XmlException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(node, ConcernXML.type, null);
        }

        public static ConcernXML parse(Node node, XmlOptions options) throws XmlException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(node, ConcernXML.type, options);
        }

        public static ConcernXML parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(xis, ConcernXML.type, null);
        }

        public static ConcernXML parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ConcernXML) XmlBeans.getContextTypeLoader().parse(xis, ConcernXML.type, options);
        }

        /**
         * Wraps the stream so its events are checked against ConcernXML.type while being read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ConcernXML.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ConcernXML.type, options);
        }

        private Factory() {
        }
    }
}
