/*
 * Shows the districts of one state in a RecyclerView. onCreate reads the state's key and name from
 * the launching intent into companion fields, empties the shared district list, wires a
 * MultiListAdapter over it and stores that adapter in the companion too, so all of these outlive
 * the activity instance. Only when the network check passes does it show a loading dialog and
 * start DistrictLoader on the IO dispatcher with this activity and the dialog. Otherwise it shows
 * a snackbar and the list stays empty.
 */
package com.velrilio.voicegps.drivingdirections.activity

import app.adapter.MultiListAdapter
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.AdBaseActivity
import app.handlers.DistrictLoader
import com.google.android.material.appbar.MaterialToolbar
import databinding.ActivityMapNavigationBinding
import dialog.LoadingDialog
import app.listener.ItemSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.android.material.snackbar.Snackbar

class PinDistActivity : AdBaseActivity() {

    lateinit var binding: ActivityMapNavigationBinding

    companion object {
        lateinit var adapter: MultiListAdapter
        /**
         * A single list for the whole process, not one per activity instance.
         */
        val distPinModels = ArrayList<Any>()
        lateinit var state_name: String
        lateinit var key: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMapNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root as RelativeLayout)
        intent.extras!!.getInt("id")
        // A missing extra does not throw here, since toString on a null String gives the text
        // "null".
        key = intent.extras!!.getString("key").toString()
        state_name = intent.extras!!.getString("name").toString()

        (binding.toolbar as MaterialToolbar).title = state_name
        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener { finish() }

        val mLayoutManager = LinearLayoutManager(this)
        (binding.list as RecyclerView).layoutManager = mLayoutManager
        // list is the shared companion list itself, so clearing it also empties what the adapter
        // shows. It is emptied for every state, so no other state's districts show under this title.
        val list = distPinModels
        list.clear()
        val itemListener = ItemSelectListener(this, 25)
        val listAdapter = MultiListAdapter(3)
        listAdapter.context = this
        listAdapter.models = list
        listAdapter.host = itemListener
        // The adapter and its list are set before the loader is launched below, so the lateinit
        // adapter is already initialized when that work starts.
        adapter = listAdapter
        (binding.list as RecyclerView).adapter = adapter

        if (AdBaseActivity.isNetworkAvailable(this)) {
            val progressDialog = LoadingDialog(this, "Getting District Details")
            progressDialog.show()
            val districtLoader = DistrictLoader(this, progressDialog)
            // loads the districts in the background
            GlobalScope.launch(Dispatchers.IO) { districtLoader.loadDistricts() }
        } else {
            Snackbar.make(binding.root, "Internet Connection Not Available", Snackbar.LENGTH_SHORT).show()
        }
    }
}
