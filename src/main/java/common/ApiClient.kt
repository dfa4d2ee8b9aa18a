package common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import com.google.android.material.resources.MaterialResources

object ApiClient {
    @JvmStatic
    fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? =
        MaterialResources.getColorStateList(context, array, index)
}
