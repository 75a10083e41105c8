/*
 * Binds one library item held in an XMLBeans store. The item has a repeated concern child element
 * and the unqualified attributes name, type, typeName, subtype, category and folderPath. Each
 * method of the outer class except the constructor locks the store monitor, calls check_orphaned,
 * then reads or writes through get_store() using one of the QName constants, so the store is the
 * only state the methods share. Concern elements are reached by position, either directly or
 * through the live list from getConcernList, whose methods call back into the indexed accessors.
 * Attribute getters return null, or 0 for type, when the attribute is absent, and setters create
 * the attribute on first write.
 */
package com.alvilin.schema.upgrade.turc.impl;

import com.alvilin.schema.upgrade.turc.ConcernXML;
import com.alvilin.schema.upgrade.turc.LibraryItemXML;

import java.math.BigDecimal;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlDecimal;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML library item.
 *
 * This is a complex type.
 */
public class LibraryItemXMLImpl extends XmlComplexContentImpl implements LibraryItemXML
{
    /**
     * The instance declares no fields of its own, so everything it reads or writes goes through
     * the store reached via get_store().
     */
    public LibraryItemXMLImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Concern is looked up as a child element and the names below as attributes; all use the empty
     * namespace, so they match only names without a namespace.
     */
    private static final QName CONCERN$0 = new QName("", "concern");
    private static final QName NAME$2 = new QName("", "name");
    private static final QName TYPE$4 = new QName("", "type");
    private static final QName TYPENAME$6 = new QName("", "typeName");
    private static final QName SUBTYPE$8 = new QName("", "subtype");
    private static final QName CATEGORY$10 = new QName("", "category");
    private static final QName FOLDERPATH$12 = new QName("", "folderPath");

    /**
     * Returns a live view rather than a snapshot: every list call goes back to the store, so size
     * and contents follow changes made later through any accessor of this item.
     */
    public List<ConcernXML> getConcernList()
    {
        // Only get, set, add, remove and size are overridden; AbstractList builds iteration,
        // contains and the rest from them, so each step of an iteration takes the lock separately
        // and a change made between steps shows up in the next one.
        final class ConcernList extends AbstractList<ConcernXML>
        {
            @Override
            public ConcernXML get(int i)
            {
                return getConcernArray(i);
            }

            @Override
            public ConcernXML set(int i, ConcernXML o)
            {
                // Fetching first makes an index with no element fail with
                // IndexOutOfBoundsException before anything is written.
                ConcernXML old = getConcernArray(i);
                setConcernArray(i,o);
                return old;
            }

            @Override
            public void add(int i, ConcernXML o)
            {
                // A new empty concern is inserted at i, shifting later ones up by one, then set
                // copies o's content into it; e.g. with three concerns, add(1, o) leaves four and
                // the former second concern is now at index 2.
                insertNewConcern(i).set(o);
            }

            @Override
            public ConcernXML remove(int i)
            {
                // Reading before removing lets an index with no element throw
                // IndexOutOfBoundsException instead of reaching remove_element.
                ConcernXML old = getConcernArray(i);
                removeConcern(i);
                return old;
            }

            @Override
            public int size()
            {
                return sizeOfConcernArray();
            }
        }

        // The lock covers only the orphan check and creating the view; it is not held while the
        // caller goes on to use the list.
        synchronized (monitor())
        {
            check_orphaned();
            return new ConcernList();
        }
    }

    /**
     * Builds a snapshot array once, so concerns added or removed later are not reflected in it;
     * with no concern elements the result has length 0.
     */
    public ConcernXML[] getConcernArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(CONCERN$0, targetList);
            ConcernXML[] result = new ConcernXML[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    public ConcernXML getConcernArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ConcernXML target = null;
            target = (ConcernXML) get_store().find_element_user(CONCERN$0, i);
            // The store gives null when there is no concern at position i, e.g. i equal to the
            // current count, and that becomes IndexOutOfBoundsException rather than a null result.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    public int sizeOfConcernArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(CONCERN$0);
        }
    }

    /**
     * arraySetterHelper makes the concern elements match concernArray, replacing the existing
     * ones; an empty array leaves the item with no concern elements.
     */
    public void setConcernArray(ConcernXML[] concernArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(concernArray, CONCERN$0);
        }
    }

    public void setConcernArray(int i, ConcernXML concern)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ConcernXML target = null;
            target = (ConcernXML) get_store().find_element_user(CONCERN$0, i);
            // Only an existing position can be overwritten; growing the list needs
            // insertNewConcern or addNewConcern.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // set copies the content of concern into the element already at i, so the element
            // keeps its position among its siblings.
            target.set(concern);
        }
    }

    /**
     * Inserts before the element now at i and hands back the new empty element for the caller to
     * fill; addNewConcern appends after the last one instead.
     */
    public ConcernXML insertNewConcern(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ConcernXML target = null;
            target = (ConcernXML) get_store().insert_element_user(CONCERN$0, i);
            return target;
        }
    }

    public ConcernXML addNewConcern()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ConcernXML target = null;
            target = (ConcernXML) get_store().add_element_user(CONCERN$0);
            return target;
        }
    }

    public void removeConcern(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(CONCERN$0, i);
        }
    }

    public String getName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME$2);
            // A missing name attribute reads as null; xgetName gives the typed attribute object,
            // also null when absent.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    public XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME$2);
            return target;
        }
    }

    public void setName(String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Find-or-add: an existing attribute is overwritten in place, so repeated calls never
            // create a second name attribute.
            target = (SimpleValue) get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(NAME$2);
            }
            target.setStringValue(name);
        }
    }

    public void xsetName(XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(NAME$2);
            }
            target.set(name);
        }
    }

    public int getType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(TYPE$4);
            if (target == null)
            {
                return 0;
            }
            return target.getIntValue();
        }
    }

    public XmlInt xgetType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            target = (XmlInt) get_store().find_attribute_user(TYPE$4);
            return target;
        }
    }

    public void setType(int type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(TYPE$4);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(TYPE$4);
            }
            target.setIntValue(type);
        }
    }

    /**
     * Same find-or-add order as setType, but the value comes from another XmlInt through set
     * instead of a plain int.
     */
    public void xsetType(XmlInt type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            target = (XmlInt) get_store().find_attribute_user(TYPE$4);
            if (target == null)
            {
                target = (XmlInt) get_store().add_attribute_user(TYPE$4);
            }
            target.set(type);
        }
    }

    public String getTypeName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(TYPENAME$6);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    public XmlString xgetTypeName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(TYPENAME$6);
            return target;
        }
    }

    public void setTypeName(String typeName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(TYPENAME$6);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(TYPENAME$6);
            }
            target.setStringValue(typeName);
        }
    }

    public void xsetTypeName(XmlString typeName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(TYPENAME$6);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(TYPENAME$6);
            }
            target.set(typeName);
        }
    }

    public BigDecimal getSubtype()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SUBTYPE$8);
            // Null when the subtype attribute is absent, matching what isSetSubtype reports as
            // false.
            if (target == null)
            {
                return null;
            }
            return target.getBigDecimalValue();
        }
    }

    public XmlDecimal xgetSubtype()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlDecimal target = null;
            target = (XmlDecimal) get_store().find_attribute_user(SUBTYPE$8);
            return target;
        }
    }

    /**
     * Presence test only: true as soon as the attribute exists, whatever its value.
     */
    public boolean isSetSubtype()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(SUBTYPE$8) != null;
        }
    }

    public void setSubtype(BigDecimal subtype)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SUBTYPE$8);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(SUBTYPE$8);
            }
            target.setBigDecimalValue(subtype);
        }
    }

    public void xsetSubtype(XmlDecimal subtype)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlDecimal target = null;
            target = (XmlDecimal) get_store().find_attribute_user(SUBTYPE$8);
            if (target == null)
            {
                target = (XmlDecimal) get_store().add_attribute_user(SUBTYPE$8);
            }
            target.set(subtype);
        }
    }

    /**
     * After removal getSubtype returns null and isSetSubtype false; subtype, category and
     * folderPath have isSet and unset methods, while name, type and typeName have neither.
     */
    public void unsetSubtype()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(SUBTYPE$8);
        }
    }

    public String getCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(CATEGORY$10);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    public XmlString xgetCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(CATEGORY$10);
            return target;
        }
    }

    /**
     * True whenever a category attribute exists, even if setCategory stored an empty string.
     */
    public boolean isSetCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(CATEGORY$10) != null;
        }
    }

    public void setCategory(String category)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(CATEGORY$10);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(CATEGORY$10);
            }
            target.setStringValue(category);
        }
    }

    public void xsetCategory(XmlString category)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(CATEGORY$10);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(CATEGORY$10);
            }
            target.set(category);
        }
    }

    /**
     * Removes the attribute so getCategory returns null again; calling setCategory later creates
     * it anew.
     */
    public void unsetCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(CATEGORY$10);
        }
    }

    public String getFolderPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(FOLDERPATH$12);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    public XmlString xgetFolderPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(FOLDERPATH$12);
            return target;
        }
    }

    public boolean isSetFolderPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(FOLDERPATH$12) != null;
        }
    }

    /**
     * Creates the folderPath attribute on first write and overwrites it on later ones.
     */
    public void setFolderPath(String folderPath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(FOLDERPATH$12);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(FOLDERPATH$12);
            }
            target.setStringValue(folderPath);
        }
    }

    public void xsetFolderPath(XmlString folderPath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(FOLDERPATH$12);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(FOLDERPATH$12);
            }
            target.set(folderPath);
        }
    }

    /**
     * Removes the attribute, after which isSetFolderPath is false and getFolderPath returns null.
     */
    public void unsetFolderPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(FOLDERPATH$12);
        }
    }
}
