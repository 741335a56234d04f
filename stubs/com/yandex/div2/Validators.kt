// Stand-in for DivKit's generated div2 value validators: a String is valid when not empty, a Long or a Double when not negative.
package com.yandex.div2

object DivAbsoluteEdgeInsets { fun b(v: Long) = v >= 0; fun c(v: Long) = v >= 0 }
object DivAbsoluteEdgeInsetsTemplate { fun g(v: Long) = v >= 0 }
object DivActionArrayInsertValue { fun b(v: String) = v.isNotEmpty() }
object DivActionArrayInsertValueTemplate { fun a(v: String) = v.isNotEmpty() }
object DivActionFocusElement { fun a(v: String) = v.isNotEmpty() }
object DivAnimationTemplate { fun f(v: Long) = v >= 0 }
object DivAspectTemplate { fun b(v: Double) = v >= 0 }
object DivContainer { fun k(v: Long) = v >= 0; fun p(v: Long) = v >= 0 }
object DivContainerTemplate { fun D(v: Long) = v >= 0 }
object DivCurrencyInputMaskTemplate { fun a(v: String) = v.isNotEmpty(); fun d(v: String) = v.isNotEmpty() }
object DivCustomTemplate { fun c(v: String) = v.isNotEmpty() }
object DivDisappearAction { fun d(v: Long) = v >= 0 }
object DivDisappearActionTemplate { fun d(v: Long) = v >= 0 }
object DivEdgeInsetsTemplate { fun e(v: Long) = v >= 0; fun j(v: Long) = v >= 0 }
object DivExtensionTemplate { fun a(v: String) = v.isNotEmpty() }
object DivFixedLengthInputMask { object PatternElement { fun d(v: String) = v.isNotEmpty() } }
object DivFixedLengthInputMaskTemplate {
    fun a(v: String) = v.isNotEmpty()
    object PatternElementTemplate { fun b(v: String) = v.isNotEmpty() }
}
object DivFocusTemplate { object NextFocusIdsTemplate { fun h(v: String) = v.isNotEmpty(); fun i(v: String) = v.isNotEmpty() } }
object DivGallery { fun t(v: Long) = v >= 0; fun x(v: Long) = v >= 0 }
object DivGalleryTemplate { fun b(v: Long) = v >= 0; fun k(v: String) = v.isNotEmpty() }
object DivGrid { fun i(v: String) = v.isNotEmpty() }
object DivIndicator { fun c(v: String) = v.isNotEmpty(); fun i(v: Double) = v >= 0; fun n(v: Double) = v >= 0 }
object DivIndicatorTemplate { fun g(v: Long) = v >= 0; fun w(v: Long) = v >= 0 }
object DivInput { fun i(v: String) = v.isNotEmpty(); fun o(v: String) = v.isNotEmpty() }
object DivInputTemplate { fun h(v: Long) = v >= 0; fun J(v: Double) = v >= 0 }
object DivInputValidatorRegexTemplate { fun e(v: String) = v.isNotEmpty(); fun f(v: String) = v.isNotEmpty() }
object DivLinearGradientTemplate { fun b(v: Long) = v >= 0 }
object DivPager { fun c(v: Double) = v >= 0 }
object DivPercentageSize { fun a(v: Double) = v >= 0 }
object DivPercentageSizeTemplate { fun b(v: Double) = v >= 0 }
object DivSelect { fun l(v: Long) = v >= 0; fun s(v: Double) = v >= 0 }
object DivSelectTemplate { fun i(v: String) = v.isNotEmpty() }
object DivSeparator { fun g(v: String) = v.isNotEmpty(); fun l(v: Double) = v >= 0 }
object DivSeparatorTemplate { fun m(v: String) = v.isNotEmpty() }
object DivShadowTemplate { fun c(v: Double) = v >= 0 }
object DivSlider { fun p(v: String) = v.isNotEmpty(); object TextStyle { fun a(v: Long) = v >= 0 } }
object DivState { fun a(v: Long) = v >= 0 }
object DivTabs { fun n(v: Long) = v >= 0; fun p(v: String) = v.isNotEmpty() }
object DivText { fun q(v: Long) = v >= 0; object Range { fun l(v: Long) = v >= 0 } }
object DivTextTemplate {
    fun e(v: Long) = v >= 0
    fun J(v: Long) = v >= 0
    fun K(v: String) = v.isNotEmpty()
    object EllipsisTemplate { fun a(v: String) = v.isNotEmpty() }
}
object DivTimer { fun d(v: String) = v.isNotEmpty() }
object DivTimerTemplate { fun e(v: Long) = v >= 0 }
