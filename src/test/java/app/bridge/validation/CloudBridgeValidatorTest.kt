/*
 * Runs CloudBridgeValidator under Robolectric against a local HTTP server that records each
 * request and replies with the current body. Setup points the Graph stub and SdkConfig at that
 * server; the c tests then check the recorded requests and the CloudBridge log, while the rest
 * call other methods directly.
 */
package app.bridge.validation

import android.net.Uri
import com.applovin.impl.of
import com.applovin.impl.tl
import com.sun.net.httpserver.HttpServer
import com.yandex.div.core.DivKit
import errors.Cause
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import sdk.SdkConfig
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CloudBridgeValidatorTest {
    /**
     * Port 0 lets the system choose a free port, read back in startServer.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val requests = ArrayList<String>()
    /**
     * A var so a test can swap in a non-JSON reply before calling c.
     */
    private var body = """{"data":[{"url":"https://capi.example","access_key":"k"}]}"""

    @Before
    fun startServer() {
        // Each request is recorded as method and path, then answered with status 200 and the
        // current body.
        server.createContext("/") { exchange ->
            requests.add(exchange.requestMethod + " " + exchange.requestURI.path)
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The Graph stub builds its URL from this property, so requests reach this server.
        System.setProperty("graph.url", "http://127.0.0.1:" + server.address.port)
        SdkConfig.applicationId = "1234"
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("graph.url")
    }

    /**
     * Joins the messages under the CloudBridge tag; empty text means nothing was logged.
     */
    private fun log() = ShadowLog.getLogsForTag("CloudBridge").joinToString("\n") { it.msg }

    @Test
    fun enabledFetchesAndLogsCloudBridgeSettings() {
        CloudBridgeValidator(0).c(true)
        assertEquals(listOf("GET /1234/cloudbridge_settings"), requests)
        assertTrue(log().contains("Creating Graph Request"))
        // Android's org.json writes each slash as \/ when the settings are logged, hence the
        // escaped URL.
        assertTrue(log().contains("https:\\/\\/capi.example"))
    }

    @Test
    fun nonJsonBodyAndUnreachableServerAreLogged() {
        // The stub's JSONObject parse throws on this body; c must log the Graph Request Exception
        // text.
        body = "<html>"
        CloudBridgeValidator(0).c(true)
        assertTrue(log().contains("Graph Request Exception"))
        // With the server down the connection is refused, so the callback gets a ConnectException,
        // printed through ExceptionFormatter.
        server.stop(0)
        CloudBridgeValidator(0).c(true)
        assertTrue(log().contains("Failed to fetch cloudbridge settings: java.net.ConnectException"))
    }

    @Test
    fun disabledSendsNothing() {
        CloudBridgeValidator(0).c(false)
        assertTrue(requests.isEmpty())
        assertEquals("", log())
    }

    @Test
    fun reportErrorHandsCallbackTheMessage() {
        var received: Exception? = null
        CloudBridgeValidator.reportError(Cause("source"), Cause("quota exceeded")) { received = it }
        assertEquals("quota exceeded", received!!.message)
    }

    @Test
    fun concatJoinsFiveParts() {
        assertEquals("abcde", CloudBridgeValidator.concat("a", "b", "c", "d", "e"))
    }

    @Test
    fun isValidDispatchesOnKind() {
        assertTrue(CloudBridgeValidator(7).isValid("x"))
        assertFalse(CloudBridgeValidator(6).isValid(-1L))
        assertFalse(CloudBridgeValidator(8).isValid(-2.0))
        assertTrue(CloudBridgeValidator(0).isValid(0L))
        // Argument 16 wants another value type, so a Long fails the cast.
        assertThrows(ClassCastException::class.java) { CloudBridgeValidator(16).isValid(1L) }
    }

    @Test
    fun getReadsDivKitGlobalVariable() {
        DivKit.globalVariables["theme"] = "dark"
        assertEquals("dark", CloudBridgeValidator(0).get("theme"))
        // Lookups read the DivKit global map, so an unset name gives null.
        assertNull(CloudBridgeValidator(0).get("unset"))
    }

    @Test
    fun extractorFactoryGivesNewExtractors() {
        val first = CloudBridgeValidator(0).a()
        val second = CloudBridgeValidator(0).a(Uri.parse("file:///a.mp4"), null)
        assertTrue(first.single() is of && second.single() is of)
        // Identity check: each call must build a new extractor.
        assertFalse(first[0] === second[0])
    }

    @Test
    fun applyMapsAdAndRejectsOtherValues() {
        assertEquals("ad-2", CloudBridgeValidator(0).apply(tl("ad-2")))
        // Only a tl ad is accepted; an Int fails the cast.
        assertThrows(ClassCastException::class.java) { CloudBridgeValidator(0).apply(2) }
    }
}
