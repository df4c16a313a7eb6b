package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.core.AppControl;

/**
 * Shows the error dialog for the result code stored in its arguments.
 */
public class PlayServicesErrorDialogFragment extends BaseDialogFragment {

    private int resultCode;

    public static PlayServicesErrorDialogFragment newInstance(int resultCode) {

        Bundle args = new Bundle();
        args.putInt("key_result_code", resultCode);

        PlayServicesErrorDialogFragment frag = new PlayServicesErrorDialogFragment();
        frag.i2(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog F2(Bundle savedInstanceState) {
        return com.google.android.gms.common.c_2.o().l(P(), resultCode, 0);
    }

    @Override
    public void Y0(Bundle savedInstanceState) {

        super.Y0(savedInstanceState);

        Bundle args = T();
        // Without arguments the process is killed, instead of showing a dialog for result code 0.
        if (args == null) {
            AppControl.killProcess();
            return;
        }
        resultCode = args.getInt("key_result_code");
    }

    @Override
    public void o1() {
        super.o1();
        // Finish is scheduled only while P() is non-null and not already finishing.
        if (P() != null && !P().isFinishing()) {
            getBaseActivity().scheduleFinish();
        }
    }
}
