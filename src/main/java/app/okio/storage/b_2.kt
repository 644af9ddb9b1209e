package app.okio.storage

import okio.BufferedSink
import okio.BufferedSource
import w6.o_2
import w6.q_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import w1.a_2.a as CallerContinuation

// The okio Serializer under its short name: a(), b(source), c(value, sink) are defaultValue, readFrom, writeTo.
interface b_2<T> : Serializer<T> {
    fun a(): T

    fun b(source: q_2, continuation: CallerContinuation): Any?

    fun c(value: Any?, sink: o_2, continuation: CallerContinuation): Any?

    override val defaultValue: T
        get() = a()

    @Suppress("UNCHECKED_CAST")
    override suspend fun readFrom(source: BufferedSource): T =
        suspendCoroutineUninterceptedOrReturn { b(q_2(source), CallerContinuation(it)) } as T

    override suspend fun writeTo(t: T, sink: BufferedSink) {
        suspendCoroutineUninterceptedOrReturn<Any?> { c(t, o_2(sink), CallerContinuation(it)) }
    }
}
