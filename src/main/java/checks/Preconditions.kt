package checks

import android.os.Looper

object Preconditions {
    @JvmStatic
    fun checkNotMainThread(errorMessage: String) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException(errorMessage)
        }
    }

    @JvmStatic
    fun checkNotNull(reference: Any?, errorMessage: String) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }
}
