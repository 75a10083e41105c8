package com.alvilin.uat.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Top level library item in the model.  Each item will be associated with 0...N concerns.
 */
public class LibraryItem implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String name;
  private String typeName;
 
  private int type;
  private Integer subtype;
  private String icon;
  /**
   * The map and the list hold the same Concern objects, at most one per message key. The map is
   * used to detect duplicates, and the list keeps the order.
   */
  private Map<String, Concern> concernMap = new HashMap<String, Concern>();
  private List<Concern> concernList       = new ArrayList<Concern>();
  private List<String> tags               = new ArrayList<String>();
  /**
   * Starts at INFO (0), so an item with no concerns also reports INFO.
   */
  private int maxConcernLevel             = 0;
  /**
   * Starts true because an empty list is already sorted. Each newly added concern clears it.
   */
  private boolean concernsSorted          = true;
  private int errorCount                  = 0;
  private int warningCount                = 0;
  private int infoCount                   = 0;

  public LibraryItem()
  {}
  
  public LibraryItem( String localizedName, String localizedTypeName, int type )
  {  
    name = localizedName;
    typeName = localizedTypeName;
    this.type = type;
  }

  public String getName()
  {
    return name;
  }

  public String getTypeName()
  {
    return typeName;
  }

  public int getType()
  {
    return type;
  }

  public String getIcon()
  {
    return icon;
  }

  /**
   * Create a new Concern object, add it to the item.
   *
   * @param messageKey   Message and help keys for this concern
   * @param severity     The severity level of the concern (Concern.INFO, Concern.WARNING, or Concern.ERROR)
   */
  public void addConcern( String messageKey, int severity )
  {
    addConcern( messageKey, severity, null );
  }

  /**
   * Create a new Concern object, add it to the item.
   *
   * @param messageKey   Message and help keys for this concern
   * @param severity     The severity level of the concern (Concern.INFO, Concern.WARNING, or Concern.ERROR)
   * @param location     The location within that item where this concern applies.
   */
  public void addConcern( String messageKey, int severity, String location )
  {
    Concern concern = new Concern( messageKey, severity );
    if ( location != null )
    {
      concern.addLocation( location );
    }
    addConcern( concern );
  }

  /**
   * Add an existing Concern object to this item.
   *
   * @param newConcern    The Concern object to add
   */
  public void addConcern( Concern newConcern )
  {
    // Adding new?
    if ( !concernMap.containsKey( newConcern.getMessageKey() ) )
    {
      // The first concern stored for a key wins. A later concern with the same key never changes
      // its severity or the counts.
      concernMap.put( newConcern.getMessageKey(), newConcern );
      concernList.add( newConcern );
      concernsSorted = false;
      // An unknown severity is counted in no bucket, but concernAdded can still raise
      // maxConcernLevel with it.
      switch (newConcern.getSeverity()) {
          case Concern.ERROR: 
              errorCount++;
              break;
          case Concern.WARNING: 
              warningCount++;
              break;
          case Concern.INFO: 
              infoCount++;
              break;
          default:
              break;
      }
      concernAdded( newConcern );
    }
    // Else add any new locations for (possibly) a pre-existing concern
    else if ( !newConcern.getLocations().isEmpty() )
    {
      // The incoming concern's severity is ignored here. Only its locations are merged into the
      // stored concern.
      Concern existingConcern = concernMap.get( newConcern.getMessageKey() );
      for (String loc : newConcern.getLocations())
      {
        existingConcern.addLocation( loc );
      }
      concernAdded( existingConcern );
    }
  }

  /**
   * Do whatever state change is required based on the concern having been added to this item.
   *
   * @param concern  The Concern object just added
   */
  private void concernAdded( Concern concern )
  {
    int level = concern.getSeverity();
    if ( level > maxConcernLevel )
    {
      maxConcernLevel = level;
    }
  }

  /**
   * Get the list of all concerns for this Library Item.  Sort by the severity then by messageKey.
   *
   * @return  The sorted list of concerns.
   */
  public Collection<Concern> getConcerns()
  {
    // Sorting is done lazily, on read. The caller gets the live internal list.
    if ( !concernsSorted )
    {
      sortConcerns();
    }
    return concernList;
  }

  public void setIcon( String iconPath )
  {
    icon = iconPath;
  }

  public void setTags( String[] tagsArray )
  {
    // Arrays.asList returns a fixed-size view backed by the array. Changes to the array show
    // through, and add or remove on getTags throws UnsupportedOperationException.
    tags = Arrays.asList( tagsArray );
  }

  // Sort the list of concerns into descending severity order (error, warning, info),
  // then by message key in ascending order.
  public void  sortConcerns()
  {
    Collections.sort( concernList, new Comparator<Concern>()
    {
      public int compare( Concern o1, Concern o2 )
      {
        if ( o1.getSeverity() != o2.getSeverity() )
        {
          // Higher severity comes first. For example, ERROR(2) against INFO(0) gives 0 - 2 = -2,
          // so the error sorts ahead.
          return o2.getSeverity() - o1.getSeverity();
        }
        else
        {
          // Sorting requires non-null message keys.
          return o1.getMessageKey().compareTo( o2.getMessageKey() );
        }
      }
    } );

    concernsSorted = true;
  }

  public List<String> getTags()
  {
    return tags;
  }

  /**
   * @return the highest concern severity level found - Concern.INFO, Concern.WARNING, or Concern.ERROR. 
   */
  public int getMaxConcernLevel()
  {
    return maxConcernLevel;
  }
  
  /**
   * @return the number of concerns on this item with level ERROR. 
   */
  public int getErrorCount()
  {
      return errorCount;
  }
  
  /**
   * @return the number of concerns on this item with level WARNING. 
   */
  public int getWarningCount()
  {
      return warningCount;
  }
  
  /**
   * @return the number of concerns on this item with level INFO. 
   */
  public int getInfoCount()
  {
      return infoCount;
  }

  public void setSubtype( Integer subtype )
  {
    this.subtype = subtype;
  }

  public Integer getSubtype()
  {
    return subtype;
  }

}
