/*
 * Binds the push-settings layout: a root NestedScrollView wrapping a FrameLayout container that
 * holds the included view_os_push_settings layout, plus a ScrollView, a RecyclerView and a view
 * looked up by id. This class binds no variables: setVariable rejects every id, and
 * executeBindings only clears the flags and runs the included SingleButtonBinding. Invalidation
 * and pending-work checks are passed on to that included binding as well.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import in.thebase.base.R;

public class FragmentPushSettingsBindingImpl extends PushSettingsBinding {
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
    // Six slots: 0 the root, 1 the container, 2 the include, 3 the scroll view, 4 the recycler and
    // 5 the blind view.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits inside slot 1, and its binding is stored in slot 2.
    sIncludes.setIncludes(1, new String[] {"view_os_push_settings"}, new int[] {2}, new int[] {R.layout.view_os_push_settings});
    // These three views have ids but no binding tags, so they are looked up by id into slots 3 to
    // 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 3);
    sViewsWithIds.put(R.id.recycler, 4);
    sViewsWithIds.put(R.id.blind, 5);
}
// views
@NonNull
private final NestedScrollView scrollView2;
// variables
private long mDirtyFlags = -1L;

public FragmentPushSettingsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
}
private FragmentPushSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local observable slot, handled by onFieldChange for the included binding.
    super(bindingComponent, root, 1
        , (View) bindings[5]
        , (FrameLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (ScrollView) bindings[3]
        , (SingleButtonBinding) bindings[2]
        );
    this.scrollView2 = (NestedScrollView) bindings[0];
    this.scrollView2.setTag(null);
    this.container.setTag(null);
    // Registering the include as a contained binding ties its rebinds to this binding.
    setContainedBinding(this.switchBinding);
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
    if (switchBinding.hasPendingBindings()) {
        return true;
    }
    return false;
}
@Override
public void invalidateAll() {
    synchronized (this) {
            // No bit is ever read back, so any non-zero value simply marks pending work.
            mDirtyFlags = 2L;
    }
    switchBinding.invalidateAll();
    requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSettings((SingleButtonBinding) object, fieldId);
    }
    return false;
}
private boolean onChangeSettings(SingleButtonBinding Settings, int fieldId) {
    // Only whole-object notifications set 0x1.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}

@Override
protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared without being read, since no view in this layout depends on them.
        mDirtyFlags = 0;
    }
    // Every view update in this layout comes from the included binding.
    executeBindingsOn(switchBinding);
}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
