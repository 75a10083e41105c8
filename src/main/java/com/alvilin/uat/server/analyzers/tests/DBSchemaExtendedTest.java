/*
 * Warns when any XML config file in a fixed directory replaces the server's maximum length for
 * string columns. The category-level run builds a library item, hands it to the path-based run,
 * then sets the item's icon and adds it to the category. The path-based run checks the directory's
 * .xml files in listing order and stops at the first file whose max-length-of-string-columns
 * element has merge set to replace.
 */
package com.alvilin.uat.server.analyzers.tests;

import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.client.model.ModelCategory;
import com.alvilin.uat.server.analyzers.AbstractAnalyzer;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DBSchemaExtendedTest extends Test {

  private static DBSchemaExtendedTest INSTANCE;
  
  /**
   * Relative path, so it resolves against the process working directory.
   */
  private static final String CONFIG_PATH = "../performance-server/resources/config";
  
  private DBSchemaExtendedTest() {    
  }
  
  public static DBSchemaExtendedTest getInstance() {
    // Created lazily on first call without synchronization, so concurrent first calls may each
    // build an instance.
    return INSTANCE == null ? (INSTANCE = new DBSchemaExtendedTest()) : INSTANCE;
  }
  
  public void run(ModelCategory category) {
    LibraryItem item = new LibraryItem(messages.getString("performanceDatabaseItemName"), null, AbstractAnalyzer.GENERAL_WARNING);
    // Runs before setIcon, so the item already holds any concern the check adds.
    run(item, CONFIG_PATH);
    AbstractAnalyzer.setIcon(item);
    category.addItem(item);
  }

  /**
   * Checks the server's config files, in configPath, for a changed maximum length of string columns.
   */
  public void run(LibraryItem item, String configPath) {
    try {
      File configDir = new File(configPath);
      // listFiles returns null when the path is not a readable directory; the loop then throws and
      // the catch only prints the trace, leaving no concern.
      File[] configFiles = configDir.listFiles();
      for (int i=0;i<configFiles.length;i++) {
        if (configFiles[i].getName().endsWith(".xml")) {
          boolean result = testFile(configFiles[i]);
          if (result) {
            item.addConcern("dbMaxColumnLengthChangedWarning", Concern.WARNING);
            // Stopping at the first match adds the warning at most once per call.
            return;
          } //end if
        } //end if
      } //end for
    } catch (Exception e) {
      // A parse or I/O failure in one file ends the scan, so later files go unchecked.
      e.printStackTrace();
    }
  }
  
  private static boolean testFile(File file) throws ParserConfigurationException, SAXException, IOException {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Do not resolve external entities or DTDs
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    factory.setExpandEntityReferences(false);
    DocumentBuilder builder = factory.newDocumentBuilder();
    Document doc = builder.parse(file);
    // Matches elements at any depth in document order; the merge comparison is case-sensitive, and
    // an element without a merge attribute does not count.
    NodeList nlMaxLength = doc.getElementsByTagName("max-length-of-string-columns");
    for (int i=0;i<nlMaxLength.getLength();i++) {
      Element eMaxLength = (Element)nlMaxLength.item(i);
      if (eMaxLength.getAttribute("merge").equals("replace")) {
        return true;
      } //end if
    } //end for
    
    return false;
  }
}
