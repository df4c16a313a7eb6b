/*
 * Plain holder of OS name, version, version code and unique key.
 */
package `in`.thebase.base.models

data class FeatureInterface(
    val os: String,
    val version: String,
    val version_code: Int,
    val unique_key: String
)
