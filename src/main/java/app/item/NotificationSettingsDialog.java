/*
 * Shows a full-screen dialog with no title for notification settings, with OK and Cancel buttons,
 * and reports the choice when the dialog is dismissed. A button press records result and then
 * dismisses, and onDismiss passes result to the listener given to newInstance. Any dismissal
 * without OK, including the one forced in onPause, reports false.
 */
package app.item;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import in.thebase.base.R;

import app.dialogs.BaseDialogFragment;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class NotificationSettingsDialog extends BaseDialogFragment
        implements View.OnClickListener {
    //region Static
    public static NotificationSettingsDialog newInstance(ResultListener listener) {
        // The listener lives only in a field, not in the arguments. A fragment the system
        // recreates through the no-argument constructor therefore has a null listener and reports
        // nothing, which the check in onDismiss allows for.
        NotificationSettingsDialog fragment = new NotificationSettingsDialog();
        fragment.listener = listener;
        return fragment;
    }
    //endregion

    //region ResultListener interface
    public interface ResultListener {
        void onResult(boolean result);
    }
    //endregion

    //region Fields
    private ResultListener listener;
    private boolean result = false;
    //endregion

    //region Lifecycle
    private void bindButtons(Dialog dialog) {
        dialog.findViewById(R.id.btn_ok).setOnClickListener(this);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        // requestFeature has to run before setContentView installs the content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The mask covers FULLSCREEN and LAYOUT_IN_SCREEN, but the value sets only FULLSCREEN, so
        // FULLSCREEN is turned on and LAYOUT_IN_SCREEN is cleared.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        );

        dialog.setContentView(R.layout.dialog_notifications_settings);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(this);

        bindButtons(dialog);
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses whenever the host pauses, so the dialog never stays up in the background. The
        // listener then gets result as last set, which is false by default.
        dismiss();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The result is set before dismiss runs, so onDismiss reports the button that was pressed.
        if (id == R.id.btn_ok) {
            result = true;
        } else if (id == R.id.btn_cancel) {
            // Cancel sets false explicitly; any other id leaves result unchanged and still
            // dismisses.
            result = false;
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onResult(result);
        }
    }

    //endregion


}
