/*
 * Tests NativeLibraryInfoParser under Robolectric. Parsing tests give it a JsonReader over a
 * literal string and compare the result or the IllegalStateException message. The other tests call
 * its helpers directly and check the returned values, the thrown exceptions or the ShadowLog
 * entries under the Div tag.
 */
package app.parse.support

import android.content.Context
import android.util.JsonReader
import com.applovin.impl.tl
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import reports.NativeLibraryInfo
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class NativeLibraryInfoParserTest {
    private fun parse(json: String) = NativeLibraryInfoParser(0).parse(JsonReader(StringReader(json)))

    @Test
    fun parsesNativeLibraryEntry() {
        // Key order does not matter, and an unknown key with an array value is skipped.
        assertEquals(NativeLibraryInfo("arm64-v8a", "libcrash.so", "b1"),
            parse("""{"buildId":"b1","extra":[1,2],"arch":"arm64-v8a","libraryName":"libcrash.so"}"""))
    }

    @Test
    fun rejectsEntryListingMissingFieldsInOrder() {
        val reader = JsonReader(StringReader("""[{"libraryName":"libcrash.so"},{}]"""))
        // Stepping into the array leaves the reader at the first object.
        reader.beginArray()
        val e = assertThrows(IllegalStateException::class.java) { NativeLibraryInfoParser(0).parse(reader) }
        // Only libraryName is set, so arch and buildId are named in declaration order.
        assertEquals("Missing required properties: arch buildId", e.message)
        // Parsing read only the first object; the empty second one is still pending.
        assertTrue(reader.hasNext())
    }

    @Test
    fun formatArgsUsesFirstCountArguments() {
        val args = arrayOf<Any?>("a", "b", "c")
        // Count 2 takes "a" and "b" of the three arguments.
        assertEquals("a-b", NativeLibraryInfoParser.formatArgs("%s-%s", "label", 2, args))
        // Count 4 runs past the three arguments; the extra slot is null and prints as null.
        assertEquals("a b c null", NativeLibraryInfoParser.formatArgs("%s %s %s %s", "label", 4, args))
        // A negative count fails when the argument array is sized.
        assertThrows(NegativeArraySizeException::class.java) { NativeLibraryInfoParser.formatArgs("%s", "label", -1, args) }
    }

    @Test
    fun isValidDispatchesOnKind() {
        assertTrue(NativeLibraryInfoParser(7).isValid(3L))
        assertFalse(NativeLibraryInfoParser(9).isValid(-1L))
        assertTrue(NativeLibraryInfoParser(10).isValid("x"))
        assertFalse(NativeLibraryInfoParser(21).isValid(-0.5))
        assertFalse(NativeLibraryInfoParser(8).isValid(""))
        assertThrows(ClassCastException::class.java) { NativeLibraryInfoParser(25).isValid(1L) }
    }

    @Test
    fun logsErrorsAndTemplateErrors() {
        val parser = NativeLibraryInfoParser(0)
        parser.logError(IllegalArgumentException("bad field"))
        // The template error is wrapped in an Exception naming the template, with the original as
        // its cause.
        parser.logTemplateError(IllegalArgumentException("bad type"), "card")
        val logs = ShadowLog.getLogsForTag("Div")
        assertEquals("bad field", logs[0].throwable.message)
        assertTrue(logs[1].throwable.message!!.contains("card"))
        assertEquals("bad type", logs[1].throwable.cause!!.message)
    }

    @Test
    fun createBuildsTransportComponent() {
        val context = RuntimeEnvironment.getApplication()
        val runtime = ComponentRuntime.builder { it.run() }.addComponent(Component.of(context, Context::class.java)).build()
        // The executor runs tasks inline; argument 0 returns the transport.c pair holding the
        // runtime's Context.
        assertEquals(Pair("transport.c", context), NativeLibraryInfoParser(0).create(runtime))
    }

    @Test
    fun applyMapsAdAndRejectsOtherValues() {
        assertEquals("ad-1", NativeLibraryInfoParser(0).apply(tl("ad-1")))
        assertThrows(ClassCastException::class.java) { NativeLibraryInfoParser(0).apply("ad-1") }
    }

    @Test
    fun thenYieldsMinusOneForFinishedAndFailedTasks() {
        // then gives -1 for both a succeeded and a failed task.
        assertEquals(-1, NativeLibraryInfoParser(0).then(Tasks.forResult<Any?>("done")))
        assertEquals(-1, NativeLibraryInfoParser(0).then(Tasks.forException<Any?>(Exception("failed"))))
    }

    @Test
    fun tagSizesAddVarintLength() {
        // Tags up to 127 take one varint byte and 128 takes two, each added to 2 + 3.
        assertEquals(1 + 2 + 3, NativeLibraryInfoParser.adsTagSize(127, 2, 3))
        assertEquals(2 + 2 + 3, NativeLibraryInfoParser.adsTagSize(128, 2, 3))
        // Billing sizes follow the same varint rule: tag 1 adds one byte to 4, tag 300 adds two.
        assertEquals(1 + 4, NativeLibraryInfoParser.billingTagSize(1, 0, 4))
        assertEquals(2 + 4, NativeLibraryInfoParser.billingTagSize(300, 0, 4))
    }
}
