/*
 * View holder base that inflates its own item layout and keeps the Context it was built with.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class BaseViewHolder<T extends androidx.databinding.ViewDataBinding> extends BindingViewHolder<T> {

    public Context context;

    public BaseViewHolder(@NonNull Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds each item view to the parent itself.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.context = context;
    }

    @NonNull
    public Context getContext3() {
        return context;
    }
}
