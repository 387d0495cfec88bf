// Stand-in code (stubs/server): the request and routing plumbing of the stand-in server. Test class path only.
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

val gson: Gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

/** One request as the stand-in sees it, and the means to answer it. */
class Call(val exchange: HttpExchange, val params: Map<String, String>) {
    val method: String = exchange.requestMethod
    val host: String = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, String> = parseQuery(exchange.requestURI.rawQuery)
    val body: String by lazy { exchange.requestBody.readBytes().toString(Charsets.UTF_8) }

    /** The JSON body as maps and lists. */
    @Suppress("UNCHECKED_CAST")
    val json: Map<String, Any?> by lazy { (gson.fromJson(body.ifBlank { "{}" }, Any::class.java) as? Map<String, Any?>).orEmpty() }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The token of `Authorization: Bearer`, or of the site's session cookie. */
    val token: String? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()
        ?: header("Cookie")?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("cloud.access.session.token=") }?.substringAfter('=')

    fun param(name: String): String = params[name] ?: error("no path parameter $name")

    var answered = false
        private set

    fun send(status: Int, body: ByteArray = ByteArray(0), type: String? = null, headers: Map<String, String> = emptyMap()) {
        type?.let { exchange.responseHeaders.set("Content-Type", it) }
        headers.forEach { (k, v) -> exchange.responseHeaders.set(k, v) }
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) } else exchange.close()
        answered = true
    }

    fun json(value: Any?, status: Int = 200) = send(status, gson.toJson(value).toByteArray(), "application/json")

    fun text(value: String, status: Int = 200, type: String = "text/html") = send(status, value.toByteArray(), type)

    fun redirect(location: String, status: Int = 302) = send(status, headers = mapOf("Location" to location))
}

fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}

/** Routes by host, method and path; `{name}` in a path takes one segment, `{name...}` the rest. */
class Router {
    private class Route(val host: (String) -> Boolean, val method: String, val path: Regex, val names: List<String>, val handler: (Call) -> Unit)

    private val routes = mutableListOf<Route>()

    fun on(host: String, method: String, path: String, handler: (Call) -> Unit) =
        on({ hostMatches(host, it) }, method, path, handler)

    fun on(host: (String) -> Boolean, method: String, path: String, handler: (Call) -> Unit) {
        val names = Regex("\\{(\\w+)(\\.\\.\\.)?}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("\\{(\\w+)(\\.\\.\\.)?}").replace(path.replace(".", "\\.")) { if (it.groupValues[2].isEmpty()) "([^/]+)" else "(.+)" }
        routes += Route(host, method, Regex(pattern), names, handler)
    }

    /** The handler for the exchange, or null where none serves it. */
    fun dispatch(exchange: HttpExchange): Call? {
        val host = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
        val path = exchange.requestURI.rawPath
        for (route in routes) {
            if (route.method != exchange.requestMethod || !route.host(host)) continue
            val match = route.path.matchEntire(path) ?: continue
            val params = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
            return Call(exchange, params).also(route.handler)
        }
        return null
    }

    /** Whether a route serves this host. */
    fun serves(host: String) = routes.any { it.host(host) }

    companion object {
        /** `*.atlassian.net` matches any subdomain; anything else matches exactly. */
        fun hostMatches(pattern: String, host: String) =
            if (pattern.startsWith("*.")) host.endsWith(pattern.substring(1)) else pattern.equals(host, ignoreCase = true)
    }
}
