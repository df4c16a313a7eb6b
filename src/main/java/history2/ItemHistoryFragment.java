/*
 * Shows history image items as a grid. In onCreateView the injected HistoryViewModel is bound and
 * a GridRecyclerController with a HistoryAdapter is set up; onResume then fetches items from the
 * view model and, unless the result is empty or has the same ids as the current items, rebuilds
 * the adapter content between two spacer items sized from the grid decoration's spacing. Scrolling
 * toggles notifyVisibility, and the view model is released when the fragment is destroyed or
 * detached.
 */
package history2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.couponlist.ImageItem;
import app.core.FragmentContext;
import app.decoration.GridSpacingDecoration;
import app.deeplink.EmptyUtils;
import app.belrenix.SquareRoundImageViewHolder;
import app.ui.recycler.BaseViewHolder;
import app.ui.recycler.GridRecyclerController;
import app.ui.recycler.ListItemModel;
import app.ui.recycler.ObservableAdapter;
import in.thebase.base.R;
import in.thebase.base.view.fragment.BaseFragment;
import java.util.List;
import ui.HistoryBinding;

public class ItemHistoryFragment extends BaseFragment {

    /**
     * Filled by injection in onAttach and set to null in onDestroy.
     */
    protected HistoryViewModel viewModel;
    private GridRecyclerController recyclerController;
    private HistoryBinding binding;
    /**
     * Created in setupRecyclerView; its spacing sizes the spacer items in updateList.
     */
    private GridSpacingDecoration gridDecoration;

    private void loadItems() {
        // Guards against loading after the fragment can no longer show data, which can happen when
        // onResume fires late.
        if (isFragmentUnavailable()) {
            return;
        }
        updateList(viewModel.fetchItems());
    }

    private void setupRecyclerView() {
        // The decoration is created before the controller, and updateList later reads its spacing,
        // so setupRecyclerView must run before the first loadItems.
        gridDecoration = GridSpacingDecoration.create(binding.recycler, R.dimen.card_grid_margin);
        // The column count comes from resources; with a value of 2 the GridLayoutManager has two
        // spans and each spacer from updateList uses span count 2.
        int column = getContext().getResources().getInteger(R.integer.item_history_grid_num);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), column);
        recyclerController = new GridRecyclerController(getContext(),
                binding.recycler, layoutManager, new HistoryAdapter(getContext()));
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // notifyVisibility(false) at rest, true while dragging or settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyVisibility(false);
                } else {
                    notifyVisibility(true);
                }
            }
        });
    }

    // True when the adapter already holds items with the same ids in the same order.
    private boolean isSameList(List<ImageItem> newItems) {
        List<ListItemModel> oldItems = recyclerController.getAdapter().getItems();
        if (EmptyUtils.isEmptyList(oldItems)) {
            return false;
        }
        int size = newItems.size();
        if (size != oldItems.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            ListItemModel model = oldItems.get(i);
            // Any adapter entry that is not an ImageItem makes the lists count as different.
            if (!(model instanceof ImageItem)) {
                return false;
            }
            ImageItem orgItem = (ImageItem) model;
            // equals is called on the new item's id, so the new ids must not be null.
            if (!newItems.get(i).getItemId().equals(orgItem.getItemId())) {
                return false;
            }
        }
        return true;
    }

    public static ItemHistoryFragment newInstance() {
        return new ItemHistoryFragment();
    }

    private void updateList(List<ImageItem> imageItems) {
        // An empty result returns early and leaves whatever the adapter already shows in place.
        if (EmptyUtils.isEmptyList(imageItems)) {
            return;
        }
        if (isSameList(imageItems)) {
            return;
        }
        // Rebuild order: clear, leading spacer, the items, trailing spacer, then one
        // notifyDataSetChanged; with a spacing of 16 on a two-column grid each spacer is
        // EmptyLineItem.of(2, 16).
        recyclerController.getAdapter().clearItems();
        recyclerController.scrollTo(gridDecoration.getSpacing());
        recyclerController.getAdapter().addItems(imageItems);
        recyclerController.scrollTo(gridDecoration.getSpacing());
        recyclerController.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to finish before onCreate and onCreateView run, because onCreateView binds viewModel straight away.
        getComponent().injectItemHistoryFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectTo(getClass());
        // This cast throws ClassCastException unless getActivity() is an AppCompatActivity.
        logger = new FragmentContext((AppCompatActivity) getActivity(), getClass());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HistoryBinding.inflate(inflater, container, false);
        binding.setItem(viewModel);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        // The presenter is released here, because onDetach runs after this and viewModel is null by
        // then, which is why onDetach checks it before releasing.
        logger = null;
        if (viewModel != null) {
            viewModel.release();
        }
        viewModel = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // This drops view references so they are not held past onDestroyView.
        recyclerController = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (viewModel != null) {
            viewModel.release();
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Items are reloaded every time onResume runs, and updateList skips the rebuild when the ids are
        // unchanged.
        loadItems();
    }

    /**
     * Adds the ImageItem view type on top of ObservableAdapter: positions of that type get a
     * SquareRoundImageViewHolder bound to the ImageItem, and every other type falls back to the
     * parent adapter.
     */
    private class HistoryAdapter extends ObservableAdapter {

        HistoryAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // The casts hold because onCreateViewHolder returns a SquareRoundImageViewHolder for
            // this view type.
            if (getItemViewType(position) == ImageItem.viewType) {
                ((SquareRoundImageViewHolder) holder).bindViewModel((ImageItem) getItem(position));
            } else {
                super.onBindViewHolder(holder, position);
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ImageItem.viewType) {
                return new SquareRoundImageViewHolder(getContext2(), parent);
            } else {
                return super.onCreateViewHolder(parent, viewType);
            }
        }
    }
}
