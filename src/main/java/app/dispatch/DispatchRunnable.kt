/*
 * Runs one of many unrelated deferred actions through a single Runnable. The integer tag chosen at
 * construction picks the branch run() takes, and target and argument are cast to whatever types
 * that branch expects. Some branches install providers into holders while locking the holder.
 * Others run work on the calling thread with a thread setup applied or a release step added. The
 * last three dismiss a loading dialog and refresh an activity from static data. A mismatched tag
 * and objects fail with ClassCastException only when run() is called.
 */
package app.dispatch

import androidx.core.content.res.ResourcesCompat.FontCallback
import transportruntime.TransportImpl
import transportruntime.TransportRuntime
import datatransport.Priority
import components.DeferredProvider
import components.SetProvider
import concurrent.TaskCompleter
import concurrent.ThreadConfig
import database.DatabaseHelper
import navigation.BackDispatchOwner
import navigation.BackDispatcher
import com.velrilio.voicegps.drivingdirections.activity.PinCodeActivity
import com.velrilio.voicegps.drivingdirections.activity.PinDistActivity
import com.velrilio.voicegps.drivingdirections.activity.PinInfoActivity
import com.velrilio.voicegps.drivingdirections.utils.MyApp
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.snackbar.Snackbar
import dialog.LoadingDialog
import sending.ForcedSendTask
import work.ProfileInstallTask
import work.Releasable
import inject.Provider
import callables.CallableTask
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

// tags: 0=FontCallback, 1=DeferredProvider, 2=SetProvider, 3=ThreadConfig, 4=CallableTask,
// 5=JobInfoSchedulerService, 6=ForcedSendTask, 7=BackDispatchOwner, 8=Releasable,
// 9=ProfileInstallTask, 10=LoadingDialog/PinCodeActivity, 11=LoadingDialog/PinDistActivity,
// 12=LoadingDialog/PinInfoActivity.
class DispatchRunnable(
    private val tag: Int,
    private val target: Any,
    private val argument: Any
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> (target as FontCallback).onFontRetrieved(argument as Typeface)
            1 -> {
                val deferred = target as DeferredProvider<Any>
                val provider = argument as Provider<Any>
                // The holder accepts a single provider. Any delegate other than the EMPTY_PROVIDER
                // sentinel means one was already installed, so a second call is rejected before
                // any state changes.
                if (deferred.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the pending handler and installing the provider happen in one block
                // synchronized on the holder. Code locking the same holder therefore sees either
                // the old handler with no delegate, or the new delegate with no handler. The
                // handler is invoked after the lock is released.
                val handler = synchronized(deferred) {
                    val pending = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                    pending
                }
                // A null pending handler makes this non-null assertion throw NullPointerException,
                // and the delegate stays installed.
                handler!!.handle(provider)
            }
            2 -> {
                val setProvider = target as SetProvider<Any>
                val provider = argument as Provider<Any>
                var item: Any? = provider
                synchronized(setProvider) {
                    val set: MutableSet<Any?>
                    // While values is null, the provider object itself is queued in providers.
                    // Once values exists, the provider is resolved at once with get() inside the
                    // lock, and only its result is added. Adding an item equal to one already
                    // present leaves the set unchanged.
                    if (setProvider.values == null) {
                        set = setProvider.providers as MutableSet<Any?>
                    } else {
                        set = setProvider.values as MutableSet<Any?>
                        item = provider.get()
                    }
                    set.add(item)
                }
            }
            3 -> {
                val config = target as ThreadConfig
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the wrapped runnable runs, and neither is restored afterwards.
                Process.setThreadPriority(config.priority)
                val policy = config.policy
                if (policy != null) StrictMode.setThreadPolicy(policy)
                (argument as Runnable).run()
            }
            4 -> {
                val callable = target as Callable<Any?>
                val task = argument as CallableTask
                // The callable's value, or any Exception it throws, is routed to the task's
                // completer, so failures surface there rather than out of run(). Errors and other
                // non-Exception Throwables are not caught.
                try { (task.completer as TaskCompleter).setResult(callable.call()) }
                catch (e: Exception) { (task.completer as TaskCompleter).setException(e) }
            }
            5 -> {
                val svc = target as JobInfoSchedulerService
                // Passing false reports the job as finished without asking the scheduler to
                // reschedule it.
                svc.jobFinished(argument as JobParameters, false)
            }
            6 -> {
                val sendTask = target as ForcedSendTask
                // Every exception during scheduling is swallowed, so the latch below is still
                // counted down and a thread waiting on it can continue.
                try {
                    val transport = sendTask.transport
                    val priority = Priority.HIGHEST
                    // Only a TransportImpl exposes a backend from which a HIGHEST-priority job is
                    // built and scheduled with the argument 1. Any other transport only logs a
                    // warning, and only when WARN is loggable for the derived tag.
                    if (transport is TransportImpl) {
                        val job = transport.backend.createJob(priority)
                        TransportRuntime.getInstance().scheduler.schedule(job, 1)
                    } else {
                        val logTag = DatabaseHelper.tagFor("ForcedSender")
                        if (Log.isLoggable(logTag, Log.WARN)) {
                            Log.w(logTag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (ignored: Exception) {}
                (argument as CountDownLatch).countDown()
            }
            7 -> {
                val owner = target as BackDispatchOwner
                val backDispatcher = argument as BackDispatcher
                owner.addObserverForBackInvoker(backDispatcher)
            }
            8 -> {
                val runnable = argument as Runnable
                val releasable = target as Releasable
                // The finally block releases the releasable whether the runnable returns or
                // throws. An exception still propagates after the release.
                try { runnable.run() } finally { releasable.release() }
            }
            9 -> {
                // From API 28, an asynchronous main-looper handler is used, whose messages are not
                // held back by synchronization barriers. Older versions use a plain main-looper
                // handler.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val max = maxOf(1000, 1)
                // maxOf(1000, 1) is 1000, so nextInt yields 0 to 999 and the task is posted 5000
                // to 5999 ms later. For example, a draw of 250 gives a 5250 ms delay.
                val delay = Random().nextInt(max) + 5000
                handler.postDelayed(ProfileInstallTask(argument as Context, 1), delay.toLong())
            }
            10 -> {
                val loading = target as LoadingDialog
                val activity = argument as PinCodeActivity
                loading.dismiss()
                // The dialog is dismissed first. A non-empty static list then refreshes the shared
                // adapter, while an empty list shows a short "No Data Found" snackbar on the
                // activity's root layout.
                if (PinCodeActivity.stateModels.isNotEmpty()) {
                    PinCodeActivity.adapter.notifyDataSetChanged()
                } else {
                    Snackbar.make(activity.binding.rootLayout, "No Data Found", Snackbar.LENGTH_SHORT).show()
                }
            }
            11 -> {
                val loading = target as LoadingDialog
                val activity = argument as PinDistActivity
                loading.dismiss()
                // Same flow as tag 10, using PinDistActivity's static list and adapter.
                if (PinDistActivity.distPinModels.isNotEmpty()) {
                    PinDistActivity.adapter.notifyDataSetChanged()
                } else {
                    Snackbar.make(activity.binding.rootLayout, "No Data Found", Snackbar.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Every tag not matched above lands here, tag 12 included. The static fields of
                // PinInfoActivity are copied into the activity's text views.
                val loading = target as LoadingDialog
                val activity = argument as PinInfoActivity
                loading.dismiss()
                activity.binding.pincodeText.text = PinInfoActivity.sPincode
                activity.binding.officeNameText.text = PinInfoActivity.sOfcName
                activity.binding.districtText.text = PinInfoActivity.sDistrict
                activity.binding.stateText.text = PinInfoActivity.sState
                activity.binding.officeTypeText.text = PinInfoActivity.sOfcType
                activity.binding.deliveryText.text = PinInfoActivity.sDelivery
                activity.binding.divisionText.text = PinInfoActivity.sDivision
                activity.binding.regionText.text = PinInfoActivity.sRegion
                activity.binding.circleText.text = PinInfoActivity.sCircle
                activity.binding.talukaText.text = PinInfoActivity.sTaluka
                activity.binding.telephoneText.text = PinInfoActivity.sTelephone
                activity.binding.headOfficeText.text = PinInfoActivity.sHeadofc
                activity.binding.subOfficeText.text = PinInfoActivity.sSubofc
                val db = MyApp.database
                // The coordinates are looked up by the static office name and written back as
                // strings into PinInfoActivity's static latitude and longitude.
                val location = DatabaseHelper.getLatLng(activity, PinInfoActivity.sOfcName)
                PinInfoActivity.latitude = location.latitude.toString()
                PinInfoActivity.longitude = location.longitude.toString()
            }
        }
    }

}
