/*
 * Holds a header row's title TextView and declares an abstract setter through which concrete
 * subclasses bind a TitleItem; unlike the list bindings it has no inflate helpers.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.couponlist.TitleItem;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final TextView titleView;
    // variables
    protected TitleItem item;
    
    protected ItemHeaderBinding(Object component, View root, int iFields, TextView titleView) {
        super(component, root, iFields);
        this.titleView = titleView;
    }
    
    public abstract void setItem(TitleItem item);
}
