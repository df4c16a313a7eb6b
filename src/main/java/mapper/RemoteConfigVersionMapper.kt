package mapper

import app.order.RemoteConfigVersion
import `in`.thebase.base.infra.entity.realtime_database.RemoteConfigVersionColumn
import java.time.Instant
import java.time.format.DateTimeParseException

/**
 * Maps the remote-config version row of the realtime database to RemoteConfigVersion.
 */
object RemoteConfigVersionMapper {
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
