/*
 * Gives a waiting thread a latch to await until the task it listens to reaches any end state.
 */
package taskcore

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.CountDownLatch

/**
 * Opens latch when the task it listens to succeeds, fails or is cancelled.
 */
class AwaitListener(val kind: Int) : OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {
    /**
     * One count, so the first callback of any kind releases all waiters.
     */
    val latch = CountDownLatch(1)

    override fun onSuccess(result: Any?) {
        latch.countDown()
    }

    override fun onFailure(e: Exception) {
        latch.countDown()
    }

    override fun onCanceled() {
        latch.countDown()
    }
}
