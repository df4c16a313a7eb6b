/*
 * Holds the shop, text and type chosen for an inquiry. On request, it builds an Inquiry from them
 * together with two title arrays read from resources.
 */
package inquiry

import android.content.Context

import androidx.lifecycle.ViewModel

import `in`.thebase.base.R
import `in`.thebase.base.model.InquiryShop
import `in`.thebase.base.models.Inquiry

class InquiryViewModel : ViewModel() {
    var shop: InquiryShop? = null
    private var text: String? = null
    private var type: Int = 0
    var inquiry: Inquiry? = null
        private set

    fun setText(text: String?) {
        this.text = text
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun createInquiry(context: Context) {
        val shop = shop
        val text = text

        val baseTitles = context.resources.getStringArray(R.array.inquiry_base_titles).asList()
        val shopTitles = context.resources.getStringArray(R.array.inquiry_shop_titles).asList()
        // Each call replaces any earlier inquiry. Until the first call, the property stays null.
        // If the type was never set, it is 0.
        this.inquiry = Inquiry(shop, text, baseTitles, shopTitles, type)
    }
}
