/*
 * Shows a shop's review summary above the list of its reviews. The constructor binds the summary
 * model into the layout once. bindReviews then updates that model and replaces the list's rows
 * with one ReviewItemViewModel per review. release disposes the ReviewDisposer passed to the
 * constructor.
 */
package shop3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.thebase.base.R;
import in.thebase.base.models.Shop;
import in.thebase.base.models.ShopReview;

import java.util.ArrayList;
import java.util.List;

import app.core.FragmentContext;
import app.review.ReviewDisposer;
import app.review.ReviewItemViewModel;
import app.tabs.Tab;
import app.ui.recycler.BaseViewHolder;
import app.ui.recycler.ListItemModel;
import app.ui.recycler.ObservableAdapter;

import ui.ProfileHeaderBinding2;
import ui.ShopInfoReviewBinding;

/**
 * The shop screen's review tab: the shop's review summary and the reviews that came with the shop.
 */
public class ShopReviewTab implements Tab {

    private final FragmentContext context;
    private final ShopInfoModel summary;
    private final ReviewDisposer disposer;
    private final ShopInfoReviewBinding binding;
    private final ReviewAdapter adapter;

    public ShopReviewTab(@NonNull FragmentContext context, @NonNull ShopInfoModel summary, @NonNull ReviewDisposer disposer) {
        this.context = context;
        this.summary = summary;
        this.disposer = disposer;
        binding = ShopInfoReviewBinding.inflate(LayoutInflater.from(context.getContext()), null, false);
        // Bound once here; later changes reach the view through the model's own change notices.
        binding.bindShopInfo(summary);
        adapter = new ReviewAdapter(context.getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context.getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    public void bindReviews(@NonNull Shop shop, @NonNull List<ShopReview> reviews) {
        // Marks the review list visible only when at least one review came with the shop.
        summary.bindShop(shop, !reviews.isEmpty());
        List<ListItemModel> rows = new ArrayList<>();
        for (ShopReview review : reviews) {
            // Every row uses the summary's navigator, so it opens items through the same navigator
            // as the summary.
            rows.add(new ReviewItemViewModel(1, null, summary.getNavigator(), review));
        }
        // Clearing first makes each call replace the list rather than extend it.
        // notifyDataSetChanged then redraws all of it.
        adapter.clearItems();
        adapter.addItems(rows);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return binding.getRoot();
    }

    @NonNull
    @Override
    public String getTitle() {
        return context.getContext().getString(R.string.shop_tab_title_review);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void release() {
        // Disposes the disposer handed in by the caller, not the summary's own footer handler.
        disposer.dispose();
    }

    private static class ReviewAdapter extends ObservableAdapter {

        ReviewAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public BaseViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ReviewItemViewModel.viewType) {
                // Review rows inflate view_shop_review_result_item, whose binding onBindViewHolder
                // casts to ProfileHeaderBinding2 for this same view type.
                return new BaseViewHolder<ProfileHeaderBinding2>(getContext(), parent, R.layout.view_shop_review_result_item);
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<?> holder, int position) {
            if (getItemViewType(position) == ReviewItemViewModel.viewType) {
                ProfileHeaderBinding2 binding = (ProfileHeaderBinding2) holder.getBinding();
                binding.setViewModel((ReviewItemViewModel) getItem(position));
                // Applies the bindings at once, so a recycled row shows this review before it is
                // drawn.
                binding.executePendingBindings();
            } else {
                super.onBindViewHolder(holder, position);
            }
        }
    }
}
