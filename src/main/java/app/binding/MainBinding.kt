package app.binding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView

/**
 * View binding of the main menu (layout activity_main): its fifteen tiles and the native ad
 * place.
 */
class MainBinding(
    val root: RelativeLayout,
    val compassButton: LinearLayoutCompat,
    val countryInfoButton: LinearLayoutCompat,
    val currencyButton: LinearLayoutCompat,
    val findLocationButton: LinearLayoutCompat,
    val myLocationButton: LinearLayoutCompat,
    val myRouteButton: LinearLayoutCompat,
    val nativeAd: LinearLayout,
    val nearestPlaceButton: LinearLayoutCompat,
    val parkingButton: LinearLayoutCompat,
    val pinCodeButton: LinearLayoutCompat,
    val satelliteButton: LinearLayoutCompat,
    val trafficButton: LinearLayoutCompat,
    val voiceNavigationCard: CardView,
    val weatherButton: LinearLayoutCompat,
    val wonderPlacesButton: LinearLayoutCompat,
    val zipCodesButton: LinearLayoutCompat
)
