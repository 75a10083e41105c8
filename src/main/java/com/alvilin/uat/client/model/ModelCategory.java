package com.alvilin.uat.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Top level category in the model.  Each category will contain 0-N library items, each of which will
 * be associated with 0...N concerns.
 *
 */
public class ModelCategory implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String name;
  private List<LibraryItem> items = new ArrayList<LibraryItem>();
  private int errors = 0;
  private int warnings = 0;
  private int info = 0;

  public ModelCategory( String localizedName )
  {
    name = localizedName;
  }

  public ModelCategory()
  {}

  /**
   * Top level method for adding items to the model.
   * The item is added only if it has at least one concern; its concern counts
   * are then added to this category's counts.
   *
   * @param item
   */
  public void addItem( LibraryItem item )
  {
    // Only items with concerns attached are added to the list.
    if ( item.getConcerns().size() > 0 )
    {
      // Calling getConcerns above also sorts the item's concerns as a side effect. Counts are read
      // once, here, so concerns added to the item afterwards are not reflected in this category's
      // totals.
      items.add( item );
      // gather concerns by type to add to categorized error counts.
      errors += item.getErrorCount();
      warnings += item.getWarningCount();
      info += item.getInfoCount();
    }
  }

  /**
   * Sort the collected items list by item name in ascending alphabetical order.
   */
  public void sortItems()
  {
    Collections.sort( items, new Comparator<LibraryItem>()
    {
      public int compare( LibraryItem o1, LibraryItem o2 )
      {
        // The comparison is case-insensitive, so "apple" sorts before "Banana". Items must have
        // non-null names.
        return o1.getName().compareToIgnoreCase( o2.getName() );
      }
    } );
  }

  public String getName()
  {
    return name;
  }

  public List<LibraryItem> getItems()
  {
    // This is the live list. sortItems reorders it in place.
    return items;
  }

  public int getErrorCount()
  {
    return errors;
  }

  public int getWarningCount()
  {
    return warnings;
  }

  public int getInfoCount()
  {
    return info;
  }

  public int getMaxConcernLevel()
  {
    // Derived from this category's counts, not from each item's maximum level. A category with
    // only INFO concerns or unknown severities reports INFO.
    if ( errors > 0 )
    {
      return Concern.ERROR;
    }
    if ( warnings > 0 )
    {
      return Concern.WARNING;
    }
    return Concern.INFO;
  }

}
