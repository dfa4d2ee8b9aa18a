/*
 * Shows a fixed list of landmarks, each with a name, a drawable and a streetview URI, under a
 * banner ad. Tapping a row opens that row's URI with an ACTION_VIEW intent. onCreate builds the
 * binding by hand, fills places, then hands the same list to a MultiListAdapter. The adapter's
 * selection callback indexes back into places by position.
 */
package com.velrilio.voicegps.drivingdirections.activity

import app.adapter.MultiListAdapter
import app.handlers.AdBaseActivity
import app.binding.BannerBinding
import app.binding.ListScreenBinding
import app.listener.ItemSelectListener
import app.model.WonderPlaceItem

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.velrilio.voicegps.drivingdirections.R
import com.google.android.material.appbar.MaterialToolbar

class WonderPlaceActivity : AdBaseActivity() {
    lateinit var binding: ListScreenBinding
    /**
     * Filled by onCreate with 16 entries. The same list object becomes the adapter's models, so
     * positions in the list match indexes here.
     */
    val places = ArrayList<WonderPlaceItem>()
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_wonder_place, null, false)

        // Every view of the layout must be present; a missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The banner view is wrapped in its own BannerBinding and then passed as the header of the
        // screen binding.
        val banner = BannerBinding.bind(findRequiredView<View>(R.id.banner))
        val recyclerView = findRequiredView<RecyclerView>(R.id.recycler)
        val toolbar = findRequiredView<MaterialToolbar>(R.id.toolbar)
        binding = ListScreenBinding(view as RelativeLayout, banner, recyclerView, toolbar)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The header is cast back to BannerBinding, which throws if the binding holds any other
        // type there.
        loadBannerAd((binding.header as BannerBinding).bannerView, getStringPref("firstBanner"))

        // Each URI has the form "google.streetview:cbll=" followed by latitude, then longitude,
        // separated by a comma.
        places.add(WonderPlaceItem("Mecca", R.drawable.im_11, "google.streetview:cbll=21.4228687,39.8257332"))
        places.add(WonderPlaceItem("Saif-ul_Maluk Lake", R.drawable.im_16, "google.streetview:cbll=34.8776783,73.6901064"))
        places.add(WonderPlaceItem("Burj Khalifa", R.drawable.im_3, "google.streetview:cbll=25.1951248,55.275305"))
        places.add(WonderPlaceItem("Effile Tower", R.drawable.im_9, "google.streetview:cbll=48.8577157,2.2952208"))

        places.add(WonderPlaceItem("Sydney Opera House", R.drawable.im_17, "google.streetview:cbll=-33.8562777,151.2157891"))
        places.add(WonderPlaceItem("Padar Island", R.drawable.im_12, "google.streetview:cbll=-8.6489909,119.5832593"))
        places.add(WonderPlaceItem("Port Hercule", R.drawable.im_14, "google.streetview:cbll=43.7336947,7.4255054"))
        places.add(WonderPlaceItem("Machu Picchu", R.drawable.im_10, "google.streetview:cbll=-13.1632535,-72.5449437"))
        places.add(WonderPlaceItem("Petra Jordan", R.drawable.im_13, "google.streetview:cbll=30.3284544,35.4443622"))
        places.add(WonderPlaceItem("Pyramid of Giza", R.drawable.im_15, "google.streetview:cbll=29.9749654,31.1377129"))
        places.add(WonderPlaceItem("Taj Mahal", R.drawable.im_18, "google.streetview:cbll=27.1748077,78.0425392"))

        places.add(WonderPlaceItem("Dursey Island", R.drawable.im_8, "google.streetview:cbll=51.5920101,-10.2150023"))
        places.add(WonderPlaceItem("Colosseo", R.drawable.im_7, "google.streetview:cbll=41.8905797,12.4909468"))
        places.add(WonderPlaceItem("China Wall", R.drawable.im_5, "google.streetview:cbll=40.4475044,116.5545903"))
        places.add(WonderPlaceItem("Chichen Itza", R.drawable.im_4, "google.streetview:cbll=20.6780806,-88.5708794"))
        places.add(WonderPlaceItem("Christ the Redeemer", R.drawable.im_6, "google.streetview:cbll=-22.9518495,-43.2105776"))

        // A span count of 1 lays the grid out as a single column.
        binding.list.layoutManager = GridLayoutManager(this, 1)
        val adapter = MultiListAdapter(5)
        // The context, models and host are all set before the adapter is attached to the list
        // below.
        adapter.context = this
        adapter.models = places
        // pos is used directly as an index into places, so the list must not change order or size
        // while it is shown.
        adapter.host = ItemSelectListener(this) { _, pos ->
            val gmmIntentUri = Uri.parse(places[pos].mapUrl)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Any failure, such as no app handling the URI, is caught and ignored, so the tap then
            // does nothing.
            try {
                startActivity(Intent(mapIntent))
            }catch (e: Exception){}
        }
        // Attaching the adapter last means the list is first bound with all 16 entries and the
        // click handler already set.
        binding.list.adapter = adapter
    }
}
