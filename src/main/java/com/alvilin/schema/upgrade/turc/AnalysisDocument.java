/*
 * Gives typed access to an XML document whose root element holds one analysis result, backed by an
 * XmlBeans schema type. The static type handle binds the interface to its compiled schema type.
 * Factory uses that handle to create empty documents or parse existing XML from strings, files,
 * URLs, streams, readers, DOM nodes or stream readers. Callers then use the root accessors to read
 * the result, replace it, or add a fresh one to fill in. Resolving the handle happens when the
 * interface is first initialised, so it precedes every Factory call.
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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AnalysisDocument extends XmlObject {
    /**
     * Resolves this document's schema type by handle from the type system found through this
     * interface's class loader; every Factory method passes this value so the loader builds or
     * checks against the right schema type.
     */
    SchemaType type = ((SchemaType) XmlBeans.typeSystemForClassLoader(
            AnalysisDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s87B2276C0CDAA11C448BF6BA08DA565E").resolveHandle("analysis6dbedoctype"));

    /**
     * Returns the root analysis element as an AnalysisResult view into this document's tree.
     */
    AnalysisResult getAnalysis();

    /**
     * Replaces the content of the root analysis element with the given result.
     */
    void setAnalysis(AnalysisResult analysis);

    /**
     * Creates a new empty analysis element under the document root and returns it, so a caller can
     * build a document with newInstance() and then fill the returned object.
     */
    AnalysisResult addNewAnalysis();

    /**
     * Groups the static ways to get an AnalysisDocument; each method hands AnalysisDocument.type
     * to the thread's context type loader and casts the result back to this interface.
     */
    public final class Factory {

        /**
         * Creates an empty document with default options, because null stands in for the options
         * argument.
         */
        public static AnalysisDocument newInstance() {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().newInstance(AnalysisDocument.type, null);
        }

        /**
         * Like newInstance() but with the given XmlOptions applied to the new instance.
         */
        public static AnalysisDocument newInstance(XmlOptions options) {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().newInstance(AnalysisDocument.type, options);
        }

        /**
         * Parses XML held in a string against this document type, throwing XmlException when the
         * text is not well formed or does not fit the type.
         */
        public static AnalysisDocument parse(String xmlAsString) throws XmlException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AnalysisDocument.type, null);
        }

        public static AnalysisDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AnalysisDocument.type, options);
        }

        /**
         * Reads and parses the file; read failures surface as IOException and content problems as
         * XmlException.
         */
        public static AnalysisDocument parse(File file) throws XmlException, IOException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(file, AnalysisDocument.type, null);
        }

        public static AnalysisDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(file, AnalysisDocument.type, options);
        }

        /**
         * Fetches the URL's content and parses it, with the same split between IOException and
         * XmlException as the file variant.
         */
        public static AnalysisDocument parse(URL u) throws XmlException, IOException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(u, AnalysisDocument.type, null);
        }

        public static AnalysisDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(u, AnalysisDocument.type, options);
        }

        /**
         * Parses from a byte stream, letting the parser work out the character encoding.
         */
        public static AnalysisDocument parse(InputStream is) throws XmlException, IOException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(is, AnalysisDocument.type, null);
        }

        public static AnalysisDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(is, AnalysisDocument.type, options);
        }

        /**
         * Parses from a character stream, where the characters are already decoded.
         */
        public static AnalysisDocument parse(Reader r) throws XmlException, IOException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(r, AnalysisDocument.type, null);
        }

        public static AnalysisDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(r, AnalysisDocument.type, options);
        }

        /**
         * Parses from a StAX reader, consuming events from the reader's current position.
         */
        public static AnalysisDocument parse(XMLStreamReader sr) throws XmlException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(sr, AnalysisDocument.type, null);
        }

        public static AnalysisDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(sr, AnalysisDocument.type, options);
        }

        /**
         * Parses from an existing DOM node instead of raw text.
         */
        public static AnalysisDocument parse(Node node) throws XmlException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(node, AnalysisDocument.type, null);
        }

        public static AnalysisDocument parse(Node node, XmlOptions options) throws XmlException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(node, AnalysisDocument.type, options);
        }

        /**
         * Parses from the XmlBeans XMLInputStream type, which can also raise XMLStreamException
         * while being read.
         */
        public static AnalysisDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(xis, AnalysisDocument.type, null);
        }

        public static AnalysisDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (AnalysisDocument) XmlBeans.getContextTypeLoader().parse(xis, AnalysisDocument.type, options);
        }

        /**
         * Wraps the stream so its events are checked against this document type as they are read,
         * instead of parsing into an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AnalysisDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AnalysisDocument.type, options);
        }

        /**
         * Private so Factory is never instantiated and is used only through its static methods.
         */
        private Factory() {
        }
    }
}
