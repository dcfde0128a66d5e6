/*
 * Keeps OperationStatistic entries in insertion order and answers lookups and totals over them.
 * add appends without checking for an existing id, so getPlugIn, which returns the first
 * case-insensitive id match or null, never reaches a later entry with the same id. getHits adds up
 * every entry's hits again on each call.
 */
package org.tigris.frogs.framework;

import java.util.ArrayList;
import java.util.ListIterator;

public class OperationStatistics
{
    private ArrayList listOperation = new ArrayList();

    public OperationStatistics()
    {
        super();
    }

    public ListIterator getList()
    {
        // Returns an iterator over the live list, so its remove or set changes the stored entries.
        return listOperation.listIterator();
    }

    public OperationStatistic add(String id, String name, String description)
    {
        OperationStatistic operation = new OperationStatistic(id, name, description);
        listOperation.add(operation);
        return (operation);
    }


    public OperationStatistic getPlugIn(String id)
    {

        ListIterator itePlugIn = listOperation.listIterator();

        while (itePlugIn.hasNext())
        {
            OperationStatistic classStored = (OperationStatistic) itePlugIn.next();
            if (classStored.getId().equalsIgnoreCase(id))
            {
                return (classStored);
            }
        }
        return (null);
    }


    public int getHits()
    {
        int hits = 0;
        ListIterator itePlugIn = listOperation.listIterator();

        while (itePlugIn.hasNext())
        {
            OperationStatistic classStored = (OperationStatistic) itePlugIn.next();
            hits += classStored.getHits();
        }
        return (hits);
    }

    public int size()
    {
        return listOperation.size();
    }
}
