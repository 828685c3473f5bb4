// Shared HTTP plumbing for the loopback stand-ins of the app's web APIs (LavatoryApiServer,
// DirectionsApiServer): a JDK HttpServer on a free loopback port that keeps every request it gets.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

abstract class StubServer(private val basePath: String) : AutoCloseable {

    /** One request as received; path is relative to the base path, e.g. "payment/orders". */
    data class Request(val method: String, val path: String, val query: Map<String, String>, val body: String) {
        fun json(): JsonObject = Gson().fromJson(body, JsonObject::class.java)
    }

    /** What an endpoint answers: an HTTP status and a body that Gson writes (none when null). */
    protected class Answer(val code: Int, val body: Any? = null)

    val requests: MutableList<Request> = CopyOnWriteArrayList()
    protected val gson = Gson()
    private val failures = ConcurrentHashMap<String, Int>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL the app's Retrofit takes, with its trailing slash. */
    val url: String
        get() {
            val host = server.address.address.hostAddress.let { if (':' in it) "[$it]" else it }
            return "http://$host:${server.address.port}$basePath"
        }

    init {
        server.createContext(basePath) { exchange ->
            try {
                respond(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = server.start()

    override fun close() = server.stop(0)

    /** The next request to path (relative, e.g. "payment/orders") answers with this HTTP error. */
    fun failNext(path: String, code: Int = 500) {
        failures[path] = code
    }

    fun requestsTo(path: String) = requests.filter { it.path == path }

    protected abstract fun answer(request: Request): Answer

    private fun respond(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
        val request = Request(exchange.requestMethod, exchange.requestURI.path.removePrefix(basePath), query,
            exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        requests.add(request)
        val answer = failures.remove(request.path)?.let { Answer(it, mapOf("error" to "failure set by a test")) }
            ?: runCatching { answer(request) }.getOrElse { Answer(400, mapOf("error" to it.toString())) }
        val bytes = answer.body?.let { (it as? String ?: gson.toJson(it)).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.code, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }
}
