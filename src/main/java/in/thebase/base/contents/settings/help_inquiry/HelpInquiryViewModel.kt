/*
 * Builds the help list once, at construction, from remote config and publishes it through items.
 * The list holds a bold 15sp common inquiry header, then one clickable row per FAQ entry. After
 * that come a help header with a top divider, and a pay ID header with both dividers whose url is
 * the store name. The order in which they are added is the order shown on screen. Factory exists
 * because the view model takes the repository as a constructor argument.
 */
package `in`.thebase.base.contents.settings.help_inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.thebase.base.infra.repository.RemoteConfigRepository

class HelpInquiryViewModel(
    private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {
    val items = MutableLiveData<List<HelpInquiryItem>>()

    init {
        val items = ArrayList<HelpInquiryItem>()
        items.add(
            HelpInquiryItem("", null, HelpInquiryItem.ItemType.COMMON_INQUIRY, listOf(HelpInquiryItem.StyleType.BOLD, HelpInquiryItem.StyleType.SIZE_15SP))
        )

        remoteConfigRepository.faqList
            .forEach { faq ->
                items.add(HelpInquiryItem(faq.title, faq.url, HelpInquiryItem.ItemType.ROW, listOf(HelpInquiryItem.StyleType.CLICK_ABLE)))
            }

        remoteConfigRepository.helpFaq.let {
            items.add(HelpInquiryItem(it.title, it.url, HelpInquiryItem.ItemType.HELP, listOf(HelpInquiryItem.StyleType.DIVIDER_TOP, HelpInquiryItem.StyleType.CLICK_ABLE)))
        }

        remoteConfigRepository.storeName.let {
            items.add(HelpInquiryItem("", it, HelpInquiryItem.ItemType.INQUIRY_PAY_ID, listOf(HelpInquiryItem.StyleType.DIVIDER_TOP, HelpInquiryItem.StyleType.DIVIDER_BOTTOM, HelpInquiryItem.StyleType.CLICK_ABLE)))
        }

        // The value is set synchronously in init, so an observer attached later receives the full
        // list at once.
        this.items.value = items
    }

    class Factory(
        private val remoteConfigRepository: RemoteConfigRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HelpInquiryViewModel(remoteConfigRepository) as T
        }
    }
}
