// Stand-in for the lavatory API (https://lavatories.example/api/v1/, unreachable from here): the
// endpoints ApiServicePlace and PaymentService call, with the lavatories of stubs/sim/lavatories.json.
package stubs

import com.google.gson.JsonArray
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class LavatoryApiServer(dataFile: File = File("stubs/sim/lavatories.json")) : StubServer("/api/v1/") {

    /** The lavatories GET lavatories answers, as read from the data file. */
    val lavatories: JsonArray = gson.fromJson(dataFile.readText(), JsonArray::class.java)

    /** Orders created so far, by id, with the amount and currency they were created for. */
    val orders: MutableMap<String, Map<String, String>> = ConcurrentHashMap()
    private val nextId = AtomicInteger(1)

    override fun answer(request: Request): Answer {
        val post = request.method == "POST"
        val capture = Regex("payment/orders/([^/]+)/capture").matchEntire(request.path)
        return when {
            request.method == "GET" && request.path == "lavatories" -> Answer(200, lavatories)
            post && request.path == "incident" -> Answer(200, mapOf("id" to "inc-${nextId.getAndIncrement()}", "status" to "received"))
            post && request.path == "feedback" -> Answer(204)
            post && request.path == "payment/orders" -> {
                val sent = request.json()
                val order = mapOf("id" to "ORDER-${nextId.getAndIncrement()}", "status" to "CREATED",
                    "amount" to sent["amount"].asString, "currency" to (sent["currency"]?.asString ?: "EUR"))
                orders[order.getValue("id")] = order
                Answer(201, order)
            }
            post && capture != null -> orders[capture.groupValues[1]]
                ?.let { Answer(201, it + ("status" to "COMPLETED")) }
                ?: Answer(404, mapOf("error" to "RESOURCE_NOT_FOUND"))
            else -> Answer(404, mapOf("error" to "no such endpoint"))
        }
    }

    companion object {
        /** The system property ApiModuleForPlace reads its base URL from. */
        const val URL_PROPERTY = "lavatory.api.url"
    }
}
