package kotlin.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Builds the first continuation of a coroutine that calls function with o and reports its outcome
 * to completion. Nothing runs until it is resumed.
 */
fun a(
    o: Any?,
    completion: Continuation<Any?>,
    function: (Any?, Continuation<Any?>) -> Any?
): Continuation<Any?> {
    val c: Continuation<Any?>

    val baseContinuation = function as? BaseContinuationImpl
    if (baseContinuation != null) {
        @Suppress("UNCHECKED_CAST")
        c = baseContinuation.create(o, completion) as Continuation<Any?>
    } else {
        // An empty context gets the restricted wrapper, which carries no context of its own. Any
        // other context is kept on the wrapper.
        val coroutineContext: CoroutineContext = completion.context
        c =
            if (coroutineContext === EmptyCoroutineContext) object : RestrictedContinuationImpl(completion) {
                private var label = 0

                // Runs the function on the first resume, then hands back the final result
                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // A failure passed to the first resume is thrown before function
                            // starts.
                            result.getOrThrow()
                            function(o, this)
                        }
                        1 -> {
                            // Label 1 means function suspended, so the value it resumes with is
                            // the final result. Label 2 makes any later resume throw.
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("Coroutine has already completed")
                    }
            } else object : ContinuationImpl(completion, coroutineContext) {
                private var label = 0

                // Runs the function on the first resume, then hands back the final result
                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            function(o, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("Coroutine has already completed")
                    }
            }
    }
    return c
}

fun Continuation<Any?>.b(): Continuation<Any?> {
    val c: Continuation<Any?>

    val continuationImpl = this as? ContinuationImpl
    if (continuationImpl != null) {
        // The intercepted continuation is worked out once and cached on the ContinuationImpl. With
        // no interceptor in the context, the continuation itself is used.
        var intercepted = continuationImpl.intercepted

        if (intercepted == null) {
            val continuationInterceptor = continuationImpl.context[ContinuationInterceptor]
            intercepted = if (continuationInterceptor != null) {
                continuationInterceptor.interceptContinuation(continuationImpl)
            } else {
                continuationImpl
            }
            continuationImpl.intercepted = intercepted
        }
        c = intercepted
    } else {
        // Continuations that are not ContinuationImpl are returned unchanged.
        c = this
    }
    return c
}
