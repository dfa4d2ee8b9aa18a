/*
 * Feeds the zip code search ListView from three parallel lists indexed by row position. zipCodes
 * alone sets the row count, so details must be at least as long, and ids never appears in a row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.velrilio.voicegps.drivingdirections.R

/**
 * Rows of the zip code search: each zip code with its state, county and city details. ids holds
 * the table ID of each row.
 */
class ZipCodeAdapter(
    val context: Context,
    val ids: ArrayList<String>,
    val details: ArrayList<String>,
    val zipCodes: ArrayList<String>
) : BaseAdapter() {
    override fun getCount(): Int = zipCodes.size

    override fun getItem(position: Int): Any = zipCodes[position]

    /**
     * The id is just the position, so it changes whenever the lists are rebuilt.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled convertView when the ListView offers one; otherwise it inflates
        // zip_code_row without attaching it, because the ListView attaches rows itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.zip_code_row, parent, false)
        view.findViewById<TextView>(R.id.zipCode).text = zipCodes[position]
        view.findViewById<TextView>(R.id.details).text = details[position]
        return view
    }
}
