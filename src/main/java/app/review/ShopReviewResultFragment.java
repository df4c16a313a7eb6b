/*
 * Shows a shop's reviews in a paged list, optionally filtered by score. The fragment is opened
 * either with a Shop or with a shop id plus a review id; onCreate reads those arguments after
 * injection, and onCreateView binds the view model and builds the adapter and paging controller.
 * Each page request runs on the io scheduler through ReviewListViewModel, and the result or error
 * comes back on the main thread to showReviews or showError. onDestroy disposes the collected
 * subscriptions and then the view model.
 */
package app.review;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FragmentContext;
import app.decoration.ItemListeners;
import app.notify.ScreenNames;
import app.ui.recycler.BaseViewHolder;
import app.ui.recycler.LinearRecyclerController;
import app.ui.recycler.ObservableAdapter;
import app.ui.recycler.RecyclerController;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.R;
import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.ErrorResponse;
import in.thebase.base.api.ResponseError;
import in.thebase.base.api.ResponseErrorBase;
import in.thebase.base.contents_external.retrofit.RetrofitException;
import in.thebase.base.models.Shop;
import in.thebase.base.view.fragment.BaseFragment;

import java.util.List;

import ui.ScrollableContentBinding;

import base.enums.ReviewScore;

public class ShopReviewResultFragment extends BaseFragment implements ItemListeners.OnLoadMoreListener {

    /**
     * Created in setUpRecycler and cleared in onDestroyView, so it exists only while the view
     * does.
     */
    private RecyclerController listManager;
    private Shop shop;
    private ScrollableContentBinding binding;
    /**
     * Only newInstanceForShopId sets this id; it is sent as the variation id when the first page
     * loads.
     */
    private String shopReviewId;
    private String shopId;
    private ReviewScore reviewScore;
    protected ApiErrorHandler errorHandler;
    protected ReviewListViewModel viewModel;
    protected CompositeDisposable disposables;

    private void loadReviews(int pageCount) {
        if (isFragmentUnavailable()) return;

        // After the view model has seen a short page, later onLoadMore calls return here without
        // making a request.
        if (viewModel.isReachedEnd()) {
            return;
        }

        String screenName = ScreenNames.getScreenName(getClass());
        Disposable disposable;
        // There are three cases. With a Shop, every page uses the shop's id. Without one, page 1
        // loads reviews for the review id, and later pages load by shop id alone; for example,
        // page 1 calls loadVariationReviews and page 2 calls loadReviews.
        if (shop != null) {
            disposable =
                    viewModel.loadReviews(screenName, shop.getShopId(), this.reviewScore, pageCount)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::showReviews, this::showError);
        } else if (pageCount == 1) {
            // First page when opened for a specific review
            disposable = viewModel.loadVariationReviews(screenName, shopId, this.reviewScore, shopReviewId, pageCount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showReviews, this::showError);
        } else {
            disposable = viewModel.loadReviews(screenName, shopId, this.reviewScore, pageCount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showReviews, this::showError);
        }
        // The disposable is kept in disposables, which is disposed together with the view model in
        // onDestroy.
        disposables.add(disposable);
    }

    private void setUp() {
        setUpRecycler();
    }

    private void setUpRecycler() {
        // The adapter starts with the rows the view model already holds, so a recreated view shows
        // the earlier pages without loading them again.
        ObservableAdapter adapter = new ReviewAdapter(getContext());
        adapter.addItems(viewModel.getReviews());

        listManager = new LinearRecyclerController(
                getContext(),
                binding.recyclerView,
                new LinearLayoutManager(getContext()),
                adapter
        );
        // Paging is wired only when more pages may exist, starting from rows held divided by 50;
        // for example, 100 rows start it at 2.
        if (!viewModel.isReachedEnd()) {
            listManager.setup(viewModel.getPageCount(), this);
        }
    }

    /**
     * The score is stored as its toString form and read back with ReviewScore.fromString. The keys
     * must match those read in onCreate.
     */
    public static ShopReviewResultFragment newInstanceForShop(@NonNull Shop shop, @NonNull ReviewScore reviewScore) {
        final Bundle args = new Bundle();
        args.putParcelable("key_shop", shop);
        args.putString("key_review_score", reviewScore.toString());
        final ShopReviewResultFragment fragment = new ShopReviewResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when opening on a single review: shopReviewId is later sent as the variation id, and
     * isSameReview marks the row whose id matches it.
     */
    public static ShopReviewResultFragment newInstanceForShopId(@NonNull String shopId, @NonNull String shopReviewId, @NonNull ReviewScore reviewScore) {
        final Bundle args = new Bundle();
        args.putString("key_shop_id", shopId);
        args.putString("key_shop_review_id", shopReviewId);
        args.putString("key_review_score", reviewScore.toString());
        final ShopReviewResultFragment fragment = new ShopReviewResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showReviews(List<ReviewItemViewModel> reviews) {
        if (isFragmentUnavailable()) return;

        listManager.refreshData();
        listManager.getAdapter().addItems(reviews);
        // notifyLayout is skipped once the last page has arrived.
        if (!viewModel.isReachedEnd()) {
            listManager.notifyLayout();
        }

        listManager.getAdapter().notifyDataSetChanged();
    }

    private void showError(Throwable throwable) {
        if (isFragmentUnavailable()) return;

        // The list is redrawn before the error is examined, so this happens even when the error
        // carries no message.
        listManager.refreshData();
        listManager.getAdapter().notifyDataSetChanged();

        ResponseErrorBase errorBase = errorHandler.handleError((RetrofitException) throwable);
        // Only a ResponseError with a non-null ErrorResponse reaches the view model; any other
        // error leaves the error flag and the text unchanged.
        if (errorBase != null && errorBase instanceof ResponseError) {
            ErrorResponse errorResponse = ((ResponseError) errorBase).getError();
            if (errorResponse != null) {
                viewModel.onError(errorResponse);
            }
        }
    }

    @Override
    public void onLoadMore(int page) {
        loadReviews(page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView binds viewModel and before any load
        // uses viewModel, disposables or errorHandler.
        getComponent().injectShopReviewResultFragment(this);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        this.logger = new FragmentContext(activity, this.getClass());

        Bundle args = getArguments();
        // Without arguments, all four fields stay null; with arguments, either shop or shopId is
        // null, depending on which factory built the fragment.
        if (args != null) {
            shop = args.getParcelable("key_shop");
            shopId = args.getString("key_shop_id");
            reviewScore = ReviewScore.fromString(args.getString("key_review_score"));
            shopReviewId = args.getString("key_shop_review_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ScrollableContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_review_result, container, false);
        binding.setViewModel(viewModel);

        setUp();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // This cancels pending page loads before the view model is disposed; after this, RxJava
        // disposes at once anything added to the composite.
        disposables.dispose();
        if (viewModel != null) {
            viewModel.dispose();
        }
        logger = null;
        reviewScore = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Both belong to the view, while the fragment and its view model outlive them, so the rows
        // survive when the view is rebuilt.
        listManager = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adds the review row type to ObservableAdapter; every other view type falls through to the
     * base class.
     */
    private class ReviewAdapter extends ObservableAdapter {
        ReviewAdapter(@NonNull Context context) {
            super(context);
        }

        // Delegates to the typed view holder factory below
        @Override
        public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(parent, viewType);
        }

        public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ReviewItemViewModel.viewType) {
                return new ReviewResultViewHolder(getContext(), parent);
            }

            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {

            super.onBindViewHolder(holder, position);

            // The base binding runs first, and then review rows are also bound to their item view
            // model through ReviewResultViewHolder.
            if (getItemViewType(position) == ReviewItemViewModel.viewType) {
                ReviewItemViewModel itemViewModel = (ReviewItemViewModel) getItem(position);
                ((ReviewResultViewHolder) holder).bind(itemViewModel);
            }
        }
    }

}
