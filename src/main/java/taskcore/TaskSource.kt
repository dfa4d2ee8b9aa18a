/*
 * Wraps a TaskCompletionSource whose task is built from a cancellation token, and forwards every
 * Task query and listener to that inner task. The owner completes it through setResult or
 * setException, or cancels it through the token. Readers see the outcome through the inner task.
 */
package taskcore

import android.app.Activity
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

/**
 * A Task that its owner completes with setResult, setException or setCanceled.
 */
class TaskSource<T> : Task<T>() {
    private val cancellation = CancellationTokenSource()
    /**
     * Binding the source to the token is what lets cancel() move the task to the cancelled state.
     */
    private val source = TaskCompletionSource<T>(cancellation.token)
    private val task = source.task

    /**
     * Throws if the task is already complete.
     */
    fun setResult(result: T?) = source.setResult(result)

    fun setException(exception: Exception) = source.setException(exception)

    // The task learns of the cancellation on the main thread, so it is cancelled after this returns.
    fun setCanceled() = cancellation.cancel()

    override fun isComplete(): Boolean = task.isComplete

    override fun isSuccessful(): Boolean = task.isSuccessful

    override fun isCanceled(): Boolean = task.isCanceled

    /**
     * As with Task.getResult, this throws IllegalStateException while the task is incomplete and
     * RuntimeExecutionException once it has failed.
     */
    override fun getResult(): T? = task.result

    /**
     * Rethrows the failure directly when it is of exceptionType.
     */
    override fun <X : Throwable> getResult(exceptionType: Class<X>): T? = task.getResult(exceptionType)

    override fun getException(): Exception? = task.exception

    /**
     * Listeners attach to the inner task, and the Task returned is that inner task, not this
     * wrapper.
     */
    override fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        task.addOnSuccessListener(listener)

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in T>): Task<T> =
        task.addOnSuccessListener(activity, listener)

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> =
        task.addOnSuccessListener(executor, listener)

    override fun addOnFailureListener(listener: OnFailureListener): Task<T> =
        task.addOnFailureListener(listener)

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<T> =
        task.addOnFailureListener(activity, listener)

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<T> =
        task.addOnFailureListener(executor, listener)

    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): Task<T> =
        task.addOnCanceledListener(executor, listener)

    /**
     * The continuation receives the inner task, not this wrapper.
     */
    override fun <R> continueWith(executor: Executor, continuation: Continuation<T, R>): Task<R> =
        task.continueWith(executor, continuation)
}
