package com.alvilin.schema.upgrade.turc;

/**
 * An XML LibraryItemXML.
 *
 * This is a complex type.
 */
public interface LibraryItemXML extends org.apache.xmlbeans.XmlObject
{
    /**
     * The static field type is the schema type of this interface. getType() and setType(int) read
     * and write the "type" child element as an int and are unrelated to that field. Inside
     * Factory, the bare name type refers to this field.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LibraryItemXML.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s87B2276C0CDAA11C448BF6BA08DA565E").resolveHandle("libraryitemxmlba81type");
    
    /**
     * Gets a List of "concern" elements
     */
    java.util.List<com.alvilin.schema.upgrade.turc.ConcernXML> getConcernList();
    
    /**
     * Gets array of all "concern" elements
     */
    com.alvilin.schema.upgrade.turc.ConcernXML[] getConcernArray();
    
    /**
     * Gets ith "concern" element
     */
    com.alvilin.schema.upgrade.turc.ConcernXML getConcernArray(int i);
    
    /**
     * Returns number of "concern" element
     */
    int sizeOfConcernArray();
    
    /**
     * Sets array of all "concern" element
     */
    void setConcernArray(com.alvilin.schema.upgrade.turc.ConcernXML[] concernArray);
    
    /**
     * Sets ith "concern" element
     */
    void setConcernArray(int i, com.alvilin.schema.upgrade.turc.ConcernXML concern);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "concern" element
     */
    com.alvilin.schema.upgrade.turc.ConcernXML insertNewConcern(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "concern" element
     */
    com.alvilin.schema.upgrade.turc.ConcernXML addNewConcern();
    
    /**
     * Removes the ith "concern" element
     */
    void removeConcern(int i);
    
    /**
     * Gets the "name" element
     */
    java.lang.String getName();
    
    /**
     * Gets (as xml) the "name" element
     */
    org.apache.xmlbeans.XmlString xgetName();
    
    /**
     * Sets the "name" element
     */
    void setName(java.lang.String name);
    
    /**
     * Sets (as xml) the "name" element
     */
    void xsetName(org.apache.xmlbeans.XmlString name);
    
    /**
     * Gets the "type" element
     */
    int getType();
    
    /**
     * Gets (as xml) the "type" element
     */
    org.apache.xmlbeans.XmlInt xgetType();
    
    /**
     * Sets the "type" element
     */
    void setType(int type);
    
    /**
     * Sets (as xml) the "type" element
     */
    void xsetType(org.apache.xmlbeans.XmlInt type);
    
    /**
     * Gets the "typeName" element
     */
    java.lang.String getTypeName();
    
    /**
     * Gets (as xml) the "typeName" element
     */
    org.apache.xmlbeans.XmlString xgetTypeName();
    
    /**
     * Sets the "typeName" element
     */
    void setTypeName(java.lang.String typeName);
    
    /**
     * Sets (as xml) the "typeName" element
     */
    void xsetTypeName(org.apache.xmlbeans.XmlString typeName);
    
    /**
     * Gets the "subtype" element
     */
    java.math.BigDecimal getSubtype();
    
    /**
     * Gets (as xml) the "subtype" element
     */
    org.apache.xmlbeans.XmlDecimal xgetSubtype();
    
    /**
     * True if has "subtype" element
     */
    boolean isSetSubtype();
    
    /**
     * Sets the "subtype" element
     */
    void setSubtype(java.math.BigDecimal subtype);
    
    /**
     * Sets (as xml) the "subtype" element
     */
    void xsetSubtype(org.apache.xmlbeans.XmlDecimal subtype);
    
    /**
     * Unsets the "subtype" element
     */
    void unsetSubtype();
    
    /**
     * Gets the "category" element
     */
    java.lang.String getCategory();
    
    /**
     * Gets (as xml) the "category" element
     */
    org.apache.xmlbeans.XmlString xgetCategory();
    
    /**
     * True if has "category" element
     */
    boolean isSetCategory();
    
    /**
     * Sets the "category" element
     */
    void setCategory(java.lang.String category);
    
    /**
     * Sets (as xml) the "category" element
     */
    void xsetCategory(org.apache.xmlbeans.XmlString category);
    
    /**
     * Unsets the "category" element
     */
    void unsetCategory();
    
    /**
     * Gets the "folderPath" element
     */
    java.lang.String getFolderPath();
    
    /**
     * Gets (as xml) the "folderPath" element
     */
    org.apache.xmlbeans.XmlString xgetFolderPath();
    
    /**
     * True if has "folderPath" element
     */
    boolean isSetFolderPath();
    
    /**
     * Sets the "folderPath" element
     */
    void setFolderPath(java.lang.String folderPath);
    
    /**
     * Sets (as xml) the "folderPath" element
     */
    void xsetFolderPath(org.apache.xmlbeans.XmlString folderPath);
    
    /**
     * Unsets the "folderPath" element
     */
    void unsetFolderPath();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML newInstance() {
          // Null options mean library defaults. The new item has no concerns and no child elements
          // set.
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The expected type is passed so content of another type fails with XmlException rather
          // than at the cast. Parsing does not run full schema validation; call validate() when
          // the required name, type and typeName must be present.
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Bytes are decoded by the parser, which honours the XML encoding declaration.
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The characters are already decoded, so any encoding declaration in the text does not
          // change how they are read.
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.alvilin.schema.upgrade.turc.LibraryItemXML parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.alvilin.schema.upgrade.turc.LibraryItemXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Checks events against this complex type while the caller reads the wrapped stream.
          // Errors surface during reading, not when this method returns.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
