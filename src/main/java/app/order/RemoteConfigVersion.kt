/*
 * Immutable pair of an optional versionNumber string and a required updateTime Instant.
 */
package app.order

import java.time.Instant

data class RemoteConfigVersion(
    val versionNumber: String?,
    val updateTime: Instant
)
