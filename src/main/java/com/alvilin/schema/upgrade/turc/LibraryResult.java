package com.alvilin.schema.upgrade.turc;

/**
 * An XML LibraryResult.
 *
 * This is a complex type.
 */
public interface LibraryResult extends org.apache.xmlbeans.XmlObject
{
    /**
     * Every Factory method creates or parses against this type. It is resolved once, when the
     * interface initializes, from the type system loaded through this interface's own class
     * loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LibraryResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s87B2276C0CDAA11C448BF6BA08DA565E").resolveHandle("libraryresultbae4type");
    
    /**
     * Gets a List of "item" elements
     */
    java.util.List<com.alvilin.schema.upgrade.turc.LibraryItemXML> getItemList();
    
    /**
     * Gets array of all "item" elements
     */
    com.alvilin.schema.upgrade.turc.LibraryItemXML[] getItemArray();
    
    /**
     * Gets ith "item" element
     */
    com.alvilin.schema.upgrade.turc.LibraryItemXML getItemArray(int i);
    
    /**
     * Returns number of "item" element
     */
    int sizeOfItemArray();
    
    /**
     * Sets array of all "item" element
     */
    void setItemArray(com.alvilin.schema.upgrade.turc.LibraryItemXML[] itemArray);
    
    /**
     * Sets ith "item" element
     */
    void setItemArray(int i, com.alvilin.schema.upgrade.turc.LibraryItemXML item);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "item" element
     */
    com.alvilin.schema.upgrade.turc.LibraryItemXML insertNewItem(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "item" element
     */
    com.alvilin.schema.upgrade.turc.LibraryItemXML addNewItem();
    
    /**
     * Removes the ith "item" element
     */
    void removeItem(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty LibraryResult with no "item" elements. The context type loader resolves
         * types through the current thread's context class loader.
         */
        public static com.alvilin.schema.upgrade.turc.LibraryResult newInstance() {
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * A null options argument, as in the overload above, means library defaults.
         */
        public static com.alvilin.schema.upgrade.turc.LibraryResult newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // XmlException is raised for malformed XML. Parsing alone does not run full schema
          // validation; call validate() on the result when conformance matters.
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the parse above, with options for things such as error listeners or load
          // settings.
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The file is read and parsed in one call, and an IOException is raised if it cannot be
          // read.
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Content is fetched from the URL, so network failures surface as IOException.
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is read as bytes, so the encoding comes from the XML declaration or from
          // detection.
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters come already decoded from the Reader, so any encoding in the XML
          // declaration does not change how they are read.
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parsing begins at the reader's current position.
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The DOM node is converted into a new XMLBeans store, so later changes to the node do
          // not show up in the result.
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the other parse methods, but reads from the XMLBeans streaming interface and
          // may also raise XMLStreamException.
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryResult parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.alvilin.schema.upgrade.turc.LibraryResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper that checks the events against this type while they are read,
          // instead of parsing into an object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options may carry an error listener to collect validation problems.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Factory holds only static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
