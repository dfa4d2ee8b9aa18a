/*
 * Holds only the completer that receives the task's result or exception.
 */
package callables

import concurrent.TaskCompleter

class CallableTask(val completer: TaskCompleter)
