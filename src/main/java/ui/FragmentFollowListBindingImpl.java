/*
 * Binds a TorsaLorViewModel presenter to a swipe-refresh list screen and passes two of its
 * sub-models to the included login and no-item layouts. setPresenter registers the presenter as
 * local field 1. executeBindings reads the presenter's login prompt and login button model,
 * registers them as local fields 0 and 2, and pushes them into loginBinding and noItemBinding. It
 * also sets the list's visibility from viewState, then runs both included bindings in the same
 * pass. invalidateAll and hasPendingBindings also reach the two included bindings, so the whole
 * tree is refreshed or checked together.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import action.TorsaLorViewModel;
import action.LoginButtonModel;
import app.inquiry.ui.InquiryChoiceViewModel;
import in.thebase.base.R;

/**
 * Swipe-refresh list with two included layouts, a login prompt and a no-item footer, both fed from
 * the mPresenter. Bits: 0x1 login prompt model, 0x2 mPresenter, 0x4 footer model, 0x8 viewState,
 * 0x10 full rebind. 0x40 and 0x20 record the isEmpty branch.
 */
public class FragmentFollowListBindingImpl extends FollowListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout container;

  private final FilterBinding loginBinding;
  private final ButtonBinding2 noItemBinding;
  // bit set of pending changes
  private long mDirtyFlags = -1;

  static {
    // Five slots: the root SwipeRefreshLayout at 0, the container at 1, the RecyclerView at 2, and
    // the two includes at 3 and 4, both placed inside slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[]{"layout_login", "fragment_follow_no_item"},
        new int[]{3,4},
        new int[]{R.layout.layout_login,
            R.layout.fragment_follow_no_item});
    sViewsWithIds = null;
  }
  public FragmentFollowListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentFollowListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 local fields: 0 is the login prompt model, 1 is the mPresenter, 2 is the login button
    // model.
    super(bindingComponent, root, 3,
        (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[0]
        );
    this.container = (FrameLayout) bindings[1];
    this.container.setTag(null);
    this.loginBinding = (FilterBinding) bindings[3];
    // setContainedBinding links the included binding to this one, so the include's rebind requests
    // are routed through this binding.
    setContainedBinding(this.loginBinding);
    this.noItemBinding = (ButtonBinding2) bindings[4];
    setContainedBinding(this.noItemBinding);
    this.followList.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending changes in either include count as pending for the whole screen.
    if (loginBinding.hasPendingBindings()) {
        return true;
    }
    if (noItemBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 enables every mask in executeBindings, and the includes are reset as well so they
      // redraw everything.
      mDirtyFlags = 0x10L;
    }
    loginBinding.invalidateAll();
    noItemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemList((InquiryChoiceViewModel) object, fieldId);
      case 1 :
        return onChangeSummary((TorsaLorViewModel) object, fieldId);
      case 2 :
        return onChangeFooter((LoginButtonModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemList(InquiryChoiceViewModel ItemList, int fieldId) {
    // Only _all is tracked for the login prompt. It marks 0x1, which re-sends the prompt to
    // loginBinding.
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSummary(TorsaLorViewModel Summary, int fieldId) {
    // BR.viewState marks only 0x8, so a state change updates the list visibility without touching
    // the two includes.
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == app.BR.viewState) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooter(LoginButtonModel Footer, int fieldId) {
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setPresenter(TorsaLorViewModel Summary) {
      // Registers the mPresenter as local field 1, so its viewState changes reach onChangeSummary.
      updateRegistration(1, Summary);

    this.mPresenter = Summary;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that mPresenter changed, then schedules a rebind for bit 0x2.
    notifyPropertyChanged(app.BR.presenter);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InquiryChoiceViewModel itemList = null;
    TorsaLorViewModel summary = mPresenter;
    int summaryAdapterIsEmpty = 0;
    LoginButtonModel footer = null;
    boolean isEmpty = false;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x13 is the prompt's own change (0x1), a new presenter (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x13L) != 0) {

                if (summary != null) {
                    // read summary.loginPrompt
                    itemList = summary.getLoginPrompt();
                }
                // Re-registering moves the observer to the current presenter's prompt, or drops it
                // when the presenter or prompt is null.
                updateRegistration(0, itemList);
        }
        // 0x1a is presenter (0x2), viewState (0x8) or full rebind (0x10). A null mPresenter yields
        // 0, so the list stays visible.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read summary != null ? summary.viewState : 0
                summaryAdapterIsEmpty = summary != null ? summary.getViewState() : 0;
            // the list is shown only while the view state is 0
            isEmpty = summaryAdapterIsEmpty == 0;
            // Example: a viewState of 0 sets 0x40 and shows the list; any other value sets 0x20
            // and hides it.
            if((dirtyFlags & 0x1aL) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x16 is the footer's own change (0x4), a new presenter (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x16L) != 0) {

                if (summary != null) {
                    // read summary.loginButtonModel
                    footer = summary.getLoginButtonModel();
                }
                updateRegistration(2, footer);
        }
    }
    if ((dirtyFlags & 0x13L) != 0) {
        this.loginBinding.setFilter(itemList);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        this.noItemBinding.setViewModel(footer);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.followList.setVisibility(isEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // Runs the included bindings after their models are set, so they apply those values in this
    // pass rather than a later one.
    ViewDataBinding.executeBindingsOn(this.loginBinding);
    ViewDataBinding.executeBindingsOn(this.noItemBinding);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((TorsaLorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
