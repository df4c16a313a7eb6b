/*
 * Shows the review form for the ReviewTargetItem carried in the intent. PostReviewScreen is given
 * a view model that a factory builds from the injected post service and error handler, with IO as
 * its dispatcher.
 */
package `in`.thebase.base.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.model.ReviewTargetItem
import `in`.thebase.base.view.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import review.ShopReviewPostService
import javax.inject.Inject

/**
 * The review form for one purchased item: score, comment, then post.
 */
class PostReviewActivity : BaseActivity() {

    @Inject lateinit var shopReviewPostService: ShopReviewPostService
    @Inject lateinit var apiErrorHandler: ApiErrorHandler

    private val viewModel: PostReviewViewModel by viewModels {
        // The lambda runs lazily on the first read of viewModel, inside setContent, which comes
        // after injection, so both lateinit fields are set by then.
        PostReviewViewModel.Factory(shopReviewPostService, apiErrorHandler, Dispatchers.IO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything reads the injected fields.
        activityComponent.injectPostReviewActivity(this)
        // Without the item the activity closes itself before drawing anything.
        val item = intent.getParcelableExtra<ReviewTargetItem>(KEY_REVIEW_TARGET_ITEM)
        if (item == null) {
            finish()
            return
        }
        setContent {
            PostReviewScreen(item, viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a return from another screen counts as a new view.
        secondaryHelper.trackScreen("post_review")
    }

    companion object {
        private const val KEY_REVIEW_TARGET_ITEM = "key_review_target_item"

        @JvmStatic
        fun start(context: Context, reviewTargetItem: ReviewTargetItem) {
            context.startActivity(
                Intent(context, PostReviewActivity::class.java).putExtra(KEY_REVIEW_TARGET_ITEM, reviewTargetItem)
            )
        }
    }
}
