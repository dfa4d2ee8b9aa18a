/*
 * Feeds two RecyclerView lists from one adapter picked by type: 0 shows currency details with a
 * flag image, and any other value shows saved parking-history rows with action buttons. Rows are
 * built by inflating a layout and looking up each required child by ID, failing with a
 * NullPointerException that names the first missing one. The found views are then wrapped in a
 * binding held by a holder. Binding reads models[position] as CurrencyInfo or HistoryItem. For
 * history rows it wires four buttons to listeners that keep this adapter and the position, so they
 * can reach models and context later. models and context must be set before the list is shown.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrilio.voicegps.drivingdirections.R
import java.util.ArrayList
import app.ui.CompassLayoutBinding
import app.binding.CurrencyListBinding
import app.model.CurrencyInfo
import app.model.HistoryItem
import androidx.viewbinding.ViewBindings

class ParkingHistoryAdapter(val type : Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared with the history click listeners, which read entries by position and use this
     * adapter's context.
     */
    lateinit var models     : ArrayList<Any>
    lateinit var context    : Context

    /**
     * 0 -> Currency List
     * 1 -> Parking History
     * */

    override fun getItemCount(): Int {
        // All three branches return models.size, so the count is the list size for any type.
        return when(type){
            0 -> models.size
            1 -> models.size
            else -> models.size
        }
    }

    /**
     * Each bind re-reads models[position] and replaces the listeners, so a recycled holder acts on
     * the position it was last bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only 0 is the currency layout. 1 and any other value take the history branch, here and
        // in onCreateViewHolder, so the two must stay in step.
        when(type){
            0 -> {
                val currencyHolder  = holder as CurrencyInfoViewHolder
                val bind            = currencyHolder.binding

                val countryName     = bind.nameView as TextView
                val currencyCode    = bind.codeView as TextView
                val currencyName    = bind.infoView as TextView
                val flag            = bind.extraView as AppCompatImageView

                // Example: countryName India and currencyCode INR give "India (INR)".
                countryName.text = String.format("${(models[position] as CurrencyInfo).countryName} (${(models[position] as CurrencyInfo).currencyCode})")
                // The code and the currency name also get their own text views, besides the
                // combined label.
                currencyCode.text = (models[position] as CurrencyInfo).currencyCode
                currencyName.text = (models[position] as CurrencyInfo).currencyName

                // Glide loads the flag asynchronously into the image view with context as its
                // lifecycle owner, so the image can appear after the text.
                Glide.with(context).load((models[position] as CurrencyInfo).flag).into(flag)
            }

            else -> {

                val parkingHolder   = holder as HistoryViewHolder
                val bind            = parkingHolder.binding

                val title       = bind.titleView as TextView
                val date        = bind.dateView as TextView
                val time        = bind.timeView as TextView
                val saveCard    = bind.saveCard as CardView
                val exitCard    = bind.exitCard as CardView
                val displayCard = bind.displayCard as CardView
                val deleteCard  = bind.deleteCard as CardView

                // The view named date shows the address; the name and time go to the title and
                // time views.
                title.text = (models[position] as HistoryItem).name
                date.text = (models[position] as HistoryItem).address
                time.text = (models[position] as HistoryItem).time

                saveCard.setOnClickListener(HistoryClickListener(this, position, 0))   // map view
                // Only exitCard uses HistoryCardClickListener, which also gets the holder. The
                // other three share HistoryClickListener and differ only in type 0, 1 or 2, and 2
                // reaches its delete-dialog branch.
                exitCard.setOnClickListener(HistoryCardClickListener(this, position, parkingHolder))
                displayCard.setOnClickListener(HistoryClickListener(this, position, 1)) // send
                deleteCard.setOnClickListener(HistoryClickListener(this, position, 2))  // delete
            }
        }
    }

    /**
     * viewType is ignored; type alone decides which layout is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when(type){
            0 -> {
                // Currency rows need currencyCode, countryName, currencyName and flag, checked in
                // that order. The first missing ID is named through getResourceName in the thrown
                // exception.
                val v: View = LayoutInflater.from(context).inflate(R.layout.currency_list, parent, false)
                val currencyCode: TextView? = ViewBindings.findChildViewById<View>(v, R.id.currencyCode) as TextView?
                if (currencyCode != null) {
                    val countryName: TextView? = ViewBindings.findChildViewById<View>(v, R.id.countryName) as TextView?
                    if (countryName != null) {
                        val currencyName: TextView? = ViewBindings.findChildViewById<View>(v, R.id.currencyName) as TextView?
                        if (currencyName != null) {
                            val flag: AppCompatImageView? = ViewBindings.findChildViewById<View>(v, R.id.flag) as AppCompatImageView?
                            if (flag != null) {
                                // The currency_list root must be a RelativeLayout, or this cast
                                // throws ClassCastException.
                                val row = v as RelativeLayout
                                val bind = CurrencyListBinding(row, currencyCode, countryName, currencyName, flag, 5)
                                return CurrencyInfoViewHolder(bind)
                            }
                            val resourceName = v.resources.getResourceName(R.id.flag)
                            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                        }
                        val name = v.resources.getResourceName(R.id.currencyName)
                        throw NullPointerException("Missing required view with ID: ".plus(name))
                    }
                    val resourceName = v.resources.getResourceName(R.id.countryName)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
                val resourceName = v.resources.getResourceName(R.id.currencyCode)
                // Reached when currencyCode, the first lookup, is missing.
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            else -> {

                // Lookup order is date, displayCard, exitCard, saveCard, shareCard, time,
                // vendorName; the first one missing is the one named in the exception.
                val v: View = LayoutInflater.from(context).inflate(R.layout.history_list, parent, false)
                val date: TextView? = ViewBindings.findChildViewById<View>(v, R.id.date) as TextView?
                if (date != null) {
                    val displayCard: CardView? = ViewBindings.findChildViewById<View>(v, R.id.displayCard) as CardView?
                    if (displayCard != null) {
                        val exitCard: CardView? = ViewBindings.findChildViewById<View>(v, R.id.exitCard) as CardView?
                        if (exitCard != null) {
                            val saveCard: CardView? = ViewBindings.findChildViewById<View>(v, R.id.saveCard) as CardView?
                            if (saveCard != null) {
                                val shareCard: CardView? = ViewBindings.findChildViewById<View>(v, R.id.shareCard) as CardView?
                                if (shareCard != null) {
                                    val time: TextView? = ViewBindings.findChildViewById<View>(v, R.id.time) as TextView?
                                    if (time != null) {
                                        val vendorName: TextView? = ViewBindings.findChildViewById<View>(v, R.id.vendorName) as TextView?
                                        if (vendorName != null) {
                                            // The history_list root must itself be a CardView. It
                                            // becomes the binding root and is passed to
                                            // HistoryViewHolder.
                                            val row = v as CardView
                                            val bind = CompassLayoutBinding(row, date, displayCard, exitCard, saveCard, shareCard, time, vendorName)
                                            val cardHolder = HistoryViewHolder(row)
                                            // The binding is attached after construction because
                                            // onBindViewHolder reads parkingHolder.binding to find
                                            // the four cards and three text views.
                                            cardHolder.binding = bind
                                            return cardHolder
                                        }
                                        val name = v.resources.getResourceName(R.id.vendorName)
                                        throw NullPointerException("Missing required view with ID: ".plus(name))
                                    }
                                    val name = v.resources.getResourceName(R.id.time)
                                    throw NullPointerException("Missing required view with ID: ".plus(name))
                                }
                                val name = v.resources.getResourceName(R.id.shareCard)
                                throw NullPointerException("Missing required view with ID: ".plus(name))
                            }
                            val name = v.resources.getResourceName(R.id.saveCard)
                            throw NullPointerException("Missing required view with ID: ".plus(name))
                        }
                        val name = v.resources.getResourceName(R.id.exitCard)
                        throw NullPointerException("Missing required view with ID: ".plus(name))
                    }
                    val name = v.resources.getResourceName(R.id.displayCard)
                    throw NullPointerException("Missing required view with ID: ".plus(name))
                }
                val name = v.resources.getResourceName(R.id.date)
                // Reached only when the first lookup, date, fails.
                throw NullPointerException("Missing required view with ID: ".plus(name))
            }
        }
    }
}
