/*
 * Holds a version number and an update time, both nullable and null by default.
 */
package `in`.thebase.base.infra.entity.realtime_database

data class RemoteConfigVersionColumn(
    val versionNumber: String? = null,
    val updateTime: String? = null
)
