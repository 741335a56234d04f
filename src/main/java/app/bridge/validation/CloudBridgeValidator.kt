/*
 * Gathers several unrelated callback roles into one object, and its constructor int matters only
 * for value validation. Most overrides forward straight to a static helper and keep no state of
 * their own. The settings hook builds a GET graph request for the cloudbridge settings path, logs
 * it and calls d() on it. isValid switches on kind to pick one delegate and casts the value to the
 * type that delegate takes. The companion adds a five-part string join and an error-report helper.
 */
package app.bridge.validation

import android.net.Uri
import androidx.arch.core.util.Function
import com.applovin.impl.N4
import com.applovin.impl.ge
import com.applovin.impl.k8
import com.applovin.impl.o8
import com.applovin.impl.of
import com.applovin.impl.tl
import com.facebook.GraphRequest
import com.yandex.div.core.DivKit
import com.yandex.div.evaluable.VariableProvider
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate
import com.yandex.div2.DivActionFocusElement
import com.yandex.div2.DivAspectTemplate
import com.yandex.div2.DivContainer
import com.yandex.div2.DivExtensionTemplate
import com.yandex.div2.DivFixedLengthInputMaskTemplate
import com.yandex.div2.DivFocusTemplate
import com.yandex.div2.DivGalleryTemplate
import com.yandex.div2.DivIndicator
import com.yandex.div2.DivIndicatorTemplate
import com.yandex.div2.DivInputTemplate
import com.yandex.div2.DivLinearGradientTemplate
import com.yandex.div2.DivSelect
import com.yandex.div2.DivSeparator
import com.yandex.div2.DivShadowTemplate
import com.yandex.div2.DivSlider
import com.yandex.div2.DivState
import com.yandex.div2.DivTabs
import com.yandex.div2.DivText
import com.yandex.div2.DivTextTemplate
import com.yandex.div2.DivTimerTemplate
import cloudbridge.LogTag
import cloudbridge.SettingsCallback
import sdk.LogBehavior
import sdk.SdkConfig
import sdk.HttpMethod
import util.ExceptionFormatter
import errors.Cause
import errors.ErrorFactory
import callbacks.ErrorCallback
import org.json.JSONException

/**
 * Multi-purpose callback; [kind] selects which validator [isValid] applies.
 */
class CloudBridgeValidator(val kind: Int) : Function<Any?, Any?>, o8, com.facebook.internal.o_2.a_2, VariableProvider, ValueValidator<Any> {
    override fun a(): Array<k8> {
        // Returns of.e() directly; the uri-taking variant further down goes through N4.a instead.
        return of.e();
    }

    override fun apply(args: Any?): Any? {
        return ge.z(args as tl);
    }

    /**
     * Does nothing when enabled is false. Otherwise the request targets
     * SdkConfig.graphPathPrefix() followed by /cloudbridge_settings, and SettingsCallback receives
     * the reply. The request is logged through the APP_EVENTS behavior before d() is called on it.
     */
    override fun c(enabled : Boolean)
    {
        if (enabled) {
            // Declared nullable but cast to String at each log call, so a null LogTag.TAG makes
            // those casts throw.
            val tag : String? = LogTag.TAG;
            val behavior : LogBehavior = LogBehavior.APP_EVENTS;
            try {
                val request = GraphRequest(null, SdkConfig.graphPathPrefix() + "/cloudbridge_settings", null, HttpMethod.GET, SettingsCallback(), 32);
                com.facebook.internal.z_2.a_2.b(behavior, tag as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request);
                request.d();
            }
            catch (e: JSONException) {
                // Only JSONException is caught. The failure is formatted by
                // ExceptionFormatter.describe and logged with the same behavior and tag, and it is
                // not rethrown.
                com.facebook.internal.z_2.a_2.b(behavior, tag as String, " \n\nGraph Request Exception: \n=============\n%s\n\n ", ExceptionFormatter.describe(e));
            }
        }
    }

    override fun get(name: String): Any? {
        return DivKit.a(name);
    }

    /**
     * Kinds 6 to 28 each have their own branch. Each case casts value to the type its delegate
     * takes, so a value of another boxed type throws ClassCastException. For example, kind 8
     * accepts a Double but throws when given a Long.
     */
    override fun isValid(value: Any): Boolean {
        when (this.kind) {
            6 -> {
                return DivAbsoluteEdgeInsetsTemplate.g((value as Long));
            }
            7 -> {
                return DivActionFocusElement.a((value as String));
            }
            8 -> {
                return DivAspectTemplate.b((value as Double));
            }
            9 -> {
                return DivContainer.k((value as Long));
            }
            10 -> {
                return DivExtensionTemplate.a((value as String));
            }
            11 -> {
                return DivFixedLengthInputMaskTemplate.PatternElementTemplate.b((value as String));
            }
            12 -> {
                return DivFocusTemplate.NextFocusIdsTemplate.i((value as String));
            }
            13 -> {
                return DivGalleryTemplate.b((value as Long));
            }
            14 -> {
                return DivIndicator.c((value as String));
            }
            15 -> {
                return DivIndicatorTemplate.w((value as Long));
            }
            16 -> {
                return DivInputTemplate.J((value as Double));
            }
            17 -> {
                return DivInputTemplate.h((value as Long));
            }
            18 -> {
                return DivLinearGradientTemplate.b((value as Long));
            }
            19 -> {
                return DivSelect.l((value as Long));
            }
            20 -> {
                return DivSeparator.l((value as Double));
            }
            21 -> {
                return DivShadowTemplate.c((value as Double));
            }
            22 -> {
                return DivSlider.TextStyle.a((value as Long));
            }
            23 -> {
                return DivState.a((value as Long));
            }
            24 -> {
                return DivTabs.n((value as Long));
            }
            25 -> {
                return DivText.q((value as Long));
            }
            26 -> {
                return DivText.Range.l((value as Long));
            }
            27 -> {
                return DivTextTemplate.e((value as Long));
            }
            28 -> {
                return DivTextTemplate.EllipsisTemplate.a((value as String));
            }
        }
        // Every kind outside 6 to 28, such as 0 or 29, ends here and requires a Long.
        return DivTimerTemplate.e((value as Long));
    }

    override fun a(uri: Uri?, map: MutableMap<*, *>?): Array<k8> {
        // Hands this object, the uri and the map to N4.a and returns its array unchanged.
        return N4.a(this, uri, map)
    }

    companion object {
        @JvmStatic
        fun concat(first: String, second: String, third: String, fourth: String, fifth: String): String {
            // Appends the five parts in argument order, so concat("a", "b", "c", "d", "e") returns
            // "abcde".
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
        }

        @JvmStatic
        fun reportError(source: Cause, message: Cause, callback: ErrorCallback) {
            // Wraps message through ErrorFactory.create and hands the result to callback.onError.
            callback.onError(ErrorFactory.create(message));
        }
    }
}
