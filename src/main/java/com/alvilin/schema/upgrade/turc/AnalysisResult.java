/*
 * Gives typed access to an analysis result element holding an optional library child plus optional
 * status, run time and version values. Each property has an isSet test and an unset call, so
 * callers can tell an absent value from a present one and remove it again. Plain getters and
 * setters work with Java types (String, Calendar), while the x-prefixed pairs work with XmlBeans
 * value objects that keep the XML form of the value. Instances come from
 * AnalysisDocument.addNewAnalysis() or from this type's own Factory, which creates or parses them
 * against the resolved schema type.
 */
package com.alvilin.schema.upgrade.turc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Calendar;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AnalysisResult extends XmlObject {
    /**
     * Resolves this element's schema type by handle from the type system found through this
     * interface's class loader; Factory calls pass this value to the type loader.
     */
    SchemaType type = ((SchemaType) XmlBeans.typeSystemForClassLoader(
            AnalysisResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s87B2276C0CDAA11C448BF6BA08DA565E").resolveHandle("analysisresultcd31type"));

    /**
     * Returns the library child as a LibraryResult view; check isSetLibrary() first because the
     * child is optional.
     */
    LibraryResult getLibrary();

    /**
     * Reports whether the optional library child is present, which is how a caller tells "no
     * library" apart from an empty one.
     */
    boolean isSetLibrary();

    void setLibrary(LibraryResult library);

    /**
     * Creates an empty library child and returns it for the caller to fill in.
     */
    LibraryResult addNewLibrary();

    /**
     * Removes the library child so that isSetLibrary() becomes false.
     */
    void unsetLibrary();

    /**
     * Returns the status as a Java string; use isSetStatus() to tell an absent status from one
     * that is present.
     */
    String getStatus();

    /**
     * Returns the status as an XmlString, which keeps the XML value object rather than a plain
     * Java string and can be validated on its own.
     */
    XmlString xgetStatus();

    boolean isSetStatus();

    /**
     * Sets the status from a Java string, making isSetStatus() true.
     */
    void setStatus(String status);

    /**
     * Sets the status from an XmlString, letting a caller copy a value taken from another XmlBeans
     * object through its xget method.
     */
    void xsetStatus(XmlString status);

    void unsetStatus();

    /**
     * Returns the run date converted to a Calendar, so the caller gets the time fields and zone
     * offset held in the XML date-time text.
     */
    Calendar getDateRun();

    XmlDateTime xgetDateRun();

    boolean isSetDateRun();

    /**
     * Stores the given Calendar as the XML date-time value of the run date.
     */
    void setDateRun(Calendar dateRun);

    /**
     * Sets the run date from an XmlDateTime, keeping its XML representation instead of going
     * through Calendar.
     */
    void xsetDateRun(XmlDateTime dateRun);

    void unsetDateRun();

    /**
     * Returns the version string, optional in the same way as status and the run date.
     */
    String getTeamworksVersion();

    XmlString xgetTeamworksVersion();

    boolean isSetTeamworksVersion();

    void setTeamworksVersion(String teamworksVersion);

    void xsetTeamworksVersion(XmlString teamworksVersion);

    void unsetTeamworksVersion();

    /**
     * Groups the static ways to get an AnalysisResult; each method passes AnalysisResult.type and
     * the options, or null for defaults, to the context type loader and casts the result.
     */
    public final class Factory {

        /**
         * Creates an empty result not attached to any AnalysisDocument;
         * AnalysisDocument.setAnalysis() can place it into a document.
         */
        public static AnalysisResult newInstance() {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().newInstance(AnalysisResult.type, null);
        }

        public static AnalysisResult newInstance(XmlOptions options) {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().newInstance(AnalysisResult.type, options);
        }

        /**
         * Parses XML text into an AnalysisResult, throwing XmlException on malformed text or
         * content that does not fit this type.
         */
        public static AnalysisResult parse(String xmlAsString) throws XmlException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(xmlAsString, AnalysisResult.type, null);
        }

        public static AnalysisResult parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(xmlAsString, AnalysisResult.type, options);
        }

        public static AnalysisResult parse(File file) throws XmlException, IOException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(file, AnalysisResult.type, null);
        }

        public static AnalysisResult parse(File file, XmlOptions options) throws XmlException, IOException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(file, AnalysisResult.type, options);
        }

        public static AnalysisResult parse(URL u) throws XmlException, IOException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(u, AnalysisResult.type, null);
        }

        public static AnalysisResult parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(u, AnalysisResult.type, options);
        }

        public static AnalysisResult parse(InputStream is) throws XmlException, IOException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(is, AnalysisResult.type, null);
        }

        public static AnalysisResult parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(is, AnalysisResult.type, options);
        }

        public static AnalysisResult parse(Reader r) throws XmlException, IOException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(r, AnalysisResult.type, null);
        }

        public static AnalysisResult parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(r, AnalysisResult.type, options);
        }

        public static AnalysisResult parse(XMLStreamReader sr) throws XmlException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(sr, AnalysisResult.type, null);
        }

        public static AnalysisResult parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(sr, AnalysisResult.type, options);
        }

        public static AnalysisResult parse(Node node) throws XmlException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(node, AnalysisResult.type, null);
        }

        public static AnalysisResult parse(Node node, XmlOptions options) throws XmlException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(node, AnalysisResult.type, options);
        }

        /**
         * Parses from the XmlBeans XMLInputStream type; reading problems can arrive as
         * XMLStreamException as well as XmlException.
         */
        public static AnalysisResult parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(xis, AnalysisResult.type, null);
        }

        public static AnalysisResult parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (AnalysisResult) XmlBeans.getContextTypeLoader().parse(xis, AnalysisResult.type, options);
        }

        /**
         * Wraps the stream so that its events are checked against AnalysisResult.type as they pass
         * through.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AnalysisResult.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AnalysisResult.type, options);
        }

        /**
         * Private so Factory is never instantiated.
         */
        private Factory() {
        }
    }
}
