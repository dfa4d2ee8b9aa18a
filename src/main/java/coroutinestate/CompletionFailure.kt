package coroutinestate

/**
 * The result of a block that threw cause.
 */
class CompletionFailure(val handled: Boolean, val cause: Throwable)
