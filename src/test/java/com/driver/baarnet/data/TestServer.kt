package com.driver.baarnet.data

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A JDK HTTP server on a free local port: replies maps "METHOD path" (query left out) to a status
 * and a JSON body, and every request's path, query and Authorization header is kept.
 */
class TestServer(private val replies: (String, String?) -> Pair<Int, String>) : AutoCloseable {
    data class Request(val line: String, val query: String?, val authorization: String?)

    val requests = CopyOnWriteArrayList<Request>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val line = exchange.requestMethod + " " + exchange.requestURI.path
            val query = exchange.requestURI.query
            requests += Request(line, query, exchange.requestHeaders.getFirst("Authorization"))
            val (code, body) = replies(line, query)
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
