/*
 * Backs the post office ListView with PinCodeItem rows. Every getView call inflates a fresh row
 * binding, sets the row's title and wires its tap to an ItemClickListener that carries the row
 * position and this adapter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.listener.ItemSelectListener
import app.model.PinCodeItem
import databinding.ActivityMapNavigationBinding

/**
 * Rows of the post office list (a ListView): each a titled card; a tap goes to ItemClickListener
 * type 4, which reads listener.activity.
 */
class PinPlaceAdapter(context: Context, resource: Int, var items: List<PinCodeItem>) :
    ArrayAdapter<PinCodeItem>(context, resource, items) {
    /**
     * Must be assigned before any row is tapped, since ItemClickListener reads it and a lateinit
     * read before assignment throws.
     */
    lateinit var listener: ItemSelectListener

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = ActivityMapNavigationBinding.inflate(LayoutInflater.from(context), parent)
        (row.titleView as TextView).text = items[position].name
        row.root.setOnClickListener(ItemClickListener(position, 4, this))
        return row.root
    }
}
