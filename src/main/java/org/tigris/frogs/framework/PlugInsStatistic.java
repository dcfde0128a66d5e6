/*
 * Keeps PlugInStatistic entries in insertion order and answers lookups and totals over them. add
 * appends without checking for an existing id, so getPlugIn, which returns the first
 * case-insensitive id match or null, never reaches a later entry with the same id. getHits adds up
 * each entry's hits again on every call.
 */
package org.tigris.frogs.framework;

import java.util.ArrayList;
import java.util.ListIterator;

public class PlugInsStatistic
{

    private ArrayList listPlugIn = new ArrayList();

    public PlugInsStatistic()
    {
        super();
    }

    public ListIterator getList()
    {
        // Returns an iterator over the live list, so its remove or set changes the stored entries.
        return listPlugIn.listIterator();
    }

    public PlugInStatistic add(String id, String name, String version, String description, boolean disabled)
    {
        PlugInStatistic plugIn = new PlugInStatistic(id, name, version, description, disabled);
        listPlugIn.add(plugIn);
        return (plugIn);
    }


    public PlugInStatistic getPlugIn(String id)
    {

        ListIterator itePlugIn = listPlugIn.listIterator();

        while (itePlugIn.hasNext())
        {
            PlugInStatistic classStored = (PlugInStatistic) itePlugIn.next();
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
        ListIterator itePlugIn = listPlugIn.listIterator();

        while (itePlugIn.hasNext())
        {
            PlugInStatistic classStored = (PlugInStatistic) itePlugIn.next();
            // Entries flagged disabled at add time are counted the same as the others.
            hits += classStored.getHits();
        }
        return (hits);
    }

    public int size()
    {
        return listPlugIn.size();
    }
}
