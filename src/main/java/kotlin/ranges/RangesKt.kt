package kotlin.ranges

/**
 * The private constructor stops code outside this class from creating instances.
 */
class RangesKt private constructor() : a_2()
