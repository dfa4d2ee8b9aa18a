package com.google.android.gms.internal.ads

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView

/**
 * View binding of the main menu (layout activity_main): its fifteen tiles and the native ad
 * place g.
 */
class mj(
    val root: RelativeLayout,
    val a: LinearLayoutCompat,
    val b: LinearLayoutCompat,
    val c: LinearLayoutCompat,
    val d: LinearLayoutCompat,
    val e: LinearLayoutCompat,
    val f: LinearLayoutCompat,
    val g: LinearLayout,
    val h: LinearLayoutCompat,
    val i: LinearLayoutCompat,
    val j: LinearLayoutCompat,
    val k: LinearLayoutCompat,
    val l: LinearLayoutCompat,
    val m: CardView,
    val n: LinearLayoutCompat,
    val o: LinearLayoutCompat,
    val p: LinearLayoutCompat
)
