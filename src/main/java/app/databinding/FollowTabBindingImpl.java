/*
 * Concrete binding for fragment_follow_tab that maps 14 view slots. Three of those slots are
 * included layouts, whose bindings this class owns and drives. The setters and the observed-field
 * callbacks OR bits into dirtyFlags. executeBindings snapshots those bits and pushes shopItems
 * into the login include and tabsViewModel into the error include. It then runs each included
 * binding's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner all cascade
 * to the three includes, so the parent and its children stay in step.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.BR;
import app.follow.shops.FollowShopsViewModel;
import app.inquiry.ui.InquiryChoiceViewModel;

import in.thebase.base.follow.R;

import ui.FilterBinding;
import ui.SimpleFrameBinding;

public class FollowTabBindingImpl extends FollowTabBinding {
  /**
   * Sized to the 14 binding slots. The includes nested under slot 1, the content layout, land in
   * slots 7, 8 and 9 in the listed order, and the login layout comes from the base module's
   * resources.
   */
  private static final IncludedLayouts INCLUDES = new IncludedLayouts(14);

  static {
    INCLUDES.setIncludes(1, new String[] {"view_no_follow_shop", "view_follow_shop_error", "layout_login"},
        new int[] {7, 8, 9},
        new int[] {R.layout.view_no_follow_shop, R.layout.view_follow_shop_error, in.thebase.base.R.layout.layout_login});
  }

  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // Maps view ids to slots for views that carry no binding tag: slot 4 for the loading icon,
    // slot 10 for the coordinator, slot 11 for the icon recycler, slot 12 for the tabs and slot 13
    // for the pager.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.list_shop_icon_loading, 4);
    VIEWS_WITH_IDS.put(R.id.layout_follow_list, 10);
    VIEWS_WITH_IDS.put(R.id.list_shop_icon, 11);
    VIEWS_WITH_IDS.put(R.id.tab_layout, 12);
    VIEWS_WITH_IDS.put(R.id.pager, 13);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final RelativeLayout contentLayout;
  private final FilterBinding loginView;
  private final SimpleFrameBinding noFollowView2;
  private final SimpleFrameBinding followErrorView;
  @NonNull
  private final FrameLayout loadingOverlay;

  public FollowTabBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
  }
  private FollowTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields match the ids handled in onFieldChange: 0 is followErrorBinding, 1 is
    // noFollowBinding and 2 is shopItems. Each cast takes its object from the slot laid out in
    // INCLUDES and VIEWS_WITH_IDS.
    super(bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (View) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[13]
        , (com.google.android.material.tabs.TabLayout) bindings[12]
        , (TorsaLorErrorBinding) bindings[8]
        , (SampleShopBinding) bindings[7]
        );
    this.appBar.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.loginView = (FilterBinding) bindings[9];
    // Attaches the included binding to this parent, so the include's rebinding is driven by the
    // parent's lifecycle.
    setContainedBinding(this.loginView);
    Object noFollowTarget = bindings[5];
    // Slots 5 and 6 are bound only when mapBindings found a view there. Otherwise the field stays
    // null.
    this.noFollowView2 = noFollowTarget != null ? SimpleFrameBinding.bind((View) noFollowTarget) : null;
    Object followErrorTarget = bindings[6];
    this.followErrorView = followErrorTarget != null ? SimpleFrameBinding.bind((View) followErrorTarget) : null;
    this.loadingOverlay = (android.widget.FrameLayout) bindings[3];
    this.loadingOverlay.setTag(null);
    setContainedBinding(this.followErrorBinding);
    setContainedBinding(this.noFollowBinding);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with the
   * full-rebind bit.
   */
  private long dirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16 is 0x10, the full-rebind bit, which sits above the 0x1 to 0x8 bits used for field and
      // variable changes. Both masks in executeBindings include it, so a full rebind pushes both
      // variables.
      dirtyFlags = 16;
    }
    // Each include is invalidated as well. loginView is dereferenced here without a check, so slot
    // 9 must be present when this runs.
    noFollowBinding.invalidateAll();
    followErrorBinding.invalidateAll();
    loginView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any include counts as pending for the whole binding.
    if (noFollowBinding.hasPendingBindings()) {
      return true;
    }
    if (followErrorBinding.hasPendingBindings()) {
      return true;
    }
    if (loginView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to each include, so any LiveData expressions inside them follow the same
    // lifecycle.
    noFollowBinding.setLifecycleOwner(lifecycleOwner);
    followErrorBinding.setLifecycleOwner(lifecycleOwner);
    loginView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The cases match the local field ids given to updateRegistration and to the included
    // bindings. An unknown id returns false, which means no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onFollowErrorChanged((TorsaLorErrorBinding) object, fieldId);
      case 1 :
        return onNoTorsaLorChanged((SampleShopBinding) object, fieldId);
      case 2 :
        return onShopItemsChanged((InquiryChoiceViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onFollowErrorChanged(TorsaLorErrorBinding ViewModel, int fieldId) {
    // Only a whole-object change (BR._all) marks the binding dirty. Any specific property id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized (this) {
        // Bit 0x1 marks followErrorBinding as changed. Setting any bit makes hasPendingBindings
        // true and lets the next pass run the included bindings.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onNoTorsaLorChanged(SampleShopBinding ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onShopItemsChanged(InquiryChoiceViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setTabsViewModel(app.follow.shops.FollowShopsViewModel ViewModel) {
    this.tabsViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is the one that selects the followErrorBinding.setViewModel step in
      // executeBindings.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.tabsViewModel);
    super.requestRebind();
  }
  @Override
  public void setShopItems(app.inquiry.ui.InquiryChoiceViewModel ViewModel) {
    // Swaps the observed object under local id 2, so later changes of the new model reach
    // onShopItemsChanged and changes of the old one no longer do.
    updateRegistration(2, ViewModel);
    this.shopItems = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.shopItems);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies the bits and clears them under the lock, so a setter that runs during this pass sets
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FollowShopsViewModel tabsViewModel = this.tabsViewModel;
    InquiryChoiceViewModel shopItems = this.shopItems;
    // shopItems changed or full rebind
    if ((dirtyFlags & 0x14L) != 0) {
      this.loginView.setFilter(shopItems);
    }
    // tabsViewModel changed or full rebind
    if ((dirtyFlags & 0x18L) != 0) {
      this.followErrorBinding.setViewModel(tabsViewModel);
    }
    // Runs each include's pending bindings now, in this pass, after the parent has pushed its
    // values into them.
    ViewDataBinding.executeBindingsOn(this.noFollowBinding);
    ViewDataBinding.executeBindingsOn(this.followErrorBinding);
    ViewDataBinding.executeBindingsOn(this.loginView);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.tabsViewModel == variableId) {
            setTabsViewModel((FollowShopsViewModel) variable);
        }
        else if (BR.shopItems == variableId) {
            setShopItems((InquiryChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
