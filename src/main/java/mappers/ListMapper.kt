/*
 * Ignores the finished task's own outcome and returns the task list given at construction; kind is
 * only stored.
 */
package mappers

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Maps the finished task to the list of tasks it waited for.
 */
class ListMapper(val tasks: List<Task<*>>, val kind: Int) : Continuation<Void, List<Task<*>>> {
    override fun then(task: Task<Void>): List<Task<*>> = tasks
}
