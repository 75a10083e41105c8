package com.alvilin.uat.client.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top level model object.  Contains a list of categories, each of which contains a list of items, which can have
 * one or more concerns attached.
 *
 */
public class AnalysisModel implements Serializable
{
  private static final long serialVersionUID = 1L;

  private ArrayList<ModelCategory> categories = new ArrayList<ModelCategory>();
  private int errors = 0;
  private int warnings = 0;
  private int info = 0;

  /**
   * @return the categories list.
   */
  public ArrayList<ModelCategory> getCategories()
  {
    // This is the live list, so categories added through it are not counted in the error, warning
    // or info totals.
    return categories;
  }

  /**
   * Add all categories to model.
   * @param modelCategories
   */
  public void addCategories( ArrayList<ModelCategory> modelCategories )
  {
    // A null list throws NullPointerException. Null entries inside it are skipped by addCategory.
    for ( ModelCategory category : modelCategories )
    {
      addCategory( category );
    }
  }

  /**
   * Add single category to model.
   * @param category
   */
  public void addCategory( ModelCategory category )
  {
    // Null categories are ignored, so they affect neither the list nor the totals.
    if ( category != null )
    {
      categories.add( category );
      // Counts are read once, when the category is added. Items added to that category later are
      // not reflected here.
      errors += category.getErrorCount();
      warnings += category.getWarningCount();
      info += category.getInfoCount();
    }
  }

  /**
   * Remove all categories from model and reset concern counts.
   */
  public void clearCategories()
  {
    errors   = 0;
    warnings = 0;
    info     = 0;
    categories.clear();
  }

  /**
   * @return number of error concerns returned for this model.
   */
  public int getErrorCount()
  {
    return errors;
  }

  /**
   * @return number of warning concerns returned for this model.
   */
  public int getWarningCount()
  {
    return warnings;
  }

  /**
   * @return number of info concerns returned for this model.
   */
  public int getInfoCount()
  {
    return info;
  }

  /**
   * @return number of concerns found for this model at all levels.
   */
  public int getConcernCount()
  {
    return info + warnings + errors;
  }

  /**
   * @param filterLevel one of Concern.INFO, WARNING, or ERROR per the current filter level for the associated
   *                    model.
   * @return number of concerns in the model visible per the filter level
   */
  public int getVisibleCount( int filterLevel )
  {
    // Visibility is cumulative: a filter level shows concerns at that severity and above. For
    // example, WARNING with 3 warnings and 2 errors gives 5. An unknown level gives 0.
    if ( filterLevel == Concern.INFO )
    {
      return info + warnings + errors;
    }
    else if ( filterLevel == Concern.WARNING )
    {
      return warnings + errors;
    }
    else if ( filterLevel == Concern.ERROR )
    {
      return errors;
    }
    else
    {
      return 0;
    }
  }

  /**
   * @return true if any ERROR concerns have been found in the model.
   */
  public boolean hasErrors()
  {
    return errors > 0;
  }

  /**
   * @return true if any WARNING concerns have been found in the model.
   */
  public boolean hasWarnings()
  {
    return warnings > 0;
  }
}
