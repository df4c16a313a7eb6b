/*
 * Binds one related-search word card: the model's related word goes into the text view, and a tap
 * on the card is forwarded to the model's onWordClick. setViewModel, or setVariable with
 * BR.viewModel, observes the model as local field 0, sets dirty bit 1 and asks for a rebind. A
 * BR._all change reported by that model sets the same bit through onFieldChange. executeBindings
 * takes and clears the flags under the lock, then applies the text and listener when bit 1 or 2 is
 * set. One ClickHandler instance is created lazily and pointed at the current model on each
 * rebind.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.search.result2.RelatedSearchWordViewModel;

public class RelatedSearchWordBindingImpl extends CardTextBinding 
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private ClickHandler mSiteOnClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 1 means the model was replaced or reported BR._all, 2 means full invalidation.
     * Starting at -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public RelatedSearchWordBindingImpl(DataBindingComponent _bindingComponent, 
            @NonNull View _root) {
        // Two binding slots are mapped: slot 0 is the CardView root and slot 1 the TextView. Both
        // lookup tables are null, so there are no included layouts and no views found by id.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private RelatedSearchWordBindingImpl(DataBindingComponent _bindingComponent, 
            View _root, Object[] _bindings) {
        // The 1 is the number of observable local fields, and only slot 0 is used, for the view
        // model.
        super(_bindingComponent, _root, 1
            , (CardView) _bindings[0]
            , (TextView) _bindings[1]
        );
        this.card.setTag(null);
        this.textView.setTag(null);
        setRootTag(_root);
        // Sets flags to 2 and requests the first rebind, so the views are written once even before
        // a model is set. With no model, a null word and a null listener are applied.
        invalidateAll();
    }

    private boolean onChangeField(RelatedSearchWordViewModel field, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. Any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                long oldDirtyFlags = mDirtyFlags;
                if (oldDirtyFlags != 0) {
                    return true;
                }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 2 instead of OR-ing. Any nonzero value is enough for
            // executeBindings to rewrite both views.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        switch (localFieldId) {
            case (0) :
                return onChangeField((RelatedSearchWordViewModel) field, fieldId);
        }
        return false;
    }
    @Override
    public void setViewModel(RelatedSearchWordViewModel ViewModel) {
        // Observes the model as local field 0, so a BR._all notification from it schedules a
        // rebind.
        updateRegistration(0, ViewModel);
        // Despite the setViewModel name, the model is stored in mViewModel, which executeBindings
        // reads. Observers are notified under BR.viewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
            RelatedSearchWordViewModel item = mViewModel;
            String itemRelatedWord = null;
            ClickHandler siteOnClickAndroidViewViewOnClickListener = null;

        // Mask 3 covers bit 1 (model set or changed) and bit 2 (invalidateAll). For example, flags
        // of 1 after setViewModel give 1 & 3 = 1, and the initial -1 gives 3, so both lead to a
        // rebind.
        if ((dirtyFlags & 3) != 0) {

                    // With a null model, both the word and the listener stay null and are applied
                    // as null below.
                    if (item != null) {
                        // read item.relatedWord
                        itemRelatedWord = item.getRelatedWord();
                            if (mSiteOnClickAndroidViewViewOnClickListener == null) {
                                mSiteOnClickAndroidViewViewOnClickListener = new ClickHandler();
                            }
                            siteOnClickAndroidViewViewOnClickListener = mSiteOnClickAndroidViewViewOnClickListener.setValue(item);
                    }
        }
        if ((dirtyFlags & 3) != 0) {

            this.card.setOnClickListener(siteOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.textView, itemRelatedWord);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private RelatedSearchWordViewModel value;
        public ClickHandler setValue(RelatedSearchWordViewModel value) {
            this.value = value;
            // Returns null for a null model, so the card gets no listener rather than one holding
            // a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model that setValue stored last.
            this.value.onWordClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((RelatedSearchWordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
