/*
 * Shows the places of one district in a ListView. onCreate checks for the list and toolbar views,
 * wraps them in an ActivityMapNavigationBinding and loads an interstitial ad. It then titles the
 * toolbar with the district name from the intent and attaches a PinPlaceAdapter over placeModels,
 * together with a PinPlaceScrollListener. No loader is started here, so the list stays empty until
 * something adds to placeModels.
 */
package com.velrilio.voicegps.drivingdirections.activity

import com.velrilio.voicegps.drivingdirections.R
import app.adapter.PinPlaceAdapter
import app.model.PinCodeItem
import android.os.Bundle
import android.widget.ListView
import android.widget.RelativeLayout
import app.handlers.AdBaseActivity
import com.google.android.material.appbar.MaterialToolbar
import databinding.ActivityMapNavigationBinding
import app.listener.ItemSelectListener
import ui.PinPlaceScrollListener
import android.view.View
import androidx.viewbinding.ViewBindings

class PinPlaceActivity : AdBaseActivity() {
    lateinit var binding: ActivityMapNavigationBinding
    lateinit var adapter: PinPlaceAdapter
    /**
     * Paging state starts at page 1, with loadState "no" and loading off. Nothing in this class
     * changes these values.
     */
    var isLoadingPlaces = false
    lateinit var key: String
    lateinit var distName: String
    var loadState: String = "no"
    val filterUrl: String = ""
    var page: Int = 1
    /**
     * One list per activity instance. The adapter is given this same list both in its constructor
     * and as items.
     */
    val placeModels: ArrayList<PinCodeItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = getLayoutInflater()
        val view = layoutInflater.inflate(R.layout.activity_pin_place, null, false)
        var viewId = R.id.listPlaces
        // Bind views; a missing one leaves the loop and raises an error for its id
        lookup@ do {
            val listView = ViewBindings.findChildViewById<View>(view, viewId) as ListView? ?: break@lookup
            viewId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, viewId) as MaterialToolbar? ?: break@lookup
            val layout = view as RelativeLayout
            binding = ActivityMapNavigationBinding(layout, listView, toolbar, 1)
            setContentView(binding.root as RelativeLayout)
            loadInterstitialAd(getStringPref("firstInterstitial"))

            // A missing key or name extra becomes the text "null" through toString.
            key = intent.extras!!.getString("key").toString()
            distName = intent.extras!!.getString("name").toString()
            (binding.toolbar as MaterialToolbar).title = distName
            (binding.toolbar as MaterialToolbar).setNavigationOnClickListener { finish() }

            val list = placeModels
            val itemListener = ItemSelectListener(this, 26)
            val placeAdapter = PinPlaceAdapter(this, 0, list)
            placeAdapter.items = list
            placeAdapter.listener = itemListener
            adapter = placeAdapter
            (binding.list as ListView).setAdapter(adapter)
            (binding.list as ListView).setOnScrollListener(PinPlaceScrollListener(this, 1))
            return
        } while (false)
        // viewId holds the last id tried, which is the one that was missing.
        val message = "Missing required view with ID: " + view.resources.getResourceName(viewId)
        throw NullPointerException(message)
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
