/*
 * Builds Rollout values from JSON, including a nested rolloutVariant object whose two ids are both
 * required. It also filters snapshots into a reactive Single according to their state. The class
 * further acts as a component factory, a validator chosen by kind, a histogram filter and an
 * invocation-callback invoker, each forwarding to one helper, and only create and isValid read
 * kind. Its companion supplies the string concat that NativeLibraryInfoParser uses for its
 * missing-field message, a hash mixer and a number-to-double accessor.
 */
package app.parse.support

import reports.Rollout
import reports.RolloutVariant
import reactive.ErrorSingle
import errors.Logs
import snapshots.Snapshot
import mapping.Mapper

import android.net.Uri
import android.util.JsonReader

import com.applovin.impl.N4
import com.applovin.impl.j0_2
import com.applovin.impl.k8
import com.applovin.impl.o8
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.internal.parser.d
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div2.DivAbsoluteEdgeInsets
import com.yandex.div2.DivActionArrayInsertValueTemplate
import com.yandex.div2.DivCurrencyInputMaskTemplate
import com.yandex.div2.DivCustomTemplate
import com.yandex.div2.DivDisappearActionTemplate
import com.yandex.div2.DivEdgeInsetsTemplate
import com.yandex.div2.DivFixedLengthInputMaskTemplate
import com.yandex.div2.DivFocusTemplate
import com.yandex.div2.DivGallery
import com.yandex.div2.DivIndicator
import com.yandex.div2.DivInput
import com.yandex.div2.DivInputValidatorRegexTemplate
import com.yandex.div2.DivPercentageSizeTemplate
import com.yandex.div2.DivSelectTemplate
import com.yandex.div2.DivSlider
import com.yandex.div2.DivTabs
import com.yandex.div2.DivTextTemplate
import com.yandex.div2.DivTimer

import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins

import org.json.JSONObject

import java.io.IOException

import kotlin.jvm.internal.Intrinsics

class RolloutParser(val kind: Int) : JsonTransform.ObjectParser, ComponentFactory<Any?>, o8, Mapper, IInvocationCallbackInvoker, HistogramFilter, ValueValidator<Any> {
    override fun a(): Array<k8> {
        return j0_2.c()
    }

    override fun apply(args: Any?): Any? {
        val snapshot = args as Snapshot
        // The check uses the position of the state in its enum, so reordering the enum constants
        // changes which snapshots pass.
        val ordinal = snapshot.status().state().ordinal

        // Only the first four states pass through; any other state yields the error source.
        return if (
            ordinal == 0 ||
            ordinal == 1 ||
            ordinal == 2 ||
            ordinal == 3
        ) {
            Single.just(snapshot)
        } else {
            // The invalid state is logged first. The shared ErrorSingle instance is then returned
            // through RxJavaPlugins.onAssembly, so any installed assembly hook sees it.
            Logs.logInvalidState()
            RxJavaPlugins.onAssembly(ErrorSingle.instance)
        }
    }

    /** Reads a rollout assignment including its nested variant object. */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        // Top-level fields are only stored on the builder here; nothing in this method checks that
        // any of them appeared.
        val builder = Rollout.Builder()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "parameterKey" -> {
                    val parameterKey: String? = reader.nextString()
                    if (parameterKey == null) {
                        throw NullPointerException("Null parameterKey")
                    }
                    builder.parameterKey = parameterKey
                }
                "templateVersion" -> {
                    // Read as a Long straight from the token, with no null check like the ones the
                    // string fields get.
                    builder.templateVersion = reader.nextLong()
                }
                "rolloutVariant" -> {
                    reader.beginObject()
                    var rolloutId: String? = null
                    var variantId: String? = null
                    // Inside the nested object only variantId and rolloutId are kept and other
                    // keys are skipped. If a key repeats, its last value wins.
                    while (reader.hasNext()) {
                        val variantField: String = reader.nextName()
                        if (variantField == "variantId") {
                            variantId = reader.nextString()
                            if (variantId == null) {
                                throw NullPointerException("Null variantId")
                            }
                        } else if (variantField == "rolloutId") {
                            rolloutId = reader.nextString()
                            if (rolloutId == null) {
                                throw NullPointerException("Null rolloutId")
                            }
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // The nested ids are checked as soon as the nested object closes, rolloutId
                    // first. {"variantId":"v1"} fails with "Missing required properties:
                    // rolloutId", and an empty object fails with "Missing required properties:
                    // rolloutId variantId".
                    var missing = if (rolloutId == null) " rolloutId" else "";
                    if (variantId == null) {
                        missing = missing + " variantId";
                    }
                    if (!missing.isEmpty()) {
                        throw IllegalStateException("Missing required properties:" + missing);
                    }
                    builder.rolloutVariant = RolloutVariant(rolloutId, variantId)
                }
                "parameterValue" -> {
                    val parameterValue: String? = reader.nextString()
                    if (parameterValue == null) {
                        throw NullPointerException("Null parameterValue")
                    }
                    builder.parameterValue = parameterValue
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return builder.build();
    }

    override fun create(container: ComponentContainer): Any? {
        // Kind 1 selects FirebaseSessionsRegistrar.f; every other kind, 0 included, falls to
        // TransportRegistrar.a.
        return when (this.kind) {
            1 -> {
                FirebaseSessionsRegistrar.f(container);
            }
            else -> {
                TransportRegistrar.a(container);
            }
        }
    }

    override fun invokeCallback(invocation: Invocation) {
        // Passes the invocation straight to SharedInstances.a.
        SharedInstances.a(invocation);
    }

    /**
     * Kinds 9 to 11 and 13 to 28 each have a branch, and kind 9 passes the value to d after a
     * String cast. Each branch throws ClassCastException when value is not the type it casts to.
     */
    override fun isValid(value: Any): Boolean {
        when (this.kind) {
            9 -> {
                return d((value as String));
            }
            10 -> {
                return DivAbsoluteEdgeInsets.c((value as Long));
            }
            11 -> {
                return DivActionArrayInsertValueTemplate.a((value as String));
            }
            13 -> {
                return DivCurrencyInputMaskTemplate.a((value as String));
            }
            14 -> {
                return DivCustomTemplate.c((value as String));
            }
            15 -> {
                return DivDisappearActionTemplate.d((value as Long));
            }
            16 -> {
                return DivEdgeInsetsTemplate.j((value as Long));
            }
            17 -> {
                return DivFixedLengthInputMaskTemplate.a((value as String));
            }
            18 -> {
                return DivFocusTemplate.NextFocusIdsTemplate.h((value as String));
            }
            19 -> {
                return DivGallery.x((value as Long));
            }
            20 -> {
                return DivIndicator.i((value as Double));
            }
            21 -> {
                return DivInput.i((value as String));
            }
            22 -> {
                return DivInputValidatorRegexTemplate.f((value as String));
            }
            23 -> {
                return DivPercentageSizeTemplate.b((value as Double));
            }
            24 -> {
                return DivSelectTemplate.i((value as String));
            }
            25 -> {
                return DivSlider.p((value as String));
            }
            26 -> {
                return DivTabs.p((value as String));
            }
            27 -> {
                return DivTextTemplate.J((value as Long));
            }
            28 -> {
                return DivTextTemplate.K((value as String));
            }
        }
        // Kind 12 and any kind outside 9 to 28 end here and must be given a String.
        return DivTimer.d((value as String));
    }

    override fun report(name: String): Boolean {
        // Forwards the name to HistogramFilter.a and returns its answer unchanged.
        return HistogramFilter.a(name)
    }

    override fun a(uri: Uri?, map: MutableMap<*, *>?): Array<k8> {
        return N4.a(this, uri, map)
    }

    companion object {
        @JvmStatic
        fun hashMix(offset: Int, factor: Int, text: String): Int {
            // Adds offset to the string hash before multiplying, and Int overflow wraps silently.
            // For text "a" (hash 97), offset 3 and factor 31, the result is 100 * 31 = 3100.
            return (text.hashCode() + offset) * factor
        }

        @JvmStatic
        fun concat(first: String, second: String): String {
            // NativeLibraryInfoParser uses this to extend its missing-field list: concat(" arch",
            // " buildId") gives " arch buildId".
            return first + second
        }

        @JvmStatic
        fun numberToDouble(environment: ParsingEnvironment?, jsonName: String, environmentName: String, json: JSONObject?): (Number) -> Double {
            // json is checked before environment. Each name argument is the parameter name shown
            // in the exception if its value is null.
            Intrinsics.checkNotNullParameter(json, jsonName)
            Intrinsics.checkNotNullParameter(environment, environmentName)
            // Once both checks pass, the same shared function is returned whatever the inputs.
            return NUMBER_TO_DOUBLE
        }
    }
}
