/*
 * Each listener callback is synchronized and goes through finish, which counts completions of
 * count tasks; only the count-th completion settles task.
 */
package taskcore

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.ExecutionException

/**
 * Completes task once count tasks have finished: with an ExecutionException if any failed, else
 * cancelled if any was cancelled, else with a null result.
 */
class AllTasksListener(private val count: Int, private val task: TaskSource<Void>) :
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {
    private var finished = 0
    private var failed = 0
    private var canceled = false
    /**
     * Keeps the most recent failure, which becomes the cause of the reported exception.
     */
    private var exception: Exception? = null

    @Synchronized
    override fun onSuccess(result: Any?) {
        finish()
    }

    @Synchronized
    override fun onFailure(e: Exception) {
        failed++
        exception = e
        finish()
    }

    @Synchronized
    override fun onCanceled() {
        canceled = true
        finish()
    }

    private fun finish() {
        finished++
        if (finished != count) {
            return
        }
        if (exception != null) {
            // For example, with count 3, one failure and one cancellation give "1 out of 3
            // underlying tasks failed", because a failure outranks a cancellation.
            task.setException(ExecutionException("$failed out of $count underlying tasks failed", exception))
        } else if (canceled) {
            task.setCanceled()
        } else {
            task.setResult(null)
        }
    }
}
