package app.chat.message

import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.DateUtils
import app.deeplink.RoomMessageEvent
import app.notify.SessionHelper
import app.repository.FirebaseAuthRepository
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import config.EnvironmentConfig

/**
 * Hears the newest message that a shop sends to the signed-in account, which the environment's
 * Realtime Database keeps under the account's id, and posts it as a RoomMessageEvent (the open room
 * reloads, any other screen shows an in-app banner). Started once the app has signed in to Firebase;
 * a message older than the start is not posted again.
 */
class UnreadCountManager(
    private val baseStatusManager: SessionHelper,
    private val baseBuildConfig: EnvironmentConfig,
    private val firebaseAuthRepository: FirebaseAuthRepository
) {
    private var listener: ValueEventListener? = null
    private var startedAt = 0L
    private var reference: DatabaseReference? = null
    private var listeningTo: String? = null

    fun start() {
        val accountId = baseStatusManager.userId
        val signedIn = !accountId.isNullOrEmpty() && firebaseAuthRepository.isSignedIn()
        if (listener != null && signedIn && accountId == listeningTo) return
        listener?.let { reference?.removeEventListener(it) }
        listener = null
        if (!signedIn) return
        startedAt = DateUtils.currentMillis()
        listeningTo = accountId
        reference = FirebaseDatabase.getInstance(baseBuildConfig.endpoint)
            .getReference(PATH + accountId)
        listener = reference!!
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    toEvent(snapshot)?.let { AppEventBus.post(it) }
                }

                override fun onCancelled(error: DatabaseError) {
                    AppLog.logError(error.toException())
                }
            })
    }

    private fun toEvent(snapshot: DataSnapshot): RoomMessageEvent? {
        if (!snapshot.exists()) return null
        val timestamp = snapshot.child("timestamp").getValue(Long::class.javaObjectType) ?: return null
        if (timestamp < startedAt) return null
        return RoomMessageEvent(
            snapshot.child("room_unique_id").getValue(String::class.java) ?: return null,
            snapshot.child("message_id").getValue(String::class.java) ?: return null,
            snapshot.child("shop_id").getValue(String::class.java) ?: return null,
            snapshot.child("title").getValue(String::class.java) ?: "",
            snapshot.child("caption").getValue(String::class.java) ?: "",
            timestamp
        )
    }

    private companion object {
        const val PATH = "messages/"
    }
}
