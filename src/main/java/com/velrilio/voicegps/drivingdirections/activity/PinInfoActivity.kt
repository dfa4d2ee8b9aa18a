package com.velrilio.voicegps.drivingdirections.activity

import S2.b_2
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.handlers.AdBaseActivity
import app.handlers.PinDataLoader
import app.handlers.PinInfoClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import databinding.PinInfoBinding
import dialog.LoadingDialog
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import m5.N_2
import m5.a_2
import m5.u0_2
import m5.u_2
import z3.j

class PinInfoActivity : AdBaseActivity() {
    lateinit var binding: PinInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = getLayoutInflater().inflate(2131492906, null, false)
        // viewId always holds the id being looked up, so the error after the loop names the view
        // that was missing.
        var viewId = 2131296386
        // Bind views; a missing one leaves the loop and raises an error for its id
        lookup@ do {
            val actionImage = b_2.m(view, viewId) as AppCompatImageView? ?: break@lookup
            viewId = 2131296397
            val optionImage = b_2.m(view, viewId) as AppCompatImageView? ?: break@lookup
            viewId = 2131296420
            val detailText1 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296491
            val detailText2 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296492
            val detailText3 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296560
            val detailText4 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296685
            val detailText5 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296686
            val nativeAd = b_2.m(view, viewId) as LinearLayout? ?: break@lookup
            viewId = 2131296710
            val detailText6 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296747
            val detailText7 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296782
            val detailText8 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296860
            val detailText9 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296863
            val detailText10 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296866
            val detailText11 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296886
            val detailText12 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296887
            val detailText13 = b_2.m(view, viewId) as TextView? ?: break@lookup
            viewId = 2131296918
            val toolbar = b_2.m(view, viewId) as MaterialToolbar? ?: break@lookup
            // The argument order must match PinInfoBinding's constructor. nativeAd sits between
            // detailText5 and detailText6.
            binding = PinInfoBinding(
                view as RelativeLayout, actionImage, optionImage,
                detailText1, detailText2, detailText3, detailText4, detailText5,
                nativeAd, detailText6, detailText7, detailText8, detailText9,
                detailText10, detailText11, detailText12, detailText13, toolbar
            )
            setContentView(binding.root)
            loadInterstitialAd(getStringPref("firstInterstitial"))
            loadNativeAd(
                findViewById<View>(2131296687) as FrameLayout,
                findViewById<View>(2131296688) as ShimmerFrameLayout,
                getStringPref("firstNative"),
                binding.nativeAd
            )
            // A missing "key" or "name" becomes the text "null", and a missing extras bundle
            // throws.
            key = intent.extras!!.getString("key").toString()
            sOfcName = intent.extras!!.getString("name").toString()
            // Unlike key and name, a missing "type" throws here because of the !!.
            type = intent.extras!!.getString("type")!!
            binding.toolbar.setTitle(sOfcName)
            binding.toolbar.setNavigationOnClickListener { finish() }


            // Offline, no loader runs, and nothing in this method assigns value1 to value14.
            if (AdBaseActivity.isNetworkAvailable(this)) {
                val progressDialog = LoadingDialog(this, "Getting Pincode Details")
                progressDialog.show()
                val pinDataLoader = PinDataLoader(this, progressDialog, null)
                // Start the loader coroutine, adding N_2.a when the context has no interceptor
                val context = u_2.a(EmptyCoroutineContext, N_2.b, true)
                val defaultDispatcher = N_2.a
                val launchContext =
                    if (context !== defaultDispatcher && context[ContinuationInterceptor] == null) context + defaultDispatcher else context
                val coroutine: a_2 = u0_2(launchContext, true)
                coroutine.U(1, coroutine, pinDataLoader)
            } else {
                j.f(binding.root, "Internet Connection Not Available", -1).g()
            }

            // Both listeners are attached whether or not loading started.
            binding.optionImage.setOnClickListener(PinInfoClickListener(this, 1))

            binding.actionImage.setOnClickListener(PinInfoClickListener(this, 2))
            return
        } while (false)
        // This is reached only through a break, because the successful path returns inside the
        // loop.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * These are shared by all instances, and each onCreate overwrites key, type and sOfcName with
     * the latest pin.
     */
    companion object {
        lateinit var key: String
        lateinit var type: String
        lateinit var sOfcName: String
        lateinit var value1: String
        lateinit var value2: String
        lateinit var value3: String
        lateinit var value4: String
        lateinit var value5: String
        lateinit var value6: String
        lateinit var value7: String
        lateinit var value8: String
        lateinit var value9: String
        lateinit var value10: String
        lateinit var value11: String
        lateinit var value12: String
        lateinit var value13: String
        lateinit var value14: String
    }
}
