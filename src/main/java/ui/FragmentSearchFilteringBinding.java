/*
 * Binds the fragment_search_filtering layout to a typed object whose only view field is its
 * RecyclerView, assigned once in the constructor. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates that layout and returns the concrete binding
 * subclass.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class FragmentSearchFilteringBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentSearchFilteringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSearchFilteringBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies whatever component DataBindingUtil holds as its default, so callers reach the
    // four-argument overload without passing one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchFilteringBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSearchFilteringBinding>inflateInternal(inflater, R.layout.fragment_search_filtering, root, attachToRoot, component);
  }
}
