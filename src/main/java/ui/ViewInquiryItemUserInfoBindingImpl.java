/*
 * Binds an InquiryUserInfoItem to a LinearLayout holding an error LinearLayout, a title TextView
 * and two CustomEditText fields for name and mail address; each edit also receives a TextWatcher
 * from the item. setViewModel registers the item in observed slot 0 and requests a rebind.
 * Notifications reach onModelChanged through onFieldChange, and each known property ID sets its
 * own dirty bit. executeBindings snapshots and clears the bits under the lock and reads only the
 * values whose masks match. It turns the item's isOrder result into the error layout's visibility
 * and applies each view update under the same mask as its read.
 */
package ui;

import androidx.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.inquiry.ui.InquiryUserInfoItem;
import in.thebase.base.view.widget.CustomEditText;

public class ViewInquiryItemUserInfoBindingImpl extends UserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout errorLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final CustomEditText nameEdit;
    @NonNull
    private final CustomEditText addressEdit;
    /**
     * Starts at -1 so every bit is set and a binding is pending until invalidateAll narrows it to
     * 0x80.
     */
    private long mDirtyFlags = -1;

    public ViewInquiryItemUserInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 mapped views are the outer layout, error layout, title text, name edit and address
        // edit, at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewInquiryItemUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed slots; only the item in slot 0 is tracked.
        super(bindingComponent, root, 1);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.errorLayout = (LinearLayout) bindings[1];
        this.errorLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.nameEdit = (CustomEditText) bindings[3];
        this.nameEdit.setTag(null);
        this.addressEdit = (CustomEditText) bindings[4];
        this.addressEdit.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask used in executeBindings, so a full invalidate refreshes
            // every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((InquiryUserInfoItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(InquiryUserInfoItem ViewModel) {
        // Moves observation in slot 0 to the new item so its notifications reach onModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InquiryUserInfoItem model = viewModel;
        int errorLayoutVisibility = 0;
        // Left unassigned here because both branches of the if below assign each of these, which
        // Java's definite-assignment rule requires before the setters read them.
        String mailAddress;
        TextWatcher textWatcher0;
        String name;
        TextWatcher textWatcher1;
        String title;
        if ((dirtyFlags & 0xffL) != 0) {
            // read model.getMailAddress()
            mailAddress = (dirtyFlags & 0xa1L) != 0 && model != null ? model.getMailAddress() : null;
            // read model.getName()
            name = (dirtyFlags & 0x89L) != 0 && model != null ? model.getName() : null;
            // read model.getMailAddressWatcher()
            textWatcher1 = (dirtyFlags & 0xc1L) != 0 && model != null ? model.getMailAddressWatcher() : null;
            // 0x83 combines invalidate, the showErrorText bit 0x2 and the item bit 0x1.
            long showErrorTextFlags = dirtyFlags & 0x83L;
            if (showErrorTextFlags != 0) {
                boolean showErrorText;
                if (model != null) {
                    // read model.isShowErrorText()
                    showErrorText = model.isOrder();
                } else {
                    showErrorText = false;
                }
                // Records the chosen branch as 0x200 or 0x100 in the local snapshot; no mask below
                // tests these bits, so they do not change which views update.
                if (showErrorTextFlags != 0) {
                    if (showErrorText) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // When the flag is true the value stays 0, which equals View.VISIBLE; false gives
                // GONE, so the layout takes no space.
                if (!showErrorText) {
                    errorLayoutVisibility = View.GONE;
                }
            }
            // read model.getOrderId()
            title = (dirtyFlags & 0x85L) != 0 && model != null ? model.getOrderId() : null;
            // read model.getNameWatcher()
            textWatcher0 = (dirtyFlags & 0x91L) != 0 && model != null ? model.getNameWatcher() : null;
        } else {
            // With no relevant bit set every value is empty, but no setter below runs either.
            errorLayoutVisibility = 0;
            title = null;
            name = null;
            textWatcher0 = null;
            mailAddress = null;
            textWatcher1 = null;
        }
        // A nameWatcher notification sets 0x10; only 0x91 contains it, so only
        // nameEdit.setTextWatcher runs and the other views are left alone.
        if ((dirtyFlags & 0x83L) != 0) {
            this.errorLayout.setVisibility(errorLayoutVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, name);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.nameEdit.setTextWatcher(textWatcher0);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, mailAddress);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.addressEdit.setTextWatcher(textWatcher1);
        }
    }

    private boolean onModelChanged(InquiryUserInfoItem ViewModel, int fieldId) {
        // Bits set here: _all 0x1, showErrorText 0x2, orderId 0x4, name 0x8, nameWatcher 0x10,
        // mailAddress 0x20, mailAddressWatcher 0x40. Any other ID returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorText) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.orderId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.nameWatcher) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.mailAddress) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.mailAddressWatcher) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID returns false.
        if (BR.viewModel == variableId) {
            setViewModel((InquiryUserInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
