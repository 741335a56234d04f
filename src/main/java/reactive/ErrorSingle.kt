package reactive

import io.reactivex.Single

object ErrorSingle {
    /** Shared by every caller: each subscriber gets an IllegalStateException. */
    val instance: Single<Any> = Single.error(IllegalStateException("Invalid snapshot state"))
}
