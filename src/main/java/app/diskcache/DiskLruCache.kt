/*
 * Adapts a Journal to the Cache interface. Every key passes through hashKey before it reaches the
 * journal. Journal editors and snapshots are wrapped so callers see each entry as a metadata file
 * and a data file.
 */
package app.diskcache

import du.a0_2
import du.h_2
import du.k_2
import kotlinx.coroutines.CoroutineDispatcher

internal class DiskLruCache constructor(
    val maxSize: Long,
    val directory: a0_2,
    override val fileSystem: k_2,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache {

    /**
     * One Journal receives the directory, file system, dispatcher and size limit, and every edit
     * and get goes through it.
     */
    private val lruCache = Journal(
        fileSystem,
        directory,
        cleanupDispatcher,
        maxSize,
        1,
        2,
    )


    override fun edit(key: String): Cache.CacheEditor? {
        // Returns null when the journal gives no editor for the hashed key.
        return lruCache.edit(key.hashKey())
            ?.let(::JournalEditor)
    }


    override fun get(key: String): Cache.CacheSnapshot? {
        return lruCache[key.hashKey()]?.let(::JournalSnapshot)
    }

    private fun String.hashKey(): String = h_2.d.c(this).P().w()

    private class JournalEditor(private val editor: Journal.Editor) : Cache.CacheEditor {

        override fun commitAndGet(): JournalSnapshot? = editor.commitAndGet()?.let(::JournalSnapshot)

        // Data is slot 1 and metadata is slot 0 here and in JournalSnapshot, so writers and
        // readers use the same files.
        override val data: a0_2 get() = editor.file(1)

        override val metadata: a0_2 get() = editor.file(0)

        override fun abort() {
            editor.abort()
        }
    }

    private class JournalSnapshot(private val snapshot: Journal.Snapshot) : Cache.CacheSnapshot {

        override fun closeAndEdit(): JournalEditor? = snapshot.closeAndEdit()?.let(::JournalEditor)

        override val data: a0_2 get() = snapshot.file(1)

        override fun close() {
            snapshot.close()
        }

        override val metadata: a0_2 get() = snapshot.file(0)
    }

    companion object
}
