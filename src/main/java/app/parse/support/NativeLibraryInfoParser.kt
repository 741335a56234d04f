/*
 * Turns a JSON object describing a native library into a NativeLibraryInfo, and fails when arch,
 * libraryName or buildId is absent. The same object also serves as a kind-selected value
 * validator, component factory, parsing error logger and task continuation, and only isValid reads
 * the constructor int. Parsing walks the reader once, keeps the last value seen for each known key
 * and skips every other key. It checks for missing fields only after the object is closed. The
 * companion holds two tag-size sums and a formatting helper.
 */
package app.parse.support

import android.util.JsonReader
import androidx.arch.core.util.Function
import com.applovin.impl.tl
import com.google.android.gms.internal.ads.zzhaj
import com.google.android.gms.internal.play_billing.zzgr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.yandex.div.internal.parser.c
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div2.DivAbsoluteEdgeInsets
import com.yandex.div2.DivActionArrayInsertValue
import com.yandex.div2.DivAnimationTemplate
import com.yandex.div2.DivContainer
import com.yandex.div2.DivContainerTemplate
import com.yandex.div2.DivCurrencyInputMaskTemplate
import com.yandex.div2.DivDisappearAction
import com.yandex.div2.DivEdgeInsetsTemplate
import com.yandex.div2.DivFixedLengthInputMask
import com.yandex.div2.DivGallery
import com.yandex.div2.DivGalleryTemplate
import com.yandex.div2.DivGrid
import com.yandex.div2.DivIndicator
import com.yandex.div2.DivIndicatorTemplate
import com.yandex.div2.DivInput
import com.yandex.div2.DivInputValidatorRegexTemplate
import com.yandex.div2.DivPager
import com.yandex.div2.DivPercentageSize
import com.yandex.div2.DivSelect
import com.yandex.div2.DivSeparator
import com.yandex.div2.DivSeparatorTemplate
import reports.NativeLibraryInfo
import java.io.IOException
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics

class NativeLibraryInfoParser(val kind: Int) : JsonTransform.ObjectParser, ComponentFactory<Any?>, Function<Any?, Any?>, Continuation<Any?, Any?>, ValueValidator<Any>, ParsingErrorLogger {
    override fun apply(args: Any?): Any? {
        return com.applovin.impl.sdk.ad.b.B(args as tl)
    }

    /** Reads a native library entry with its required arch, name and build id. */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // Each field starts null so the check after endObject can tell which keys never appeared.
        // A key repeated in the object simply overwrites the earlier value.
        var arch : String? = null;
        var name: String? = null
        var buildId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "arch" -> {
                    val nextString: String? = reader.nextString()
                    // A null string is rejected at once with a NullPointerException naming the
                    // field, before the missing-field check runs. The libraryName and buildId
                    // branches follow the same rule.
                    if (nextString === null) {
                        throw NullPointerException("Null arch")
                    }
                    arch = nextString
                }
                "libraryName" ->
                {
                    val nextString: String? = reader.nextString()
                    if (nextString === null) {
                        throw NullPointerException("Null libraryName")
                    }
                    name = nextString
                }
                "buildId" -> {
                    val nextString: String? = reader.nextString()
                    if (nextString === null) {
                        throw NullPointerException("Null buildId")
                    }
                    buildId = nextString
                }
                else -> {
                    // Unknown keys are consumed whole, including any nested object or array under
                    // them, so the loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing names are collected in the fixed order arch, libraryName, buildId, each with a
        // leading space. For {"arch":"x86"} the text becomes " libraryName buildId", and the
        // exception reads "Missing required properties: libraryName buildId".
        var missing = if (arch === null) " arch" else "";

        if (name === null) {
            missing = missing + " libraryName";
        }
        if (buildId === null) {
            // RolloutParser.concat is plain string joining, so this step matches the + used for
            // libraryName.
            missing = RolloutParser.concat(missing, " buildId");
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }

        // Reached only when all three values are non-null.
        return NativeLibraryInfo(arch, name, buildId);
    }

    override fun create(container: ComponentContainer): Any? {
        return TransportRegistrar.c(container)
    }

    /**
     * Kinds 7 and 9 to 28 have their own branch. Kind 7 passes the value uncast to c. Every other
     * branch casts to the type its delegate takes and throws ClassCastException on a mismatch.
     */
    override fun isValid(value: Any): Boolean {
        when (this.kind) {
            7 -> {
                return c(value);
            }
            9 -> {
                return DivAbsoluteEdgeInsets.b((value as Long));
            }
            10 -> {
                return DivActionArrayInsertValue.b((value as String));
            }
            11 -> {
                return DivAnimationTemplate.f((value as Long));
            }
            12 -> {
                return DivContainer.p((value as Long));
            }
            13 -> {
                return DivContainerTemplate.D((value as Long));
            }
            14 -> {
                return DivCurrencyInputMaskTemplate.d((value as String));
            }
            15 -> {
                return DivDisappearAction.d((value as Long));
            }
            16 -> {
                return DivEdgeInsetsTemplate.e((value as Long));
            }
            17 -> {
                return DivFixedLengthInputMask.PatternElement.d((value as String));
            }
            18 -> {
                return DivGallery.t((value as Long));
            }
            19 -> {
                return DivGalleryTemplate.k((value as String));
            }
            20 -> {
                return DivGrid.i((value as String));
            }
            21 -> {
                return DivIndicator.n((value as Double));
            }
            22 -> {
                return DivIndicatorTemplate.g((value as Long));
            }
            23 -> {
                return DivInput.o((value as String));
            }
            24 -> {
                return DivInputValidatorRegexTemplate.e((value as String));
            }
            25 -> {
                return DivPager.c((value as Double));
            }
            26 -> {
                return DivPercentageSize.a((value as Double));
            }
            27 -> {
                return DivSelect.s((value as Double));
            }
            28 -> {
                return DivSeparator.g((value as String));
            }
        }
        // Kind 8, and any kind outside 7 to 28, lands here and needs a String.
        return DivSeparatorTemplate.m((value as String));
    }

    override fun logError(e: Exception) {
        com.yandex.div.json.a_2.c(e)
    }

    override fun logTemplateError(e: Exception, templateId: String) {
        // Forwards this logger together with the exception and the template id.
        com.yandex.div.json.a_2.a(this, e, templateId)
    }

    override fun then(task: Task<Any?>): Any? {
        // Ignores the finished task and always yields -1.
        return -1
    }

    companion object {
        @JvmStatic
        fun adsTagSize(tag: Int, first: Int, second: Int): Int {
            // Adds first and second to zzhaj.zzD(tag). billingTagSize below has the same shape but
            // uses zzgr.zzz.
            return zzhaj.zzD(tag) + first + second
        }

        @JvmStatic
        fun formatArgs(format: String, label: String, count: Int, args: Array<Any?>): String {
            // Only the first count elements of args are formatted: with format "%s", count 1 and
            // args ["a", "b"], the result is "a". A count above args.size pads with nulls, and a
            // negative count throws NegativeArraySizeException.
            val result = String.format(format, *Arrays.copyOf(args, count))
            // label is the expression name used in the exception message if the formatted result
            // were null.
            Intrinsics.checkNotNullExpressionValue(result, label)
            return result
        }

        @JvmStatic
        fun billingTagSize(tag: Int, first: Int, second: Int): Int {
            return zzgr.zzz(tag) + first + second
        }
    }
}
