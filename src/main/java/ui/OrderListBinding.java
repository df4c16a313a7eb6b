package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shop3.ShopHeaderViewModel;

/**
 * Base binding for a header, a recycler list, an empty-state text and a footer. Subclasses apply
 * the ShopHeaderViewModel.
 */
public abstract class OrderListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView emptyText;

    /**
     * The last model passed to setViewModel. It may be null.
     */
    protected ShopHeaderViewModel viewModel;

    public abstract void setViewModel(@Nullable ShopHeaderViewModel vm);

    /**
     * The views are stored exactly as passed. The four layout arguments share one type, so their
     * order must match the fields.
     */
    protected OrderListBinding(Object lifecycle, View root, int localFieldCount,
                                   LinearLayout layoutRoot,
                                   LinearLayout layoutHeader, ImageView imageIcon,
                                   LinearLayout layoutFooter,
                                   RecyclerView recyclerList,  TextView emptyText) {
        super(lifecycle, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutHeader = layoutHeader;
        this.imageIcon = imageIcon;
        this.layoutFooter = layoutFooter;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }
}
