package tasks

import com.google.android.gms.tasks.Task

interface ContinuationStep {
    fun then(value: Any?): Task<Boolean>
}
