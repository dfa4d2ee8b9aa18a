// Stand-in for com.github.angads25:toggle's LabeledSwitch, which no registry serves: a two-state
// switch that shows its on or off label, flips on a click and tells its toggled listener.
package com.github.angads25.toggle.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Reads android:checked (the first state), android:textOn and android:textOff from its layout.
 */
class LabeledSwitch(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /** Told (this view, new state) after each click flips the state. */
    fun interface OnToggledListener {
        fun onSwitched(toggleableView: LabeledSwitch, isOn: Boolean)
    }

    private val labelOn: CharSequence
    private val labelOff: CharSequence
    private var listener: OnToggledListener? = null

    var isOn: Boolean = false
        set(value) {
            field = value
            text = if (value) labelOn else labelOff
        }

    init {
        // obtainStyledAttributes wants the attribute ids in ascending order
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.checked, android.R.attr.textOn, android.R.attr.textOff)
        )
        labelOn = a.getText(1) ?: "ON"
        labelOff = a.getText(2) ?: "OFF"
        isOn = a.getBoolean(0, false)
        a.recycle()
        setOnClickListener {
            isOn = !isOn
            listener?.onSwitched(this, isOn)
        }
    }

    fun setOnToggledListener(listener: OnToggledListener) {
        this.listener = listener
    }
}
