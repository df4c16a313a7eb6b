/*
 * Binds the views of the dialog_age_verification layout to typed fields for an age-entry dialog
 * and carries an AgeInputViewModel for that layout. The static inflate methods build the view tree
 * from the layout and return the matching binding. The constructor receives the already-located
 * views and stores each one once, so the fields are final and never change afterwards. The
 * abstract setViewModel is left to a concrete subclass, which is where the model is meant to be
 * stored and applied to the views.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import app.order.view.AgeInputViewModel;

public abstract class DialogAgeVerificationBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns this field, so getViewModel returns null until a subclass's
     * setViewModel stores a model.
     */
    protected AgeInputViewModel viewModel;
    @NonNull
    public final AppCompatButton submit;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final AppCompatEditText ageInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final View divider;

    /**
     * Views are matched by argument position, in this constructor's order, which differs from the
     * order the fields are declared in.
     */
    protected DialogAgeVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton, AppCompatEditText ageInput, TextView titleText
        , TextView subtitleText, TextView errorText, AppCompatButton submit
        , AppCompatTextView noteText, View divider, TextView linkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.ageInput = ageInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.submit = submit;
        this.noteText = noteText;
        this.divider = divider;
        this.linkText = linkText;
    }

    public abstract void setViewModel(@Nullable AgeInputViewModel ViewModel);

    public AgeInputViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DialogAgeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component, so binding adapters registered there
        // apply to this layout.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Receives the DataBindingComponent instance as an Object.
    ***/
    @Deprecated
    @NonNull
    public static DialogAgeVerificationBinding inflateInternal(@NonNull LayoutInflater inflater,
        Object bindingComponent) {
        // A null parent with attach set to false leaves the root view unattached, so whoever shows
        // the dialog must add binding's root itself.
        return (DialogAgeVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_age_verification
            , null, false, bindingComponent);
    }
}
