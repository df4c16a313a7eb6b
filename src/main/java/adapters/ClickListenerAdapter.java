/*
 * Wires a click listener into the text rows of a list: items whose view type is
 * SubjectItem.VIEW_TYPE get a CommonTextHolder, and every other type falls back to
 * BaseItemAdapter. Holders are built in createItemViewHolder, which also receives
 * onCreateViewHolder's calls, and are filled in onBindViewHolder. Holder creation and binding must
 * handle the same view type in matching branches.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FragmentContext;
import app.decoration.BaseItemAdapter;
import app.decoration.BaseViewHolder;
import app.belrenix.CommonTextHolder;
import app.shop.items.SubjectItem;

public class ClickListenerAdapter extends BaseItemAdapter {

    /**
     * Read only when a CommonTextHolder is created. Holders keep the listener they were given
     * then, so changing this field later would not reach holders that already exist.
     */
    private View.OnClickListener clickListener;

    private ClickListenerAdapter(@NonNull FragmentContext fragmentContext) {
        super(fragmentContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast below works only while createItemViewHolder returns a CommonTextHolder for this
        // same view type. Changing one branch without the other throws ClassCastException at bind
        // time.
        if (getItemViewType(position) == SubjectItem.VIEW_TYPE) {
            CommonTextHolder textHolder = (CommonTextHolder) holder;
            textHolder.bind((SubjectItem) getItem(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SubjectItem.VIEW_TYPE) {
            CommonTextHolder textHolder = CommonTextHolder.create(fragmentContext, parent);
            textHolder.setClickListener(clickListener);
            return textHolder;
        } else {
            return super.createItemViewHolder(parent, viewType);
        }
    }

    public ClickListenerAdapter(@NonNull FragmentContext fragmentContext,
                                @NonNull View.OnClickListener clickListener) {
        // Runs the superclass setup first and then stores the listener, so the field is set before
        // RecyclerView can ask this adapter for any holder.
        this(fragmentContext);
        this.clickListener = clickListener;
    }

}
