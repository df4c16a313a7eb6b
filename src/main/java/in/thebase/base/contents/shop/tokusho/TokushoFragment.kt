/*
 * Shows a shop's data from TokushoViewModel, whose factory gets the shop id from newInstance's
 * "id" argument together with the injected LawDataStore. onCreateView injects dependencies,
 * inflates the binding, observes three LiveData streams and then calls viewModel.onCreatedView().
 * Loaded data is written into the views by bindData. An error message or a not-found signal shows
 * a toast and finishes the hosting activity. Two notice labels each get one clickable word, which
 * opens the inquiry screen for the shop and logs an InquiryEvent.
 */
package `in`.thebase.base.contents.shop.tokusho

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics3.InquiryEvent
import app.deeplink.FormatUtils
import app.deeplink.autoCleared
import app.favorite.TokushoViewModel
import app.navigation3.AppNavigator
import app.shop.toInquiryShopFromTokusho
import base.law.LawDataStore
import `in`.thebase.base.R
import `in`.thebase.base.models.ShopTokusho
import `in`.thebase.base.view.fragment.BaseFragment
import ui.AbstractFragmentTokushoBinding
import javax.inject.Inject

class TokushoFragment : BaseFragment() {

    private var binding: AbstractFragmentTokushoBinding by autoCleared()

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var tokushoRepository: LawDataStore

    /**
     * The factory is produced on first access to viewModel, which happens in onCreateView after
     * injection, so tokushoRepository is set by then; any earlier access would hit the
     * uninitialised lateinit and throw.
     */
    private val viewModel: TokushoViewModel by viewModels(
        factoryProducer = { createViewModelFactory() }
    )

    /**
     * ClickableSpan that passes taps to listener and draws its range in text_main3, underlined and
     * bold; textView is held only to resolve the colour from its context.
     */
    private class TokushoLinkSpan(
        val listener: (View) -> Unit,
        val textView: TextView
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            listener(view)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)

            ds.color = ContextCompat.getColor(textView.context, R.color.text_main3)
            ds.isUnderlineText = true
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun linkifyText(
        textView: TextView,
        highlight: String,
        listener: (View) -> Unit
    ) {
        val text: CharSequence =
            if (textView.text is SpannableString) {
                textView.text
            } else {
                SpannableString(textView.text)
            }
        // Only the first occurrence is linked. For example, with text "see here now" and highlight
        // "here", start is 4 and the span covers indices 4 up to 8.
        val start: Int = text.indexOf(highlight)

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()

        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder(text)

        spannableStringBuilder.setSpan(
            TokushoLinkSpan(listener, textView),
            start,
            start + highlight.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span takes effect only once the builder is assigned back to the view.
        textView.text = spannableStringBuilder
    }

    /**
     * Converts the data to an inquiry shop, opens the inquiry screen with a null third argument,
     * then logs the tap with the shop id.
     */
    private fun navigateToShop(data: ShopTokusho) {
        val shop = data.toInquiryShopFromTokusho()
        navigation.openInquiry(requireContext(), shop, null)
        logShopView(data.shopId)
    }

    private fun onDataLoaded(tokusho: ShopTokusho) {
        bindData(tokusho)
    }

    /**
     * Both failure paths close the hosting activity, so the screen is never left open without
     * data; message may be null.
     */
    private fun onErrorMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        activity?.finish()
    }

    private fun onLoadFailed() {
        Toast.makeText(context, R.string.tokusho_error_msg, Toast.LENGTH_SHORT).show()
        activity?.finish()
    }


    private fun logShopView(shopId: String?) {
        InquiryEvent()
            .setShopId(shopId)
            .tapEvent()
            .send()
    }

    private fun bindData(data: ShopTokusho) {
        if (isFragmentUnavailable) {
            return
        }

        // 会社名
        if (data.corporateName.isNullOrEmpty()) {
            // The footer and the corporate-name view are hidden or shown together.
            binding.footerView.visibility = View.GONE
            binding.view3.visibility = View.GONE
        } else {
            binding.footerView.visibility = View.VISIBLE
            binding.view3.visibility = View.VISIBLE
            binding.view3.text = data.corporateName
        }

        // 代表者
        binding.view4.text = FormatUtils.joinNames(data.firstName, data.lastName)

        // 住所
        binding.titleView.text = data.zipCodeStr
        binding.view1.text = data.prefecture + data.address

        // 電話番号
        binding.view9.text = data.telNumberStr

        // 問い合わせ先
        binding.view2.text = data.contact

        // 表示価格
        binding.view6.text = data.displayedPriceMessage

        // 商品代金以外の必要料金
        binding.view5.text = data.paymentMessage

        // 配送時期
        binding.view8.text = data.shippingMessage

        // 返品の特約
        binding.view7.text = data.returnsMessages

        // The tel container is visible only when isAuthorizedTel is true.
        binding.containerLayout.visibility = when (data.isAuthorizedTel) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        // Address
        binding.labelAnnounceBaseAddress.visibility = when (data.isDisplayAddress) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        // Address setText
        binding.labelAnnounceBaseAddress.text = getString(R.string.tokusho_announce_base_address_text, data.shopName)
        // The label text is reset from the string resource just above on each bind, so linkifying
        // starts from plain text and spans don't pile up over repeated deliveries.
        linkifyText(
            textView = binding.labelAnnounceBaseAddress,
            highlight = "こちら"
        ) { view: View -> onBaseAddressClicked(data, view) }

        // Tel
        binding.labelAnnounceBaseTel.visibility = when (data.isDisplayTelNumber) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        // Tel setText
        binding.labelAnnounceBaseTel.text = getString(R.string.tokusho_announce_base_tel_text, data.shopName)
        linkifyText(
            textView = binding.labelAnnounceBaseTel,
            highlight = "こちら"
        ) { view: View -> onTelClicked(data, view) }
    }

    private fun onBaseAddressClicked(data: ShopTokusho, view: View) {
        navigateToShop(data)
    }

    private fun onTelClicked(data: ShopTokusho, view: View) {
        navigateToShop(data)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // This reads the same key that newInstance writes; a missing argument gives null, which is
        // passed on unchanged.
        val shopId: String? = arguments?.getString("id")
        return TokushoViewModel.TokushoViewModelFactory(shopId, tokushoRepository)
    }

    companion object TokushoFragmentFactory {

        fun newInstance(id: String?): TokushoFragment = TokushoFragment().apply {
            arguments = Bundle().apply { putString("id", id) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must run before the viewModel access below, because the view model factory needs
        // the injected tokushoRepository.
        component.injectTokushoFragment(this)

        binding = AbstractFragmentTokushoBinding.inflate(inflater)

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // together with the auto-cleared binding.
        viewModel.shopTokushoLiveData.observe(viewLifecycleOwner) { shopTokusho ->
            onDataLoaded(shopTokusho)
        }

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { errorMessage ->
            onErrorMessage(errorMessage)
        }

        viewModel.notFoundLiveData.observe(viewLifecycleOwner) {
            onLoadFailed()
        }

        // The view model is notified only after all three observers are registered.
        viewModel.onCreatedView()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
