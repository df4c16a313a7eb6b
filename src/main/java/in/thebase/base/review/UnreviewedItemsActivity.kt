/*
 * Reads an order key, an item id and a variation id from the intent and has the view model load
 * the unreviewed items for them. It then renders the view model's state with
 * UnreviewedItemsScreen. Tapping a row opens the review form through the navigator, using a
 * ReviewTargetItem that the view model builds. When an ItemIdEvent later arrives on the shared
 * event bus, the view model drops that item from the list. Injection has to come first, because
 * the view model's factory reads the injected service.
 */
package `in`.thebase.base.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import app.navigation3.AppNavigator
import base.util.eventbus.ItemIdEvent
import base.util.eventbus.SharedFlowEvent
import `in`.thebase.base.view.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import review.ShopReviewPostService
import javax.inject.Inject

/**
 * The items of an order (and earlier purchases) that still have no review. An item opens the
 * review form; once its review is posted it leaves the list.
 */
class UnreviewedItemsActivity : BaseActivity() {

    @Inject lateinit var shopReviewPostService: ShopReviewPostService
    @Inject lateinit var navigation: AppNavigator

    private val viewModel: UnreviewedItemsViewModel by viewModels {
        UnreviewedItemsViewModel.Factory(shopReviewPostService, Dispatchers.IO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewModels factory reads shopReviewPostService, so this must run before the first
        // access to viewModel below.
        activityComponent.injectUnreviewedItemsActivity(this)
        val orderUniqueKey = intent.getStringExtra(KEY_ORDER_UNIQUE_KEY)
        val itemId = intent.getStringExtra(KEY_ITEM_ID)
        val variationId = intent.getStringExtra(KEY_VARIATION_ID)

        // The review form announces the reviewed item's id once its post completes.
        SharedFlowEvent.subscribe(lifecycleScope) { event ->
            if (event is ItemIdEvent) viewModel.onReviewed(event.itemId)
        }
        // Loads only on a fresh start; after a configuration change the retained view model still
        // holds its state, and reloading would show the spinner again.
        if (savedInstanceState == null) viewModel.load(orderUniqueKey, itemId, variationId)

        setContent {
            val uiState by viewModel.uiState.collectAsState()
            // Retry repeats the same load with the intent's three values. A row tap converts the
            // row with the comment limit from the view model's last load.
            UnreviewedItemsScreen(
                state = uiState,
                onItemClick = { navigation.openReviewWrite(this, viewModel.toReviewTargetItem(it)) },
                onRetry = { viewModel.load(orderUniqueKey, itemId, variationId) },
                onBack = { finish() },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("unreviewed_items")
    }

    companion object {
        private const val KEY_ORDER_UNIQUE_KEY = "key_order_unique_key"
        private const val KEY_ITEM_ID = "key_item_id"
        private const val KEY_VARIATION_ID = "key_variation_id"

        @JvmStatic
        fun start(context: Context, orderUniqueKey: String?, itemId: String?, variationId: String?) {
            // Any of the three values may be null; getStringExtra then reads them back as null.
            context.startActivity(
                Intent(context, UnreviewedItemsActivity::class.java)
                    .putExtra(KEY_ORDER_UNIQUE_KEY, orderUniqueKey)
                    .putExtra(KEY_ITEM_ID, itemId)
                    .putExtra(KEY_VARIATION_ID, variationId)
            )
        }
    }
}
