package com.google.android.gms.internal.ads

import android.content.Context

/**
 * The ads SDK's error reporter. No ads SDK is served, so a report goes nowhere.
 */
class ic {
    fun a(tag: String, exception: Throwable) {}

    companion object {
        @JvmStatic
        fun d(context: Context): ic = ic()
    }
}
