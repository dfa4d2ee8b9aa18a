/*
 * Static wrappers over AppOpsManager and Context calls that need API 29.
 */
package compat

import android.app.AppOpsManager
import android.content.Context

object AppOpsApi29 {
    /**
     * The !! throws NullPointerException if the context returns no app ops service.
     */
    @JvmStatic
    fun getManager(context: Context): AppOpsManager =
        context.getSystemService(AppOpsManager::class.java)!!

    /**
     * Returns an AppOpsManager MODE_ constant. Unlike noteProxyOpNoThrow, the check is not
     * recorded as an access.
     */
    @JvmStatic
    fun checkOp(manager: AppOpsManager, op: String, uid: Int, packageName: String): Int =
        manager.unsafeCheckOpNoThrow(op, uid, packageName)

    /**
     * The package name that the context's app ops are checked under.
     */
    @JvmStatic
    fun getOpPackageName(context: Context): String = context.opPackageName
}
