/*
 * Gives typed access to a detail element holding a main string and an optional secondary string,
 * used as the repeated location entries of ConcernXML. The main value has plain and x-prefixed get
 * and set calls but no isSet or unset, so it is handled as always present; the secondary value
 * adds isSet and unset for its optional presence. The x-prefixed methods exchange XmlString
 * objects that keep the XML form of a value, while the plain ones use Java strings. Factory
 * creates or parses stand-alone instances against the resolved schema type.
 */
package com.alvilin.schema.upgrade.turc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DetailXML extends XmlObject {
    /**
     * Resolves this element's schema type by handle from the type system found through this
     * interface's class loader; every Factory call uses it.
     */
    SchemaType type = ((SchemaType) XmlBeans.typeSystemForClassLoader(
            DetailXML.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s87B2276C0CDAA11C448BF6BA08DA565E").resolveHandle("detailxmle556type"));

    /**
     * Returns the main value as a Java string.
     */
    String getMain();

    XmlString xgetMain();

    void setMain(String main);

    void xsetMain(XmlString main);

    /**
     * Returns the secondary value; check isSetSecondary() first to tell an absent value from a
     * present one.
     */
    String getSecondary();

    XmlString xgetSecondary();

    /**
     * Reports whether the optional secondary value is present.
     */
    boolean isSetSecondary();

    /**
     * Sets the secondary value, making isSetSecondary() true.
     */
    void setSecondary(String secondary);

    void xsetSecondary(XmlString secondary);

    /**
     * Removes the secondary value so that isSetSecondary() becomes false.
     */
    void unsetSecondary();

    /**
     * Groups the static ways to get a DetailXML; each passes DetailXML.type and the options, or
     * null for defaults, to the context type loader and casts the result.
     */
    public final class Factory {

        /**
         * Creates an empty detail not attached to any concern; within a concern,
         * ConcernXML.addNewLocation() or insertNewLocation() create entries in place.
         */
        public static DetailXML newInstance() {
            return (DetailXML) XmlBeans.getContextTypeLoader().newInstance(DetailXML.type, null);
        }

        public static DetailXML newInstance(XmlOptions options) {
            return (DetailXML) XmlBeans.getContextTypeLoader().newInstance(DetailXML.type, options);
        }

        /**
         * Parses XML text into a DetailXML, throwing XmlException on malformed text or content
         * that does not fit this type.
         */
        public static DetailXML parse(String xmlAsString) throws XmlException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(xmlAsString, DetailXML.type, null);
        }

        public static DetailXML parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(xmlAsString, DetailXML.type, options);
        }

        public static DetailXML parse(File file) throws XmlException, IOException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(file, DetailXML.type, null);
        }

        public static DetailXML parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(file, DetailXML.type, options);
        }

        public static DetailXML parse(URL u) throws XmlException, IOException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(u, DetailXML.type, null);
        }

        public static DetailXML parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(u, DetailXML.type, options);
        }

        public static DetailXML parse(InputStream is) throws XmlException, IOException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(is, DetailXML.type, null);
        }

        public static DetailXML parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(is, DetailXML.type, options);
        }

        public static DetailXML parse(Reader r) throws XmlException, IOException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(r, DetailXML.type, null);
        }

        public static DetailXML parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(r, DetailXML.type, options);
        }

        public static DetailXML parse(XMLStreamReader sr) throws XmlException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(sr, DetailXML.type, null);
        }

        public static DetailXML parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(sr, DetailXML.type, options);
        }

        public static DetailXML parse(Node node) throws XmlException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(node, DetailXML.type, null);
        }

        public static DetailXML parse(Node node, XmlOptions options) throws XmlException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(node, DetailXML.type, options);
        }

        /**
         * Parses from the XmlBeans XMLInputStream type; reading problems can arrive as
         * XMLStreamException as well as XmlException.
         */
        public static DetailXML parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(xis, DetailXML.type, null);
        }

        public static DetailXML parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DetailXML) XmlBeans.getContextTypeLoader().parse(xis, DetailXML.type, options);
        }

        /**
         * Wraps the stream so its events are checked against DetailXML.type while being read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DetailXML.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DetailXML.type, options);
        }

        /**
         * Private so Factory is never instantiated and is used only through its static methods.
         */
        private Factory() {
        }
    }
}
