package com.alvilin.uat.server.persistence;

import com.lombardi.langutil.collections.CollectionsFactory;
import com.alvilin.schema.upgrade.turc.AnalysisDocument;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * Handles reading and writing of analysis records. Analysis records are
 * persisted in a directory called analysis-results. When fetching a document
 * from the file system, we always read the one with the newest date-based
 * filename.
 */
public class AnalysisRecordPersistence {
  protected static ResourceBundle installProperties = ResourceBundle.
      getBundle("com.alvilin.uat.properties.install");
  
  public final static String PERSISTENCE_DIR_NAME = "/analysis-results";
  
  /**
   * Fourteen digits match the yyyyMMddHHmmss prefix that persist writes. Other files in the
   * directory are ignored.
   */
  private final static Pattern filenamePattern = Pattern.compile("^\\d{14}analysis.xml$");
  /**
   * SimpleDateFormat is not thread-safe. Its only use is inside synchronized persist. It formats
   * in the JVM's default time zone.
   */
  private final static DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
  private final static XmlOptions xmlOptions = new XmlOptions().setSavePrettyPrint().setSavePrettyPrintIndent(2);
  
  /**
   * Returns null when no record exists. An unreadable or unparsable newest file throws, and older
   * files are not tried.
   */
  public static AnalysisDocument getLastRunAnalysis() throws IOException {
    // Determine the filename of the most recent persisted analysis record.
    File latestFile = getLatestFile();
    
    if (latestFile == null)
      // Return null if we don't have any analysis records.
      return null;
    
    if (!latestFile.canRead())
      // It's really bad if we have a filename but can't read the file.
      throw new RuntimeException("Cannot read latest analysis file: "+latestFile.getAbsolutePath());
    
    // Parse the file to produce an XMLBeans object.
    try {
      return AnalysisDocument.Factory.parse(latestFile);
    } catch (XmlException e) {
      // It's really bad if we have a filename but can't parse the document.
      throw new RuntimeException("Error parsing analysis file "+latestFile.getAbsolutePath(), e);
    }
  }
  
  /**
   * Also creates the directory if it is missing, so a fresh install returns null rather than
   * failing.
   */
  public static File getLatestFile() throws IOException {
    File persistenceDir = getPersistenceDir();
    File[] persistenceDirContents = persistenceDir.listFiles();
    
    // Filter out all file names that don't match the regular expression for
    // generated filenames.
    List<File> qualifyingFiles = CollectionsFactory.newArrayList();
    for (File file : persistenceDirContents) {
      if (filenamePattern.matcher(file.getName()).matches()) {
        qualifyingFiles.add(file);
      }
    }

    if (qualifyingFiles.size() == 0)
      // Return null if we have an empty directory, or if no filenames match
      // the expected pattern.
      return null;
    
    // Sort in descending order, placing the latest file at index 0.
    Collections.sort(qualifyingFiles, new Comparator<File>() {
      public int compare(File o1, File o2) {
        return o2.getName().compareTo(o1.getName());
      }
    });

    // Return the file with the most recent date.
    return qualifyingFiles.get(0);
  }
  
  /**
   * mkdir creates one level only, so the deploy.target.base directory must already exist.
   */
  private static File getPersistenceDir() {
    // The base directory is specified in the install properties bundle.
    String teamworksHome = installProperties.getString("deploy.target.base");
    File persistenceDir = new File(teamworksHome+PERSISTENCE_DIR_NAME);
    if (!persistenceDir.exists()) {
      // Create the persistence directory if it doesn't exist yet.
      boolean success = persistenceDir.mkdir();
      if (!success)
        throw new IllegalStateException("Could not create directory to store analysis results: "+persistenceDir.getAbsolutePath());
    }
    return persistenceDir;
  }
  
  /**
   * The file name has one-second resolution, so a second record with the same run second is not
   * saved. synchronized keeps two callers here from interleaving the exists check and the write.
   */
  public static synchronized void persist(AnalysisDocument document) throws IOException {
    File persistenceDir = getPersistenceDir();
    Calendar dateRun = document.getAnalysis().getDateRun();
    String filename = df.format(new Timestamp(dateRun.getTimeInMillis()))+"analysis.xml";
    File file = new File(persistenceDir, filename);
    if (file.exists()) {
      // If the filename would overwrite an existing file, don't save.
      return;
    }
    // Create a new file to store the XMLBeans object.
    file.createNewFile();
    document.save(file, xmlOptions);
  }
}
