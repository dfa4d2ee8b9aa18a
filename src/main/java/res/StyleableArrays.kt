package res

object StyleableArrays {
    // Attributes of a calendar item style, sorted as obtainStyledAttributes needs them.
    @JvmField
    val calendarItem: IntArray = com.google.android.material.R.styleable.MaterialCalendarItem
}
