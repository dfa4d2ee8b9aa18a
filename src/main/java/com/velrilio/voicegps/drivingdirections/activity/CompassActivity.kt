/*
 * A menu screen with a toolbar and two tiles, each of which opens its compass screen through
 * launchWithAd. The toolbar's arrow goes through the back dispatcher, so registered back callbacks
 * still run.
 */
package com.velrilio.voicegps.drivingdirections.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.handlers.AdBaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.velrilio.voicegps.drivingdirections.R

/**
 * Offers the two compass screens: the digital compass and the compass over a map.
 */
class CompassActivity : AdBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)
        // The !! makes a view missing from activity_compass fail at once in onCreate.
        findViewById<MaterialToolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        findViewById<View>(R.id.digitalCompass)!!.setOnClickListener {
            launchWithAd(Intent(this, DigitalCompassActivity::class.java))
        }
        findViewById<View>(R.id.mapCompass)!!.setOnClickListener {
            launchWithAd(Intent(this, MapCompassActivity::class.java))
        }
    }
}
