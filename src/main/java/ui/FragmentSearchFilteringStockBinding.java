/*
 * Typed data-binding handle for fragment_search_filtering_stock that exposes its RecyclerView and
 * holds a StockFilteringSection model. Callers get one from inflate, which inflates the layout and
 * casts the result, and a concrete subclass implements setViewModel.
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
import search2.StockFilteringSection;

public abstract class FragmentSearchFilteringStockBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * getViewModel returns this field, but nothing in this class assigns it, so it is null until a
   * subclass does.
   */
  protected StockFilteringSection viewModel;

  protected FragmentSearchFilteringStockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(StockFilteringSection viewModel);

  public StockFilteringSection getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSearchFilteringStockBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchFilteringStockBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((FragmentSearchFilteringStockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_filtering_stock, root, attachToRoot, component));
  }
}
