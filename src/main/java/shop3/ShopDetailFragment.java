/*
 * Shows one shop's detail screen: a header with follow state and SNS links, four pager tabs
 * (items, blog, shop info, reviews), a slide-out menu and a toolbar that changes with scroll
 * state. onCreate injects dependencies, reads the shop id and follow flag from the arguments and
 * creates a ShopDataLoader. onCreateView builds the toolbar and tabs before calling refresh, so
 * loader callbacks through shopListener always find the tabs in place. An AppEventBus subscription
 * pushes favorite, selection and follow changes into the items tab. Views and the pager live only
 * until onDestroyView, and the async callbacks check binding, pagerAdapter or the fragment state
 * before touching them.
 */
package shop3;

import analytics.AnalyticsManager;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ClickListenerAdapter;
import config.EnvironmentConfig;
import app.core.FragmentContext;
import app.core.ScreenMetrics;
import io.reactivex.disposables.CompositeDisposable;
import app.api.TorsaLorRepository;
import app.belrenix.CommonTextHolder;
import itemdetail.ItemDetailNavigator;
import app.shop.items.SubjectItem;
import app.mapper.ProfileListMapperKt;
import app.mapper.SnsAccountMapperKt;
import newsitem.NewsItemViewHolder;
import pager.ShopPagerAdapter;
import app.order.view.Profile;
import app.decoration.BaseItemAdapter;
import app.decoration.ItemListController;
import app.decoration.ItemListeners;
import app.review.ReviewDisposer;
import favorite.FavoriteItemsAllRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.shop.data.ShopRepository;
import app.fcm.ShareLinkHelper;
import app.analytics3.SnsEvent;
import snslist.SnsListAdapter;
import app.shop.args.BlogTabBuilder;
import app.shop.args.ItemTabBuilder;
import app.shop.args.ReviewTabBuilder;
import app.shop.args.ShopInfoTabBuilder;
import app.notify.ToolbarController;
import app.analytics2.EventNameBuilder;
import ui.FollowButtonToolbarBinding;
import ui.ShopBinding;
import app.deeplink.AppEventBus;
import app.deeplink.AppLog;
import app.navigation.AppNavigator;
import app.deeplink.BrowserLinks;
import app.deeplink.AppUtils;
import app.deeplink.EmptyUtils;
import app.deeplink.Event;
import app.deeplink.FavoriteState;
import app.deeplink.LazyFlagMap;
import app.deeplink.SelectionState;
import app.deeplink.ShopFollowState;
import app.deeplink.ToastHelper;
import app.couponlist.FavoriteViewModel;

import in.thebase.base.R;
import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;
import in.thebase.base.contents.message.MessageActivity;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;
import in.thebase.base.models.ShopReview;
import in.thebase.base.models.SimilarShop;
import in.thebase.base.models.StartRate;
import in.thebase.base.models.shop.BlogArticle;
import in.thebase.base.models.shop.ShopCategoryDetail;
import in.thebase.base.ui.behavior.ToolBarSwitchBehavior;
import in.thebase.base.view.fragment.BaseFragment;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Implements NewsItemViewHolder.ItemClickListener so SnsListAdapter can report SNS icon taps to
 * onItemClick. The protected fields are filled by getComponent().injectShopDetailFragment(this) at
 * the start of onCreate, and every later lifecycle step depends on them.
 */
public class ShopDetailFragment extends BaseFragment implements NewsItemViewHolder.ItemClickListener {

    /**
     * tracker and itemRepository are only passed on to the review tab in setupViewPager.
     */
    protected ShopInfoModel tracker;
    protected ReviewDisposer itemRepository;
    protected ShopRepository appSettings;
    protected AnalyticsManager analyticsManager;
    /**
     * Rebuilt on each toolbar status change through setupToolbar, and set to null in onDestroy.
     */
    protected ToolbarController toolbarHelper;
    protected EnvironmentConfig environmentConfig;
    protected BaseClient baseClient;
    protected ApiErrorHandler apiErrorHandler;
    protected TorsaLorRepository userSession;
    protected FavoriteItemsAllRepository router;
    /**
     * Supplies the screen width and height that the menu pane offsets are scaled by.
     */
    protected ScreenMetrics insets;
    /**
     * Passed to the items, blog and info tabs, and used by openShopPage for menu entry 2.
     */
    protected app.navigation3.AppNavigator shopActions;
    /**
     * Given to the items tab and the header view model, and shows the unfollow confirmation
     * dialog.
     */
    protected AppNavigator locationProvider;

    /**
     * Holds the AppEventBus subscription that initScreen adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created in onCreate from the host activity, which must be an AppCompatActivity. It is set to
     * null in onDestroy.
     */
    private FragmentContext appContext;

    /**
     * Non-null only between onCreateView and onDestroyView, which is why the delayed and animation
     * callbacks check it for null.
     */
    private ShopBinding binding;
    private ShopDataLoader shopLoader;
    /**
     * Holds the four tabs at positions 0 to 3. The getXxxFragment helpers cast by these positions.
     */
    private ShopPagerAdapter pagerAdapter;

    private String shopId;
    /**
     * Taken from the "key_do_follow" argument and handed to the header's bindShop on each
     * successful load.
     */
    private boolean doFollow = false;
    /**
     * Stays null until onShopLoaded runs. Sharing, messaging and the toolbar title all check it
     * first.
     */
    private Shop shop;

    private ShopHeaderViewModel shopInfoPresenter;
    /**
     * Caches the generated share link, so only the first share waits on ShareLinkHelper.
     */
    private Uri shopUri = null;
    /**
     * Created anew on each successful load. It stays null before that, so setupToolbar adds no
     * follow button until a load has succeeded.
     */
    private FavoriteViewModel followState;

    // View elevation correction.
    private float appbarElevation;

    // Shop menu panel.
    private ValueAnimator menuAnimator;
    /**
     * Records which way the menu is heading. openMenu and closeMenu use it so that repeated taps
     * do not start or reverse the animator twice.
     */
    private boolean menuOpen = false;

    /**
     * Receives every result from ShopDataLoader: the first full load, further item and blog pages,
     * similar shops, and errors.
     */
    private ShopDataLoader.ShopViewCallback shopListener = new ShopDataLoader.ShopViewCallback() {
        @Override
        public void onShopLoaded(@NonNull Shop shopInfo, @NonNull List<Item> itemList, ShopCategoryDetail categoryDetail,
                                 List<BlogArticle> blogArticles, @NonNull List<ShopReview> userReviews,
                                 StartRate userReview) {

            // Skips all binding when the activity is gone or finishing, so no view models or tabs
            // are built for a screen that is leaving.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            shop = shopInfo;

            toolbarHelper.setTitleText(shopInfo.getName());

            followState = FavoriteViewModel.create(appContext);
            // The observers are tied to the view lifecycle, so they stop when the view is
            // destroyed. followEvent may open the SNS panel, and unfollowEvent asks for
            // confirmation.
            followState.followEvent.observe(ShopDetailFragment.this.getViewLifecycleOwner(), this::handleFollowEvent);
            followState.unfollowEvent.observe(ShopDetailFragment.this.getViewLifecycleOwner(), this::onLocationChanged);

            shopInfoPresenter = ShopHeaderViewModel.create(appContext, followState, locationProvider);
            binding.shopSummary.setViewModel(shopInfoPresenter);
            shopInfoPresenter.bindShop(shopInfo, doFollow);
            shopInfoPresenter.setRate(userReview);

            // Must come after followState and shopInfoPresenter are set, because setFollowVisible
            // does nothing while either is null.
            setFollowVisible(userSession.isFollowing(shopId));
            followState.startLoading();

            // SNSボタン表示
            List<Profile> snsList = getSnsProfiles(shopInfo);
            showSnsList(snsList);
            // With no SNS accounts the button keeps its layout-defined visibility and gets no
            // click listener.
            if (snsList.isEmpty() == false) {
                binding.shopSummary.snsButton.setVisibility(View.VISIBLE);
                binding.shopSummary.snsButton.setOnClickListener(this::toggleSnsList);
            }

            // Tab: Items.
            final PaySessionIdHelper itemTab = ShopDetailFragment.this.getItemFragment();
            itemTab.setShop(shopInfo);

            // Add pinned article to the first page.
            if (!EmptyUtils.isEmptyList(blogArticles)) {
                // Only the first article is checked for the pinned flag, so a pinned article later
                // in the list is not promoted.
                BlogArticle first = blogArticles.get(0);
                if (first.isPinned()) {
                    showPinnedArticle(itemTab, first);
                }
            }

            // Show category meta info of the shop
            if (categoryDetail != null) {
                showCategoryDetail(itemTab, categoryDetail);
            }

            // Appending adds to the items already in the tab, so notifyItemsChanged must follow to
            // redraw it.
            itemTab.appendItems(itemList);

            itemTab.notifyItemsChanged();

            // Tab: Blogs.
            final ShopBlogAdapter blogTab = ShopDetailFragment.this.getBlogFragment();
            addBlogArticles(blogTab, blogArticles);
            blogTab.notifyChanged();

            // Tab: About the shop.
            final ShopIntroductionTab shopInfoTab = ShopDetailFragment.this.getShopInfoFragment();
            shopInfoTab.bindShop(shopInfo);

            // Tab: Review.
            final ShopReviewTab reviewTab = ShopDetailFragment.this.getReviewFragment();
            reviewTab.bindReviews(shopInfo, userReviews);

            // Set OnScroll listeners.
            if (!EmptyUtils.isEmptyList(itemList)) {
                // The load-more listener is attached only when the first page had at least 50
                // items. With 49 items no further pages are requested. With 50, scrolling calls
                // shopLoader.loadMoreItems with the current count.
                if (itemList.size() >= 50) {
                    itemTab.setLoadMoreListener(tabSelectListener);
                }
            }

            // Blog paging uses the same 50-article threshold, through tabScrollListener.
            if (!EmptyUtils.isEmptyList(blogArticles)) {
                if (blogArticles.size() >= 50) {
                    blogTab.setLoadMoreListener(tabScrollListener);
                }
            }

            // Side menu.
            setupMenu();
            pagerAdapter.notifyPagesChanged();
        }

        @Override
        public void onShopError(String msg) {
            // On failure the message is toasted only when it is non-empty, and the host activity
            // is then finished, closing the screen.
            if (isFragmentUnavailable()) {
                return;
            }

            if (!TextUtils.isEmpty(msg)) {
                ToastHelper.showText(getContext(), msg);
            }

            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }

        @Override
        public void onItemsLoaded(List<Item> items) {
            // Later pages can arrive after onDestroyView has set pagerAdapter to null. They are
            // dropped in that case.
            if (pagerAdapter == null) {
                return;
            }
            // Additional items after initial loading.
            PaySessionIdHelper itemFragment = getItemFragment();
            itemFragment.appendItems(items);
            itemFragment.notifyItemsChanged();
        }

        @Override
        public void onCategoryDetailLoaded(ShopCategoryDetail categoryDetail) {
        }

        @Override
        public void onBlogArticlesFinished() {
            getBlogFragment().clearBlogs();
        }

        @Override
        public void onBlogArticlesLoaded(List<BlogArticle> blogArticles) {
            ShopBlogAdapter blogTab = getBlogFragment();
            addBlogArticles(blogTab, blogArticles);
            blogTab.notifyChanged();
        }

        @Override
        public void onSimilarShopsLoaded(List<SimilarShop> similarShops) {
            // The section is filled and redrawn before showSimilarShopsSection reveals it.
            PaySessionIdHelper adapter = getItemFragment();
            adapter.setSimilarShops(similarShops);
            adapter.notifyItemsChanged();
            adapter.showSimilarShopsSection();
        }

        @Override
        public void onItemsLoadComplete() {
            // Similar shops are requested only once the item loading reports it is complete. The
            // result returns through onSimilarShopsLoaded.
            shopLoader.loadSimilarShopsPublic();
        }

        // ローケーション取得完了
        private void onLocationResult(boolean b) {
            // true is the dialog's positive answer. Only then is the unfollow sent.
            if (b) {
                followState.unfollow();
            }
        }

        // Called with the unfollow event value. A null value is ignored, otherwise the
        // confirmation dialog opens and its answer goes to onLocationResult.
        private void onLocationChanged(String s) {
            if (s == null) {
                return;
            }

            // ローケーションを取得する
            locationProvider.showUnfollowDialog(this ::onLocationResult);
        }

        // After a follow, opens the SNS list once after 500 ms. Nothing happens when there are no
        // SNS entries or the list is already visible.
        private void handleFollowEvent(String s) {
            if (s == null) { return; }

            // SNSがなにもなければ何もしない
            RecyclerView.Adapter snsAdapter= binding.shopSummary.snsRecycler.getAdapter();
            if (snsAdapter.getItemCount() <= 0) {
                return;
            }

            // 既にみえていたら何もしない
            if (binding.shopSummary.snsList.getVisibility() == View.VISIBLE) {
                return;
            }

            // 500msだけ待って開く
            Handler handler = new Handler(Looper.getMainLooper());
            // The delayed call can run after the view is gone, so openSnsPanel checks binding
            // first.
            handler.postDelayed(this::openSnsPanel, 500L);
        }

        // Only GONE counts as closed, so an INVISIBLE list is treated as open and collapses on
        // tap.
        private void toggleSnsList(View view) {
            // 非表示の場合は表示対象
            if (binding.shopSummary.snsList.getVisibility() == View.GONE) {
                expandSnsList();
                // 開いたのでボタンを反転する
                view.setBackground(getResources().getDrawable(R.drawable.bg_sns_button_open));
            } else {
                collapseSnsList();
                // 閉じたのでボタンを戻す
                view.setBackground(getResources().getDrawable(R.drawable.bg_sns_button_closed));
            }
          }

        @NonNull
        private List<Profile> getSnsProfiles(Shop shopInfo) {
            // Maps the shop's SNS list to accounts and then to Profile items for SnsListAdapter.
            return ProfileListMapperKt.toProfileList(SnsAccountMapperKt.toSnsAccountList(shopInfo.getSnsList()));
        }

        // Show/hide SNS list.
        private void expandSnsList() {
            // 表示高さを設定する
            int height = getResources().getDimensionPixelSize(R.dimen.shop_sns_list_height);

            // Viewを表示する
            final View snsView = binding.shopSummary.snsList;
            snsView.setVisibility(View.VISIBLE);

            // Viewを建てる処理のアニメーションをセットする
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(100L);
            animator.addUpdateListener((ValueAnimator animation) -> onExpandAnimation(snsView, height, animation));

            // アニメーション開始
            animator.start();
        }

        private void collapseSnsList() {
            // SNSリストのViewを取得する
            final View snsView = binding.shopSummary.snsList;
            // Starts from the current measured height, so the list shrinks from whatever size it
            // has now.
            int height = snsView.getHeight();

            // Viewを倒す処理をアニメーションにセットする
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(100L);
            animator.addUpdateListener((ValueAnimator animation) -> onCollapseAnimation(snsView, height, animation));

            // アニメーション開始
            animator.start();
        }

        private void openSnsPanel() {
            // Guards the 500 ms delayed call from handleFollowEvent against a destroyed view.
            if (binding == null) {
                return;
            }
            expandSnsList();
            // 開いたのでボタンを反転する
            binding.shopSummary.snsButton.setBackground(getResources().getDrawable(R.drawable.bg_sns_button_open));
        }

        private static void onExpandAnimation(View view, int height, ValueAnimator animator) {
            Float progress = (Float) animator.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The height is truncated to int. For example, a 120 px target at progress 0.5 gives
            // 60 px.
            params.height = (int) (height * progress);
            view.setLayoutParams(params);
        }

        private static void onCollapseAnimation(View view, int height, ValueAnimator animator) {
            Float progress = (Float) animator.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) (height * progress);
            view.setLayoutParams(params);
            // Setting GONE at the end lets toggleSnsList read the list as closed on the next tap.
            if (progress <= 0.0f) { view.setVisibility(View.GONE); }
        }
    };

    // Tab names for tracking.
    private String tabItemEvent;
    private String tabBlogEvent;
    private String tabShopInfoEvent;
    private String tabReviewEvent;

    /**
     * Called once in onCreate. Each name is built from "tap" plus the tab key.
     */
    private void initTabEventNames() {
        tabItemEvent = EventNameBuilder.buildEventName("tap", "tabItem");
        tabBlogEvent = EventNameBuilder.buildEventName("tap", "tabBlog");
        tabShopInfoEvent = EventNameBuilder.buildEventName("tap", "tabShopInfo");
        tabReviewEvent = EventNameBuilder.buildEventName("tap", "tabReview");
    }

    // 選択されたタブのイベントを送信する
    private void onTabSelected(int position) {
        // Positions follow the addPage order in setupViewPager. Any other position logs nothing.
        switch (position) {
            case 0: { logTabItems(); break; }
            case 1: { logTabBlog(); break; }
            case 2: { logTabShopInfo(); break; }
            case 3: { logTabReview(); break; }
        }
    }

    private void logTabBlog() {
        // Each tap builds and sends a new event carrying the current shopId.
        new BlogTabBuilder().setShopId(shopId).build().send();
    }

    private void logTabItems() {
        new ItemTabBuilder().setShopId(shopId).build().send();
    }

    private void logTabReview() {
        new ReviewTabBuilder().setShopId(shopId).build().send();
    }

    private void logTabShopInfo() {
        new ShopInfoTabBuilder().setShopId(shopId).build().send();
    }

    /**
     * These casts depend on the page order in setupViewPager, and they need pagerAdapter to be
     * non-null. Reordering pages means changing them together.
     */
    private PaySessionIdHelper getItemFragment() {
      return (PaySessionIdHelper) pagerAdapter.getItem(0);
    }

    private ShopBlogAdapter getBlogFragment() {
      return (ShopBlogAdapter) pagerAdapter.getItem(1);
    }

    private ShopIntroductionTab getShopInfoFragment() {
      return (ShopIntroductionTab) pagerAdapter.getItem(2);
    }

    private ShopReviewTab getReviewFragment() {
      return (ShopReviewTab) pagerAdapter.getItem(3);
    }

    // Paging listeners.
    private final ItemListeners.OnLoadMoreListener tabSelectListener = totalItemCount -> shopLoader.loadMoreItems(totalItemCount);
    private final ItemListeners.OnLoadMoreListener tabScrollListener = totalItemCount -> shopLoader.loadMoreBlogArticles(totalItemCount);

    private void setupViewPager() {
        pagerAdapter = new ShopPagerAdapter();

        // Items page.
        PaySessionIdHelper itemsTab = new PaySessionIdHelper(appContext, locationProvider, shopActions, router, userSession) {
            @Override
            public void onItemClick(@NonNull String shopId, @NonNull String shopCode, String sessionId) {
                if (binding == null) {
                    return;
                }

                ItemDetailNavigator navigator = new ItemDetailNavigator(ShopDetailFragment.this.getContext());
                navigator.open(binding.getRoot(), shopId, shopCode, sessionId, null);
            }
        };
        pagerAdapter.addPage(0, itemsTab);

        // Blogs page.
        ShopBlogAdapter blogTab = new ShopBlogAdapter(appContext, shopActions);
        pagerAdapter.addPage(1, blogTab);

        // Shop info page.
        ShopIntroductionTab introductionTab = new ShopIntroductionTab(requireContext(), shopActions);
        pagerAdapter.addPage(2, introductionTab);

        // User review page.
        ShopReviewTab reviewTab = new ShopReviewTab(appContext, tracker, itemRepository);
        pagerAdapter.addPage(3, reviewTab);

        // Setup ViewPager
        binding.pager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.pager.setAdapter(pagerAdapter);

        // Setup TabLayout
        binding.tabs.setupWithViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Header elevation follows the app bar offset.
        setupAppBarListener();

        // Setup behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.headerContainer.getLayoutParams();
        ToolBarSwitchBehavior behavior = (ToolBarSwitchBehavior) params.getBehavior();
        behavior.setOnChangeStatus(this::onToolBarStatusChanged);

        // Opens the message screen.
        binding.shopSummary.followButton.setOnClickListener(this::onMessageClick);
    }

    private void setupAppBarListener() {
        // The app bar reports a vertical offset, 0 or negative, on each scroll step.
        binding.appBar.addOnOffsetChangedListener((layout, offset) -> onAppBarOffsetChanged(layout, offset));
    }

    /**
     * Does nothing until both the header view model and followState exist. When following and the
     * count reads 0 it shows 1, so a followed shop never shows zero followers; a count of 5 is
     * left as it is.
     */
    private void setFollowVisible(boolean following) {
        if (shopInfoPresenter != null) {
            if (followState != null) {
                followState.setFollowed(following);
                if (following && shopInfoPresenter.getFollowersCount() == 0) {
                    shopInfoPresenter.setFollowersCount(1);
                }
            }
        }
    }

    private void showPinnedArticle(PaySessionIdHelper adapter, BlogArticle article) {
        adapter.setPinnedArticle(article);
    }

    private void addBlogArticles(ShopBlogAdapter adapter, List<BlogArticle> articles) {
        adapter.addArticles(articles);
    }

    /**
     * Repeats the caller's null check, so it is also safe to call with null directly.
     */
    private void showCategoryDetail(PaySessionIdHelper adapter, ShopCategoryDetail categoryDetail) {
        if (categoryDetail == null) {
            return;
        }
        adapter.setCategoryDetail(categoryDetail);
    }

    private void showSnsList(List<Profile> profiles) {
        // Passing this makes SNS icon taps arrive in onItemClick below.
        SnsListAdapter adapter = new SnsListAdapter(profiles, this);
        binding.shopSummary.snsRecycler.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The SNS icons scroll sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.shopSummary.snsRecycler.setLayoutManager(manager);
    }

    private void setupMenu() {
        // Tapping the overlay behind the menu closes it.
        binding.shopInfo.overlay.setOnClickListener(this::onMenuButtonClick);

        // Slide out menu.
        menuAnimator = (ValueAnimator) AnimatorInflater.loadAnimator(appContext.getContext(), R.animator.shop_menu_pane);
        menuAnimator.setTarget(binding.shopInfo.menuPane);
        menuAnimator.addUpdateListener(menuAnimationListener);

        // Menu items.
        ItemListController menuList =
                new ItemListController(appContext.getContext(),
                        binding.shopInfo.menuRecycler, new LinearLayoutManager(appContext.getContext()));

        final BaseItemAdapter menuAdapter = new ClickListenerAdapter(appContext, menuClickListener);
        // Ids 0 and 2 are the values matched in menuClickListener. A new entry needs a matching
        // case there.
        menuAdapter.getItems().add(new SubjectItem(0, getString(R.string.shop_menu_share)));
        menuAdapter.getItems().add(new SubjectItem(2, getString(R.string.shop_menu_report)));
        menuList.setAdapter(menuAdapter);
    }

    // Slide-in / slide-out animation controller.
    private boolean openMenu() {
        // Before the first successful load the animator is null, so neither opening nor closing
        // happens.
        if (menuAnimator == null) {
            return false;
        }

        if (menuOpen) {
            return false;
        }

        menuOpen = true;
        menuAnimator.start();
        return true;
    }

    private boolean closeMenu() {
        if (menuAnimator == null) {
            return false;
        }

        if (!menuOpen) {
            return false;
        }

        menuOpen = false;
        // Closing reverses the same animator, so the pane travels back along its opening path.
        menuAnimator.reverse();
        return true;
    }

    /**
     * Lets code outside the fragment close the menu. It returns true only when a close was
     * actually started.
     */
    public boolean dismissMenu() {
        return closeMenu();
    }

    private final ValueAnimator.AnimatorUpdateListener menuAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (binding == null) {
                return;
            }

            float progress = (Float) animation.getAnimatedValue();
            // Both offsets are scaled by screen size, so the pane's position depends only on
            // progress.
            binding.shopInfo.menuPane.setOffsetX(progress, insets.getScreenWidth());
            binding.shopInfo.menuPane.setOffsetY(progress, insets.getScreenHeight());

            // The overlay changes only when the value is exactly 0. If the inflated animator
            // starts from 0, it appears at the start of opening (menuOpen true) and hides once a
            // reverse ends at 0 (menuOpen false).
            if (progress == 0f) {
                binding.shopInfo.overlay.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
            }
        }
    };

    private final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must hold the SubjectItem stored under commonTextTagKey.
            SubjectItem subject = (SubjectItem) v.getTag(CommonTextHolder.commonTextTagKey);
            final int type = subject.getId();
            switch (type) {
                case 0: {
                    shareShop();
                    break;
                }
                case 2: {
                    openShopPage();
                    break;
                }
            }

            // The menu closes after any item tap, including ids without a case.
            ShopDetailFragment.this.closeMenu();
        }
    };

    private void onMenuButtonClick(View v) {
        closeMenu();
    }

    // Action header.
    private void onBackClick(View v) {
        // The activity is assumed to be attached whenever a toolbar click arrives.
        if (getActivity().isFinishing()) {
            return;
        }

        getActivity().onBackPressed();
    }

    private void onSettingsClick(View v) {
        openMenu();
    }

    /**
     * clearToolbar in setupToolbar removes the title, so it is set again once the shop is known.
     * Unit is returned because the behavior expects a Kotlin function.
     */
    private Unit onToolBarStatusChanged(ToolBarSwitchBehavior.ToolBarStatus status) {
        setupToolbar(status);
        if (shop != null) {
            toolbarHelper.setTitleText(shop.getName());
        }
        return Unit.INSTANCE;
    }

    private void onMessageClick(View view) {
      Activity activity = getActivity();
      // The message screen opens and the "messageLink" tap is logged with shop_id only when the
      // shop has loaded and the activity is still running.
      if (shop != null && activity != null && !activity.isFinishing()) {
        MessageActivity.start(activity, shop, null, null, null, null, null);

        String event = EventNameBuilder.buildEventName("tap", "messageLink");
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        AnalyticsManager.logEvent(event, bundle);
      }
    }

    private void onShareUriReady(Uri uri) {
        // A null uri is cached as well, so the next share requests a link again. This share falls
        // back to the shop's own URL.
        shopUri = uri;

        if (shop != null) {
            String url = (uri != null) ? uri.toString() : shop.getShopUrl();
            String text = AppUtils.buildText(shop.getName(), url, shop.getTwitterId());
            AppUtils.shareText(appContext.getContext(), text);
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout layout, int offset) {
        if (binding == null) {
            return;
        }
        if (binding.shopHeader == null) {
            return;
        }

        // The offset grows more negative as the app bar collapses. With a 56 px header, an offset
        // of -30 keeps the elevation (30 < 56), and -60 sets it to 0.
        if (-offset < binding.shopHeader.getRoot().getHeight() ) {
            binding.shopHeader.getRoot().setElevation(appbarElevation);
        } else {
            binding.shopHeader.getRoot().setElevation(0f);
        }
    }

    @NonNull
    public static ShopDetailFragment newInstance(@NonNull String shopId, boolean doFollow) {
        // These keys are read back in onCreate.
        Bundle args = new Bundle();
        args.putString("key_shop_id", shopId);
        args.putBoolean("key_do_follow", doFollow);

        final ShopDetailFragment fragment = new ShopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come first, because the code below and every later lifecycle step use the
        // injected fields.
        getComponent().injectShopDetailFragment(this);

        final Bundle args = getArguments();
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        appContext = new FragmentContext(activity, ShopDetailFragment.class);

        // 引数からショップIDを取得
        if (args != null) {
            shopId = args.getString("key_shop_id");
            doFollow = args.getBoolean("key_do_follow", false);
        }

        // If the arguments are missing, shopId stays null and is still handed to the loader.
        shopLoader = new ShopDataLoader(getActivity(), shopId, shopListener, baseClient, apiErrorHandler);

        appbarElevation = getResources().getDimensionPixelSize(R.dimen.appbar_elevation);
        initTabEventNames();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set before initScreen, which wires the tabs and toolbar to it.
        binding = ShopBinding.inflate(inflater, container, false);
        initScreen();

        return binding.getRoot();
    }

    @Override public void onDestroy() {
        // onDestroyView clears the bag and onDestroy disposes it. The event subscription made in
        // initScreen is ended with the view.
        disposables.dispose();

        appContext = null;
        toolbarHelper = null;

        if (shopLoader != null) {
            shopLoader.release();
            shopLoader = null;
        }

        shop = null;
        followState = null;
        shopInfoPresenter = null;

        if (menuAnimator != null) {
            menuAnimator.removeAllUpdateListeners();
            menuAnimator = null;
        }

        super.onDestroy();
    }

    @Override public void onDestroyView() {
        // After this, binding and pagerAdapter are null. Loader and event callbacks check for that
        // or for isFragmentUnavailable before touching the views.
        disposables.clear();
        binding = null;
        pagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onItemClick(@NonNull String accountId, @NonNull String snsName, @NonNull String url) {
        SnsEvent event = new SnsEvent();
        event.setShopId(shopId);
        event.setAccountId(accountId);
        event.setSnsName(snsName);
        event.build().send();

        BrowserLinks.openWebPage(getContext(), Uri.parse(url));
    }

    private void initScreen() {
        setupToolbar(ToolBarSwitchBehavior.ToolBarStatus.NORMAL);

        // The pager must exist before refresh, so that loader callbacks can fetch the tabs by
        // position.
        setupViewPager();
        shopLoader.refresh();

        // Events are handled on the main thread. Errors in the stream go to AppLog.logFatal.
        disposables.add(AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleShopEvent, AppLog::logFatal));
    }

    private void setupToolbar(ToolBarSwitchBehavior.ToolBarStatus status) {
        // ヘッダーを作成する
        toolbarHelper.clearToolbar();
        // The toolbar is cleared before it is attached again, so repeated status changes do not
        // stack icons.
        toolbarHelper.attachToFragment(this, (Toolbar) binding.shopHeader.getRoot());

        // 戻るアイコン表示を行う
        toolbarHelper.setNavigationIcon(R.drawable.ic_tool_back, this::onBackClick);
        // 設定アイコンを表示する
        toolbarHelper.addSidePaneWithListener(ToolbarController.PaneType.SETTINGS, this::onSettingsClick);

        // ステータスに応じたインジケーターを設置する
        if (status == ToolBarSwitchBehavior.ToolBarStatus.NORMAL) {
            // カートボタンを追加
            toolbarHelper.addSidePane(ToolbarController.PaneType.CART);
        } else if (followState != null) {
            // ヘッダーに表示するフォローボタンの作成
            FollowButtonToolbarBinding toolbarBinding = FollowButtonToolbarBinding.inflate(LayoutInflater.from(getContext()));
            toolbarBinding.setFollowData(followState);

            Context ctx = getContext();
            if (ctx != null) {
                // ボタンのサイズを算出する
                int constraints = ctx.getResources().getDimensionPixelSize(R.dimen.toolbar_right_icon_size);
                // ボタンは幅を高さの2倍で表示する
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(constraints * 2, constraints);
                toolbarHelper.addViewWithParams(toolbarBinding.getRoot(), params);
            }
        }
    }

    /**
     * Dispatches on the event type. The first match returns, and each branch first checks that the
     * fragment can still be updated.
     */
    private void handleShopEvent(Event event) {
        // Reflect favorites only when favorites changed.
        if (event instanceof FavoriteState) {
            if (isFragmentUnavailable()) {
                return;
            }

            final PaySessionIdHelper fragment = getItemFragment();
            fragment.updateFavorites(((FavoriteState) event).getMap());
            return;
        }

        // Favorite selection is changed, update view.
        if (event instanceof SelectionState) {
            if (isFragmentUnavailable()) {
                return;
            }

            final PaySessionIdHelper fragment = getItemFragment();
            fragment.updateSelection(((SelectionState) event).getSet());
            return;
        }

        if (event instanceof ShopFollowState) {
            if (isFragmentUnavailable()) {
                return;
            }

            Map<String, Boolean> followMap = ((ShopFollowState) event).getMap();

            // Follow button visibility of ShopHeader.
            if (followMap.containsKey(shopId)) {
                setFollowVisible(followMap.get(shopId));
            } else {
                setFollowVisible(false);
            }

            final PaySessionIdHelper fragment = getItemFragment();
            fragment.updateFollows(followMap);
            return;
        }

        if (event instanceof LazyFlagMap) {
            if (isFragmentUnavailable()) {
                return;
            }

            LazyFlagMap favorite = (LazyFlagMap) event;
            Map<String, Boolean> favorites = favorite.getFlagMap();
            Set<String> keySet = favorite.getSet();

            // Membership in the key set decides whether the shop is present, and the flag map
            // gives its followed value.
            if (keySet.contains(shopId)) {
                setFollowVisible(favorites.get(shopId));
            } else {
                setFollowVisible(false);
            }

            final PaySessionIdHelper fragment = getItemFragment();
            fragment.updateSelectionIds(keySet);
        }
    }

    private void shareShop() {
        if (shop == null) {
            return;
        }

        // The first share creates a link asynchronously and finishes in onShareUriReady. Later
        // shares reuse the cached shopUri directly.
        if (shopUri == null) {
            ShareLinkHelper.shareShop(getActivity(), shop, environmentConfig.getBuildType(), this::onShareUriReady);
        } else {
            String text = AppUtils.buildText(shop.getName(), shopUri.toString(), shop.getTwitterId());
            AppUtils.shareText(appContext.getContext(), text);
        }
    }

    private void openShopPage() {
        // Called for menu entry 2. It opens the shop page through shopActions for the current
        // shopId.
        shopActions.openShopItemDetail(getActivity(), shopId, null);
    }

}
