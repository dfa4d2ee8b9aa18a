/*
 * Fills a shared list of states in the background and shows it in a recycler view. The list and
 * the adapter are held in the companion object, so they are shared by every instance of the
 * activity and outlive each one. onCreate starts a fetch only when the network is available and
 * shows a loading dialog, which it hands to StateFetchCoroutine along with the activity.
 */
package com.velrilio.voicegps.drivingdirections.activity

import app.adapter.MultiListAdapter
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.handlers.AdBaseActivity
import app.handlers.StateFetchCoroutine
import app.listener.ItemSelectListener
import databinding.PinCodeBinding
import dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.android.material.snackbar.Snackbar

/**
 * Lists Indian states from the shared stateModels list; clicks go to ItemSelectListener.
 */
class PinCodeActivity : AdBaseActivity() {
    lateinit var binding: PinCodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = "Indian States"
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Without a network, nothing is fetched and stateModels keeps whatever an earlier fetch
        // left in it, and the adapter below still shows that content.
        if (AdBaseActivity.isNetworkAvailable(this)) {
            // Each fetch replaces what the list held.
            stateModels.clear()
            val dialog = LoadingDialog(this, "Getting State Details")
            dialog.show()
            // loads the state details in the background
            GlobalScope.launch(
                Dispatchers.IO,
                block = { StateFetchCoroutine(this@PinCodeActivity, dialog).fetchStates() }
            )
        } else {
            // The -1 is Snackbar.LENGTH_SHORT.
            Snackbar.make(
                binding.root as RelativeLayout,
                "Internet Connection Not Available",
                -1
            ).show()
        }
        binding.rvTypes.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Each onCreate replaces the companion's adapter reference with a new one over the same
        // shared stateModels list.
        adapter = MultiListAdapter(4).apply {
            this.context = this@PinCodeActivity
            this.models = stateModels
            this.host = ItemSelectListener(this@PinCodeActivity, 24)
        }
        binding.rvTypes.adapter = adapter
    }

    companion object {
        @JvmField
        val stateModels: ArrayList<Any> = ArrayList()
        lateinit var adapter: MultiListAdapter
    }
}
