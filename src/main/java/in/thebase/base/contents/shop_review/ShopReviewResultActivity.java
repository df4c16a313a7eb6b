/*
 * Shows a shop's reviews in four tabs (all, good, fair and bad), each a ShopReviewResultFragment
 * filtered by a ReviewScore. It starts either with a parcelled Shop through startWithShop or with
 * a shop id and review id through startWithIds. With ids only, the shop is first fetched through
 * the injected ShopViewModel and the tabs are built afterwards. setupTabs needs shop to be set
 * because it reads the review counts for the tab badges. The pending fetch is held in the injected
 * CompositeDisposable and cleared in onDestroy.
 */
package in.thebase.base.contents.shop_review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import base.enums.ReviewScore;

import in.thebase.base.R;
import in.thebase.base.models.Shop;
import in.thebase.base.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.review.ShopReviewResultFragment;
import app.review.ShopViewModel;

import app.notify.ToolbarController;

import app.deeplink.FormatUtils;

public class ShopReviewResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled by the activity component in onCreate or through ShopReviewResultAccessor; it is used
     * only to fetch the shop when the screen is started with ids.
     */
    @Inject
    protected ShopViewModel shopRepository;

    @Inject
    protected io.reactivex.disposables.CompositeDisposable disposables;

    private ViewPager pager;
    private TabLayout tabLayout;
    private Shop shop;
    private String shopId;
    private String shopReviewId;

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i of
     * each list belongs to the same page, and getCount follows the fragment list.
     */
    class ReviewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ReviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    /**
     * Replaces a tab's default look with an inflated layout that holds a count text and an icon.
     */
    private void createTabView(TabLayout.Tab tab, String count, int iconRes) {
        View customTab = LayoutInflater.from(this).inflate(R.layout.shop_review_tab, null);
        TextView view = (TextView) customTab.findViewById(R.id.text);
        ImageView icon = (ImageView) customTab.findViewById(R.id.icon);
        view.setText(count);
        icon.setImageResource(iconRes);
        tab.setCustomView(customTab);
    }

    private void initContent() {
        setupPagerAndLoad();
    }

    private void onShopLoadFailed(Throwable throwable) {
    }

    /**
     * Called on the main thread by the fetch in setupPagerAndLoad; the shop must be stored before
     * setupTabs runs, because setupTabs reads its counts.
     */
    private void onShopLoaded(Shop shop2) {
        this.shop = shop2;
        setupTabs(this.pager, this.tabLayout);
    }

    private void setupPagerAndLoad() {
        this.pager = (ViewPager) findViewById(R.id.pager);
        this.pager.addOnPageChangeListener(this);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        // A shop passed in the intent builds the tabs at once; with only ids, the tabs wait for
        // the fetch; with neither, no tabs are built.
        if (this.shop != null) {
            setupTabs(this.pager, this.tabLayout);
        } else if (this.shopId != null) {
            // load the shop in the background, then build the tabs on the main thread
            this.disposables.add(this.shopRepository.fetchShop(this.shopId).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    loadedShop -> onShopLoaded(loadedShop),
                    throwable -> onShopLoadFailed(throwable)));
        }
    }

    private void setupTabs(ViewPager viewPager, TabLayout tabs) {
        ReviewPagerAdapter adapter = new ReviewPagerAdapter(getSupportFragmentManager());
        // startWithShop sets no ids, so shopId is null and the fragments get the Shop object.
        // startWithIds sets both ids, so the fragments get the ids instead, while the fetched shop
        // still supplies the counts.
        if (this.shopId == null || this.shopReviewId == null) {
            adapter.addFragment(ShopReviewResultFragment.newInstanceForShop(this.shop, ReviewScore.UNKNOWN), getString(R.string.all));
            adapter.addFragment(ShopReviewResultFragment.newInstanceForShop(this.shop, ReviewScore.good), getString(R.string.good));
            adapter.addFragment(ShopReviewResultFragment.newInstanceForShop(this.shop, ReviewScore.normal), getString(R.string.fair));
            adapter.addFragment(ShopReviewResultFragment.newInstanceForShop(this.shop, ReviewScore.bad), getString(R.string.bad));
        } else {
            adapter.addFragment(ShopReviewResultFragment.newInstanceForShopId(this.shopId, this.shopReviewId, ReviewScore.UNKNOWN), getString(R.string.all));
            adapter.addFragment(ShopReviewResultFragment.newInstanceForShopId(this.shopId, this.shopReviewId, ReviewScore.good), getString(R.string.good));
            adapter.addFragment(ShopReviewResultFragment.newInstanceForShopId(this.shopId, this.shopReviewId, ReviewScore.normal), getString(R.string.fair));
            adapter.addFragment(ShopReviewResultFragment.newInstanceForShopId(this.shopId, this.shopReviewId, ReviewScore.bad), getString(R.string.bad));
        }
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page from getPageTitle, so the tabs exist before
        // their custom views are set below.
        tabs.setupWithViewPager(this.pager);
        // Only tabs 1 to 3 get a count and an icon; tab 0, the all tab, keeps its plain title.
        // formatCompact produces the count text shown in each tab.
        createTabView(tabs.getTabAt(1), FormatUtils.formatCompact(this.shop.getReviewGoodCount()), R.drawable.ic_rate_good);
        createTabView(tabs.getTabAt(2), FormatUtils.formatCompact(this.shop.getReviewNormalCount()), R.drawable.ic_rate_fair);
        createTabView(tabs.getTabAt(3), FormatUtils.formatCompact(this.shop.getReviewBadCount()), R.drawable.ic_rate_bad);
    }

    public static void startWithShop(@NonNull Context context, @NonNull Shop shop2) {
        Intent intent = BaseActivity.createIntent(context, ShopReviewResultActivity.class);
        intent.putExtra("key_shop", shop2);
        context.startActivity(intent);
    }

    /**
     * setupTabs uses the id-based fragments only when both ids are non-null.
     */
    public static void startWithIds(@NonNull Context context, @NonNull String shopId2, @NonNull String shopReviewId2) {
        Intent intent = BaseActivity.createIntent(context, ShopReviewResultActivity.class);
        intent.putExtra("key_shop_id", shopId2);
        intent.putExtra("key_shop_review_id", shopReviewId2);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initContent, which uses shopRepository and disposables.
        getActivityComponent().injectShopReviewResultActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.shop = (Shop) bundle.getParcelable("key_shop");
            this.shopId = bundle.getString("key_shop_id");
            this.shopReviewId = bundle.getString("key_shop_review_id");
        }
        // Applied before setContentView so that the inflated layout uses AppTheme.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_shop_review_view);
        initContent();
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending shop fetch, so onShopLoaded does not run after the activity
        // is gone.
        this.disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate and onStart, so the restored values do not change the tabs
        // already built in initContent; they are what onSaveInstanceState writes out next time.
        this.shop = (Shop) savedInstanceState.getParcelable("key_shop");
        this.shopId = savedInstanceState.getString("key_shop_id");
        this.shopReviewId = savedInstanceState.getString("key_shop_review_id");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("key_shop", this.shop);
        outState.putString("key_shop_id", this.shopId);
        outState.putString("key_shop_review_id", this.shopReviewId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setupToolbar(ToolbarController toolbarController) {
        super.setupToolbar(toolbarController);
        setBackButtonVisible(true);
        // When the screen is started with ids, the shop may not be loaded yet, and the title is
        // then left unset here.
        if (this.shop != null) {
            toolbarController.setTitleText(this.shop.getName());
        }
    }
}
