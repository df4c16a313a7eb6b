/*
 * Title and link, both optional and defaulting to null.
 */
package `in`.thebase.base.infra.entity.api

data class EmergencyInformationResponse(
        val title: String? = null,
        val link: String? = null
)
