package app.parse.support

import android.util.JsonReader
import java.io.IOException

object JsonTransform {
    /** Reads one JSON value from the reader into a model object. */
    interface ObjectParser {
        @Throws(IOException::class)
        fun parse(reader: JsonReader): Any?
    }
}
