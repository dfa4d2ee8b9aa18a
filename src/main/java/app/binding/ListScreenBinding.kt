package com.google.android.gms.internal.ads

/**
 * View binding shared by the country list (root h, search field i, list j_2, toolbar k) and the
 * wonder places screen (root h, banner i, list j_2, toolbar k). Callers cast each slot.
 */
class rd(val h: Any, val i: Any, val j_2: Any, val k: Any, val kind: Int)
