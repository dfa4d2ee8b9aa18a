/*
 * Shows a searchable list of currencies. onCreate inflates the layout, checks that each required
 * child view exists in turn, builds the binding from them and sets it as the content view. It then
 * fills a MultiListAdapter with the currencies from CurrencyConverter.getCurrencies(), sends item
 * selections to an ItemSelectListener, attaches the adapter to the RecyclerView and finally adds a
 * TextChangeWatcher to the search field. If any lookup returns null, the method ends by throwing
 * an exception that names that view.
 */
package com.velrilio.voicegps.drivingdirections.activity

import com.velrilio.voicegps.drivingdirections.R
import app.adapter.MultiListAdapter
import app.handlers.AdBaseActivity
import bindings.CurrencyCountryListBinding
import app.listeners.ClickHandler
import app.listeners.TextChangeWatcher
import data.CurrencyCodeMap
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import currency.CurrencyConverter
import app.listener.ItemSelectListener
import java.util.TreeMap

class CurrencyCountryList : AdBaseActivity() {
    lateinit var binding: CurrencyCountryListBinding
    lateinit var countryAdapter: MultiListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_currency_country_list, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.etSearch
        // The lookups run in a fixed order, each nested inside the last, so the first missing view
        // stops the chain and its id is left in id for the throw below.
        val searchInput = ViewBindings.findChildViewById(view, id) as EditText?
        if (searchInput != null) {
            id = R.id.imgSearch
            if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.searchBar
                    if ((ViewBindings.findChildViewById(view, id) as RelativeLayout?) != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById(view, id) as MaterialToolbar?
                        if (toolbar != null) {
                            // The cast requires the layout's root to be a RelativeLayout; any
                            // other root type throws ClassCastException here.
                            val root = view as RelativeLayout
                            binding = CurrencyCountryListBinding(root, searchInput, recyclerView, toolbar)
                            setContentView(root)

                            this.binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 6))
                            val currencyMap: TreeMap<*, *> = CurrencyCodeMap.currencyMap
                            val currencies = CurrencyConverter.getCurrencies()
                            val itemSelectListener = ItemSelectListener(this, 22)
                            // The adapter gets its context, models and host before it is attached
                            // below.
                            MultiListAdapter(1).apply {
                                this.context = this@CurrencyCountryList
                                this.models = currencies
                                this.host = itemSelectListener
                            }.also { this.countryAdapter = it }
                            this.binding.apply {
                                recyclerView.setHasFixedSize(true)
                                recyclerView.layoutManager = LinearLayoutManager(this@CurrencyCountryList)
                                recyclerView.adapter = this@CurrencyCountryList.countryAdapter
                            }

                            // The watcher is registered last, after countryAdapter has been
                            // assigned.
                            binding.searchInput.addTextChangedListener(TextChangeWatcher(this, 3))
                            return
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed; getResourceName turns the last id tried into
        // its name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
