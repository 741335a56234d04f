// Stand-in for DivKit's parsing environment and its error logging.
package com.yandex.div.json

import android.util.Log

class ParsingEnvironment

interface ParsingErrorLogger {
    fun logError(e: Exception)
    fun logTemplateError(e: Exception, templateId: String)
}

object a_2 {
    fun c(e: Exception) {
        Log.e("Div", "Parsing error", e)
    }

    fun a(logger: ParsingErrorLogger, e: Exception, templateId: String) {
        logger.logError(Exception("Template '" + templateId + "' failed to parse", e))
    }
}
