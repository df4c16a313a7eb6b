package app.remoteconfig

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import config.EnvironmentConfig
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Watches the published Remote Config template version (its number and update time) in the
 * environment's Realtime Database: emits the stored value now and after each change.
 */
class RemoteConfigVersionDataStore(private val baseBuildConfig: EnvironmentConfig) {

    fun observeVersion(): Flow<DataSnapshot> = callbackFlow {
        val reference = FirebaseDatabase.getInstance(baseBuildConfig.endpoint).getReference(PATH)
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                trySend(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                close(error.toException())
            }
        }
        reference.addValueEventListener(listener)
        awaitClose { reference.removeEventListener(listener) }
    }

    private companion object {
        const val PATH = "remote_config_version"
    }
}
