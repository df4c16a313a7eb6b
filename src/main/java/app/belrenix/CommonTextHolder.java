/*
 * Renders a subject's text in a row and routes taps on its second frame to a listener supplied
 * from outside. The data item is stored as a view tag under commonTextTagKey, so the listener can
 * recover which subject was tapped from the clicked view. Each holder has its own CommonTextState,
 * which carries the listener and an observable checked flag read through the layout's view model.
 * setClickListener must be called before bind, because bind copies the listener held at that
 * moment onto the frame.
 */
package app.belrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import in.thebase.base.R;

import app.core.FragmentContext;
import app.decoration.BaseViewHolder;
import app.shop.items.SubjectItem;

import ui.RecyclerCommonTextBinding;

public class CommonTextHolder extends BaseViewHolder<SubjectItem> {
    public static final int commonTextTagKey = R.id.tag_key_recycler_common_text;
    private RecyclerCommonTextBinding binding;
    private CommonTextState state;

    private CommonTextHolder(FragmentContext f, RecyclerCommonTextBinding b) {
        super(f, b.getRoot());
        this.binding = b;
        this.state = new CommonTextState();
    }

    public static CommonTextHolder create(FragmentContext f, ViewGroup data) {
        RecyclerCommonTextBinding b = RecyclerCommonTextBinding.inflate(LayoutInflater.from(f.getContext()), data, false);

        return new CommonTextHolder(f, b);
    }

    protected void unbind() {
        binding.label.setText(null);
    }

    public void bind(SubjectItem data) {
        unbind();

        // bind data.
        binding.label.setText(data.getText());
        // Listeners read this tag back from the clicked view to learn which SubjectItem the row
        // shows.
        binding.secondFrame.setTag(commonTextTagKey, data);
        binding.secondFrame.setOnClickListener(state.getClickListener());

        // update view model.
        binding.setViewModel(state);
        // Applies the view model now rather than on the next frame, so a recycled row does not
        // briefly show its old state.
        binding.executePendingBindings();
    }

    public void setClickListener(View.OnClickListener listener) {
        this.state.setClickListener(listener);
    }

    public class CommonTextState {
        private final ObservableField<Boolean> checked = new ObservableField<>(Boolean.FALSE);
        private View.OnClickListener clickListener;

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public ObservableField<Boolean> getChecked() {
            return checked;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            // checked mirrors whether a listener is set: true for any non-null listener, and false
            // once it is cleared with null.
            checked.set(clickListener != null);
        }
    }
}
