/*
 * Holds an inquiry form's state and carries it between Android components as a Parcelable. Whether
 * inquiryShop is null picks the mode. The mode decides which title list, mail-domain note and set
 * of required fields apply, and titleIndex selects the chosen title within that mode's list. URLs
 * and notes are fetched from remote strings on every access rather than stored. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable
import app.fcm.ShareLinkHelper
import `in`.thebase.base.model.InquiryShop

data class Inquiry(
    val inquiryShop: InquiryShop? = null,
    val orderId: String? = null,
    val baseTitles: List<String> = listOf(),
    val shopTitles: List<String> = listOf(),
    var titleIndex: Int = 0,
    var name: String = "",
    var mailAddress: String = "",
    var inquiry: String = "",
    var ticketId: String = "",
) : Parcelable {

    val payIdInquiryUrl: String get() = ShareLinkHelper.getRemoteString("payid_inquiry_url")

    val mailDomainHelpUrl: String get() = ShareLinkHelper.getRemoteString("inquiry_mail_domain_help_url")

    val mailDomainNotes: String
        get() {
            return if (isBaseInquiry) {
                ShareLinkHelper.getRemoteString("and_inquiry_mail_domain_notes_base")
            } else {
                // In shop mode the remote note is a format string whose placeholder receives the
                // shop's domain.
                String.format(
                    ShareLinkHelper.getRemoteString("and_inquiry_mail_domain_notes_shop"),
                    inquiryShop?.shopDomain,
                )
            }
        }

    val isOrder get() = orderId != null

    val isBaseInquiry get() = (inquiryShop == null)

    /**
     * titleIndex must lie within the active list; with an empty list even index 0 throws.
     */
    val title get() = if (isBaseInquiry) baseTitles[titleIndex] else shopTitles[titleIndex]

    val titles get() = if (isBaseInquiry) baseTitles else shopTitles

    // The ticket ID is only required for inquiries that are not addressed to a shop
    val isCanSend
        get() = (
            if (isBaseInquiry) {
                // Every listed field must be non-empty; reading title here carries the same index
                // requirement.
                listOf(ticketId, name, mailAddress, title, inquiry)
            } else {
                listOf(name, mailAddress, title, inquiry)
            })
            .all { it.isNotEmpty() }

    companion object CREATOR : Parcelable.Creator<Inquiry> {
        override fun createFromParcel(parcel: Parcel): Inquiry {
            // Reads fields in exactly the order writeToParcel writes them; the non-null casts rely
            // on that writer having stored non-null lists and strings.
            return Inquiry(
                parcel.readParcelable(Inquiry::class.java.classLoader),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Inquiry?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(inquiryShop, flags)
        parcel.writeString(orderId)
        parcel.writeStringList(baseTitles)
        parcel.writeStringList(shopTitles)
        parcel.writeInt(titleIndex)
        parcel.writeString(name)
        parcel.writeString(mailAddress)
        parcel.writeString(inquiry)
        parcel.writeString(ticketId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
