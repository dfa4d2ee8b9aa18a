package handlers

import android.os.Handler
import android.os.Looper

object AsyncHandlers {
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
