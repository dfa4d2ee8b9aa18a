package kotlin.collections

/**
 * The private constructor stops code outside this class from creating instances.
 */
class ArraysKt private constructor() : c_2()
