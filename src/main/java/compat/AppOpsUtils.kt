/*
 * A static wrapper over the deprecated String form of noteProxyOpNoThrow. A null manager throws
 * NullPointerException.
 */
package compat

import android.app.AppOpsManager

object AppOpsUtils {
    /**
     * Checks op for packageName with this app as its proxy; the check is noted as an access.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun noteProxyOpNoThrow(manager: AppOpsManager?, op: String, packageName: String): Int =
        manager!!.noteProxyOpNoThrow(op, packageName)
}
