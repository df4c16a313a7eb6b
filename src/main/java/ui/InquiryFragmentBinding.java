/*
 * Binds the inquiry screen layout, exposing its RecyclerView and carrying an InquiryViewModel
 * under the name inquiry. Instances come from the inflate pair, which inflates
 * R.layout.fragment_inquiry with either the default or a given binding component. getInquiry
 * returns mInquiry as stored, so it is null until a subclass sets it in setInquiry.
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
import in.thebase.base.contents.inquiry.InquiryViewModel;

public abstract class InquiryFragmentBinding extends ViewDataBinding {

  protected InquiryViewModel mInquiry;

  @NonNull
  public final RecyclerView recyclerView;

  protected InquiryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setInquiry(InquiryViewModel inquiry);

  public InquiryViewModel getInquiry() {
    return mInquiry;
  }

  @NonNull
  public static InquiryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so both overloads share one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InquiryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InquiryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inquiry, root, attachToRoot, component);
  }
}
