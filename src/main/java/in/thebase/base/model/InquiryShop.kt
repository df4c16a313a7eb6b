/*
 * Parcelable holder for a shop's optional id and name and its required domain.
 */
package `in`.thebase.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InquiryShop(val shopId: String?, val name: String?, val shopDomain: String) : Parcelable
