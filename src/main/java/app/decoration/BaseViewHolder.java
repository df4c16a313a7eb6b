package app.decoration;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FragmentContext;

/**
 * Row holder of a BaseItemAdapter list. Subclasses fill bind for their item type and clear to
 * blank a recycled row.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected final Context context;
    /** Null when the holder was made from a plain Context. */
    protected final FragmentContext viewContext;

    public BaseViewHolder(@NonNull Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        this.viewContext = null;
    }

    public BaseViewHolder(@NonNull FragmentContext viewContext, @NonNull View itemView) {
        super(itemView);
        this.context = viewContext.getContext();
        this.viewContext = viewContext;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public void bind(T data) {
    }

    public void clear() {
    }
}
