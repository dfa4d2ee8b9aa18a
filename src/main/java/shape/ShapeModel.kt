/*
 * builder ignores all four of its arguments, and the builder it returns always builds a new, empty
 * ShapeModel.
 */
package shape

import android.content.Context

class ShapeModel {
    class Builder {
        fun build(): ShapeModel = ShapeModel()
    }

    companion object {
        @JvmStatic
        fun builder(
            context: Context,
            shapeAppearanceResId: Int,
            shapeAppearanceOverlayResId: Int,
            defaultCornerSize: CornerSize
        ): Builder = Builder()
    }
}
