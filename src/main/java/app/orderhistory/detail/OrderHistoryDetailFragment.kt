/*
 * Shows the detail of one order. The order key comes from the arguments, and the order detail, the
 * review eligibility and the push settings are loaded together and handed to an
 * OrderDetailPresenter built over the view binding. A user who still needs registration sees only
 * a login prompt, and no data is loaded. A failed detail load shows a toast and finishes the host
 * activity. Injection in onCreate must come before onCreateView, and the presenter lives only
 * between onCreateView and onDestroyView.
 */
package app.orderhistory.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.api.responses.PostCanReviewResponse
import `in`.thebase.base.api.responses.PushSettingsGetResponse
import `in`.thebase.base.api.responses.responsev1.OrderHistoryDetailContentResponse
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.infra.repository.OsPushSettingsRepository
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.view.fragment.BaseFragment
import app.inquiry.ui.InquiryChoiceViewModel
import io.reactivex.Single
import javax.inject.Inject
import app.orderhistory.mapper.toLogEntries
import io.reactivex.android.schedulers.AndroidSchedulers
import app.navigation3.AppNavigator as Navigation
import app.navigation.AppNavigator
import app.order.mapper.OrderHistoryDetailContentMapper
import app.orderhistory.OrderHistoryDetailRepository
import org.greenrobot.eventbus.ThreadMode
import app.provider.PushSettingsRepository
import app.data.ReviewRemoteDataSource
import app.review.mapper.toReviewSummary
import io.reactivex.schedulers.Schedulers
import app.notify.SessionHelper
import kotlin.Triple
import ui.HistoryDetailBinding
import app.deeplink.EventBusHelper
import app.deeplink.ToastHelper

class OrderHistoryDetailFragment : BaseFragment() {

    companion object {
        /**
         * Argument key written by newInstance and read back in setupContent; both sides must use
         * the same constant.
         */
        private const val KEY_ORDER_UNIQUE_KEY = "key_order_unique_key"

        @JvmStatic
        fun newInstance(orderUniqueKey: String) = OrderHistoryDetailFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ORDER_UNIQUE_KEY, orderUniqueKey)
            }
        }
    }

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var navigation: Navigation
    @Inject lateinit var canReviewRepository: ReviewRemoteDataSource
    @Inject lateinit var apiErrorHandler: ApiErrorHandler
    @Inject lateinit var orderHistoryDetailRepository: OrderHistoryDetailRepository
    @Inject lateinit var pushSettingsRepository: PushSettingsRepository
    @Inject lateinit var osPushSettingsRepository: OsPushSettingsRepository
    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject lateinit var baseStatusManager: SessionHelper

    /**
     * Null before onCreateView and after onDestroyView. Every call on it is null-safe, so late
     * results and bus events arriving without a view are dropped.
     */
    private var presenter: OrderDetailPresenter? = null

    /**
     * Holds the zipped load subscription and is disposed once, in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * A failed review check becomes a default response here, so it can never fail the zip.
     */
    private fun loadCanReview(orderUniqueKey: String) =
        canReviewRepository.canReviewOrder(orderUniqueKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { PostCanReviewResponse() }

    /**
     * Has no error fallback, unlike the other two loads, so a failed detail request ends the whole
     * zip in showError.
     */
    private fun loadOrderDetail(orderUniqueKey: String) =
        orderHistoryDetailRepository.detail(orderUniqueKey)

    private fun loadPushSettings() =
        pushSettingsRepository.fetchPushSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { PushSettingsGetResponse() }

    private fun setupContent(binding: HistoryDetailBinding) {
        setupViews(binding)

        // setupViews has already run, so the login prompt is in place even when this method
        // returns early.
        val orderUniqueKey = arguments?.getString(KEY_ORDER_UNIQUE_KEY)
        // Returns early without loading when the key is missing or registration is still needed,
        // leaving only the prompt on screen.
        if (isFragmentUnavailable() || orderUniqueKey == null || baseStatusManager.needsRegistration()) return
        // The three loads run together and render only once all have answered; an error of the
        // order detail goes to showError, while a failed review check or push-settings read
        // answers an empty response (not reviewable, notices off). The subscription is kept in
        // disposables so onDestroy can cancel it.
        disposables.add(
            Single.zip(
                    loadOrderDetail(orderUniqueKey),
                    loadCanReview(orderUniqueKey),
                    loadPushSettings()
                ) { orderDetailResponse, canReviewResponse, pushSettingsResponse ->
                    Triple(orderDetailResponse,
                        canReviewResponse,
                        pushSettingsResponse)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // Triple positions follow the zip order: detail, review check, push
                        // settings.
                        renderDetail(it.first, it.second, it.third)
                    },
                    {
                        showError(it)
                    }
                )
        )
    }

    private fun setupViews(binding: HistoryDetailBinding) {
        // A new presenter is built for each new view, because onDestroyView drops the old one.
        presenter = OrderDetailPresenter(navigator,
            osPushSettingsRepository,
            remoteConfigRepository,
            binding)
        // Login prompt model; clicking it asks the navigator for a dialog with a null argument.
        binding.viewModel = InquiryChoiceViewModel(
            object : InquiryChoiceViewModel.ChoiceClickListener {
                override fun onItemClicked() { navigator.showBooleanDialog(null) }
            },
            R.string.order_history_login_text_1,
            R.string.order_history_login_text_2)

        // Visible exactly when setupContent skips loading, so the screen is never empty.
        binding.viewModel?.isVisible = baseStatusManager.needsRegistration()
    }

    private fun showError(e: Throwable) {
        if (isFragmentUnavailable()) return

        // A server message is used only for a RetrofitException whose handled result is a
        // ResponseError; any other error gives null.
        val message = if (e is RetrofitException) {
            (apiErrorHandler.handleError(e) as? ResponseError)?.error?.userMessage
        } else {
            null
        }

        // A null or empty message falls back to the generic history error text.
        if (message.isNullOrEmpty()) {
            ToastHelper.showText(requireContext(), getString(R.string.history_detail_error))
        } else {
            ToastHelper.showText(requireContext(), message)
        }
        // Leaves the screen after an error; the isFinishing check avoids calling finish again on
        // an activity that is already finishing.
        if (activity?.isFinishing == false) {
            activity?.finish()
        }
    }

    private fun renderDetail(
        response: OrderHistoryDetailContentResponse,
        canReviewResponse: PostCanReviewResponse?,
        pushSettingsGetResponse: PushSettingsGetResponse?
    ) {
        if (isFragmentUnavailable()) return

        // Maintenance responses skip mapping and show the maintenance screen instead.
        if (response.isMaintenance) {
            ResponseBase1.showMaintenance(response)
        } else {
            val content = OrderHistoryDetailContentMapper.map(response)
            // A missing review response gives a null summary, which is passed on unchanged.
            val canReview = canReviewResponse?.toReviewSummary()
            presenter?.showOrder(
                data = content.detail,
                dispatchedLogs = content.dispatchedLogs.toLogEntries(),
                discounts = content.discounts,
                canReview = canReview,
                pushSettings = pushSettingsGetResponse?.pushSettings,
                navigation = navigation
            )
        }
    }

    //region    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which calls the injected repositories through
        // setupContent.
        component.injectOrderHistoryDetailFragment(this)

        // Paired with unregisterSafely in onDestroy, so events reach this fragment for its whole
        // created lifetime.
        EventBusHelper.registerSafely(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        val binding = HistoryDetailBinding.inflate(inflater)
        setupContent(binding)
        return binding.root
    }

    override fun onDestroy() {
        logger = null
        presenter = null
        // Cancels any load still running, so neither renderDetail nor showError runs after
        // destruction.
        disposables.dispose()
        EventBusHelper.unregisterSafely(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Lets the presenter release what it holds before the reference is dropped.
        presenter?.clearOrder()
        presenter = null
        super.onDestroyView()
    }
    //endregion

    //region    // Event

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLocalPushSettings(event: EventBusHelper.PushSettingsEvent) {
        // Delivered on the main thread and ignored while there is no view, because the presenter
        // is then null.
        presenter?.updatePushSettings(event.settings)
    }
    //endregion
}
