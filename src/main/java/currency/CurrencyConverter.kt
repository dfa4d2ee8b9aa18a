/*
 * Converts amounts between currencies using rates per BRL kept in ConversionRequest's static rates
 * and lastUpdated fields: fetchRates fills them, convert reads them, and convertAndNotify chooses
 * between launching a fetch job and converting at once by whether lastUpdated falls on today's
 * date. The same class implements several unrelated interfaces, and the type given to the primary
 * constructor selects what get and createCollection return. createFromStyle reads a Material
 * calendar item style into the six-argument constructor. The other members trim repeated cycles
 * from stack traces, turn settings JSON into SettingsData and write a GIF's raw bytes to a file.
 */
package currency

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.JsonReader
import android.util.Log
import androidx.fragment.app.Fragment
import async.Launcher
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.material.R.styleable
import com.google.android.material.resources.MaterialResources
import construction.CollectionFactory
import conversion.ConversionCallback
import conversion.ConversionJob
import conversion.ConversionRequest
import counters.CountEntry
import digest.DigestHolder
import encoding.EncodeOptions
import encoding.FileEncoder
import executors.ExecutorWrapper
import features.FeatureFlags
import gif.GifFrameSource
import gif.GifImage
import gms.tasks.support.checkArgument
import gms.tasks.support.checkNonNegative
import gms.tasks.support.forResult
import lifecycle.extras.ExtrasKey
import limits.EventLimit
import listeners.ChangeListener
import observers.StateObserver
import plugins.PluginEntry
import plugins.PluginHook
import providers.ValueProvider
import resource.ResourceHandle
import settings.SettingsData
import settings.SettingsParser
import shape.CornerSize
import shape.ShapeModel
import timing.TimeSource
import trace.StackTraceTrimmer
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

/**
 * type is the only state an instance holds; the Fragment constructor sets it to 11 and the style
 * constructor to 15, so those instances take the else branches of get and createCollection, which
 * react only to 7 and 3.
 */
class CurrencyConverter(val type: Int) : ChangeListener, ValueProvider, SuccessContinuation<Any?, Boolean>, CollectionFactory,
    ExtrasKey, SettingsParser, StackTraceTrimmer, PluginHook, StateObserver, FileEncoder, FactoryPools.Factory<Any>,
    PluginEntry {
    companion object {
        @JvmField
        var instance: CurrencyConverter? = null

        /** Address of the day's rates per BRL; tests point it at a local server. */
        @JvmField
        var ratesUrl: String = "http://www.floatrates.com/daily/brl.json"

        @JvmStatic
        fun getCurrencies(): ArrayList<Currency> {
            // Throws NullPointerException if currencyCodes is not loaded. The list order follows the map's
            // key order.
            return ArrayList<Currency>(ConversionRequest.currencyCodes!!.keys)
        }

        /**
         * Currency.getInstance needs an ISO 4217 code and throws for null or an unknown one; the
         * default locale sets digit grouping and symbol placement, currency supplies the symbol,
         * and a null value makes NumberFormat.format throw IllegalArgumentException.
         */
        @JvmStatic
        fun formatCurrency(currency: String?, value: Double?): String {
            val currencyInstance = Currency.getInstance(currency)
            val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
            format.currency = currencyInstance
            return format.format(value)
        }

        /**
         * Needs fetchRates to have run, or rates!! throws NullPointerException. Both rates are per
         * one BRL, so to divided by from converts: with USD at 0.2 and EUR at 0.18, convert(10.0,
         * "USD", "EUR") gives 0.18 / 0.2 * 10 = 9.0. A code absent from the map, null included,
         * throws the generic Exception.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun convert(value: Double, from: String?, to: String?): Double {
            val fromRate = ConversionRequest.rates!![from]
            val toRate = ConversionRequest.rates!![to]
            if (fromRate == null || toRate == null)
                throw Exception("Currency not found.")

            val cos = Math.cos(Math.toRadians(45.0))
            return if (fromRate != Math.cos(Math.toRadians(45.0)))
                toRate / fromRate * value
            else
                cos
        }

        /**
         * The shared map is replaced before the download opens, so while parsing runs rates holds
         * only BRL and what has been read so far; if opening or parsing throws IOException, the
         * partial map stays and lastUpdated keeps its old value.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fetchRates() {
            ConversionRequest.rates = HashMap()
            // Seeds the base currency; a feed entry whose code is BRL would overwrite it.
            ConversionRequest.rates!!["BRL"] = 1.0
            JsonReader(
                InputStreamReader(
                    URL(ratesUrl).openStream()
                )
            ).use { reader ->
                reader.isLenient = true

                reader.beginObject()
                while (reader.hasNext()) {
                    reader.nextName() // skip the entry key
                    reader.beginObject()
                    // An entry without a "rate" field stores this default.
                    var rate = Math.cos(Math.toRadians(45.0))
                    var currency: String? = null

                    // Field order inside an entry does not matter, unknown fields are skipped, and
                    // the currency code comes from the inner "code" field.
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "code" -> currency = reader.nextString()
                            "rate" -> rate = reader.nextDouble()
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Entries without a "code" are dropped, and a code seen twice keeps the later
                    // rate.
                    if (currency != null)
                        ConversionRequest.rates!![currency] = rate
                }
                reader.endObject()
            }
            // Stamped with the local date and time; convertAndNotify compares only its year and
            // day of year.
            ConversionRequest.lastUpdated = Calendar.getInstance()
        }

        @JvmStatic
        fun convertAndNotify(
            amount: Double,
            from: String,
            to: String,
            callback: ConversionCallback
        ) {
            val now = Calendar.getInstance()
            // Rates count as current for the calendar day in the default time zone, not for 24
            // hours: a fetch at 23:59 is stale at 00:01. When stale or never fetched, the callback
            // travels inside the ConversionRequest to a ConversionJob on an IO-dispatcher scope
            // and is not called here.
            if (ConversionRequest.lastUpdated == null ||
                ConversionRequest.lastUpdated!![Calendar.YEAR] != now[Calendar.YEAR] ||
                ConversionRequest.lastUpdated!![Calendar.DAY_OF_YEAR] != now[Calendar.DAY_OF_YEAR]
            ) {
                val conversionRequest = ConversionRequest(amount, from, to, callback)
                Launcher.launch(
                    CoroutineScope(Dispatchers.IO),
                    null,
                    ConversionJob(conversionRequest, null),
                    3
                )
            } else {
                // With current rates the callback runs synchronously on the caller's thread,
                // receiving (result, null) on success or (null, exception) after the stack trace
                // is printed.
                try {
                    callback.onResult(convert(amount, from, to), null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.onResult(null, e)
                }
            }
        }

        /**
         * Reads three color lists, a corner radius, four margins and two resource ids, all before
         * array.recycle, after which the TypedArray must not be touched.
         */
        @JvmStatic
        fun createFromStyle(context: Context, styleResId: Int): CurrencyConverter {
            checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0
            )
            // The numeric indices are positions in styleable.MaterialCalendarItem, and every
            // dimension falls back to 0.
            val array: TypedArray =
                context.obtainStyledAttributes(styleResId, styleable.MaterialCalendarItem)
            val backgroundTintSelectColorStateList =
                MaterialResources.getColorStateList(
                    context,
                    array,
                    4
                )
            val dateTextColorColorStateList =
                MaterialResources.getColorStateList(
                    context,
                    array,
                    9
                )
            val rangeFillColorColorStateList =
                MaterialResources.getColorStateList(
                    context,
                    array,
                    7
                )
            val cornerRadius: Int =
                array.getDimensionPixelSize(8, 0)
            val marginLeft: Int =
                array.getDimensionPixelOffset(0, 0)
            val marginTop: Int =
                array.getDimensionPixelOffset(2, 0)
            val marginRight: Int =
                array.getDimensionPixelOffset(1, 0)
            val marginBottom: Int =
                array.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right, bottom, so index 2 supplies top and index 1 right; the
            // constructor then checks each side.
            val insets = Rect(marginLeft, marginTop, marginRight, marginBottom)
            val shapeModel = ShapeModel.builder(
                context,
                array.getResourceId(5, 0),
                array.getResourceId(6, 0),
                CornerSize(0f)
            ).build()
            array.recycle()
            return CurrencyConverter(
                backgroundTintSelectColorStateList,
                dateTextColorColorStateList,
                rangeFillColorColorStateList,
                cornerRadius,
                shapeModel,
                insets
            )
        }
    }

    constructor(fragment: Fragment) : this(11)

    constructor(
        backgroundTintSelectColorStateList: ColorStateList?,
        dateTextColorColorStateList: ColorStateList?,
        rangeFillColorColorStateList: ColorStateList?,
        cornerRadius: Int,
        shapeModel: ShapeModel,
        insets: Rect
    ) : this(15) {
        // The insets must not be negative.
        checkNonNegative(insets.left)
        checkNonNegative(insets.top)
        checkNonNegative(insets.right)
        checkNonNegative(insets.bottom)
    }

    override fun get(): Any {
        return when (type) {
            // Each call with type 7 builds a new ExecutorWrapper around a fresh single-thread
            // executor; any other type returns the same constant string.
            7 -> ExecutorWrapper(Executors.newSingleThreadExecutor(), 1)
            else -> "com.google.android.datatransport.events"
        }
    }

    override fun encodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    override fun onStart() {}
    override fun onChange(value: Any?) {}

    override fun tag(): String? {
        return null
    }

    override fun createCollection(): Any {
        // Each call returns a new, empty collection: a TreeMap for type 3, whose keys must be
        // mutually comparable because no comparator is given, otherwise an insertion-ordered
        // LinkedHashSet.
        return when (type) {
            3 -> TreeMap<Any?, Any?>()
            else -> LinkedHashSet<Any?>()
        }
    }

    override fun then(value: Any?): Task<Boolean> {
        // Ignores the previous result and yields a task already completed with true.
        return forResult(true)
    }

    fun getCount(entry: Any): Int {
        // Throws ClassCastException unless entry is a CountEntry; isEnabled below does the same.
        return (entry as CountEntry).count
    }

    fun isEnabled(entry: Any): Boolean {
        return (entry as CountEntry).enabled
    }

    override fun create(): Any {
        return try {
            // Each call wraps a new SHA-256 MessageDigest, so holders share no digest state; Java
            // platforms must provide SHA-256.
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * seenElements keeps each frame's last index; when a frame recurs at ci, the span since that
     * index is a candidate cycle that counts only if the next cycleLen frames match it. Twelve
     * identical frames in a row come out as ten: the first is copied singly, the next nine as
     * cycles while repeatCount rises from 1 to 10, and the last two are skipped.
     */
    override fun dedupeStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val seenElements = HashMap<StackTraceElement?, Int>()
        val dedupedElements = arrayOfNulls<StackTraceElement>(stackTrace.size)

        var repeatCount = 1
        var didCopy = false
        var ci = 0
        var di = 0
        while (ci < stackTrace.size) {
            val element = stackTrace[ci]
            val firstSeen = seenElements[element]
            val position = ci

            if (firstSeen != null) {
                val cycleLen = ci - firstSeen

                // there's enough room for a cycle
                if (ci + cycleLen <= stackTrace.size) {
                    var isCycle = true
                    for (i in 0 until cycleLen) {
                        val e1: Any? = stackTrace[firstSeen + i]
                        val e2: Any? = stackTrace[ci + i]
                        if (e1 != e2) {
                            isCycle = false
                            break
                        }
                    }

                    if (isCycle) {
                        val skip = ci - firstSeen

                        // A repeated cycle is copied at most ten times in a row
                        if (repeatCount < 10) {
                            System.arraycopy(stackTrace, ci, dedupedElements, di, skip)
                            repeatCount++
                            di += skip
                        }

                        // Leaves ci on the cycle's last frame so the ci++ below lands just past
                        // it; only the cycle's first frame gets its seen index updated.
                        ci += skip - 1
                        didCopy = true
                    }
                }
            }

            // A frame that does not start a matched cycle is copied singly and resets the count,
            // so only back-to-back cycles are capped.
            if (!didCopy) {
                dedupedElements[di++] = stackTrace[ci]
                repeatCount = 1
            }

            didCopy = false
            seenElements[element] = position
            ci++
        }

        val out = arrayOfNulls<StackTraceElement>(di)
        System.arraycopy(dedupedElements, 0, out, 0, di)
        // When nothing was dropped the input array itself is returned; otherwise out holds exactly
        // the di frames kept.
        return if (di < stackTrace.size) out else stackTrace
    }

    @Throws(JSONException::class)
    override fun parseSettings(timeSource: TimeSource, settingsJson: JSONObject): SettingsData {
        var session: JSONObject

        val settingsVersion = settingsJson.optInt("settings_version", 0)
        val cacheDuration = settingsJson.optInt("cache_duration", 3600)
        val uploadRatePerMin = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSecs = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60)
        session = if (settingsJson.has("session"))
            settingsJson.getJSONObject("session")
        else
            JSONObject()

        val sessionLimit = EventLimit(
            session.optInt("max_custom_exception_events", 8),
            2
        )

        val featuresJson = settingsJson.getJSONObject("features")
        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val captureAnrs = featuresJson.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresJson.optBoolean("collect_build_ids", false)
        val featureFlagData = FeatureFlags(
            collectReports,
            captureAnrs,
            collectBuildIds
        )
        // Widening before multiplying by 1000 avoids Int overflow, which would start above 2147483
        // seconds. An "expires_at" value is used as it stands; otherwise the expiry is now plus
        // the cache duration, so 3600 seconds at time T gives T + 3600000.
        val defaultExpirationSecs = cacheDuration.toLong()
        val expiresAtMillis = if (settingsJson.has("expires_at"))
            settingsJson.optLong("expires_at")
        else
            defaultExpirationSecs * 1000L + timeSource.getCurrentTimeMillis()
        return SettingsData(
            expiresAtMillis,
            sessionLimit,
            featureFlagData,
            uploadRatePerMin,
            backoffBase,
            backoffStepSecs
        )
    }

    /**
     * Writes the bytes held in the GIF decoder's buffer; asReadOnlyBuffer gives a view with its
     * own position, so the decoder's buffer does not move. Returns true only when the write
     * finished, logs an IOException at WARN when that tag is loggable, and lets a
     * ClassCastException from other data types propagate.
     */
    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val drawable = (data as ResourceHandle).get() as GifImage
        var result = false
        try {
            ByteBufferUtil.toFile(
                (drawable.state.loader as GifFrameSource).decoder.buffer.asReadOnlyBuffer(),
                file
            )
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return result
    }
}
