/*
 * Appends an item and returns a new empty CountryItem, so a caller can fill the list in a chain of
 * calls.
 */
package util

import app.model.CountryItem

/** Fills the country list one entry at a time. */
object ItemListHelper {
    /** Adds item to list and hands back a fresh item for the next entry to configure. */
    fun addItem(list: ArrayList<CountryItem>, item: CountryItem): CountryItem {
        list.add(item)
        return CountryItem()
    }
}
