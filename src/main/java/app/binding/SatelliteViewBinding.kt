package com.google.android.gms.internal.ads

import android.widget.RelativeLayout

/**
 * View binding of the satellite view screen (layout activity_satellite_view): banner h and
 * toolbar i_2. Callers cast each slot.
 */
class ak(val root: RelativeLayout, val h: Any, val i_2: Any, val kind: Int)
