// Stand-in for the app's shrunk RxJava 2 Single factory: hands on to Single.just.
package io.reactivex

object n_2 {
    fun <T : Any> f(value: T): Single<T> = Single.just(value)
}
