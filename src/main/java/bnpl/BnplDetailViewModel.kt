/*
 * Holds the state of a month's BNPL detail screen as a header flow plus a list with one page state
 * per header. Headers load at init only when a pay session id exists (otherwise the header goes
 * Idle), and again whenever a PlainEventS arrives. A successful header load resets the page list
 * to one PageLoading entry per header. Pages then reach Success or PageFailed through
 * loadPageIfNeeded, onRetry or onRefresh, all of which go through loadBnplDetail. Page indices are
 * only valid after a header load has filled the list.
 */
package bnpl

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.billing.mapper.toBillingDetails
import app.billing.mapper.toBillingHeaders
import app.bnpl.MonthlyBillingRepository
import app.deeplink.PaySessionIdHelper
import base.util.eventbus.PlainEventS
import base.util.eventbus.SharedFlowEvent
import com.jaltavia.api.models.MonthlyBillingDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BnplDetailViewModel(
    private val monthlyBillingRepository: MonthlyBillingRepository,
    private val paySessionIdHelper: PaySessionIdHelper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * checkNotNull throws if the saved state has no "billMonth" entry, so the handle the factory
     * passes in must carry it.
     */
    val billMonth: String = checkNotNull(savedStateHandle.get<String>("billMonth"))

    private val _headerState =
        MutableStateFlow<HeaderState>(HeaderState.HeaderLoading)
    val headerState = _headerState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = _headerState.value
    )

    private val _detailState = mutableStateListOf<PageState>()
    /**
     * The flow holds the same snapshot list instance that every method mutates in place, so
     * readers see changes through that list.
     */
    private val _pageData = MutableStateFlow(_detailState)
    val detailStates = _pageData.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = _pageData.value
    )

    init {
        // Each PlainEventS reloads the headers, which rebuilds the page list from scratch.
        SharedFlowEvent.subscribe(viewModelScope) { event ->
            when (event) {
                is PlainEventS -> {
                    loadMonthlyBillingHeaders()
                }

                else -> {}
            }
        }

        // ペイセッションIDが無い場合はヘッダーを取得しない
        if (paySessionIdHelper.hasPaySessionId()) {
            loadMonthlyBillingHeaders()
        } else {
            viewModelScope.launch {
                _headerState.emit(HeaderState.HeaderIdle)
            }
        }
    }

    /**
     * Loading is the first value; Idle means no pay session id was present; Failed is left only
     * through onTabRetry or a new event.
     */
    sealed interface HeaderState {
        object HeaderLoading : HeaderState
        object HeaderFailed : HeaderState
        object HeaderIdle : HeaderState
        data class Success(val viewData: List<MonthlyBillingHeaderViewData>) : HeaderState
    }

    sealed interface PageState {
        object PageLoading : PageState
        object PageFailed : PageState
        data class Success(
            val refreshing: Boolean,
            val viewData: BnplDetailViewData,
            val pagingData: Flow<PagingData<MonthlyBillingDetail>>
        ) : PageState
    }

    /**
     * Acts only on a page already in Success: its old data stays visible with refreshing set to
     * true while loadBnplDetail fetches again. Loading and failed pages are ignored.
     */
    fun onRefresh(page: Int, billMonth: String) {
        viewModelScope.launch {
            val success = _detailState[page]
            if (success is PageState.Success) {
                _detailState[page] = success.copy(refreshing = true)
                _pageData.emit(_detailState)
                loadBnplDetail(page, billMonth)
            }
        }
    }

    /**
     * Unlike onRefresh, this resets the page to PageLoading whatever its current state.
     */
    fun onRetry(page: Int, billMonth: String) {
        viewModelScope.launch {
            _detailState[page] = PageState.PageLoading
            _pageData.emit(_detailState)
            loadBnplDetail(page, billMonth)
        }
    }

    /**
     * Loading is emitted in its own coroutine, and the header load is launched separately on the
     * same scope.
     */
    fun onTabRetry() {
        viewModelScope.launch {
            _headerState.emit(HeaderState.HeaderLoading)
        }
        loadMonthlyBillingHeaders()
    }

    fun loadPageIfNeeded(page: Int, billMonth: String) {
        // Only pages still at PageLoading are fetched. For example, a page in PageFailed returns
        // here and needs onRetry.
        if (_detailState[page] != PageState.PageLoading) return
        loadBnplDetail(page, billMonth)
    }

    private fun loadBnplDetail(page: Int, billMonth: String) {
        viewModelScope.launch {
            try {
                // Fetches page 1 of the details for the summary view data. The pager is built
                // separately and cachedIn viewModelScope so collectors share its loaded pages.
                val response = monthlyBillingRepository.getMonthlyBillingDetails(billMonth, 1)
                _detailState[page] = PageState.Success(
                    refreshing = false,
                    viewData = response.toBillingDetails(),
                    pagingData = monthlyBillingRepository.getMonthlyBillingPager(billMonth).cachedIn(viewModelScope)
                )
                _pageData.emit(_detailState)
            } catch (e: Throwable) {
                _detailState[page] = PageState.PageFailed
                _pageData.emit(_detailState)
            }
        }
    }

    private fun loadMonthlyBillingHeaders() {
        viewModelScope.launch {
            try {
                val headers = monthlyBillingRepository.getMonthlyBillingHeaders(billMonth).toBillingHeaders()
                // Page indices line up with headers: 3 headers give entries 0 to 2, all
                // PageLoading. The list is filled before Success is emitted, so it already has the
                // matching size when the headers appear.
                _detailState.clear()
                for (i in headers.indices) {
                    _detailState.add(PageState.PageLoading)
                }
                _headerState.emit(HeaderState.Success(headers))
            } catch (e: Throwable) {
                _headerState.emit(HeaderState.HeaderFailed)
            }
        }
    }

    class BnplDetailViewModelFactory(
        private val monthlyBillingRepository: MonthlyBillingRepository,
        private val paySessionIdHelper: PaySessionIdHelper
    ) : AbstractSavedStateViewModelFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // The cast is unchecked because this factory returns a BnplDetailViewModel whatever
            // modelClass is requested.
            return BnplDetailViewModel(monthlyBillingRepository, paySessionIdHelper, handle) as T
        }
    }
}
