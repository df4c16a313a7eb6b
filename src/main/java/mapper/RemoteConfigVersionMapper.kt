package mapper

import app.order.RemoteConfigVersion
import com.google.firebase.database.DataSnapshot
import `in`.thebase.base.infra.entity.realtime_database.RemoteConfigVersionColumn
import java.time.Instant
import java.time.format.DateTimeParseException

/**
 * Maps the remote-config version row of the realtime database to RemoteConfigVersion.
 */
object RemoteConfigVersionMapper {
    /**
     * Reads the row from the database snapshot; a snapshot without one gives null.
     */
    fun toRemoteConfigVersion(snapshot: DataSnapshot): RemoteConfigVersion? =
        toRemoteConfigVersion(snapshot.getValue(RemoteConfigVersionColumn::class.java))

    /**
     * A missing row, or one without an ISO-8601 update time, gives null.
     */
    fun toRemoteConfigVersion(column: RemoteConfigVersionColumn?): RemoteConfigVersion? {
        val updateTime = column?.updateTime ?: return null
        return try {
            RemoteConfigVersion(column.versionNumber, Instant.parse(updateTime))
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
