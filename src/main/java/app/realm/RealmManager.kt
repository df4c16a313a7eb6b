/*
 * Opens the app's main Realm file, base.realm, whose schema lists twelve object classes. It
 * follows the same pattern as the mall category manager. The configuration is built lazily once.
 * Each getBlocking or getWithSuspend call opens a fresh Realm on Dispatchers.IO under a
 * per-instance mutex. An IllegalStateException on open deletes the file and opens an empty one.
 * Unlike that manager, it compacts on launch and registers no migration.
 */
package app.realm

import app.deeplink.AppLog
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.types.TypedRealmObject
import `in`.thebase.base.contents_external.realm.objects.RealmFollowData
import `in`.thebase.base.contents_external.realm.objects.RealmFollowingShopData
import `in`.thebase.base.contents_external.realm.objects.RealmGetItemData
import `in`.thebase.base.contents_external.realm.objects.RealmSearchHistory
import `in`.thebase.base.contents_external.realm.objects.RealmIxveNorReadInfo
import `in`.thebase.base.contents_external.realm.objects.message.RealmMessageData
import `in`.thebase.base.contents_external.realm.objects.message.RealmMessageInputData
import `in`.thebase.base.contents_external.realm.objects.message.RealmMessageSendFailureData
import `in`.thebase.base.contents_external.realm.objects.message.RealmMessageUnreadData
import `in`.thebase.base.contents_external.realm.objects.message.RealmReadMessageIdData
import `in`.thebase.base.contents_external.realm.objects.message.RealmRoomData
import `in`.thebase.base.infra.entity.storage.RealmHistoryItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

class RealmManager {
    /**
     * A class must appear in this set to be part of the schema the file is opened with.
     */
    private val realmClasses: Set<KClass<out TypedRealmObject>> = setOf(
        RealmGetItemData::class,
        RealmIxveNorReadInfo::class,
        RealmSearchHistory::class,
        RealmHistoryItemData::class,
        RealmFollowData::class,
        RealmFollowingShopData::class,
        RealmRoomData::class,
        RealmMessageData::class,
        RealmMessageSendFailureData::class,
        RealmReadMessageIdData::class,
        RealmMessageUnreadData::class,
        RealmMessageInputData::class
    )

    private val realmLazy: Lazy<RealmConfiguration> = lazy { buildConfiguration() }
    private val configuration: RealmConfiguration get() = realmLazy.value

    private fun buildConfiguration(): RealmConfiguration = RealmConfiguration.Builder(realmClasses)
        .name("base.realm")
        .schemaVersion(0)
        .compactOnLaunch()
        .build()

    // A file that cannot be opened is deleted and opened again.
    private fun openRealm(): Realm =
        try {
            Realm.open(configuration)
        } catch (e: IllegalStateException) {
            AppLog.logError(RuntimeException(e))
            // Deletion wipes every class listed above, not only the data that failed to open. The
            // reopen creates an empty file, and a failure there is not caught.
            Realm.deleteRealm(configuration)
            Realm.open(configuration)
        }

    private val mutex = Mutex()

    /**
     * Blocks the calling thread until the mutex is free and the Realm is open.
     */
    @androidx.annotation.Keep
    fun getBlocking(): Realm = runBlocking { getWithSuspend() }

    suspend fun getWithSuspend(): Realm {
        // The mutex belongs to this instance, so two RealmManager objects do not serialize their
        // opens against each other.
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                openRealm()
            }
        }
    }

    /**
     * An empty companion object lets extension members be declared on RealmManager.Companion.
     */
    companion object
}
