/*
 * Backs six list screens with one RecyclerView adapter, whose fixed type picks the row layout, the
 * model class read from models and the click branch. onCreateViewHolder builds a holder class per
 * type. onBindViewHolder casts the holder back to that class, fills it from models[position] and
 * attaches an ItemClickListener carrying the position, a click type and this adapter. context,
 * models and host must be assigned before the RecyclerView first asks for items, and host is read
 * later by the click listener to reach the owning activity.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.velrilio.voicegps.drivingdirections.R
import app.model.CountryItem
import app.model.DistrictItem
import app.model.NearestPlaceItem
import app.model.PinCodeItem
import app.model.WonderPlaceItem
import databinding.ActivityMapNavigationBinding
import app.binding.CurrencyListBinding
import java.util.Currency
import androidx.viewbinding.ViewBindings

class MultiListAdapter(val type : Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used here only to get a LayoutInflater when rows are created.
     */
    lateinit var context    : Context
    lateinit var models     : List<Any>
    /**
     * Never read in this class; ItemClickListener casts it to ItemSelectListener to reach the
     * current activity.
     */
    lateinit var host       : Any

    /*
    * type
    * 0: Country info
    * 1: Currency
    * 2: Nearest place
    * 3: Pin Code District
    * 4: Pin Code State
    * else: Wonder places
    * */

    override fun getItemCount(): Int {
        // Every branch returns models.size, so the count does not depend on type, and reading it
        // before models is assigned throws.
        return when(type){
            0 -> models.size
            1 -> models.size
            2 -> models.size
            3 -> models.size
            4 -> models.size
            else -> models.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // viewType is ignored in both create and bind. Each branch here must match the holder
        // class its type gets in onCreateViewHolder, or the cast fails.
        when(type){

            0 -> {

                val countryHolder = holder as CountryViewHolder
                val countryBind = countryHolder.binding

                val countryName = countryBind.nameView as TextView
                val flag        = countryBind.infoView as AppCompatImageView
                val cardHolder  = countryBind.extraView as MaterialCardView

                countryName.text = (models[position] as CountryItem).name
                flag.setImageResource((models[position] as CountryItem).flagResId)

                // For countries the whole card is the tap target, while currency and nearest-place
                // rows below use the row's itemView.
                cardHolder.setOnClickListener(ItemClickListener(position, 0, this))
            }

            1 -> {

                val holderCurrency  = holder as CurrencyViewHolder
                val currencyList    = holderCurrency.binding

                (currencyList.nameView as TextView).text = (models[position] as Currency).displayName
                (currencyList.codeView as MaterialCardView).visibility = View.GONE

                // With the code card hidden, tapping anywhere on the row returns the currency
                // through click type 1.
                holderCurrency.itemView.setOnClickListener(ItemClickListener(position, 1, this))
            }

            2 -> { // nearest place
                val near        = holder as NearestPlaceViewHolder
                val bind   = near.binding

                (bind.titleView as TextView).text = (models[position] as NearestPlaceItem).name
                holder.itemView.setOnClickListener(ItemClickListener(position, 2, this))
            }

            3 -> {

                val pinCodeDist = holder as DistrictViewHolder
                val bind = pinCodeDist.binding
                val distName = bind.titleView as TextView
                val distHolder = bind.containerView as MaterialCardView

                distName.text = (models[position] as DistrictItem).name
                distHolder.setOnClickListener(ItemClickListener(position, 3, this))
            }

            4 -> {

                val stateHolder = holder as StateViewHolder
                val bind = stateHolder.binding
                val stateName = bind.titleView as TextView
                val stateCard = bind.containerView as MaterialCardView

                stateName.text = (models[position] as PinCodeItem).name
                // From here on, click types differ from adapter types. State rows (adapter type 4)
                // send 5, since ItemClickListener's branch 4 expects PinPlaceAdapter.
                stateCard.setOnClickListener(ItemClickListener(position, 5, this))
            }

            else -> {
                val wonderHolder    = holder as WonderViewHolder
                val bind            = wonderHolder.binding
                val wonderName      = bind.titleView as TextView
                val wonderImg       = bind.imageView as AppCompatImageView
                val wonderContainer = bind.containerView as LinearLayout

                wonderName.text = (models[position] as WonderPlaceItem).name
                val img = (models[position] as WonderPlaceItem).image

                wonderImg.setImageResource(img)
                // Click type 6 falls into ItemClickListener's else branch, which opens the place's
                // map URL.
                wonderContainer.setOnClickListener(ItemClickListener(position, 6, this))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when(type){
            0 -> {

                val binding = CurrencyListBinding.inflate(LayoutInflater.from(context), parent)
                return CountryViewHolder(binding)
            }

            1 -> {

                val binding = CurrencyListBinding.inflate(LayoutInflater.from(context), parent)
                return CurrencyViewHolder(binding)
            }

            2 -> {
                val binding = ActivityMapNavigationBinding.inflate(LayoutInflater.from(context), parent)
                return NearestPlaceViewHolder(binding)
            }

            3 -> {

                val binding = ActivityMapNavigationBinding.inflate(LayoutInflater.from(context), parent)
                return DistrictViewHolder(binding)
            }

            4 -> {

                val binding = ActivityMapNavigationBinding.inflate(LayoutInflater.from(context), parent)
                return StateViewHolder(binding)
            }

            else -> {

                // Wonder rows are bound by hand. list_design is inflated without attaching, then
                // the image child and then the title child are required, and the first one missing
                // is named in a NullPointerException.
                val v: View = LayoutInflater.from(context).inflate(R.layout.list_design, parent, false)
                val image = ViewBindings.findChildViewById<View>(v, R.id.image) as AppCompatImageView?
                if(image != null){
                    // The root of list_design must be a LinearLayout, or this cast throws. It is
                    // passed to the binding twice, next to the image and title.
                    val row = v as LinearLayout
                    val title: TextView? = ViewBindings.findChildViewById<View>(v, R.id.title) as TextView?
                    if(title != null){
                        val binding = ActivityMapNavigationBinding(row, image, row, title, 5)
                        // The binding is set on the holder before returning, since
                        // onBindViewHolder reads wonderHolder.binding.
                        val wonderHolder = WonderViewHolder(row)
                        wonderHolder.binding = binding
                        return wonderHolder
                    }
                    val name = v.resources.getResourceName(R.id.title)
                    throw NullPointerException("Missing required view with ID: ".plus(name))
                }
                val resourceName = v.resources.getResourceName(R.id.image)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }
}
