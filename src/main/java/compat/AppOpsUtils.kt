package compat

import android.app.AppOpsManager
import android.content.Context

object AppOpsUtils {
    @JvmStatic
    fun permissionToOp(permission: String): String? = AppOpsManager.permissionToOp(permission)

    @JvmStatic
    fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T? =
        context.getSystemService(serviceClass)

    /**
     * Checks op for packageName with this app as its proxy; the check is noted as an access.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun checkOp(manager: AppOpsManager?, op: String, packageName: String): Int =
        manager!!.noteProxyOpNoThrow(op, packageName)
}
