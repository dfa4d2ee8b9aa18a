/*
 * A Runnable that does nothing when run; context and kind are only stored.
 */
package work

import android.content.Context

/**
 * The delayed step of profile installation. No profile installer is served, so it does nothing.
 */
class ProfileInstallTask(val context: Context, val kind: Int) : Runnable {
    override fun run() {}
}
