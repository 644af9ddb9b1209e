/*
 * okio-based codec for the stored value; OkioReadScope decodes with readFrom and falls back to
 * defaultValue when no file exists.
 */
package app.okio.storage

import okio.BufferedSink
import okio.BufferedSource

/** Turns the stored value into bytes and back, over okio. */
interface Serializer<T> {
    /** The value read when nothing has been stored yet. */
    val defaultValue: T

    suspend fun readFrom(source: BufferedSource): T

    suspend fun writeTo(t: T, sink: BufferedSink)
}
