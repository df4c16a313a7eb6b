package app.mypage

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.bnpl.BnplUsageRepository
import app.deeplink.AppEventBus
import app.deeplink.AutoBackupState
import app.deeplink.CountEvent
import app.deeplink.EventBusHelper
import app.domain.UnreadRoomCountUseCase
import base.util.eventbus.SharedFlowEvent
import bnpl2.toBnplUsage
import events.BnplBankSubmittedEvent
import events.BnplChangePaymentEvent
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.model.MyPageExternalLinks
import `in`.thebase.base.model.MyPageOfficialSnsLink
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.time.YearMonth

/**
 * State and navigation events of My page (the Others tab). The screen reads the states; each tap
 * becomes a one-shot event that AccountMenuFragment routes to the navigator.
 */
class MyPageViewModel(
    private val paySessionId: AutoBackupState,
    private val unreadRoomCountUseCase: UnreadRoomCountUseCase,
    private val bnplUsageRepository: BnplUsageRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ViewModel() {

    /**
     * The BNPL area of a signed-in user. Initial: the usage is being fetched. Loading: the last
     * fetch failed, and MyPageContent offers a retry. Success: the usage to show.
     */
    sealed class ViewState {
        object Initial : ViewState()
        object Loading : ViewState()
        data class Success(val viewData: BnplUsageViewData) : ViewState()
    }

    private val disposables = CompositeDisposable()
    private var subscribed = false
    private var selectedBillMonth: YearMonth? = null

    private val _isLoggedIn = MutableStateFlow(paySessionId.hasPaySessionId())
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn
    private val _showLoginPrompt = MutableStateFlow(false)
    val showLoginPrompt: StateFlow<Boolean> = _showLoginPrompt
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Initial)
    val viewState: StateFlow<ViewState> = _viewState
    private val _unReadRoomCount = MutableStateFlow(0)
    val unReadRoomCount: StateFlow<Int> = _unReadRoomCount
    private val _hasUnReadNewsVisible = MutableStateFlow(false)
    val hasUnReadNewsVisible: StateFlow<Boolean> = _hasUnReadNewsVisible
    private val _externalLinks = MutableStateFlow<MyPageExternalLinks?>(null)
    val externalLinks: StateFlow<MyPageExternalLinks?> = _externalLinks
    private val _officialSnsLinks = MutableStateFlow<List<MyPageOfficialSnsLink>>(emptyList())
    val officialSnsLinks: StateFlow<List<MyPageOfficialSnsLink>> = _officialSnsLinks
    /** Counts the tab's re-selections; the screen scrolls to the top when it moves. */
    private val _scrollToTop = MutableStateFlow(0)
    val scrollToTop: StateFlow<Int> = _scrollToTop

    val billMonth: LiveData<String> = OneShotLiveData()
    val navigateToSubscription: LiveData<Unit> = OneShotLiveData()
    val navigateToSignIn: LiveData<Unit> = OneShotLiveData()
    val navigateToNotifications: LiveData<Unit> = OneShotLiveData()
    val navigateToSettings: LiveData<Unit> = OneShotLiveData()
    val navigateToMessageRooms: LiveData<Unit> = OneShotLiveData()
    val navigateToInvite: LiveData<Unit> = OneShotLiveData()
    val navigateToReferral: LiveData<Unit> = OneShotLiveData()
    val navigateToMainScreen: LiveData<Unit> = OneShotLiveData()
    val navigateToRanking: LiveData<Unit> = OneShotLiveData()
    val navigateToCategoryList: LiveData<Unit> = OneShotLiveData()
    val navigateToLive: LiveData<Unit> = OneShotLiveData()
    val navigateToCreatorPage: LiveData<Unit> = OneShotLiveData()
    val navigateToPaymentSettings: LiveData<Unit> = OneShotLiveData()
    val showDialogEvent: LiveData<Unit> = OneShotLiveData()
    val navigateToDebugStatus: LiveData<Unit> = OneShotLiveData()
    val navigateToDebugPush: LiveData<Unit> = OneShotLiveData()
    val navigateToDebugSharedPreferences: LiveData<Unit> = OneShotLiveData()
    val navigateToAppSettings: LiveData<Unit> = OneShotLiveData()
    val navigateToDebugApiEnv: LiveData<Unit> = OneShotLiveData()
    val navigateToDebugCrashlytics: LiveData<Unit> = OneShotLiveData()
    val navigateToPlayStore: LiveData<Unit> = OneShotLiveData()
    val navigateToAppReview: LiveData<Unit> = OneShotLiveData()
    val uriEvent: LiveData<Uri> = OneShotLiveData()
    val navigateToTutorial: LiveData<Unit> = OneShotLiveData()
    val navigateToCreditCard: LiveData<Unit> = OneShotLiveData()
    val navigateToAddressBook: LiveData<Unit> = OneShotLiveData()
    val navigateToShowkase: LiveData<Unit> = OneShotLiveData()
    val navigateToDeferredPaymentInfo: LiveData<Unit> = OneShotLiveData()

    init {
        // The BNPL links (DeepLinkHandler) open My page and send these; My page goes on to their
        // screen: the payment change, or the account-transfer application's completion.
        SharedFlowEvent.subscribe(viewModelScope) { event ->
            when (event) {
                is BnplChangePaymentEvent -> navigateToAppReview.post(Unit)
                is BnplBankSubmittedEvent -> navigateToCreditCard.post(Unit)
            }
        }
    }

    /**
     * Reads the sign-in state and the remote-config links again, and for a signed-in user fetches
     * the BNPL usage and the unread message rooms. MyPageScreen calls it on every resume.
     */
    fun refresh() {
        subscribeEvents()
        val loggedIn = paySessionId.hasPaySessionId()
        _isLoggedIn.value = loggedIn
        // bnpl_feature_enabled: the BNPL login prompt is shown to signed-out users only when on.
        _showLoginPrompt.value = !loggedIn && remoteConfigRepository.isDebugEnabled
        _externalLinks.value = remoteConfigRepository.myPageExternalLinks
        _officialSnsLinks.value = remoteConfigRepository.myPageOfficialSnsLinks
        if (loggedIn) {
            loadBnplUsage()
            loadUnreadRoomCount()
        } else {
            _unReadRoomCount.value = 0
        }
    }

    fun retryLoad() = loadBnplUsage()

    /** Listens for the unread-notice count and for sign-in changes until disposeSubscriptions. */
    private fun subscribeEvents() {
        if (subscribed) return
        subscribed = true
        // The news screen posts the unread notice count; any unread notice shows the badge.
        disposables.add(
            AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event is CountEvent) _hasUnReadNewsVisible.value = event.count > 0
                }
        )
        EventBusHelper.registerSafely(this)
    }

    private fun loadBnplUsage() {
        _viewState.value = ViewState.Initial
        viewModelScope.launch {
            _viewState.value = try {
                val viewData = bnplUsageRepository.getBnplUsage().toBnplUsage()
                selectedBillMonth = viewData.billings.getOrNull(viewData.indexBnplFirstView)?.billMonth
                ViewState.Success(viewData)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ViewState.Loading
            }
        }
    }

    private fun loadUnreadRoomCount() {
        disposables.add(
            unreadRoomCountUseCase.getUnreadRoomCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A failed count keeps the last one shown.
                .subscribe({ _unReadRoomCount.value = it }, { })
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInStateEvent(event: EventBusHelper.SignInStateEvent) {
        refresh()
    }

    /** The tab was selected again while shown. */
    fun acceptTerms() {
        _scrollToTop.value += 1
    }

    fun setBillMonth(yearMonth: YearMonth) {
        selectedBillMonth = yearMonth
    }

    fun onBillingDetailClick() = openSelectedBill()

    /** Payment starts from the bill's detail page (convenience-store choice, payment slip). */
    fun onBillingPayClick() = openSelectedBill()

    private fun openSelectedBill() {
        val month = selectedBillMonth ?: return
        billMonth.post(month.toString())
    }

    fun onPaymentButtonClick() = navigateToDeferredPaymentInfo.post(Unit)
    fun onUpdatePromptClick() = navigateToPlayStore.post(Unit)
    fun onPayIdLoginClick() = showDialogEvent.post(Unit)
    fun onPayIdLoginEditClick() = navigateToPaymentSettings.post(Unit)
    fun onNewsClick() = navigateToSubscription.post(Unit)
    fun onCartClick() = navigateToSignIn.post(Unit)
    fun onFollowClick() = navigateToNotifications.post(Unit)
    fun onItemHistoryClick() = navigateToSettings.post(Unit)
    fun onMessageClick() = navigateToMessageRooms.post(Unit)
    fun onCouponClick() = navigateToInvite.post(Unit)
    fun onOrderHistoryClick() = navigateToReferral.post(Unit)
    fun onPushSettingsClick() = navigateToMainScreen.post(Unit)
    fun onHelpClick() = navigateToRanking.post(Unit)
    fun onAboutClick() = navigateToCategoryList.post(Unit)
    fun onExternalLinkClick() = navigateToLive.post(Unit)
    fun onOpenShopClick() = navigateToCreatorPage.post(Unit)
    fun onDebugStatusClick() = navigateToDebugStatus.post(Unit)
    fun onDebugPushClick() = navigateToDebugPush.post(Unit)
    fun onDebugApiConnectionClick() = navigateToDebugApiEnv.post(Unit)
    fun onDebugSharedPreferencesClick() = navigateToDebugSharedPreferences.post(Unit)
    fun onDebugAppSettingsClick() = navigateToAppSettings.post(Unit)
    fun onDebugCrashlyticsClick() = navigateToDebugCrashlytics.post(Unit)
    fun onDebugChangePaymentScreenClick() = navigateToAppReview.post(Unit)
    fun onDebugAccountTransferApplicationClick() = navigateToTutorial.post(Unit)
    fun onDebugAccountTransferApplicationCompleteClick() = navigateToCreditCard.post(Unit)
    fun onDebugRemoteConfigClick() = navigateToAddressBook.post(Unit)
    fun onDebugUiCatalogClick() = navigateToShowkase.post(Unit)

    fun disposeSubscriptions() {
        disposables.clear()
        if (subscribed) EventBusHelper.unregisterSafely(this)
        subscribed = false
    }

    override fun onCleared() {
        disposeSubscriptions()
    }

    private fun <T> LiveData<T>.post(value: T) {
        (this as OneShotLiveData<T>).setValue(value)
    }

    /**
     * Hands each value to one observer once, so a view created again (after a configuration
     * change) does not repeat the last navigation.
     */
    private class OneShotLiveData<T> : MutableLiveData<T>() {
        private var pending = false

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { value ->
                if (pending) {
                    pending = false
                    observer.onChanged(value)
                }
            }
        }

        override fun setValue(value: T) {
            pending = true
            super.setValue(value)
        }
    }

    class ViewModelFactory(
        private val paySessionId: AutoBackupState,
        private val unreadRoomCountUseCase: UnreadRoomCountUseCase,
        private val bnplUsageRepository: BnplUsageRepository,
        private val remoteConfigRepository: RemoteConfigRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MyPageViewModel(paySessionId, unreadRoomCountUseCase, bnplUsageRepository, remoteConfigRepository) as T
    }
}

/**
 * The external-links row shows only with a label and at least one link.
 */
internal fun MyPageExternalLinks?.isExternalLinksVisible(): Boolean =
    this != null && !label.isNullOrEmpty() && !items.isNullOrEmpty()

/**
 * A BNPL user sees the billing card; anyone else the button that explains deferred payment.
 */
internal val BnplUsageViewData.shouldShowPaymentButton: Boolean
    get() = !usingBnpl
