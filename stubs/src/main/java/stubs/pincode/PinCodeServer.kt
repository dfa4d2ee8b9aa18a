// Stand-in for the Indian pin code web service that the pin code screens read (network.ApiClient):
// a local HTTP server answering states, a state's districts, a district's post offices by page and
// one office's details, computed from a small data file (stubs/pincode/offices.txt).
package stubs.pincode

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Serves the records of one data file on 127.0.0.1 at an ephemeral port until stop(). */
class PinCodeServer private constructor(records: List<List<String>>) {
    private val states = records.filter { it[0] == "state" }
    private val districts = records.filter { it[0] == "district" }
    private val offices = records.filter { it[0] == "office" }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    /** The base URL to give network.ApiClient.baseUrl. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        // GET states-india: every state.
        answer("/states-india") { _ ->
            states.map { listOf("id" to it[1], "name" to it[2], "short_name" to it[3], "slug" to it[4]) }
        }
        // GET districts-india?state=<slug>: that state's districts.
        answer("/districts-india") { q ->
            districts.filter { it[2] == q["state"] }.map { listOf("code" to it[1], "name" to it[3]) }
        }
        // GET offices-india?district=<code>&page=<n>: page n (from 1) of that district's offices.
        answer("/offices-india") { q ->
            val page = q["page"]?.toIntOrNull() ?: 1
            offices.filter { it[2] == q["district"] }.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
                .map { listOf("id" to it[1], "officename" to it[3], "pincode" to it[4]) }
        }
        // GET office-india?id=<id>: the office's details, with its district's and state's names.
        answer("/office-india") { q ->
            offices.filter { it[1] == q["id"] }.map { o ->
                val district = districts.firstOrNull { it[1] == o[2] }
                val state = states.firstOrNull { it[4] == district?.get(2) }
                listOf(
                    "officename" to o[3], "pincode" to o[4], "officetype" to o[5], "delivery" to o[6],
                    "division" to o[7], "region" to o[8], "circle" to o[9], "taluk" to o[10],
                    "telephone" to o[11], "headoffice" to o[12], "suboffice" to o[13],
                    "district" to (district?.get(3) ?: ""), "state" to (state?.get(2) ?: "")
                )
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Answers path with {"data":[...]}, one object per entry; empty fields are left out. */
    private fun answer(path: String, entries: (Map<String, String>) -> List<List<Pair<String, String>>>) {
        server.createContext(path) { exchange: HttpExchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val body = entries(query).joinToString(",", "{\"data\":[", "]}") { fields ->
                fields.filter { it.second.isNotEmpty() }
                    .joinToString(",", "{", "}") { "\"${it.first}\":" + quote(it.second) }
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    private fun quote(s: String) = "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    companion object {
        /** Offices per page of offices-india. */
        const val PAGE_SIZE = 3

        /** Starts a server on the data file at resource (a class path name). */
        fun start(resource: String = "/stubs/pincode/offices.txt"): PinCodeServer {
            val text = PinCodeServer::class.java.getResourceAsStream(resource)!!.bufferedReader().use { it.readText() }
            val records = text.lines().filter { it.isNotBlank() && !it.startsWith("#") }
                .map { it.split('|') }
            return PinCodeServer(records)
        }
    }
}
