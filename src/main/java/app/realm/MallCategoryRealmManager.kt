/*
 * Opens the mall category Realm, whose schema holds only Category, under a file name shared with
 * the copy use case. The configuration is built lazily on the first open and then reused. Each
 * getBlocking or getWithSuspend call opens a new Realm under a mutex on Dispatchers.IO, and the
 * caller must close it, as the copy use case does. If opening throws IllegalStateException, the
 * file is deleted and opened afresh, and its categories are lost.
 */
package app.realm

import app.deeplink.AppLog
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.migration.AutomaticSchemaMigration
import `in`.thebase.base.contents_external.realm.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

open class MallCategoryRealmManager {
    class MallCategoryMigration : AutomaticSchemaMigration {
        // No schema changes need migrating.
        override fun migrate(migrationContext: AutomaticSchemaMigration.MigrationContext) {}
    }

    companion object {
        /**
         * The copy use case uses this same name to find both the asset and the on-disk file, so
         * both classes work on one file.
         */
        const val FILE_NAME = "mall_categories.realm"
    }

    private val realmClasses: Set<KClass<Category>> = setOf(Category::class)
    private val realmLazy: Lazy<RealmConfiguration> = lazy { buildConfiguration() }
    private val configuration: RealmConfiguration get() = realmLazy.value

    /**
     * The false argument turns off resolving embedded object constraints during the empty
     * migration.
     */
    private fun buildConfiguration(): RealmConfiguration = RealmConfiguration.Builder(realmClasses)
        .name(FILE_NAME)
        .schemaVersion(0)
        .migration(MallCategoryMigration(), false)
        .build()

    // A file that cannot be opened is deleted and opened again.
    private fun openRealm(): Realm =
        try {
            Realm.open(configuration)
        } catch (e: IllegalStateException) {
            AppLog.logError(RuntimeException(e))
            // Deleting drops all stored categories, and the second open creates an empty file. A
            // failure on that second open is not caught and reaches the caller.
            Realm.deleteRealm(configuration)
            Realm.open(configuration)
        }

    private val mutex = Mutex()

    /**
     * Blocks the calling thread until the mutex is acquired and the Realm is open.
     */
    @androidx.annotation.Keep
    fun getBlocking(): Realm = runBlocking { getWithSuspend() }

    suspend fun getWithSuspend(): Realm {
        // The lock serializes opens on this instance, so the lazy configuration and the
        // delete-and-reopen recovery do not run for two callers at once.
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                openRealm()
            }
        }
    }
}
