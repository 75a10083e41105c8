/*
 * Binds a library result held in an XMLBeans store as a repeated item child element of library
 * items, with no attributes. Each method of the outer class except the constructor locks the store
 * monitor, calls check_orphaned, then works on the item elements by position through get_store().
 * getItemList wraps those indexed accessors in a live list, while getItemArray returns a one-time
 * snapshot.
 */
package com.alvilin.schema.upgrade.turc.impl;

import com.alvilin.schema.upgrade.turc.LibraryItemXML;
import com.alvilin.schema.upgrade.turc.LibraryResult;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML library result.
 *
 * This is a complex type.
 */
public class LibraryResultImpl extends XmlComplexContentImpl implements LibraryResult
{
    public LibraryResultImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Matched as a child element named item without a namespace.
     */
    private static final QName ITEM$0 = new QName("", "item");

    public List<LibraryItemXML> getItemList()
    {
        // get, set, add, remove and size call back into the indexed item accessors, each taking
        // the lock on its own, so the list follows the store but a run of calls is not atomic.
        final class ItemList extends AbstractList<LibraryItemXML>
        {
            @Override
            public LibraryItemXML get(int i)
            {
                return getItemArray(i);
            }

            @Override
            public LibraryItemXML set(int i, LibraryItemXML o)
            {
                LibraryItemXML old = getItemArray(i);
                setItemArray(i,o);
                return old;
            }

            @Override
            public void add(int i, LibraryItemXML o)
            {
                // Inserts an empty item at i and copies o into it; e.g. on an empty result add(0,
                // o) gives size 1.
                insertNewItem(i).set(o);
            }

            @Override
            public LibraryItemXML remove(int i)
            {
                LibraryItemXML old = getItemArray(i);
                removeItem(i);
                return old;
            }

            @Override
            public int size()
            {
                return sizeOfItemArray();
            }
        }

        synchronized (monitor())
        {
            check_orphaned();
            return new ItemList();
        }
    }

    public LibraryItemXML[] getItemArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            // Copies the current item elements into a fresh array once; later additions or
            // removals do not change it.
            get_store().find_all_element_users(ITEM$0, targetList);
            LibraryItemXML[] result = new LibraryItemXML[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    public LibraryItemXML getItemArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            LibraryItemXML target = null;
            target = (LibraryItemXML) get_store().find_element_user(ITEM$0, i);
            // No item at i, such as i equal to sizeOfItemArray(), raises IndexOutOfBoundsException
            // instead of returning null.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    public int sizeOfItemArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ITEM$0);
        }
    }

    public void setItemArray(LibraryItemXML[] itemArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces the whole set of item elements with the contents of itemArray.
            arraySetterHelper(itemArray, ITEM$0);
        }
    }

    public void setItemArray(int i, LibraryItemXML item)
    {
        synchronized (monitor())
        {
            check_orphaned();
            LibraryItemXML target = null;
            target = (LibraryItemXML) get_store().find_element_user(ITEM$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Overwrites the content of the item already at i; it cannot append a new one.
            target.set(item);
        }
    }

    public LibraryItemXML insertNewItem(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            LibraryItemXML target = null;
            target = (LibraryItemXML) get_store().insert_element_user(ITEM$0, i);
            return target;
        }
    }

    public LibraryItemXML addNewItem()
    {
        synchronized (monitor())
        {
            check_orphaned();
            LibraryItemXML target = null;
            target = (LibraryItemXML) get_store().add_element_user(ITEM$0);
            return target;
        }
    }

    public void removeItem(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later items shift down by one; e.g. removing index 0 of two items leaves the former
            // second item at index 0.
            get_store().remove_element(ITEM$0, i);
        }
    }
}
