/*
 * Serializes a value into a file through Okio, reusing the file system, path, serializer and
 * closed flag inherited from OkioReadScope.
 */
package app.okio.storage

import androidx.datastore.core.WriteScope
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

internal class OkioWriteScope<T>(
    fileSystem: FileSystem,
    path: Path,
    serializer: Serializer<T>,
) : OkioReadScope<T>(
    fileSystem,
    path,
    serializer,
), WriteScope<T> {
    override suspend fun writeData(value: T) {
        check(!closed.get()) { "This scope has already been closed." }

        val fileHandle = fileSystem.openReadWrite(path)
        fileHandle.use { handle ->
            handle.sink().buffer().use { bufferedSink ->
                serializer.writeTo(value, bufferedSink)
                // The buffer is drained into the handle first, because flushing the handle before
                // this could leave buffered bytes unwritten.
                bufferedSink.flush()
                handle.flush()
            }
        }
    }
}
