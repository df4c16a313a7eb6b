/*
 * Loads a paged list of coupons and exposes its loading, empty and error state to the screen.
 * attachRecycler must run first: it sets the context and a LinearRecyclerController, which then
 * calls onLoadMore with page numbers. Each page is fetched off the main thread and marked empty if
 * the first page has no coupons. Shop-issued and base-issued coupons become item view models that
 * carry a tap analytics event, and they are appended on the main thread. refresh clears the list
 * and loads page 1 again. fetchCouponStock copies a coupon code and shows a dialog, or shows a
 * failure dialog.
 */
package app.couponlist

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics2.EventNameBuilder
import app.deeplink.AppLog
import app.deeplink.ClipboardHelper
import app.injection.CouponRepository
import app.navigation.AppNavigator
import app.decoration.ItemListeners.OnLoadMoreListener
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.LinearRecyclerController
import app.ui.recycler.ListItemModel
import app.ui.recycler.ObservableAdapter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.api.responses.coupon.UserCouponStockResponse
import `in`.thebase.base.api.responses.coupon.UserCouponsListResponse
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.models.coupon.Coupon
import ui.SummaryItemBinding
import ui.ViewModelHolderBinding
import base.enums.IssuedType.BASE_ISSUED
import base.enums.IssuedType.SHOP_ISSUED
import base.enums.IssuedType.UNKNOWN
import kotlin.NotImplementedError
import app.couponlist.CouponShopItemViewModel
import app.couponlist.CouponItemViewModel

/**
 * Every request subscription is added to the given compositeDisposable, so its owner decides when
 * in-flight requests are dropped.
 */
class CouponListViewModel(private val activity: AppCompatActivity,
                                   private val navigator: AppNavigator,
                                   private val compositeDisposable: CompositeDisposable,
                                   private val apiErrorHandler: ApiErrorHandler,
                                   private val repository: CouponRepository) : BaseObservable(), OnLoadMoreListener {

  /**
   * Both lateinit fields are assigned only in attachRecycler, so any load, refresh or stock call
   * made before it throws UninitializedPropertyAccessException.
   */
  private lateinit var context: Context
  private lateinit var listManager: LinearRecyclerController

  /**
   * Last page requested; 0 means nothing has been requested yet.
   */
  private var currentPage = 0
  private var viewName: String? = null

  // 空状態
  val isEmpty = ObservableBoolean(false)

  // ロード中表示
  val loading = MutableLiveData<Boolean>()

  // 成功時表示
  val successMessage = MutableLiveData<String>()

  // エラーメッセージ
  private val errorMessage = MutableLiveData<String>()
  val errorMessageData: LiveData<String> = errorMessage

  // リクエストエラー処理
  private val errorEvent = MutableLiveData<Unit>()
  val errorEventData: LiveData<Unit> = errorEvent

  fun attachRecycler(viewName: String?, recycler: RecyclerView) {
    this.viewName = viewName
    this.context = activity

    val layoutManager = LinearLayoutManager(this.context)
    val adapter = CouponListAdapter(this.context)
    listManager = LinearRecyclerController(activity, recycler, layoutManager, adapter)
    // Passes this as the load-more listener, so the controller drives onLoadMore from here on.
    listManager.setup(currentPage, this)
  }

  override fun onLoadMore(page: Int) {
    currentPage = page
    // Because of subscribeOn, both map steps run on the io scheduler; only the subscribe callbacks
    // run on the main thread.
    val disposable = repository.fetchCouponPage(page)
        .map { checkEmpty(it) }
        .map { createViewModels(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onGetSuccess(it) }, { onGetError(it) })
    compositeDisposable.add(disposable)
  }

  private fun checkEmpty(response: UserCouponsListResponse): UserCouponsListResponse {
    // Pages 0 and 1 count as the first page, so an empty later page never sets isEmpty, and
    // nothing here resets it to false; refresh does that.
    if (currentPage <= 1) {
      if (response.coupons.isEmpty()) {
        isEmpty.set(true)
      }
    }
    return response
  }

  /**
   * The index counts only coupons that pass the filter within this page and restarts at 0 for each
   * page; for [SHOP_ISSUED, UNKNOWN, BASE_ISSUED] the two items get 0 and 1.
   */
  private fun createViewModels(response: UserCouponsListResponse): List<ListItemModel> {
    return response.coupons
        .filter {
          it.category == SHOP_ISSUED || it.category == BASE_ISSUED
        }
        .mapIndexed { index, coupon ->
          when (coupon.category) {
            SHOP_ISSUED -> {
              CouponShopItemViewModel(context, navigator, coupon)
                  .withCallback(createAnalyticsEvent(index, coupon))
            }
            BASE_ISSUED -> {
              CouponItemViewModel(context, coupon)
                  .withCallback(createAnalyticsEvent(index, coupon))
            }
            UNKNOWN -> {
              throw NotImplementedError()
            }
          }
        }
  }

  private fun createAnalyticsEvent(index: Int,
                                   coupon: Coupon): AnalyticsEvent {
    // The campaign_id value is null when the coupon has no campaign, and shop_id is added only
    // when a shop is present.
    val params = Bundle().apply {
      this.putString("coupon_id", coupon.id)
      this.putString("coupon_cd", coupon.cd)
      this.putString("campaign_id", coupon.couponCampaign?.id)
      this.putInt("no", index)
      coupon.shop?.let { shop ->
        this.putString("shop_id", shop.shopId)
      }
    }
    val eventName = EventNameBuilder.buildEventNameWithOption("tap", "coupon", "list")
    return AnalyticsEvent(eventName, params)
  }

  /**
   * The clicked view is not used; every retry opens the recommended shop list.
   */
  fun onRetryClick(v: View) {
    navigator.openRecommendedShopList()
  }

  /**
   * The order matters: state and items are cleared and the controller is set up again from page 0
   * before page 1 is requested, and onLoadMore then sets currentPage to 1.
   */
  fun refresh(showLoading: Boolean) {
    synchronized(this) {
      isEmpty.set(false)
      // 先頭に戻す
      currentPage = 0
      listManager.adapter.clearItems()
      listManager.setupWithFlag(currentPage, this, showLoading)
      onLoadMore(currentPage + 1)
    }
  }

  fun fetchCouponStock(couponId: String) {
    val disposable = repository.fetchCouponStock(couponId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response -> showStockDialog(couponId, response) }, { showFetchError(it) })
    compositeDisposable.add(disposable)
  }

  private fun showStockDialog(couponId: String,
                              response: UserCouponStockResponse) {
    // If the response has no coupon or no code, nothing is copied and no dialog appears.
    response.coupon?.cd?.let {
      // クリップボードにクーポンコードをコピーする
      ClipboardHelper.copyText(context, it)
      navigator.showDialogWithResources(R.string.shop_push_get_dialog_title,
          R.string.shop_push_get_dialog_message, R.string.ok, true, null)
    }
  }

  private fun showFetchError(throwable: Throwable) {
    val title = context.getString(R.string.shop_push_get_failure_title)
    // A server-provided message is used only for a RetrofitException whose handled error is a
    // ResponseError.
    val message = if (throwable is RetrofitException) {
      (apiErrorHandler.handleError(throwable) as? ResponseError)?.error?.userMessage
    } else {
      null
    }
    AppLog.logFatal(throwable)
    // A null or empty message falls back to the default failure text.
    val errorMessage = if (TextUtils.isEmpty(message)) {
      context.getString(R.string.shop_push_get_failure_message)
    } else {
      message
    }
    navigator.showDialog(title, errorMessage, context.getString(R.string.ok), true, null)
  }

  // 取得後処理
  private fun onGetSuccess(items: List<ListItemModel>) {
    // リスト取得せいこう
    loading.value = false

    // Only base-issued items are observed, tied to the activity lifecycle; each non-null couponId
    // they emit is forwarded to successMessage.
    items.forEach {
      (it as? CouponItemViewModel)?.couponId?.observe(activity, { couponId ->
        if(couponId != null) {
          successMessage.value = couponId
        }
      })
    }

    // The layout is notified only when the page added items, but the adapter is told the data
    // changed in every case.
    listManager.refreshData()
    listManager.adapter.addItems(items)
    // アイテムが追加された時だけ
    if (items.isNotEmpty()) {
      listManager.notifyLayout()
    }
    listManager.adapter.notifyDataSetChanged()
  }

  private fun onGetError(throwable: Throwable) {
    // リストインジケータ非表示
    loading.value = false
    listManager.refreshData()

    // errorMessage is used only when the handled error is a ResponseError with a non-empty
    // userMessage. A non-Retrofit error, another error type, or a blank message raises errorEvent
    // instead.
    val error = if (throwable is RetrofitException) apiErrorHandler.handleError(throwable) else null
    val responseError = error as? ResponseError
    val message = responseError?.error?.userMessage
    if (error != null && message.isNullOrEmpty().not()) {
      errorMessage.postValue(message)
    } else {
      errorEvent.postValue(Unit)
    }
  }

  /**
   * Picks a view holder by each item's recyclerId and hands any other view type to
   * ObservableAdapter.
   */
  private class CouponListAdapter constructor(context: Context)
    : ObservableAdapter(context) {
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
      val viewType = getItemViewType(position)

      if (viewType == CouponShopItemViewModel.recyclerId) {
        // These casts rely on every item with this view type being the matching view model.
        val viewHolder = holder as CouponListShopItemViewHolder
        val item = getItem(position) as CouponShopItemViewModel
        viewHolder.bind(item)
      } else if (viewType == CouponItemViewModel.recyclerId) {
        val viewHolder = holder as CouponListBaseItemViewHolder
        val item = getItem(position) as CouponItemViewModel
        viewHolder.bind(item)
      } else {
        super.onBindViewHolder(holder, position)
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
      return if (viewType == CouponShopItemViewModel.recyclerId) {
        CouponListShopItemViewHolder(context, parent)
      } else if (viewType == CouponItemViewModel.recyclerId) {
        CouponListBaseItemViewHolder(context, parent)
      } else {
        super.onCreateViewHolder(parent, viewType)
      }
    }
  }

  class CouponListBaseItemViewHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<SummaryItemBinding>(context, parent, R.layout.view_coupon_list_base_item) {

    fun bind(viewModel: CouponItemViewModel) {
      // A null binding binds nothing. executePendingBindings applies the new values at once rather
      // than on the next frame, so a recycled row never shows the previous coupon.
      binding?.let {
        it.setSummary(viewModel)
        it.executePendingBindings()
      }
    }
  }

  class CouponListShopItemViewHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<ViewModelHolderBinding>(context, parent, R.layout.view_coupon_list_shop_item) {

    fun bind(viewModel: CouponShopItemViewModel) {
      binding?.let {
        it.setViewModel(viewModel)
        it.executePendingBindings()
      }
    }
  }
}
