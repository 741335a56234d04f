// Stand-in for the Facebook SDK's Graph request: plain HTTP to the server in the system property graph.url.
package com.facebook

import android.os.Bundle
import org.json.JSONObject
import sdk.HttpMethod
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class GraphResponse(val json: JSONObject?, val error: IOException?)

class GraphRequest(accessToken: Any?, val graphPath: String, parameters: Bundle?, val httpMethod: HttpMethod, val callback: Callback, flags: Int) {
    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    /** Calls the callback with the parsed body or the IOException; a body that is not JSON throws JSONException. */
    fun d() {
        val body = try {
            val connection = URL(System.getProperty("graph.url", "http://localhost:8080") + "/" + graphPath).openConnection() as HttpURLConnection
            connection.requestMethod = httpMethod.name
            connection.inputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            callback.onCompleted(GraphResponse(null, e))
            return
        }
        callback.onCompleted(GraphResponse(JSONObject(body), null))
    }

    override fun toString(): String = "{Request: method: " + httpMethod + ", graphPath: " + graphPath + "}"
}
