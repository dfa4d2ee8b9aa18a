/*
 * Shows the details of one office under a toolbar titled with its name, along with an interstitial
 * and a native ad. onCreate inflates the layout and looks up each required view in turn. Only if
 * all are found does it build the binding, set the content view, load the ads, read the key, name
 * and type extras into companion fields and set up the two image buttons. When online it also
 * starts PinDataLoader on the IO dispatcher with this activity and a loading dialog. The companion
 * fields hold the office's strings statically, so every instance shares them.
 */
package com.velrilio.voicegps.drivingdirections.activity

import com.velrilio.voicegps.drivingdirections.R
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar

class PinInfoActivity : AdBaseActivity() {
    lateinit var binding: PinInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the tree is not shown until setContentView below attaches
        // it.
        val view = getLayoutInflater().inflate(R.layout.activity_pin_info, null, false)
        // viewId always holds the id being looked up, so after a break the exception below names
        // the exact view that was missing.
        var viewId = R.id.actionImage
        // Bind views; a missing one leaves the loop and raises an error for its id
        lookup@ do {
            // A view that is found but has another type fails the cast with a ClassCastException
            // instead of breaking out of the loop.
            val actionImage = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatImageView? ?: break@lookup
            viewId = R.id.optionImage
            val optionImage = ViewBindings.findChildViewById<View>(view, viewId) as AppCompatImageView? ?: break@lookup
            viewId = R.id.circleText
            val circleText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.deliveryText
            val deliveryText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.districtText
            val districtText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.divisionText
            val divisionText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.headOfficeText
            val headOfficeText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.nativeAd
            val nativeAd = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout? ?: break@lookup
            viewId = R.id.officeNameText
            val officeNameText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.pinCode
            val pincodeText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.officeTypeText
            val officeTypeText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.regionText
            val regionText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.stateText
            val stateText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.subOfficeText
            val subOfficeText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.talukaText
            val talukaText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.telephoneText
            val telephoneText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: break@lookup
            viewId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, viewId) as MaterialToolbar? ?: break@lookup
            // The argument order must match PinInfoBinding's constructor. nativeAd sits between
            // headOfficeText and officeNameText.
            binding = PinInfoBinding(
                view as RelativeLayout, actionImage, optionImage,
                circleText, deliveryText, districtText, divisionText, headOfficeText,
                nativeAd, officeNameText, pincodeText, officeTypeText, regionText,
                stateText, subOfficeText, talukaText, telephoneText, toolbar
            )
            setContentView(binding.root)
            // Ad loading starts only after setContentView, and each ad call reads its setting from
            // a string preference by name.
            loadInterstitialAd(getStringPref("firstInterstitial"))
            // nativeLayout and shimmer_container_native are not in the checked list. findViewById
            // searches the content view set above, and a null result fails the non-null cast.
            loadNativeAd(
                findViewById<View>(R.id.nativeLayout) as FrameLayout,
                findViewById<View>(R.id.shimmer_container_native) as ShimmerFrameLayout,
                getStringPref("firstNative"),
                binding.nativeAd
            )
            // key and name turn a missing extra into the text "null", while type uses !! and
            // throws NullPointerException when that extra is absent.
            key = intent.extras!!.getString("key").toString()
            sOfcName = intent.extras!!.getString("name").toString()
            type = intent.extras!!.getString("type")!!
            binding.toolbar.setTitle(sOfcName)
            binding.toolbar.setNavigationOnClickListener { finish() }


            // Offline, no loader runs, and nothing in this method assigns sPincode to longitude.
            if (AdBaseActivity.isNetworkAvailable(this)) {
                val progressDialog = LoadingDialog(this, "Getting Pincode Details")
                progressDialog.show()
                val pinDataLoader = PinDataLoader(this, progressDialog)
                // loads the office's details in the background
                GlobalScope.launch(Dispatchers.IO) { pinDataLoader.loadDetails() }
            } else {
                Snackbar.make(binding.root, "Internet Connection Not Available", Snackbar.LENGTH_SHORT).show()
            }

            // Both buttons share PinInfoClickListener, and the integer is what sets their handling
            // apart.
            binding.optionImage.setOnClickListener(PinInfoClickListener(this, 1))

            binding.actionImage.setOnClickListener(PinInfoClickListener(this, 2))
            // Reached only when every view was found, so the throw after the loop runs only for a
            // missing view.
            return
        } while (false)
        // getResourceName gives the full package:type/entry name of the missing id.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * These are lateinit, so reading a field before anything assigns it throws
     * UninitializedPropertyAccessException. Of these fields, onCreate assigns only key, type and
     * sOfcName.
     */
    companion object {
        lateinit var key: String
        lateinit var type: String
        lateinit var sOfcName: String
        lateinit var sPincode: String
        lateinit var sDistrict: String
        lateinit var sState: String
        lateinit var sOfcType: String
        lateinit var sDelivery: String
        lateinit var sDivision: String
        lateinit var sRegion: String
        lateinit var sCircle: String
        lateinit var sTaluka: String
        lateinit var sTelephone: String
        lateinit var sHeadofc: String
        lateinit var sSubofc: String
        lateinit var latitude: String
        lateinit var longitude: String
    }
}
