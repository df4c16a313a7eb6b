/*
 * Wraps the Google Play services error dialog for a stored result code. newInstance saves the code
 * in the arguments, onCreate reads it back, and onCreateDialog asks GoogleApiAvailability for the
 * matching dialog with request code 0. When the fragment pauses, it asks the host activity to
 * schedule its finish.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.core.AppControl;

public class PlayServicesErrorDialogFragment extends BaseDialogFragment {

    private int resultCode;

    public static PlayServicesErrorDialogFragment newInstance(int resultCode) {

        Bundle args = new Bundle();
        args.putInt("key_result_code", resultCode);

        PlayServicesErrorDialogFragment frag = new PlayServicesErrorDialogFragment();
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), resultCode, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args == null) {
            // Without arguments there is no result code, so AppControl.killProcess() is called and
            // the code is never read.
            AppControl.killProcess();
            return;
        }
        resultCode = args.getInt("key_result_code");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finish is scheduled only while getActivity() is non-null and not already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getBaseActivity().scheduleFinish();
        }
    }
}
