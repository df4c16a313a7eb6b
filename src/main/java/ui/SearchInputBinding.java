/*
 * Declares a binding for a layout with a title TextView and an EditText input, plus a nullable
 * text value that concrete subclasses apply.
 */
package ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

/**
 * Protected so subclasses implementing setText can store and read the value.
 */
protected String mText;

@NonNull
public final TextView titleView;

@NonNull
public final EditText inputView;
protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleView
    , EditText inputView
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.inputView = inputView;
}
/**
 * Accepts null.
 */
public abstract void setText(@Nullable String Text);

}
