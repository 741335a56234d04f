package callbacks

/** Handed in by the app: receives the errors that the callbacks report. */
fun interface ErrorCallback {
    fun onError(error: Exception)
}
