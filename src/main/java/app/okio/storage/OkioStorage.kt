/*
 * Implements DataStore Storage on one okio file. Every connection shares the lazily normalized
 * path and gets a single-process coordinator keyed by it. Within a connection, writes run one at a
 * time under a mutex and build the new contents in a sibling .tmp file before moving it over the
 * target; reads take the mutex only if it is free.
 */
package app.okio.storage

import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.ReadScope
import androidx.datastore.core.Storage
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.WriteScope
import androidx.datastore.core.createSingleProcessCoordinator
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.FileSystem
import okio.Path
import java.util.concurrent.atomic.AtomicBoolean

/** DataStore storage in one file of the file system; the path is produced on the first connection. */
class OkioStorage<T>(
    private val fileSystem: FileSystem,
    private val serializer: Serializer<T>,
    private val producePath: () -> Path,
) : Storage<T> {
    /**
     * producePath runs once, on the first createConnection, and later connections reuse the
     * result.
     */
    private val path by lazy { producePath().normalized() }

    override fun createConnection(): StorageConnection<T> =
        OkioStorageConnection(fileSystem, path, serializer, createSingleProcessCoordinator(path.toString()))
}

/** Reads the file in place; each write goes to a scratch file that is then moved over it. */
internal class OkioStorageConnection<T>(
    private val fileSystem: FileSystem,
    private val path: Path,
    private val serializer: Serializer<T>,
    override val coordinator: InterProcessCoordinator,
) : StorageConnection<T> {
    private val closed = AtomicBoolean(false)
    private val writing = Mutex()

    override suspend fun <R> readScope(block: suspend ReadScope<T>.(locked: Boolean) -> R): R {
        check(!closed.get()) { "This connection has already been closed." }
        // tryLock never waits, so locked is false while a write holds the mutex and the block is
        // told it is reading unlocked.
        val locked = writing.tryLock()
        val scope = OkioReadScope(fileSystem, path, serializer)
        try {
            return block(scope, locked)
        } finally {
            scope.close()
            if (locked) writing.unlock()
        }
    }

    override suspend fun writeScope(block: suspend WriteScope<T>.() -> Unit) {
        check(!closed.get()) { "This connection has already been closed." }
        // A root path has no parent, so it cannot have a scratch sibling and fails here before any
        // directory is created.
        val parent = checkNotNull(path.parent) { "The store's path must have a parent directory." }
        fileSystem.createDirectories(parent)
        writing.withLock {
            val scratch = parent / (path.name + ".tmp")
            fileSystem.delete(scratch, mustExist = false)
            val scope = OkioWriteScope(fileSystem, scratch, serializer)
            try {
                block(scope)
            } finally {
                scope.close()
            }
            // If no scratch file exists after the block, the stored file stays as it was;
            // otherwise the move replaces it whole.
            if (fileSystem.exists(scratch)) fileSystem.atomicMove(scratch, path)
        }
    }

    override fun close() {
        closed.set(true)
    }
}
