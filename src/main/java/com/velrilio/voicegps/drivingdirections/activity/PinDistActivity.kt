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
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import listener.ItemSelectListener
import m5.N_2
import m5.a_2
import m5.u0_2
import m5.u_2
import z3.j

class PinDistActivity : AdBaseActivity() {

    lateinit var binding: ActivityMapNavigationBinding

    /**
     * These are shared by every instance, so each new PinDistActivity rebinds adapter and reuses
     * the same distPinModels list.
     */
    companion object {
        lateinit var adapter: MultiListAdapter
        val distPinModels = ArrayList<Any>()
        lateinit var state_name: String
        lateinit var key: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMapNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root as RelativeLayout)
        // Extras must be present, because the !! throws when the activity starts without them.
        intent.extras!!.getInt("id")
        // toString() turns a missing "key" into the text "null" instead of failing. The same
        // applies to "name" below.
        key = intent.extras!!.getString("key").toString()
        state_name = intent.extras!!.getString("name").toString()

        (binding.toolbar as MaterialToolbar).title = state_name
        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener { finish() }

        val mLayoutManager = LinearLayoutManager(this)
        (binding.list as RecyclerView).layoutManager = mLayoutManager
        // list is the shared companion list itself, so clearing it below also empties what the
        // adapter shows.
        val list = distPinModels
        val itemListener = ItemSelectListener(this, 25)
        val listAdapter = MultiListAdapter(3)
        listAdapter.context = this
        listAdapter.items = list
        listAdapter.listener = itemListener
        adapter = listAdapter
        (binding.list as RecyclerView).adapter = adapter

        if (AdBaseActivity.isNetworkAvailable(this)) {
            // The list is cleared only when online. Offline, it keeps entries from an earlier
            // visit.
            list.clear()
            val progressDialog = LoadingDialog(this, "Getting District Details")
            progressDialog.show()
            val districtLoader = DistrictLoader(this, progressDialog, null)
            // Start the loader coroutine, adding N_2.a when the context has no interceptor
            val context = u_2.a(EmptyCoroutineContext, N_2.b, true)
            val defaultDispatcher = N_2.a
            // A context that already has an interceptor is used unchanged.
            val launchContext =
                if (context !== defaultDispatcher && context[ContinuationInterceptor] == null) context + defaultDispatcher else context
            val coroutine: a_2 = u0_2(launchContext, true)
            coroutine.U(1, coroutine, districtLoader)
        } else {
            j.f(binding.root as RelativeLayout, "Internet Connection Not Available", -1).g()
        }
    }
}
