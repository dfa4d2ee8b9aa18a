// Stand-in for the daily exchange rates web service (floatrates.com/daily/<base>.json), which
// can't be reached here. It answers the same path with the same shape, an object of objects each
// holding "code", "name", "rate" and "inverseRate", computed from the US dollar rates in
// stubs/currency/rates.json.
package stubs.currency

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.io.Closeable
import java.net.InetSocketAddress

/** Serves /daily/<base>.json on 127.0.0.1 at a free port until closed. */
class RatesServer : Closeable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Units of each currency that one US dollar buys, by lowercase code. */
    private val perDollar: JSONObject = JSONObject(
        RatesServer::class.java.getResource("/stubs/currency/rates.json")!!.readText()
    )

    init {
        server.createContext("/daily/") { exchange -> answer(exchange) }
        server.start()
    }

    /** The address of the day's rates against base, as the real service spells it. */
    fun dailyUrl(base: String): String =
        "http://127.0.0.1:${server.address.port}/daily/${base.lowercase()}.json"

    /** Each other currency's rate is what one unit of base buys of it; an unknown base is 404. */
    private fun answer(exchange: HttpExchange) {
        val base = exchange.requestURI.path.removePrefix("/daily/").removeSuffix(".json")
        val baseEntry = perDollar.optJSONObject(base)
        // Rates are the same on every request and every day, computed from the fixed file, while
        // the real service changes them daily.
        val body = if (baseEntry == null) null else JSONObject().also { out ->
            val baseRate = baseEntry.getDouble("rate")
            for (key in perDollar.keys()) {
                if (key == base) continue
                val entry = perDollar.getJSONObject(key)
                val rate = entry.getDouble("rate") / baseRate
                out.put(key, JSONObject()
                    .put("code", entry.getString("code"))
                    .put("name", entry.getString("name"))
                    .put("rate", rate)
                    .put("inverseRate", 1 / rate))
            }
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        body?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    override fun close() = server.stop(0)
}
