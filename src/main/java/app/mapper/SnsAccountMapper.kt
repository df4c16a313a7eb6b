/*
 * Maps SnsResponse API objects to Sns values, one at a time or as a list wrapped in SnsList.
 */
package app.mapper

import `in`.thebase.base.infra.entity.api.SnsResponse
import app.order.Sns
import app.order.SnsList

fun SnsResponse.toSnsAccount(): Sns {
    // Missing fields become empty strings.
    return Sns(accountId = accountId ?: "", name = name ?: "", url = url ?: "", image = image ?: "")
}

fun List<SnsResponse>?.toSnsAccountList(): SnsList {
    // A null list gives an empty SnsList instead of failing.
    if (this == null) return SnsList(emptyList())
    val list = this.map { it.toSnsAccount() }
    return SnsList(list)
}
