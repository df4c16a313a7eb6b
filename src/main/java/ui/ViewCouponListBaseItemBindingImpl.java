/*
 * Binds one coupon row to a CouponItemViewModel held in the inherited summary field. setSummary,
 * or setVariable with BR.summary, registers the model as local field 13 and marks it dirty.
 * executeBindings then reads thirteen observable fields from the model, registers each under local
 * ids 0 to 12, and writes text, colours, drawables, visibility and listeners to the tagged child
 * views. A change in any registered field reaches onFieldChange, which sets that field's bit in
 * mDirtyFlags so the next pass recomputes only the views that depend on it. The three nested
 * listener classes forward view events to the model and are cached across passes.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.couponlist.CouponItemViewModel;
import in.thebase.base.R;
import in.thebase.base.R;
import androidx.appcompat.content.res.AppCompatResources;
import binding.BR;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ViewCouponListBaseItemBindingImpl extends SummaryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills the sixteen slots only from views carrying binding tags;
     * each mboundView field below is named after its slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * mboundView0 is slot 0, the root; executeBindings writes no values to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Bit n (for n from 0 to 12) marks local field n as changed, 0x2000 marks the summary model
     * and 0x4000 a full invalidation. The initial -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Listener wrappers are created on first use and then re-pointed at the current model on each
     * pass, so the views keep receiving the same instances.
     */
    private ViewCouponListBaseItemBindingImpl.ViewModelClickListener mClickListener;
    private ViewCouponListBaseItemBindingImpl.ViewModelLayoutListener mLayoutListener;
    private ViewCouponListBaseItemBindingImpl.CouponClickListener mCouponClickListener;
    /**
     * Holds the layout listener set on mboundView14 in the previous pass; executeBindings passes
     * it to the adapter as the old value.
     */
    private View.OnLayoutChangeListener mOnLayoutChangeListener;

    public ViewCouponListBaseItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewCouponListBaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable slots, matching ids 0 to 13 used with
        // updateRegistration.
        super(bindingComponent, root, 14);
        // Each view's binding tag is cleared once it has been captured; setRootTag afterwards
        // stores this binding on the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4000, which is part of every section mask in executeBindings, so
        // the first pass computes and writes every bound view.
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
            // 16384 is 0x4000. Assigning it instead of OR-ing loses nothing, because that bit
            // alone already selects every section.
            mDirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n maps to dirty bit 1 <<
        // n. For example, slot 9, registered to the model's getBeforeTerm field, sets 0x200.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onAvailableChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onDateChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onDiscountChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onExpiredChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 11 :
                return onBadgeChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onNoteChanged((ObservableField<String>) object, fieldId);
            case 13 :
                return onModelChanged((app.couponlist.CouponItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all marks the slot dirty, and ObservableField and ObservableBoolean report
     * their own changes with that id. Returning true lets the base class request a rebind; false
     * leaves the row as it is.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvailableChanged(ObservableBoolean Available, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateChanged(ObservableField<String> Date, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDiscountChanged(ObservableField<String> Discount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpiredChanged(ObservableBoolean Expired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeChanged(ObservableField<String> Badge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoteChanged(ObservableField<String> Note, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is the model itself. A property change it reports with a specific BR id rather than
     * BR._all returns false and does not rebind.
     */
    private boolean onModelChanged(CouponItemViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration moves the slot-13 listener from the previous model to this one, or only
     * drops it for null. The 0x2000 bit makes every section reread its field from the new model.
     * notifyPropertyChanged tells observers of this binding that BR.summary changed.
     */
    @Override
    public void setSummary(CouponItemViewModel Summary) {
        updateRegistration(13, Summary);
        this.summary = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works from one model reference.
        CouponItemViewModel summary = this.summary;
        // Each local keeps a neutral value (0, null or false) whenever its section is skipped.
        // Those placeholders are never written, because each view update below is guarded by the
        // same mask as the section that computes its value.
        boolean available;
        String badgeText;
        int notExpiredVisibility;
        String discountText;
        ViewCouponListBaseItemBindingImpl.CouponClickListener couponClickListener;
        int selectedVisibility;
        String dateText;
        String descriptionText;
        int dateVisibility;
        String subtitleText;
        int discountVisibility;
        String noteText;
        ViewCouponListBaseItemBindingImpl.ViewModelClickListener clickListener;
        Drawable rowBackground;
        int descriptionColor;
        int subtitleColor;
        String titleText;
        int flagVisibility;
        Drawable dateIcon;
        Drawable discountBackground;
        boolean expired;
        int expiredVisibility;
        boolean clickable;
        int badgeColor;
        ObservableBoolean expiredField;
        int flagGoneVisibility;
        ViewCouponListBaseItemBindingImpl.ViewModelLayoutListener layoutListener;
        // 0x7fff covers the fifteen stored bits. When none are set, only the placeholder branch
        // runs and no view is touched.
        if ((0x7fffL & dirtyFlags) != 0L) {
            // Bit 0x1 is slot 0, registered to summary.getDescription(); its text goes to
            // mboundView12.
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableField<String> titleField;
                if (summary != null) {
                    titleField = summary.getDescription();
                } else {
                    titleField = null;
                }
                // Registering on every pass moves the slot's listener to the current field object;
                // passing null, as happens with no model, unregisters the slot.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    titleText = titleField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // Runs for slot 9 (0x200), a new model or a full invalidation. Besides the
            // expired-dependent looks, it builds the click listener for mboundView1.
            if ((dirtyFlags & 0x6200L) != 0L) {
                if (summary != null) {
                    ViewCouponListBaseItemBindingImpl.ViewModelClickListener cachedClickListener = this.mClickListener;
                    if (cachedClickListener == null) {
                        cachedClickListener = new ViewCouponListBaseItemBindingImpl.ViewModelClickListener();
                        this.mClickListener = cachedClickListener;
                    }
                    clickListener = cachedClickListener.setValue(summary);
                    // getBeforeTerm supplies the boolean that this pass calls expired.
                    expiredField = summary.getBeforeTerm();
                } else {
                    clickListener = null;
                    expiredField = null;
                }
                updateRegistration(9, expiredField);
                if (expiredField != null) {
                    expired = expiredField.get();
                } else {
                    expired = false;
                }
                if ((dirtyFlags & 0x2000000L) != 0L) {
                    if (expired) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6200L) != 0L) {
                    if (expired) {
                        dirtyFlags |= 0x151041500000L;
                    } else {
                        dirtyFlags |= 0xa8820a80000L;
                    }
                }
                // Each expired-dependent value picks between two resources. For example, expired
                // true gives coupon_list_item_coupon1 as the row background and coupon_list_date1
                // as the icon; false gives the "2" variants.
                rowBackground = AppCompatResources.getDrawable(mboundView1.getContext(),
                        expired ? R.drawable.coupon_list_item_coupon1 : R.drawable.coupon_list_item_coupon2);
                // The not-expired views hide once the coupon has expired.
                notExpiredVisibility = expired ? View.GONE : View.VISIBLE;
                // The value goes with the click listener to ViewBindingAdapter.setOnClick, which
                // sets the listener and then the clickable state, so an expired row keeps the
                // listener but is not clickable.
                clickable = !expired;
                badgeColor = ViewDataBinding.getColorFromResource(mboundView5, expired ? R.color.base_accent : R.color.base_accent_light);
                dateIcon = AppCompatResources.getDrawable(mboundView4.getContext(), expired ? R.drawable.coupon_list_date1 : R.drawable.coupon_list_date2);
                descriptionColor = expired ? ViewDataBinding.getColorFromResource(mboundView6, R.color.coupon_discount1)
                        : ViewDataBinding.getColorFromResource(mboundView6, R.color.coupon_discount2);
                // Expired true shows mboundView7 and hides mboundView8 with GONE; false does the
                // reverse.
                expiredVisibility = expired ? View.VISIBLE : View.GONE;
                if (expired) {
                    discountBackground = AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.coupon_list_item_days1);
                } else {
                    discountBackground = AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.coupon_list_item_days2);
                }
                subtitleColor = ViewDataBinding.getColorFromResource(mboundView2, expired ? R.color.base_accent : R.color.white);
            } else {
                discountBackground = null;
                subtitleColor = 0;
                descriptionColor = 0;
                expiredVisibility = 0;
                rowBackground = null;
                clickListener = null;
                expiredField = null;
                expired = false;
                notExpiredVisibility = 0;
                clickable = false;
                badgeColor = 0;
                dateIcon = null;
            }
            // Both listeners depend only on the model, so they are rebuilt when 0x2000 or 0x4000
            // is set and a model exists; with no model both stay null.
            if ((dirtyFlags & 0x6000L) != 0L && summary != null) {
                ViewCouponListBaseItemBindingImpl.ViewModelLayoutListener cachedLayoutListener = this.mLayoutListener;
                if (cachedLayoutListener == null) {
                    cachedLayoutListener = new ViewCouponListBaseItemBindingImpl.ViewModelLayoutListener();
                    this.mLayoutListener = cachedLayoutListener;
                }
                layoutListener = cachedLayoutListener.setValue(summary);
                ViewCouponListBaseItemBindingImpl.CouponClickListener cachedCouponClickListener = this.mCouponClickListener;
                if (cachedCouponClickListener == null) {
                    cachedCouponClickListener = new ViewCouponListBaseItemBindingImpl.CouponClickListener();
                    this.mCouponClickListener = cachedCouponClickListener;
                }
                couponClickListener = cachedCouponClickListener.setValue(summary);
            } else {
                layoutListener = null;
                couponClickListener = null;
            }
            // Slot 1 (getHighlightExpireLabel) decides availability. Its mask also includes 0x200,
            // so a change in the expired field recomputes availability for the discount colour
            // below.
            long availableDirty = dirtyFlags & 0x6202L;
            if (availableDirty != 0L) {
                ObservableBoolean availableField;
                if (summary != null) {
                    availableField = summary.getHighlightExpireLabel();
                } else {
                    availableField = null;
                }
                updateRegistration(1, availableField);
                if (availableField != null) {
                    available = availableField.get();
                } else {
                    available = false;
                }
                // When the item is not available, 0x2000000 is added to the local flags, which
                // enables the expired-based colour step after this block.
                if (availableDirty != 0L) {
                    if (available) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                available = false;
            }
            // Slot 2 (getHasDescription): true shows mboundView10, false hides it with GONE.
            long selectedDirty = dirtyFlags & 0x6004L;
            if (selectedDirty != 0L) {
                ObservableBoolean selectedField;
                if (summary != null) {
                    selectedField = summary.getHasDescription();
                } else {
                    selectedField = null;
                }
                updateRegistration(2, selectedField);
                boolean selected;
                if (selectedField != null) {
                    selected = selectedField.get();
                } else {
                    selected = false;
                }
                if (selectedDirty != 0L) {
                    dirtyFlags |= selected ? 262144L : 131072L;
                }
                if (!selected) {
                    selectedVisibility = View.GONE;
                } else {
                    selectedVisibility = View.VISIBLE;
                }
            } else {
                selectedVisibility = 0;
            }
            // Slot 3 text, from getDiscount, goes to mboundView6.
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableField<String> descriptionField;
                if (summary != null) {
                    descriptionField = summary.getDiscount();
                } else {
                    descriptionField = null;
                }
                updateRegistration(3, descriptionField);
                if (descriptionField != null) {
                    descriptionText = descriptionField.get();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            // Slot 4 text, from getMinMaxSales, goes to mboundView9.
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableField<String> dateField;
                if (summary != null) {
                    dateField = summary.getMinMaxSales();
                } else {
                    dateField = null;
                }
                updateRegistration(4, dateField);
                if (dateField != null) {
                    dateText = dateField.get();
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
            }
            // Slot 5 (getHasMinMaxSales) switches mboundView9 between VISIBLE and GONE, separately
            // from its text in slot 4.
            long visibleDirty = dirtyFlags & 0x6020L;
            if (visibleDirty != 0L) {
                ObservableBoolean visibleField;
                if (summary != null) {
                    visibleField = summary.getHasMinMaxSales();
                } else {
                    visibleField = null;
                }
                updateRegistration(5, visibleField);
                boolean visible;
                if (visibleField != null) {
                    visible = visibleField.get();
                } else {
                    visible = false;
                }
                if (visibleDirty != 0L) {
                    dirtyFlags |= visible ? 274877906944L : 137438953472L;
                }
                if (!visible) {
                    dateVisibility = View.GONE;
                } else {
                    dateVisibility = View.VISIBLE;
                }
            } else {
                dateVisibility = 0;
            }
            // Slot 6 text, from getName, goes to mboundView2, whose colour comes from the expired
            // block.
            if ((dirtyFlags & 0x6040L) != 0L) {
                ObservableField<String> subtitleField;
                if (summary != null) {
                    subtitleField = summary.getName();
                } else {
                    subtitleField = null;
                }
                updateRegistration(6, subtitleField);
                if (subtitleField != null) {
                    subtitleText = subtitleField.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            // Slot 7 (getShouldExpire) shows or hides mboundView3.
            long enabledDirty = dirtyFlags & 0x6080L;
            if (enabledDirty != 0L) {
                ObservableBoolean enabledField;
                if (summary != null) {
                    enabledField = summary.getShouldExpire();
                } else {
                    enabledField = null;
                }
                updateRegistration(7, enabledField);
                boolean enabled;
                if (enabledField != null) {
                    enabled = enabledField.get();
                } else {
                    enabled = false;
                }
                if (enabledDirty != 0L) {
                    dirtyFlags |= enabled ? 4294967296L : 2147483648L;
                }
                if (!enabled) {
                    discountVisibility = View.GONE;
                } else {
                    discountVisibility = View.VISIBLE;
                }
            } else {
                discountVisibility = 0;
            }
            // Slot 8 text, from getExpireLabel, also lands on mboundView3, so that view takes
            // text, colour, background and visibility from four different inputs.
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableField<String> discountField;
                if (summary != null) {
                    discountField = summary.getExpireLabel();
                } else {
                    discountField = null;
                }
                updateRegistration(8, discountField);
                if (discountField != null) {
                    discountText = discountField.get();
                } else {
                    discountText = null;
                }
            } else {
                discountText = null;
            }
            // Slot 10 (getShowEllipsis) drives two opposite visibilities: true shows mboundView13
            // and hides mboundView11, and false does the reverse.
            long flagDirty = dirtyFlags & 0x6400L;
            if (flagDirty != 0L) {
                ObservableBoolean flagField;
                if (summary != null) {
                    flagField = summary.getShowEllipsis();
                } else {
                    flagField = null;
                }
                updateRegistration(10, flagField);
                boolean flag;
                if (flagField != null) {
                    flag = flagField.get();
                } else {
                    flag = false;
                }
                if (flagDirty != 0L) {
                    dirtyFlags |= flag ? 17448304640L : 8724152320L;
                }
                flagVisibility = flag ? View.VISIBLE : View.GONE;
                if (flag) {
                    flagGoneVisibility = View.GONE;
                } else {
                    flagGoneVisibility = View.VISIBLE;
                }
            } else {
                flagVisibility = 0;
                flagGoneVisibility = 0;
            }
            // Slot 11 text, from getTermText, goes to mboundView5, whose colour comes from the
            // expired block.
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableField<String> badgeField;
                if (summary != null) {
                    badgeField = summary.getTermText();
                } else {
                    badgeField = null;
                }
                updateRegistration(11, badgeField);
                if (badgeField != null) {
                    badgeText = badgeField.get();
                } else {
                    badgeText = null;
                }
            } else {
                badgeText = null;
            }
            // Slot 12 text, from getEllipsizedText, goes to mboundView14, the same view that
            // receives the layout listener.
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableField<String> noteField;
                if (summary != null) {
                    noteField = summary.getEllipsizedText();
                } else {
                    noteField = null;
                }
                updateRegistration(12, noteField);
                if (noteField != null) {
                    noteText = noteField.get();
                } else {
                    noteText = null;
                }
            } else {
                noteText = null;
            }
        } else {
            selectedVisibility = 0;
            notExpiredVisibility = 0;
            dateIcon = null;
            subtitleColor = 0;
            flagGoneVisibility = 0;
            descriptionColor = 0;
            rowBackground = null;
            discountBackground = null;
            expiredVisibility = 0;
            clickListener = null;
            badgeColor = 0;
            clickable = false;
            expiredField = null;
            dateVisibility = 0;
            discountVisibility = 0;
            expired = false;
            layoutListener = null;
            available = false;
            noteText = null;
            titleText = null;
            flagVisibility = 0;
            couponClickListener = null;
            subtitleText = null;
            discountText = null;
            badgeText = null;
            descriptionText = null;
            dateText = null;
        }
        // The discount text colour depends on the expired state only while the item is not available.
        long expiredColorDirty = dirtyFlags & 0x2000000L;
        int discountColor;
        // When only slot 1 changed, the expired block was skipped and left expiredField null, so
        // the field is fetched and registered again here before its value is read.
        if (expiredColorDirty != 0L) {
            if (summary != null) {
                expiredField = summary.getBeforeTerm();
            }
            updateRegistration(9, expiredField);
            if (expiredField != null) {
                expired = expiredField.get();
            }
            if (expiredColorDirty != 0L) {
                if (expired) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                if (expired) {
                    dirtyFlags |= 0x151041500000L;
                } else {
                    dirtyFlags |= 0xa8820a80000L;
                }
            }
            // Like the other colour lookups, this one resolves the resource through the context of
            // the view it will be applied to.
            discountColor = ViewDataBinding.getColorFromResource(mboundView3, expired ? R.color.white : R.color.warm_grey);
        } else {
            discountColor = 0;
        }
        // Worked example with a model set: not available and expired gives white on mboundView3;
        // not available and not expired gives warm_grey; available gives base_red from the next
        // step, whatever the expiry.
        boolean availableColorDirty = (dirtyFlags & 0x6202L) != 0L;
        if (availableColorDirty) {
            if (available) {
                discountColor = ViewDataBinding.getColorFromResource(mboundView3, R.color.base_red);
            }
        } else {
            discountColor = 0;
        }
        // Every view driven by the expired state, mboundView1 through mboundView8, is written here
        // in one group.
        if ((dirtyFlags & 0x6200L) != 0L) {
            ViewBindingAdapter.setBackground(mboundView1, rowBackground);
            ViewBindingAdapter.setOnClick(mboundView1, clickListener, clickable);
            mboundView2.setTextColor(subtitleColor);
            ViewBindingAdapter.setBackground(mboundView3, discountBackground);
            ImageViewBindingAdapter.setImageDrawable(mboundView4, dateIcon);
            mboundView5.setTextColor(badgeColor);
            mboundView6.setTextColor(descriptionColor);
            mboundView7.setVisibility(expiredVisibility);
            mboundView8.setVisibility(notExpiredVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            mboundView10.setVisibility(selectedVisibility);
        }
        // mboundView11 and mboundView13 always get opposite visibilities from slot 10.
        if ((0x6400L & dirtyFlags) != 0L) {
            mboundView11.setVisibility(flagGoneVisibility);
            mboundView13.setVisibility(flagVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            TextViewBindingAdapter.setText(mboundView12, titleText);
        }
        if ((0x7000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView14, noteText);
        }
        // 0x6000 is the model bit plus the full-invalidation bit, the same condition under which
        // the listeners were built.
        long listenersDirty = dirtyFlags & 0x6000L;
        if (listenersDirty != 0L) {
            // The adapter removes the previous listener from mboundView14 and adds the new one; a
            // null new value leaves none attached.
            ViewBindingAdapter.setOnLayoutChangeListener(mboundView14, mOnLayoutChangeListener, layoutListener);
            mboundView15.setOnClickListener(couponClickListener);
        }
        if ((0x6040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, subtitleText);
        }
        // Written only when the availability mask was set, so a zero colour from a skipped step
        // never reaches the view.
        if (availableColorDirty) {
            mboundView3.setTextColor(discountColor);
        }
        if ((0x6100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView3, discountText);
        }
        if ((0x6080L & dirtyFlags) != 0L) {
            mboundView3.setVisibility(discountVisibility);
        }
        if ((0x6800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView5, badgeText);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, descriptionText);
        }
        if ((0x6010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView9, dateText);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            mboundView9.setVisibility(dateVisibility);
        }
        // Remember the attached listener so it can be removed on the next rebind.
        if (listenersDirty != 0L) {
            mOnLayoutChangeListener = layoutListener;
        }
    }

    /**
     * Forwards clicks on mboundView1 to the model's onCopyClick. It is only attached when setValue
     * returned this instance, that is, with a non-null model.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private CouponItemViewModel value;

        // Returns null when there is no view model so that no listener gets attached.
        public ViewModelClickListener setValue(CouponItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onCopyClick(view);
        }
    }

    /**
     * Forwards layout changes of mboundView14, with all eight old and new bounds, to the model's
     * onLayoutChange.
     */
    public static class ViewModelLayoutListener implements View.OnLayoutChangeListener {
        private CouponItemViewModel value;

        public ViewModelLayoutListener setValue(CouponItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }

    /**
     * Forwards clicks on mboundView15 to the model's onExpandClick. It is attached with
     * setOnClickListener, so the view's clickable state is not set separately here.
     */
    public static class CouponClickListener implements View.OnClickListener {
        private CouponItemViewModel value;

        public ViewCouponListBaseItemBindingImpl.CouponClickListener setValue(CouponItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onExpandClick(view);
        }
    }

    /**
     * Only BR.summary is accepted, including a null value, which clears the model and leaves every
     * listener unattached on the next pass. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.summary == variableId) {
            setSummary((CouponItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
