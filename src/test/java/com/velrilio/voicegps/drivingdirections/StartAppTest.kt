/*
 * Runs StartActivity with both location permissions granted and a fixed network fix, then builds
 * MainActivity from the intent StartActivity starts. grantLocation prepares the permissions, the
 * last known location and FixedGeocoder.answer. collectTexts walks the visible view tree in order,
 * and savePicture draws the decor view into a bitmap. The NATIVE graphics mode lets that drawing
 * produce real pixels. The second test checks that approximate location alone still yields the
 * position, both at launch and after a permission result.
 */
package com.velrilio.voicegps.drivingdirections

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velrilio.voicegps.drivingdirections.activity.MainActivity
import com.velrilio.voicegps.drivingdirections.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Locale

/**
 * The app's start as a device makes it: location permission granted, a position from the location
 * service and a geocoder answer for it. It prints the texts of the screen it reaches and saves a
 * picture of it in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [FixedGeocoder::class])
class StartAppTest {

    @Test
    fun startReachesTheMainMenu() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        grantLocation(app, 28.6139, 77.2090, "Rajpath, New Delhi", "New Delhi", "Delhi", "India")

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // StartActivity publishes the fix through static fields, which the test reads directly.
        assertEquals(28.6139, StartActivity.latitude, 1e-9)
        assertEquals(77.2090, StartActivity.longitude, 1e-9)
        // StartActivity moves on to MainActivity by itself; the test builds the menu from that
        // intent.
        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = main.window.decorView
        val texts = ArrayList<String>()
        collectTexts(root, texts)
        println("Screen: " + main.javaClass.simpleName)
        texts.forEach { println("  $it") }
        // The app title is left out of the count however often it appears; 15 other visible,
        // non-blank texts must remain.
        assertEquals(15, texts.count { it != "Voice GPS Driving Directions" })
        // The path is relative to the working directory of the test run.
        savePicture(root, File("target/start-screen.png"))
    }

    @Test
    fun approximateLocationAloneGivesThePosition() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        grantLocation(app, 9.9312, 76.2673, "MG Road, Kochi", "Kochi", "Kerala", "India")
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Reset so the assertion cannot pass on a value left by an earlier run.
        StartActivity.latitude = 0.0
        Robolectric.buildActivity(StartActivity::class.java).setup()
        assertEquals(9.9312, StartActivity.latitude, 1e-9)

        // Asked at the start, the user allows only approximate location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        StartActivity.latitude = 0.0
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Coarse is granted before the result is delivered, so any permission check the activity
        // makes then matches the denied/granted arrays passed in.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        start.onRequestPermissionsResult(
            StartActivity.LOCATION_REQUEST,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        )
        assertEquals(9.9312, StartActivity.latitude, 1e-9)
        assertEquals(76.2673, StartActivity.longitude, 1e-9)
    }

    companion object {
        /** Grants location, sets the device position and the geocoder's answer for it. */
        fun grantLocation(
            app: Application, latitude: Double, longitude: Double,
            line: String, city: String, province: String, country: String
        ) {
            shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val location = Location(LocationManager.NETWORK_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
            }
            // The network provider is enabled and given the fix, so the last known location is
            // read from it.
            shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location)
            val address = Address(Locale.getDefault()).apply {
                setAddressLine(0, line)
                locality = city
                adminArea = province
                countryName = country
                this.latitude = latitude
                this.longitude = longitude
            }
            // FixedGeocoder is the shadow in @Config, so the screen's geocoder lookups are
            // expected to get this one address.
            FixedGeocoder.answer = listOf(address)
        }

        fun collectTexts(view: View, texts: MutableList<String>) {
            // A view that is not VISIBLE is skipped together with its whole subtree, and children
            // are visited depth-first in layout order.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
        }

        fun savePicture(view: View, file: File) {
            // A view that has not been laid out has width or height 0, which createBitmap rejects,
            // so 1080 by 1920 is used then.
            val width = view.width.takeIf { it > 0 } ?: 1080
            val height = view.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Creates target/ when it does not exist yet, so opening the output stream does not
            // fail.
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: ${file.absolutePath}")
        }
    }
}
