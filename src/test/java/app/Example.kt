/*
 * Gives each parser its own JsonReader over an inline JSON literal and prints the result through
 * the data classes' generated toString.
 */
package app

import android.util.JsonReader
import app.parse.support.NativeLibraryInfoParser
import app.parse.support.RolloutParser
import java.io.StringReader

/** Parses a rollout assignment and a native-library entry and prints both. */
fun main() {
    // templateVersion must be a JSON number, read into the Long field.
    val rollout = """{"rolloutVariant":{"rolloutId":"rollout_1","variantId":"control"},
        "parameterKey":"welcome_text","parameterValue":"Hello","templateVersion":3}"""
    val library = """{"arch":"arm64-v8a","libraryName":"libapp.so","buildId":"4f2a9c"}"""
    println(RolloutParser(0).parse(JsonReader(StringReader(rollout))))
    println(NativeLibraryInfoParser(0).parse(JsonReader(StringReader(library))))
}
