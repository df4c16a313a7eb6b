/*
 * Hosts the inquiry screen. start packs an optional shop, order id and default index into the
 * intent. onCreate copies them into the activity-scoped InquiryViewModel and asks it to create the
 * inquiry, and InquiryFragment reads that same view model. The toolbar title depends on the
 * created inquiry, and the recorded screen name depends on whether a shop was given.
 */
package `in`.thebase.base.contents.inquiry

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import `in`.thebase.base.R
import `in`.thebase.base.model.InquiryShop
import `in`.thebase.base.view.activity.BaseActivity
import inquiry.InquiryViewModel
import app.notify.ToolbarController

class InquiryActivity : BaseActivity() {
    private val viewModel: InquiryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(baseNavBorderLayoutRes)
        val extras = intent.extras
        if (extras != null) {
            viewModel.shop = extras.getParcelable<InquiryShop>(EXTRA_SHOP)
            viewModel.setText(extras.getString(EXTRA_ORDER_ID))
            // Bundle.getInt falls back to 0 when the key is absent or holds null, so start(...,
            // defaultIndex = null) ends up as setType(0).
            viewModel.setType(extras.getInt(EXTRA_DEFAULT_INDEX, 0))
        }
        // This runs only after any extras have been applied, and it also runs when there were no
        // extras at all.
        viewModel.createInquiry(this)
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(InquiryFragment.create())
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // A null shop, as when start is called with shop = null, records contact_base; any shop
        // records contact_shop.
        val screenName = if (viewModel.shop == null) "contact_base" else "contact_shop"
        secondaryHelper.trackScreen(screenName)
    }

    override fun onResume() {
        super.onResume()
        val screenName = if (viewModel.shop == null) "contact_base" else "contact_shop"
        secondaryHelper.trackScreen(screenName)
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)

        val inquiry = viewModel.inquiry
        // No title is set while the view model holds no inquiry.
        if (inquiry != null) {
            val titleId = if (inquiry.isBaseInquiry) R.string.inquiry_title_pay_id else R.string.inquiry_title_shop
            toolbarManager.setTitleRes(titleId)
        }
    }

    companion object {
        private const val EXTRA_SHOP = "extra_inquiry_shop"
        private const val EXTRA_ORDER_ID = "extra_order_id"
        private const val EXTRA_DEFAULT_INDEX = "extra_default_index"

        @JvmStatic
        fun start(context: Context, shop: InquiryShop?, orderId: String?, defaultIndex: Int?) {
            val intent = BaseActivity.createIntent(context, InquiryActivity::class.java)
            intent.putExtra(EXTRA_SHOP, shop)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            intent.putExtra(EXTRA_DEFAULT_INDEX, defaultIndex)
            context.startActivity(intent)
        }
    }
}
