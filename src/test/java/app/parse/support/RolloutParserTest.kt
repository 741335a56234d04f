/*
 * Tests RolloutParser under Robolectric. Parsing checks read a rollout assignment with its nested
 * variant from literal JSON and compare the object or the missing-field message. The other tests
 * call the parser's helpers directly, from snapshot checks that return RxJava Singles to DivKit
 * validation, Firebase factories, media extractors and the Unity bridge; the constructor argument
 * changes what isValid and create do.
 */
package app.parse.support

import android.content.Context
import android.net.Uri
import android.util.JsonReader
import com.applovin.impl.j0_2
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.yandex.div.json.ParsingEnvironment
import io.reactivex.Single
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import reports.Rollout
import reports.RolloutVariant
import snapshots.Snapshot
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class RolloutParserTest {
    private fun parse(json: String) = RolloutParser(0).parse(JsonReader(StringReader(json)))

    @Test
    fun parsesRolloutAssignmentSkippingUnknownKeys() {
        // Unknown keys are skipped at both levels, including an object holding an array.
        val rollout = parse("""{"rolloutVariant":{"rolloutId":"r1","extra":1,"variantId":"v2"},"parameterKey":"k",
            "unknown":{"a":[1]},"parameterValue":"v","templateVersion":7}""")
        // The JSON 7 is compared as 7L, the Long that Rollout holds.
        assertEquals(Rollout(RolloutVariant("r1", "v2"), "k", "v", 7L), rollout)
    }

    @Test
    fun rejectsVariantOrAssignmentWithoutRequiredField() {
        // The variant builder throws first, so only rolloutId is named, not the assignment's own
        // missing fields.
        val variant = assertThrows(IllegalStateException::class.java) { parse("""{"rolloutVariant":{"variantId":"v"}}""") }
        assertEquals("Missing required properties: rolloutId", variant.message)
        val assignment = assertThrows(IllegalStateException::class.java) {
            parse("""{"rolloutVariant":{"rolloutId":"r","variantId":"v"},"parameterKey":"k","parameterValue":"v"}""")
        }
        // With the variant complete, templateVersion is the one assignment field left out.
        assertEquals("Missing required properties: templateVersion", assignment.message)
    }

    @Test
    fun applyPassesFirstFourStatesAndFailsOthers() {
        val snapshot = Snapshot(Snapshot.State.COMPLETE)
        // COMPLETE is among the first four states, so the Single emits the very same snapshot.
        assertSame(snapshot, (RolloutParser(0).apply(snapshot) as Single<*>).blockingGet())
        // INVALID is fifth, so the Single fails with IllegalStateException and one entry appears
        // under the Snapshots tag.
        val failed = RolloutParser(0).apply(Snapshot(Snapshot.State.INVALID)) as Single<*>
        assertThrows(IllegalStateException::class.java) { failed.blockingGet() }
        assertEquals(1, ShadowLog.getLogsForTag("Snapshots").size)
    }

    @Test
    fun helpersMixHashAndConcatenate() {
        assertEquals(3100, RolloutParser.hashMix(3, 31, "a"))
        assertEquals("ab", RolloutParser.concat("a", "b"))
    }

    @Test
    fun isValidDispatchesOnKind() {
        assertTrue(RolloutParser(11).isValid("x"))
        assertFalse(RolloutParser(11).isValid(""))
        assertFalse(RolloutParser(10).isValid(-1L))
        assertTrue(RolloutParser(20).isValid(0.5))
        assertFalse(RolloutParser(12).isValid(""))
        // Argument 10 checks Longs; an Int is boxed as Integer and not widened, so the cast fails.
        assertThrows(ClassCastException::class.java) { RolloutParser(10).isValid(1) }
    }

    @Test
    fun reportsNonEmptyHistograms() {
        // Only non-empty histogram names are reported.
        assertTrue(RolloutParser(0).report("Div.Render"))
        assertFalse(RolloutParser(0).report(""))
    }

    @Test
    fun numberToDoubleConvertsAndChecksArguments() {
        // The converter turns the Int 2 into 2.0; delta 0.0 demands an exact match.
        assertEquals(2.0, RolloutParser.numberToDouble(ParsingEnvironment(), "json", "env", JSONObject()).invoke(2), 0.0)
        // A null JSON object or a null environment each fails with NullPointerException, the first
        // naming json.
        val e = assertThrows(NullPointerException::class.java) { RolloutParser.numberToDouble(ParsingEnvironment(), "json", "env", null) }
        assertTrue(e.message!!.contains("json"))
        assertThrows(NullPointerException::class.java) { RolloutParser.numberToDouble(null, "json", "env", JSONObject()) }
    }

    @Test
    fun createBuildsSessionsForKindOneAndTransportOtherwise() {
        val context = RuntimeEnvironment.getApplication()
        val runtime = ComponentRuntime.builder { it.run() }.addComponent(Component.of(context, Context::class.java)).build()
        // Argument 1 picks the sessions factory and 0 the transport one; the executor runs tasks
        // inline.
        assertEquals(Pair("sessions.f", context), RolloutParser(1).create(runtime))
        assertEquals(Pair("transport.a", context), RolloutParser(0).create(runtime))
    }

    @Test
    fun extractorFactoryGivesNewExtractors() {
        val first = RolloutParser(0).a()
        // Both overloads, with or without a Uri and header map, return one extractor.
        val second = RolloutParser(0).a(Uri.parse("file:///a.mp4"), HashMap<String, String>())
        assertTrue(first.single() is j0_2 && second.single() is j0_2)
        assertFalse(first[0] === second[0])
    }

    @Test
    fun invokeCallbackHandsInvocationToUnity() {
        val invocation = Invocation()
        // The same Invocation object must reach SharedInstances, where the stub keeps it.
        RolloutParser(0).invokeCallback(invocation)
        assertSame(invocation, SharedInstances.lastInvocation)
    }
}
