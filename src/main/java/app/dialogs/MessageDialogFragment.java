/*
 * Shows a message in a custom borderless dialog with an OK button and an optional cancel button,
 * and reports the choice to a ChoiceListener before dismissing. newInstance stores only the
 * message in the arguments. onCreate reads it along with the button texts and a show-negative
 * flag, which fall back to null texts and a visible cancel button when absent. bindViews fills the
 * layout from those fields, onClick routes each button by view id, and the dialog closes itself
 * whenever the fragment pauses.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.thebase.base.R;

public class MessageDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public interface ChoiceListener {
        void onResult(boolean yes);
    }

    private String message;
    private String positiveText;
    private String negativeText;
    private boolean showNegative;

    // listener
    private ChoiceListener listener;

    public static MessageDialogFragment newInstance(String message, ChoiceListener listener) {

        Bundle args = new Bundle();
        args.putString("key_message", message);

        MessageDialogFragment frag = new MessageDialogFragment();
        frag.setArguments(args);
        frag.listener = listener;
        return frag;
    }

    /**
     * A null listener is allowed; dismiss() still runs either way.
     */
    private void onOkClicked() {

        if (listener != null) {
            listener.onResult(true);
        }

        dismiss();
    }

    private void onCancelClicked() {

        if (listener != null) {
            listener.onResult(false);
        }

        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Activity activity = getActivity();
        Dialog dialog = new Dialog(activity, R.style.trans_dialog);
        // Requests no title before setContentView, since window features must be requested before
        // content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_basic);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background, so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bindViews(dialog);
        return dialog;
    }

    private void bindViews(Dialog dialog) {
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_message);
        txtMessage.setText(message);

        Button button = (Button) dialog.findViewById(R.id.btn_ok);
        button.setOnClickListener(this);
        if (positiveText != null) {
            button.setText(positiveText);
        }

        // The same variable now holds the cancel button, so the hide step below acts on it.
        button = (Button) dialog.findViewById(R.id.btn_cancel);
        button.setOnClickListener(this);
        if (negativeText != null) {
            button.setText(negativeText);
        }

        // Hides the cancel button together with the divider between the buttons and leaves OK in
        // place.
        if (!showNegative) {
            button.setVisibility(View.GONE);
            dialog.findViewById(R.id.border_between_buttons).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        message = args.getString("key_message");
        positiveText = args.getString("key_positive");
        negativeText = args.getString("key_negative");
        // Defaults to true, so the cancel button shows unless an argument turns it off.
        showNegative = args.getBoolean("key_show_negative", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host leaves the foreground; no result is reported in that
        // case.
        dismiss();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_ok) {
            onOkClicked();
        } else if (id == R.id.btn_cancel) {
            onCancelClicked();
        }
    }
}
