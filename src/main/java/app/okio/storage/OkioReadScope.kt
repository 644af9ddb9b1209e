/*
 * A DataStore read scope over one okio file: readData parses the file with the serializer, returns
 * the serializer's default when the file does not exist, and refuses to run once close has set the
 * closed flag.
 */
package app.okio.storage

import androidx.datastore.core.ReadScope
import okio.FileNotFoundException
import okio.FileSystem
import okio.Path
import java.util.concurrent.atomic.AtomicBoolean

/** Reads the stored value from the file; OkioWriteScope adds writing. */
internal open class OkioReadScope<T>(
    protected val fileSystem: FileSystem,
    protected val path: Path,
    protected val serializer: Serializer<T>,
) : ReadScope<T> {
    protected val closed = AtomicBoolean(false)

    override suspend fun readData(): T {
        check(!closed.get()) { "This scope has already been closed." }
        return try {
            fileSystem.read(path) { serializer.readFrom(this) }
        } catch (e: FileNotFoundException) {
            // Nothing stored yet.
            serializer.defaultValue
        }
    }

    override fun close() {
        closed.set(true)
    }
}
