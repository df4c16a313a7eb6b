/*
 * Shows the shops the user follows in a pull-to-refresh list. Dependencies are injected in
 * onCreate. onCreateView binds the view model and builds the list controller and adapter, then
 * either shows the login-required state or fetches shops and fills the adapter with
 * TorsaLorListItem rows. App events lead to reload, either at once or deferred to onResume. All
 * subscriptions share one CompositeDisposable that is cleared when the view is destroyed.
 */
package action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.TorsaLorRepository;
import app.core.FragmentContext;
import app.decoration.BaseItemAdapter;
import app.decoration.ItemListController;
import app.deeplink.AppEventBus;
import app.deeplink.AppLog;
import app.deeplink.EmptyUtils;
import app.deeplink.Event;
import app.deeplink.LazyFlagMap;
import app.deeplink.LinkRouteC;
import app.deeplink.LinkRouteD;
import app.deeplink.ShopFollowState;
import app.navigation.AppNavigator;
import app.notify.ScreenNames;
import app.shop.FollowingShopMapper;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.R;
import in.thebase.base.view.fragment.BaseFragment;

import java.util.List;

import ui.FollowListBinding;

/**
 * Fragment displaying list of shops user follows
 */
public class TorsaLorListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private ItemListController recyclerController;
    private FollowListBinding binding;

    protected app.navigation3.AppNavigator shopNavigator;
    protected TorsaLorViewModel viewModel;
    protected AppNavigator navigator;
    protected TorsaLorRepository followService;
    protected CompositeDisposable disposables;

    private String screenName;
    private boolean pendingRefresh = false;
    
    public static TorsaLorListFragment newInstance() {
        return new TorsaLorListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before onCreateView, which reads viewModel, navigator,
        // shopNavigator, followService and disposables.
        injectTo(getClass());
        getComponent().injectTorsaLorListFragment(this);
        screenName = ScreenNames.getScreenName(getClass());
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // logger is later passed to the adapter as its context, so setupRecyclerView relies on
        // onCreate having run first.
        logger = new FragmentContext(activity, getClass());
    }


    @Override
    public void onRefresh() {
        reload(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FollowListBinding.inflate(inflater, container, false);
        binding.setPresenter(viewModel);
        initializeContent();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        logger = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so a recreated view can add its
        // fetch and event subscriptions to the same instance; it also cancels fetches still in
        // flight so their results never reach the destroyed view.
        disposables.clear();
        recyclerController = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Follow-state events only set pendingRefresh, so the list reloads here once, without the
        // refresh spinner, the next time the fragment resumes.
        if(pendingRefresh) {
            pendingRefresh = false;
            reload(false);
        }
    }

    private void initializeContent() {
        setupRecyclerView();
        loadOrRefresh();
        // A new event-bus subscription is added for each created view; onDestroyView clears it, so
        // subscriptions do not pile up when the view is recreated.
        disposables.add(AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    handleEvent(event);
                }, e -> AppLog.logFatal(e)));
    }

    private void loadFollowShops() {
        // The request runs on the io scheduler; because map comes after observeOn, both the
        // mapping to view data and the callbacks run on the main thread.
        disposables.add(followService.getFollowingShops()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(FollowingShopMapper::toShopItems)
                .subscribe(shops -> onShopsLoaded(shops), e -> onLoadError(e)));
    }

    private void loadOrRefresh() {
        // refreshLoginState also sets the view state: when registration is needed it shows the
        // login prompt and the list is emptied without any request; otherwise it resets the state
        // to 0 and shops are fetched.
        if (viewModel.refreshLoginState()) {
            hideRefreshing();
            recyclerController.getAdapter().clearItems();
        } else {
            loadFollowShops();
        }
    }

    /**
     * A manual reload from a swipe shows the spinner, which hideRefreshing removes when loading
     * ends, while an automatic reload calls recyclerController.load instead. Either way the items
     * are cleared and the adapter notified before loadOrRefresh starts again, so the old rows
     * disappear at once.
     */
    public synchronized void reload(boolean manualReload) {
        if (isFragmentUnavailable()) return;
        BaseItemAdapter adapter = recyclerController.getAdapter();
        adapter.getItems().clear();
        if (manualReload) {
            showRefreshing();
        } else {
            recyclerController.load();
        }
        adapter.notifyDataSetChanged();
        loadOrRefresh();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerController = new ItemListController(getActivity(), binding.followList, layoutManager);
        // Stable ids can only be set before the adapter is attached to the list.
        TorsaLorAdapter adapter = new TorsaLorAdapter(logger, navigator, shopNavigator);
        adapter.setHasStableIds(false);
        recyclerController.setAdapter(adapter);
        recyclerController.getAdapter().notifyDataSetChanged();
        binding.refreshLayout.setColorSchemeResources(R.color.base_accent,
                R.color.base_accent, R.color.base_accent, R.color.base_accent);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void showRefreshing() {
        binding.refreshLayout.setRefreshing(true);
    }

    private void hideRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    private void onShopsLoaded(List<FollowListShopViewData> shops) {
        if(recyclerController == null) return;
        hideRefreshing();
        // An empty result leaves the adapter untouched and goes straight to updateEmptyState,
        // which sets the no-followed-shops state only if the adapter holds no items.
        if (EmptyUtils.isEmptyList(shops)) {
            updateEmptyState();
        } else {
            BaseItemAdapter adapter = recyclerController.getAdapter();
            // Replacing rather than appending keeps a second load from duplicating rows.
            adapter.clearItems();
            for (FollowListShopViewData shop : shops) {
                adapter.getItems().add(new TorsaLorListItem(shop));
            }
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    private void handleEvent(Event event) {
        if (event instanceof ShopFollowState
                || event instanceof LazyFlagMap) {
            pendingRefresh = true;
        } else if (event instanceof LinkRouteC
                || event instanceof LinkRouteD) {
            reload(false);
        }
    }

    private void onLoadError(Throwable e) {
        hideRefreshing();
        // A failed load leaves the screen by acting as a back press.
        getActivity().onBackPressed();
    }

    private void updateEmptyState() {
        if (isFragmentUnavailable()) {
            return;
        }
        recyclerController.clear();
        if (EmptyUtils.isEmptyList(recyclerController.getAdapter().getItems())) {
            // 2 is the no-followed-shops state listed in TorsaLorViewModel.
            viewModel.setViewState(2);
        }
    }
}
