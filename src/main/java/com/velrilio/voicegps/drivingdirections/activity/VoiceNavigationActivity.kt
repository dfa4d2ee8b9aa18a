/*
 * Spoken text arrives through speechLauncher and typed text through the go button, and both end in
 * navigate. navigate turns the place name into coordinates with DatabaseHelper.getLatLng. It then
 * opens MapNavigationActivity with source and destination as "lat,lng" strings. Each failure stops
 * with a toast or silently: a missing recognizer, a blank name, or an unknown place.
 */
package com.velrilio.voicegps.drivingdirections.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.handlers.AdBaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.velrilio.voicegps.drivingdirections.R
import database.DatabaseHelper

/**
 * Tile 0: the user says (or types) where to go, and the route map opens from the device's own
 * position (StartActivity) to that place (the geocoder).
 */
class VoiceNavigationActivity : AdBaseActivity() {
    lateinit var destinationInput: EditText

    /** The device's speech input: its first recognised text is the destination. */
    val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // The spoken text is written into the field before navigating, so after a failed lookup it
        // stays there to edit and retry with the go button.
        if (result.resultCode == RESULT_OK && spoken != null) {
            destinationInput.setText(spoken)
            navigate(spoken)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_navigation)
        destinationInput = findViewById(R.id.destinationInput)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<View>(R.id.speakButton).setOnClickListener { listen() }
        findViewById<View>(R.id.goButton).setOnClickListener { navigate(destinationInput.text.toString()) }
    }

    fun listen() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_navigation_prompt))
        try {
            // launch throws ActivityNotFoundException when no app handles speech recognition, and
            // the catch turns that into a toast.
            speechLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Speech input is not available", Toast.LENGTH_SHORT).show()
        }
    }

    /** Opens the route map to place; voice_nav "one" makes the device's position the origin. */
    fun navigate(place: String) {
        // Blank or whitespace-only text returns without any toast.
        if (place.isBlank()) return
        // The geocoder throws when it has no answer for the name or cannot be reached.
        val address = try {
            // Called on the main thread and waited for, so a slow lookup holds the screen until it
            // returns or throws.
            DatabaseHelper.getLatLng(this, place)
        } catch (e: Exception) {
            Toast.makeText(this, "Place not found: $place", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(this, MapNavigationActivity::class.java)
        // The origin is StartActivity's stored fix, so it is 0.0,0.0 when none was found. Example:
        // 12.5 and 77.25 become "12.5,77.25".
        intent.putExtra("source", "${StartActivity.latitude},${StartActivity.longitude}")
        intent.putExtra("destination", "${address.latitude},${address.longitude}")
        intent.putExtra("voice_nav", "one")
        launchWithAd(intent)
    }
}
