package app.dispatch

import android.graphics.Typeface

interface FontCallback {
    fun onFontLoaded(typeface: Typeface)

    fun onIndexSelected(index: Int)
}
