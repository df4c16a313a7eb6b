/*
 * Drives the shop push screen: it fetches one notification by push id, exposes its title, body,
 * image, shop and coupon as observable properties, and fills a RecyclerView grid with item cards.
 * The owner calls attach and setPushId, then load. onPushLoaded stores the response on the main
 * thread, builds the grid and then requests per-item flags that set each card's favorited state. A
 * coupon tap fetches coupon stock, then copies the code and shows a success or error dialog.
 * detach clears pending requests and drops views and data, and the destroyed flag makes late load
 * results return early.
 */
package app.ixvenor;

import analytics.AnalyticsManager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.args.ShopBuilder;

import binding.ResourceCodes;

import app.couponlist.FavoriteViewModel2;
import app.couponlist.ItemCardViewModel;

import app.decoration.GridSpacingDecoration;

import app.deeplink.AppLog;
import app.deeplink.ClipboardHelper;
import app.deeplink.EmptyUtils;
import app.deeplink.ShopAnalytics;
import app.deeplink.TimeAgoFormatter;

import io.reactivex.disposables.CompositeDisposable;

import analytics2.FavoriteEvent;
import analytics2.ItemListEvent;

import app.fcm.ShareLinkHelper;

import in.thebase.base.R;
import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.ErrorResponse;
import in.thebase.base.api.ResponseError;
import in.thebase.base.api.ResponseErrorBase;
import in.thebase.base.api.responses.IxveNorNotificationResponse;
import in.thebase.base.api.responses.coupon.UserCouponStockResponse;
import in.thebase.base.contents_external.retrofit.RetrofitException;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;
import in.thebase.base.models.ShopNotification;
import in.thebase.base.models.ShopNotificationImage;
import in.thebase.base.models.coupon.CouponIxveNor;

import app.injection.CouponRepository;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.navigation.AppNavigator;

import app.notification.IxveNorNotificationRepository;

import app.notify.ItemFlagStore;
import app.notify.SessionHelper;

import app.ui.recycler.BaseViewHolder;
import app.ui.recycler.GridRecyclerController;
import app.ui.recycler.ListItemModel;
import app.ui.recycler.ObservableAdapter;

import io.reactivex.schedulers.Schedulers;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import app.viewholder.ItemCardViewHolder;

public class IxveNorPresenter extends BaseObservable implements FavoriteViewModel2.FavoriteSelectListener {

    /**
     * Set by attach and nulled by detach; dialogs, clipboard copy, grid setup and formatted
     * strings read it, so they need an attached presenter.
     */
    private Context context;

    private RecyclerView recyclerView;
    private GridRecyclerController adapter;

    /**
     * notification, shop, couponPush and items are filled by onPushLoaded through the setters
     * below and nulled by detach.
     */
    private ShopNotification notification;
    private Shop shop;
    private CouponIxveNor couponPush;
    private List<Item> items;
    /**
     * Kept across detach, unlike the other data fields, so a re-attached presenter can call load
     * again with the same id.
     */
    private String pushId;
    /**
     * Name passed to attach and sent with the flag request; getShopName does not read it.
     */
    private String shopName;

    /**
     * True after detach and false after attach; onPushLoaded and updateStockStates return early
     * while it is set.
     */
    private boolean destroyed = false;
    /**
     * load sets this false while the request runs; it turns true when the response is applied, or
     * at once for a base push.
     */
    private boolean loading = false;

    /**
     * Set by onLoadError and cleared by the next successful response; load itself does not clear
     * it.
     */
    @NonNull
    private boolean failed = false;

    /**
     * Holds every request this presenter starts; detach clears it, which disposes pending requests
     * so their callbacks do not run.
     */
    private final CompositeDisposable disposables;
    private final IxveNorNotificationRepository shopApi;
    private final CouponRepository couponApi;
    private final ApiErrorHandler errorHandler;
    private final AppNavigator dialogs;
    private final SessionHelper userRepository;
    private final ItemFlagStore stockRepository;
    private final AnalyticsManager couponRegistrar;

    private FavoriteViewModel2.FavoriteSelectListener callback;

    public IxveNorPresenter(
            CompositeDisposable disposables,
            IxveNorNotificationRepository shopApi,
            CouponRepository couponApi,
            ApiErrorHandler errorHandler,
            AppNavigator dialogs,
            SessionHelper userRepository,
            ItemFlagStore stockRepository,
            AnalyticsManager couponRegistrar
    ) {
        this.disposables = disposables;
        this.shopApi = shopApi;
        this.couponApi = couponApi;
        this.errorHandler = errorHandler;
        this.dialogs = dialogs;
        this.userRepository = userRepository;
        this.stockRepository = stockRepository;
        this.couponRegistrar = couponRegistrar;
    }

    /**
     * Runs on the main thread after the stock call succeeds; the response is not read, so any
     * success copies the code, sends the tap event built from shop, notification and coupon, and
     * shows the success dialog.
     */
    private void onCouponGranted(String couponCode, UserCouponStockResponse response) throws Exception {
        ClipboardHelper.copyText(context, couponCode);
        ShopAnalytics.buildCouponTapEvent(couponRegistrar,
                shop,
                notification,
                couponPush
        ).send();

        dialogs.showDialogWithResources(
                R.string.shop_push_get_dialog_title,
                R.string.shop_push_get_dialog_message,
                R.string.ok,
                true,
                null
        );
    }

    /**
     * Picks the error text: a RetrofitException that the handler maps to a ResponseError with an
     * ErrorResponse supplies its user message. Any other throwable, or an empty message, falls
     * back to shop_push_get_failure_message, so a throwable that is not a RetrofitException always
     * shows the fallback.
     */
    private void onCouponError(Throwable e) throws Exception {
        String tittle = context.getString(R.string.shop_push_get_failure_title);
        String msg = null;
        ResponseErrorBase error = null;
        if (e instanceof RetrofitException) {
            error = errorHandler.handleError((RetrofitException) e);
        }
        if (error != null && error instanceof ResponseError) {
            ErrorResponse response = ((ResponseError) error).getError();
            if (response != null) {
                msg = response.getUserMessage();
            }
        }
        AppLog.logFatal(e);
        if (TextUtils.isEmpty(msg)) {
            msg = context.getString(R.string.shop_push_get_failure_message);
        }
        dialogs.showDialog(tittle, msg, context.getString(R.string.ok), true, null);
    }

    /**
     * Only raises failed for the bound view; loading stays false as load left it, and nothing
     * retries.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        failed = true;
        notifyPropertyChanged(ResourceCodes.failed);
    }

    /**
     * Used for the flag request, so a failed fetch leaves every card at the favorited state it was
     * created with.
     */
    private static void ignoreError(Throwable t) throws Exception {
        // ignore
    }

    /**
     * Gives each card click and favorite events that carry its item and zero-based position; the
     * third card gets index 2.
     */
    private static void bindItemViews(int index, ItemCardViewModel item) {
        item.setClickListener(new ItemListEvent().putItem(item.toItem(), index).build());
        item.setFavCallback(new FavoriteEvent().putItem(item.toItem(), index).build());
    }

    /**
     * Keeps adapter entries whose getStart() equals the item card id, which makes the cast in
     * asCouponItem hold.
     */
    private static boolean isItemCard(ListItemModel item) {
        return item.getStart() == ItemCardViewModel.Companion.getRECYCLER_ID();
    }

    private static ItemCardViewModel asCouponItem(ListItemModel item) {
        return (ItemCardViewModel) item;
    }

    /**
     * stateMap is keyed by item id; a card whose id is absent keeps its current state.
     */
    private static boolean hasStockState(Map stateMap, ItemCardViewModel item) {
        return stateMap.containsKey(item.getId());
    }

    private static void applyStockState(Map stateMap, ItemCardViewModel item) {
        item.setFavorited((Boolean) stateMap.get(item.getId()));
    }

    /**
     * failed is cleared before the destroyed check, so the flag resets even when the result is
     * then ignored. Otherwise the setters run first so bound getters see the new data, then
     * loading is marked done and, only for a non-empty item list, the grid is built.
     */
    private void onPushLoaded(IxveNorNotificationResponse response) {
        if (failed) {
            failed = false;
            notifyPropertyChanged(ResourceCodes.failed);
        }
        if (destroyed) return;
        setNotification(response.getShopNotification());
        setShop(response.getShop());
        setCoupon(response.getCouponIxveNor());
        setItems(response.getItems());
        setLoading(true);
        // Null or empty items leave adapter null, so no grid is built and no flag request is made.
        if (!EmptyUtils.isEmptyList(items)) {
            // Transform into view models
            List<ItemCardViewModel> list = ItemCardViewModel.createList(dialogs, userRepository, stockRepository,
                    this, items, false);
            Stream.of(list).forEachIndexed(IxveNorPresenter::bindItemViews);

            int columns = context.getResources().getInteger(R.integer.grid_num);
            GridSpacingDecoration.attach(recyclerView, R.dimen.card_grid_margin);

            adapter = new GridRecyclerController(context,
                    recyclerView,
                    new GridLayoutManager(context, columns),
                    new IxveNorAdapter(context, list)
            );
            // Runs after adapter is set, since updateStockStates returns early while adapter is
            // null.
            loadStockStates(list);
        }
    }

    /**
     * Walks the adapter's current entries, not the list given to loadStockStates, and sets
     * favorited on each item card found in the map; with map {a: true} and cards a and b, only a
     * changes.
     */
    private void updateStockStates(Map<String, Boolean> stateMap) {
        if (destroyed || adapter == null) return;
        Stream.of(adapter.getItems()).filter(IxveNorPresenter::isItemCard).map(IxveNorPresenter::asCouponItem)
                .filter(item -> hasStockState(stateMap, item)).forEach(item -> applyStockState(stateMap, item));
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(ResourceCodes.loading);
    }

    /**
     * Fetches coupon stock on the io scheduler and handles the result on the main thread, where
     * the dialogs and clipboard are used.
     */
    private void requestCoupon(String shopId, String couponId, String couponCode) {
        disposables.add(couponApi.fetchShopCouponStock(shopId, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onCouponGranted(couponCode, response),
                        this::onCouponError));
    }

    /**
     * Requests flags for the card ids in list order, scoped by the shopName given to attach;
     * errors are ignored.
     */
    private void loadStockStates(List<ItemCardViewModel> list) {
        if (EmptyUtils.isEmptyList(list)) return;
        List<String> ids = Stream.of(list).map(ItemCardViewModel::getId).collect(Collectors.toList());
        disposables.add(stockRepository.fetchFlags(ids, shopName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateStockStates, IxveNorPresenter::ignoreError));
    }

    /**
     * For a base push the name is a remote string and shop is not consulted; otherwise it is the
     * loaded shop's name, or null before load completes.
     */
    public String getShopName() {
        if (isBasePush()) {
            return ShareLinkHelper.getRemoteString("shop_push_base_name");
        }
        if (shop != null) {
            return shop.getName();
        } else {
            return null;
        }
    }

    /**
     * Must precede load, because onPushLoaded needs context and recyclerView. It also clears
     * destroyed, so a detached presenter can be attached again.
     */
    public void attach(@NonNull Context context, @NonNull RecyclerView recyclerView,
                       String shopName, @NonNull FavoriteViewModel2.FavoriteSelectListener callback) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.shopName = shopName;
        this.callback = callback;
        this.destroyed = false;
    }

    public boolean isBasePush() {
        return BaseShopCheck.isBase(pushId);
    }

    public boolean hasCoupon() {
        return couponPush != null && !TextUtils.isEmpty(couponPush.getCd());
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean hasItems() {
        return !EmptyUtils.isEmptyList(items);
    }

    /**
     * && binds tighter than ||, so this is true for a base push, or when a loaded notification has
     * an image.
     */
    public boolean hasImage() {
        return isBasePush() || notification != null && notification.getImage() != null;
    }

    /**
     * Uses the same test as hasCoupon, so a tap without a code does nothing; shop must be loaded,
     * since its id is read.
     */
    public void onCouponClick(View v) {
        if (couponPush != null && !TextUtils.isEmpty(couponPush.getCd())) {
            requestCoupon(shop.getShopId(), couponPush.getId(), couponPush.getCd());
        }
    }

    public void onCloseClick(View v) {
        dialogs.openRecommendedShopList();
    }

    public void onShopClick(View v) {
        if (shop == null) return;
        dialogs.openShop(shop.getShopId());
        new ShopBuilder().setShop(shop).build().send();
    }

    /**
     * Clears the CompositeDisposable, which in RxJava still accepts new requests after clear, and
     * drops views and data; pushId, loading and failed keep their values.
     */
    public void detach() {
        this.destroyed = true;
        disposables.clear();
        this.context = null;
        this.recyclerView = null;
        this.adapter = null;
        this.shopName = null;
        this.notification = null;
        this.shop = null;
        this.couponPush = null;
        this.items = null;
        this.callback = null;
    }

    /**
     * Forwards a selection made on a card to the callback from attach; it is dropped before attach
     * or after detach.
     */
    @Override
    public void onFavoriteSelected(@NonNull String itemId, @NonNull String shopId, String selected) {
        if (this.callback != null) {
            this.callback.onFavoriteSelected(itemId, shopId, selected);
        }
    }

    public void setCoupon(CouponIxveNor coupon) {
        this.couponPush = coupon;
        notifyPropertyChanged(ResourceCodes.couponPush);
        notifyPropertyChanged(ResourceCodes.hasCoupon);
        notifyPropertyChanged(ResourceCodes.couponCodeText);
    }

    public void setItems(List<Item> items) {
        this.items = items;
        notifyPropertyChanged(ResourceCodes.items);
        notifyPropertyChanged(ResourceCodes.hasItems);
    }

    public void setShop(Shop shop) {
        this.shop = shop;
        notifyPropertyChanged(ResourceCodes.shop);
        notifyPropertyChanged(ResourceCodes.shopName);
        notifyPropertyChanged(ResourceCodes.shopLogo);
        notifyPropertyChanged(ResourceCodes.logo);
    }

    public void setNotification(ShopNotification notification) {
        this.notification = notification;
        notifyPropertyChanged(ResourceCodes.notification);
        notifyPropertyChanged(ResourceCodes.title);
        notifyPropertyChanged(ResourceCodes.body);
        notifyPropertyChanged(ResourceCodes.hasImage);
        notifyPropertyChanged(ResourceCodes.pushedText);
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    @NonNull
    public String getCouponCodeText() {
        // Returns an empty string, never null, when there is no code; otherwise the code is
        // formatted into shop_push_coupon_code.
        if (couponPush == null || TextUtils.isEmpty(couponPush.getCd())) return "";
        return context.getString(R.string.shop_push_coupon_code, couponPush.getCd());
    }

    /**
     * An empty pushId does nothing. A base push needs no request: loading turns true at once, and
     * title, body and name come from remote strings. Otherwise loading is set false and the
     * notification is fetched, ending in onPushLoaded or onLoadError.
     */
    public void load() {
        if (TextUtils.isEmpty(pushId)) return;
        if (BaseShopCheck.isBase(pushId)) {
            setLoading(true);
            return;
        }
        setLoading(false);
        disposables.add(shopApi.fetchIxveNorNotification(this.pushId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPushLoaded, this::onLoadError));
    }

    public String getBody() {
        if (isBasePush()) {
            return ShareLinkHelper.getRemoteString("shop_push_base_body");
        }
        if (notification == null) return null;
        return notification.getBody();
    }

    public ShopNotificationImage getImage() {
        if (notification == null) return null;
        return notification.getImage();
    }


    /**
     * Null until both attach and a loaded notification exist; otherwise formats the notification's
     * pushed value with TimeAgoFormatter.
     */
    public String getPushedText() {
        if (context == null || notification == null) return null;
        return TimeAgoFormatter.formatTimeAgo(context, notification.getPushed());
    }

    public String getTitle() {
        if (isBasePush()) {
            return ShareLinkHelper.getRemoteString("shop_push_base_title");
        }
        if (notification == null) return null;
        return notification.getTitle();
    }

    public String getLogo() {
        if (shop == null) return null;
        return shop.getLogo();
    }

    private static class IxveNorAdapter extends ObservableAdapter {
        public IxveNorAdapter(@NonNull Context context, List<ItemCardViewModel> items) {
            super(context, items);
        }

        @Override
        public BaseViewHolder<?> onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createItemViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // The cast holds because createItemViewHolder builds an ItemCardViewHolder for this
            // same view type.
            if (getItemViewType(position) == ItemCardViewModel.Companion.getRECYCLER_ID()) {
                ((ItemCardViewHolder) holder).bind((ItemCardViewModel) getItem(position));
            } else {
                super.onBindViewHolder(holder, position);
            }
        }

        public BaseViewHolder<?> createItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ItemCardViewModel.Companion.getRECYCLER_ID()) {
                return new ItemCardViewHolder(getContext(), parent);
            }
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
