/*
 * Binds a tutorial page whose only variable is the selected flag. setSelected records the flag,
 * marks bit 0 dirty and requests a rebind, and executeBindings turns it into the visibility of two
 * icon containers. With no included layouts and no observed fields, dirtyFlags is the sole record
 * of pending work, and it is read and cleared under the instance lock.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BindingIds;

import in.thebase.base.start.R;

public class TutorialBindingImpl extends BaseTutorialBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout headerFrame2;

    @NonNull
    private final ConstraintLayout newIconLayout;

    @NonNull
    private final ConstraintLayout oldIconLayout;

    public TutorialBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the tagged FrameLayout, 1 and 2 the icon ConstraintLayouts, and 3 to
        // 10 the views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        // The field is written before the flag is set and the rebind requested, so the pass that
        // follows reads the new value.
        this.selected = selected;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.selected);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step; a setSelected arriving during the
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int newIconVisibility = 0;
        int oldIconVisibility = 0;
        boolean selected = this.selected;
        // Bit 0 marks a changed variable, bit 1 a full invalidation.
        long flags = dirtyFlags & 0x3L;
        if (flags != 0L) {
            if (flags != 0L)
                dirtyFlags |= selected ? 40L : 20L;

            // Example: selected true gives the new-icon layout VISIBLE and the old-icon layout
            // GONE; false reverses this, so exactly one of the two shows.
            newIconVisibility = selected ? View.VISIBLE : View.GONE;
            oldIconVisibility = selected ? View.GONE : View.VISIBLE;
        }

        // Views are touched only when bit 0 or 1 was set, so a pass with neither leaves the icons
        // as they were.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.newIconLayout.setVisibility(newIconVisibility);
            this.oldIconLayout.setVisibility(oldIconVisibility);
        }
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.new_icon, 5);
        sViewsWithIds.put(R.id.old_icon, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.image, 10);
    }

    private TutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[7], (FrameLayout) bindings[3], (ImageView) bindings[10], (ImageView) bindings[8], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[9]);
        this.headerFrame2 = (FrameLayout) bindings[0];
        this.headerFrame2.setTag(null);
        this.newIconLayout = (ConstraintLayout) bindings[1];
        this.newIconLayout.setTag(null);
        this.oldIconLayout = (ConstraintLayout) bindings[2];
        this.oldIconLayout.setTag(null);
        setRootTag(root);
        // The first pass uses the default selected value of false, which shows the old-icon
        // layout.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the selected variable is accepted; the boolean cast unboxes the value, so a null or
        // non-Boolean argument throws instead of returning false.
        if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
