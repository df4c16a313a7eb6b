/*
 * Shows a bottom sheet whose title tap opens a URL, logs an event with the item and shop ids, and
 * then dismisses the sheet. newInstance packs the URL and ids into arguments. onCreateView injects
 * navigation, inflates the binding and wires the tap, reading all three values from the arguments.
 */
package `in`.thebase.base.contents.item3

import app.analytics2.ItemEventBuilder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deeplink.AppUtils
import app.di2.FragmentModule
import app.navigation3.AppNavigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ui.MembershipBottomSheetBinding

class ItemReportHelpSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var navigation: AppNavigator

    lateinit var binding: MembershipBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing URL falls back to an empty string instead of null.
        val url = arguments?.getString(KEY_URL) ?: ""

        // Injection happens here, not in onCreate, and must precede the click listener that uses
        // navigation.
        AppUtils.getActivityComponent(requireActivity()).createFragmentComponent(FragmentModule(this)).injectMembershipDialog(this)

        binding = MembershipBottomSheetBinding.inflate(inflater, container, false)

        binding.titleText.setOnClickListener {
            navigation.openUri(
                requireContext(),
                Uri.parse(url)
            )

            // The ids are read at tap time and may be null; they are passed to the event builder
            // as they are.
            val itemId = arguments?.getString(KEY_ITEM_ID)
            val shopId = arguments?.getString(KEY_SHOP_ID)
            logItemEvent(itemId, shopId)

            // Dismissing comes last, after the URL is opened and the event is sent.
            dismiss()
        }

        return binding.root
    }

    private fun logItemEvent(itemId: String?, shopId: String?) {
        ItemEventBuilder()
            .withItemId(itemId)
            .withShopId(shopId)
            .build()
            .send()
    }

    companion object {

        private const val KEY_URL = "url_key"
        private const val KEY_ITEM_ID = "item_id_key"
        private const val KEY_SHOP_ID = "shop_id_key"

        /**
         * Only the URL is required; either id may be null and is stored as null.
         */
        fun newInstance(url: String, itemId: String?, shopId: String?): ItemReportHelpSheet {
            val bundle = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_ITEM_ID, itemId)
                putString(KEY_SHOP_ID, shopId)
            }

            return ItemReportHelpSheet().apply {
                arguments = bundle
            }
        }
    }
}
