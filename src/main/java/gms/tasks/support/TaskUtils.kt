/*
 * Collects standalone helpers around TaskSource: blocking until a task settles, running a callable
 * on an executor, building pre-completed tasks and combining many tasks into one. Alongside these
 * sit argument checks, a permission and app-op status check, a cursor column lookup, a coroutine
 * start helper, a lazily found loader thread whose class loader is cached, and a
 * StrictMode-relaxing wrapper. The waiting paths share getResultOrThrow to turn a finished task
 * into a value or an exception. The two top-level vars hold the loader thread and class loader
 * across calls.
 */
package gms.tasks.support

import com.google.android.gms.common.internal.Preconditions
import compat.AppOpsApi29
import compat.AppOpsUtils
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import taskcore.AllTasksListener
import taskcore.AwaitListener
import taskcore.CallableRunnable
import taskcore.TaskExecutors
import taskcore.TaskSource
import android.app.AppOpsManager
import android.content.Context
import android.database.Cursor
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.google.android.gms.tasks.Task
import logging.Logger
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import coroutinestate.CompletionFailure
import coroutinestate.CoroutineResults
import coroutinescope.ScopeContinuation
import mappers.ListMapper

/**
 * Blocks the calling thread until the task settles, then returns its result or throws as
 * getResultOrThrow decides. It refuses to run on the main thread or on a looper thread named
 * GoogleApiHandler.
 */
fun <T : Any?> TaskSource<T>.await(): T? {
    Preconditions.checkNotMainThread("Must not be called on the main application thread")
    val looper = Looper.myLooper()
    if (looper != null) {
        val threadName = looper.thread.name
        if (threadName == "GoogleApiHandler" || (threadName != null && threadName == "GoogleApiHandler")) {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
    }
    // When the task is already complete, the result is read without registering listeners or
    // waiting.
    if (isComplete) {
        return getResultOrThrow(this) as T?
    }
    // One listener is registered for success, failure and cancellation. The wait ends when that
    // listener counts down its latch on whichever outcome occurs.
    val awaitListener = AwaitListener(0)
    val executor = TaskExecutors.direct
    addOnSuccessListener(executor, awaitListener)
    addOnFailureListener(executor, awaitListener)
    addOnCanceledListener(executor, awaitListener)
    awaitListener.latch.await()
    return getResultOrThrow(this) as T?
}

/**
 * The task is returned immediately, and its completion depends on the CallableRunnable handed to
 * this executor. Whether the callable runs before this returns depends on the executor.
 */
fun <T_TASK_RESULT : Any?> Executor.submitCallable(callable: Callable<T_TASK_RESULT>): TaskSource<T_TASK_RESULT> {
    Preconditions.checkNotNull(this, "Executor must not be null")
    val task = TaskSource<T_TASK_RESULT>()
    execute(CallableRunnable(task, callable))
    return task
}

fun checkArgument(errorMessage: String, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * Zero passes; only a negative value throws, and the exception carries no message.
 */
fun checkNonNegative(value: Int) {
    if (value >= 0) {
    } else {
        throw IllegalArgumentException()
    }
}

fun checkNotNull(reference: Any?, errorMessage: String?) {
    if (reference == null) {
        throw NullPointerException(errorMessage)
    }
}

/**
 * Returns 0 when granted and -1 when the permission check denies the permission or no package
 * exists for this uid. Returns -2 when the permission's app op is not in mode 0 (allowed). A
 * permission with no mapped op is decided by the permission check alone.
 */
fun getPermissionStatus(context: Context, permission: String): Int {
    val myPid = Process.myPid()
    val myUid = Process.myUid()
    val packageName = context.packageName
    val permissionCheckResult = context.checkPermission(permission, myPid, myUid)
    if (permissionCheckResult == -1) {
        return -1
    }
    val op = AppOpsManagerCompat.permissionToOp(permission) ?: return 0
    var targetPackageName = packageName
    // A null package name falls back to the first package registered for this uid.
    if (targetPackageName == null) {
        val packages = context.packageManager.getPackagesForUid(myUid)
        if (packages == null || packages.size <= 0) {
            return -1
        }
        targetPackageName = packages[0]
    }
    val myUid2 = Process.myUid()
    val packageName2 = context.packageName
    // For this app's own uid and package, API 29 and later check the op for the calling uid, then
    // again for this uid with the op package. Other cases, and older APIs, note a proxy op without
    // throwing.
    val appOpsStatus = if (myUid2 == myUid && packageName2 == targetPackageName) {
        if (Build.VERSION.SDK_INT >= 29) {
            val appOpsManager = AppOpsApi29.getManager(context)
            var opMode = AppOpsApi29.checkOp(
                appOpsManager,
                op,
                Binder.getCallingUid(),
                targetPackageName
            )
            // The second check runs only after the first returns mode 0, so both identities must
            // be allowed.
            if (opMode == 0) {
                val opPackageName = AppOpsApi29.getOpPackageName(context)
                opMode = AppOpsApi29.checkOp(appOpsManager, op, myUid, opPackageName)
            }
            opMode
        } else {
            AppOpsUtils.noteProxyOpNoThrow(
                ContextCompat.getSystemService(context, AppOpsManager::class.java),
                op,
                targetPackageName
            )
        }
    } else {
        val mManager = ContextCompat.getSystemService(context, AppOpsManager::class.java)
        AppOpsUtils.noteProxyOpNoThrow(mManager, op, targetPackageName)
    }
    if (appOpsStatus != 0) {
        return -2
    }
    return 0
}

/**
 * min is tested first, so clamp(5, 10, 3) returns 10 while clamp(20, 1, 3) returns 3.
 */
fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    return if (value > max) max else value
}

/**
 * This and forResult return tasks that are already complete, so await reads them without
 * registering listeners.
 */
fun <T : Any?> forException(exception: Exception): TaskSource<T> {
    val task = TaskSource<T>()
    task.setException(exception)
    return task
}

fun <T : Any?> forResult(result: T?): TaskSource<T> {
    val task = TaskSource<T>()
    task.setResult(result)
    return task
}

/**
 * A name not found as given is retried wrapped in backticks, so "id" becomes "`id`". If that also
 * fails, getColumnIndexOrThrow throws instead of returning -1.
 */
fun getColumnIndexSafe(cursor: Cursor, columnName: String): Int {
    val index = cursor.getColumnIndex(columnName)
    if (index >= 0) {
        return index
    }
    return cursor.getColumnIndexOrThrow("`$columnName`")
}

/**
 * Any nonzero input type counts; 0 means no input type is set.
 */
fun hasInputType(editText: EditText): Boolean {
    return editText.inputType != 0
}

fun traverseParents(inputConnection: InputConnection?, editorInfo: EditorInfo, keyboardView: View) {
    if (inputConnection != null && editorInfo.hintText == null) {
        var parent = keyboardView.parent
        while (parent is View) {
            val grandparent = parent.parent
            parent = grandparent
        }
    }
}

// Runs the block without dispatching and returns its result, or COROUTINE_SUSPENDED while it is still pending.
fun runSuspending(
    coroutine: ScopeContinuation,
    receiver: ScopeContinuation,
    block: (Any?, Any?) -> Any?
): Any? {
    // A Throwable from the block is wrapped in CompletionFailure, so it takes the same tryResume
    // path as a normal result.
    val result: Any? = try {
        block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
        CompletionFailure(false, e)
    }
    // A suspended block returns COROUTINE_SUSPENDED unchanged. Otherwise UNDECIDED also yields
    // COROUTINE_SUSPENDED, a CompletionFailure rethrows its cause, and any other state is
    // unwrapped into the return value.
    var outcome: Any? = COROUTINE_SUSPENDED
    if (result !== outcome) {
        val resumeResult: Any? = coroutine.tryResume(result)
        if (resumeResult !== CoroutineResults.UNDECIDED) {
            if (resumeResult is CompletionFailure) throw (resumeResult as CompletionFailure).cause
            outcome = CoroutineResults.unwrap(resumeResult)
        }
    }
    return outcome
}

/**
 * A null or empty list gives an already successful task. Any null element throws before a listener
 * is attached to any task. Otherwise one AllTasksListener, given the list size and the returned
 * source, is attached to every task for all three outcomes, so duplicates count once per
 * occurrence.
 */
fun whenAll(tasks: List<Task<*>>?): TaskSource<Void> {
    if (tasks == null || tasks.isEmpty()) {
        return forResult(null)
    }
    for (task in tasks) {
        if (task == null) {
            throw NullPointerException("null tasks are not accepted")
        }
    }
    val taskSource = TaskSource<Void>()
    val allTasksListener = AllTasksListener(tasks.size, taskSource)
    for (task in tasks) {
        val executor = TaskExecutors.direct
        task.addOnSuccessListener(executor, allTasksListener)
        task.addOnFailureListener(executor, allTasksListener)
        task.addOnCanceledListener(executor, allTasksListener)
    }
    return taskSource
}

/**
 * No arguments yields an already successful empty list. Otherwise, once whenAll settles,
 * ListMapper is applied over the same list on the background executor.
 */
fun whenAllTasks(vararg tasks: Task<*>): Task<List<Task<*>>> {
    return if (tasks.isEmpty()) {
        forResult(Collections.emptyList())
    } else {
        val list = tasks.asList()
        whenAll(list).continueWith(
            TaskExecutors.background,
            ListMapper(list, 7)
        )
    }
}

var cachedClassLoader: ClassLoader? = null
var loaderThread: Thread? = null

/**
 * The getter is synchronized, so lookups do not overlap, and the loader thread is searched within
 * the main looper thread's group. Finding no thread, or being refused its context class loader,
 * returns null without caching, so later calls retry. A non-null cached loader is returned
 * directly on later calls.
 */
@get:Synchronized
val dynamiteClassLoader: ClassLoader?
    get() {
        if (cachedClassLoader == null) {
            if (loaderThread == null) {
                val threadGroup = Looper.getMainLooper().thread.threadGroup
                loaderThread = if (threadGroup == null) null else findOrStartLoaderThread(
                    threadGroup
                )
                if (loaderThread == null) {
                    return null
                }
            }
            synchronized(loaderThread!!) {
                try {
                    cachedClassLoader = loaderThread!!.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader ${e.message}")
                    return null
                }
            }
        }
        return cachedClassLoader
    }

/**
 * Under a lock on Void::class.java, this finds or creates a dynamiteLoader group under the given
 * group and returns any existing GmsDynamite thread in it. Otherwise it creates and starts a new
 * one with a null context class loader. A SecurityException while enumerating or creating returns
 * null. One while configuring or starting is logged, and the thread is still returned.
 */
private fun findOrStartLoaderThread(rootThreadGroup: ThreadGroup): Thread? {
    synchronized(Void::class.java) {
        val threadGroup: ThreadGroup = try {
            val threadGroupArr = arrayOfNulls<ThreadGroup>(rootThreadGroup.activeGroupCount())
            rootThreadGroup.enumerate(threadGroupArr)
            val group = threadGroupArr.firstOrNull { "dynamiteLoader" == it!!.name }
                ?: ThreadGroup(rootThreadGroup, "dynamiteLoader")
            val threadArr = arrayOfNulls<Thread>(group.activeCount())
            group.enumerate(threadArr)
            threadArr.firstOrNull { "GmsDynamite" == it!!.name }?.let { return it }
            group
        } catch (e: SecurityException) {
            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${e.message}")
            return null
        }
        val dynamiteThread: DynamiteThread
        try {
            dynamiteThread = DynamiteThread(threadGroup, "GmsDynamite")
        } catch (e: SecurityException) {
            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${e.message}")
            return null
        }
        try {
            dynamiteThread.contextClassLoader = null
            dynamiteThread.start()
        } catch (e: SecurityException) {
            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${e.message}")
        }
        return dynamiteThread
    }
}

fun getResultOrThrow(task: TaskSource<*>): Any? {
    // The order matters: success returns the result, then cancellation throws
    // CancellationException, and any other state wraps the exception in ExecutionException.
    if (task.isSuccessful) {
        return task.result
    }
    if (task.isCanceled) {
        throw CancellationException("Task is already canceled")
    }
    throw ExecutionException(task.exception)
}

/**
 * Disk reads and writes are permitted only while the callable runs, and the finally block restores
 * the previous policy even if it throws. Any Throwable is logged, reported through ErrorReporter
 * under this function's label and turned into null. A callable returning null gives the same null.
 */
fun <T : Any?> runWithLaxStrictMode(context: Context, callable: Callable<T>): T? {
    try {
        val oldPolicy = StrictMode.getThreadPolicy()
        try {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads()
                    .permitDiskWrites().build()
            )
            return callable.call()
        } finally {
            StrictMode.setThreadPolicy(oldPolicy)
        }
    } catch (e: Throwable) {
        Logger.error("Unexpected exception.", e)
        ErrorReporter.getInstance(context)
            .report(
                "StrictModeUtil.runWithLaxStrictMode",
                e
            )
        return null
    }
}
