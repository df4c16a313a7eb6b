/*
 * Holds the views of a header layout, together with a ShopHeaderViewModel slot. These are two
 * button containers, an icon, a list container holding a RecyclerView, and a text view. The views
 * are fixed at construction, and the view model is applied through the subclass implementation of
 * setViewModel.
 */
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

public abstract class OrderListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout followButton;

    @NonNull
    public final LinearLayout snsButton;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayout snsList;

    @NonNull
    public final RecyclerView snsRecycler;

    @NonNull
    public final TextView emptyText;

    /**
     * Null until a subclass implementation of setViewModel assigns it; no public getter exposes
     * it.
     */
    protected ShopHeaderViewModel viewModel;

    public abstract void setViewModel(@Nullable ShopHeaderViewModel vm);

    protected OrderListBinding(Object lifecycle, View root, int localFieldCount,
                                   LinearLayout followButton,
                                   LinearLayout snsButton, ImageView imageIcon,
                                   LinearLayout snsList,
                                   RecyclerView snsRecycler,  TextView emptyText) {
        super(lifecycle, root, localFieldCount);
        this.followButton = followButton;
        this.snsButton = snsButton;
        this.imageIcon = imageIcon;
        this.snsList = snsList;
        this.snsRecycler = snsRecycler;
        this.emptyText = emptyText;
    }
}
