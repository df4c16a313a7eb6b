/*
 * Concrete binding for a timeline date header. Setting or wholly changing the item sets bit 0x1,
 * and observable changes to the item's nowToday, month and day properties set 0x2, 0x4 and 0x8;
 * invalidation sets 0x10. executeBindings reads the bits once and recomputes only what they touch.
 * It applies visibility when the 0x13 mask matches and the formatted date when 0x1D matches, so a
 * month change leaves visibility untouched.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import in.thebase.base.news.R;

import app.news.TimelineDateSection;

public class TimelineItemBindingImpl extends TimelineItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIds = null;

    @NonNull
    private final LinearLayout rootLayout;


    private long dirtyFlags = -1L;

    public TimelineItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found through binding tags: the root at 0, the time text at 1 and the
        // date text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }

    private TimelineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((TimelineDateSection) object, fieldId);
        }
        return false;
    }

    /**
     * Each recognised property id sets its own bit so executeBindings can skip unaffected work; an
     * unrecognised id returns false.
     */
    private boolean onChangeItem(TimelineDateSection obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.nowToday) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.month) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.day) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setItem(TimelineDateSection item) {
        // Slot 0 observes the new item, whose property notifications reach onChangeItem through
        // onFieldChange case 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((TimelineDateSection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TimelineDateSection item = this.item;
        // These defaults apply when item is null: isNowToday is false, which shows the date and
        // hides the time, and the date string is formatted with month 0 and day 0.
        int itemMonth = 0;
        String itemDateTextViewTextRStringTimelineDateMmddItemMonthItemDay = null;
        boolean isNowToday = false;
        int dateTextVisibility = 0;
        int timeTextVisibility = 0;
        int itemDay = 0;

        if ((dirtyFlags & 0x1FL) != 0) {

            // 0x13 is the item bit 0x1, the nowToday bit 0x2 and the invalidation bit 0x10. For
            // flags 0x2 alone, 0x2 & 0x13 = 2 recomputes visibility, while 0x2 & 0x1D = 0 leaves
            // the text as is.
            if ((dirtyFlags & 0x13L) != 0) {

                if (item != null) {
                    isNowToday = item.isNowToday();
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (isNowToday) {

                        dirtyFlags |= 0x140L;
                    } else {

                        dirtyFlags |= 0xA0L;
                    }
                }


                // today's entry shows the time instead of the date
                dateTextVisibility = isNowToday ? View.GONE : View.VISIBLE;
                timeTextVisibility = isNowToday ? View.VISIBLE : View.GONE;
            }
            // 0x1D is the item bit 0x1, month 0x4, day 0x8 and invalidation 0x10. For flags 0x4,
            // 0x4 & 0x1D = 4 rebuilds the text, while 0x4 & 0x13 = 0 skips visibility.
            if ((dirtyFlags & 0x1DL) != 0) {

                itemMonth = 0;
                if (item != null) {

                    itemDay = item.getDay();
                    itemMonth = item.getMonth();
                }

                // Month and day are both read whenever either changes, because the single
                // timeline_date_mmdd format string takes the two as arguments.
                itemDateTextViewTextRStringTimelineDateMmddItemMonthItemDay = dateText.getResources().getString(R.string.timeline_date_mmdd, itemMonth, itemDay);
            }
        }

        if ((dirtyFlags & 0x13L) != 0) {

            // The two visibilities are always opposite, so exactly one of the texts is shown after
            // each update.
            this.dateText.setVisibility(dateTextVisibility);
            this.timeText.setVisibility(timeTextVisibility);
        }
        if ((dirtyFlags & 0x1DL) != 0) {

            TextViewBindingAdapter.setText(this.dateText, itemDateTextViewTextRStringTimelineDateMmddItemMonthItemDay);
        }
    }


}
