/*
 * Shows a yes/no alert dialog and reports the choice to a ResultListener. Factory methods put the
 * title, message, button texts, red-button flags and cancellable flag into the arguments bundle;
 * onCreate reads them back, onCreateDialog builds the AlertDialog and styles its buttons on show,
 * and onCreateView applies cancellable. The listener comes from the factory or, failing that, from
 * a host context that implements ResultListener. Clicks map positive to true and negative to
 * false, and the listener is dropped on detach or cancel, so a cancelled dialog reports nothing.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.thebase.base.R;

public class ConfirmDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {

    /**
     * These defaults hold until onCreate copies the argument values; the boolean defaults match
     * the fallbacks used there.
     */
    private String title = null;
    private String message = null;
    private String positiveText = null;
    private String negativeText = null;
    private boolean redPositive = false;
    private boolean redNegative = false;
    private boolean cancellable = true;
    /**
     * Not stored in the arguments bundle, so a fragment the framework re-creates starts with null
     * here and relies on onAttach to find a host listener.
     */
    private ResultListener resultListener;

    /**
     * Nothing is reported when no listener is set.
     */
    private void notifyResult(boolean yes) {
        if (resultListener != null) {
            resultListener.onResult(yes);
        }
    }

    /**
     * Puts no title and no cancellable key, so onCreate yields a null title, a cancellable dialog
     * and no red buttons.
     */
    public static ConfirmDialogFragment newInstance(String message, String positiveText, String negativeText) {

        Bundle args = new Bundle();
        args.putString("keyMessage", message);
        args.putString("keyPositive", positiveText);
        args.putString("keyNegative", negativeText);

        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfirmDialogFragment newInstanceWithListener(String title, String message,
                                          String p, String n, boolean cancellable, ResultListener listener) {

        Bundle args = new Bundle();
        args.putString("keyTitle", title);
        args.putString("keyMessage", message);
        args.putString("keyPositive", p);
        args.putString("keyNegative", n);
        args.putBoolean("keyCancellable", cancellable);

        ConfirmDialogFragment frag = new ConfirmDialogFragment();
        frag.setArguments(args);
        frag.resultListener = listener;
        return frag;
    }

    public static ConfirmDialogFragment newInstanceWithRedButtons(String title, String message,
                                                  String p, String n, boolean redPositive, boolean redNegative,
                                                  boolean cancellable, ResultListener listener) {

        Bundle args = new Bundle();
        args.putString("keyTitle", title);
        args.putString("keyMessage", message);
        args.putString("keyPositive", p);
        args.putString("keyNegative", n);
        args.putBoolean("keyRedPositive", redPositive);
        args.putBoolean("keyRedNegative", redNegative);
        args.putBoolean("keyCancellable", cancellable);

        ConfirmDialogFragment frag = new ConfirmDialogFragment();
        frag.setArguments(args);
        frag.resultListener = listener;
        return frag;
    }

    public static ConfirmDialogFragment newInstanceCancellable(String message, String positiveText,
                                                               String negativeText, boolean cancellable) {
        ConfirmDialogFragment frag = newInstance(message, positiveText, negativeText);
        // Adds the flag to the bundle already set as arguments; this works because onCreate reads
        // that same bundle later.
        frag.getArguments().putBoolean("keyCancellable", cancellable);
        return frag;
    }

    public static ConfirmDialogFragment newInstanceCancellableWithListener(String message, String positiveText,
                                                               String negativeText, boolean cancellable, ResultListener listener) {

        ConfirmDialogFragment frag = newInstanceCancellable(message, positiveText, negativeText, cancellable);
        frag.resultListener = listener;
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Only buttons with a non-null text are added, so passing null for one text yields a
        // single-button dialog.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.dialog_button_Positive);
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, this);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, this);
        }
        androidx.appcompat.app.AlertDialog dialog = builder.create();

        // A custom title view is always set; with a null title it stays empty and unpadded.
        TextView v = new TextView(getActivity());
        v.setTextAppearance(getActivity(), R.style.cart_error_dialog_title);
        if (title != null) {
            // Converts 24 dp to pixels: at a density of 2.0 this gives 48 px, applied to the left,
            // top and right but not the bottom.
            int p = (int) (24.0f * requireContext().getResources().getDisplayMetrics().density);
            v.setPadding(p, p, p, 0);
            v.setText(title);
        }
        dialog.setCustomTitle(v);

        // Red is applied per button from the flags read in onCreate, otherwise the accent color is used.
        // Both buttons get a white background.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface pDialog) {
                // Runs after the dialog is shown, when getButton can return the buttons to
                // restyle.
                int i = R.style.MaterialAlertDialog_MaterialComponents_Title_Text;
                int color1 = requireContext().getResources().getColor(R.color.base_accent, null);
                int color2 = requireContext().getResources().getColor(R.color.base_red, null);
                int color3 = requireContext().getResources().getColor(R.color.white, null);

                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setTextAppearance(i);
                b.setTextColor(isRedPositive(ConfirmDialogFragment.this) ? color2 : color1);
                b.setBackgroundColor(color3);

                b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                b.setTextAppearance(i);
                b.setTextColor(isRedNegative(ConfirmDialogFragment.this) ? color2 : color1);
                b.setBackgroundColor(color3);
            }
        });
        dialog.show();
        return dialog;
    }

    @Override
    public void onAttach(Context cxt) {

        // An explicitly passed listener wins; the host context is only a fallback.
        if (resultListener == null) {
            if (cxt instanceof ResultListener) {
                resultListener = (ResultListener) cxt;
            }
        }
        super.onAttach(cxt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without arguments, dismiss() is called and the fields keep their defaults: null texts, not
        // red, cancellable.
        Bundle args = getArguments();
        if (args == null) {
            dismiss();
            return;
        }

        title = args.getString("keyTitle");
        message = args.getString("keyMessage");
        positiveText = args.getString("keyPositive");
        negativeText = args.getString("keyNegative");
        redPositive = args.getBoolean("keyRedPositive", false);
        redNegative = args.getBoolean("keyRedNegative", false);
        // Missing keys fall back to not red and cancellable, matching the field defaults.
        cancellable = args.getBoolean("keyCancellable", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Applied here, after onCreate has read the flag.
        setCancelable(cancellable);
        return v;
    }

    @Override
    public void onDetach() {
        // Clearing the listener here means no result is delivered after detach.
        resultListener = null;
        super.onDetach();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling clears the listener, so neither true nor false is delivered for a back press
        // or a touch outside.
        resultListener = null;
        super.onCancel(dialog);
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Only the two buttons set up in onCreateDialog report; any other button id is ignored.
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                notifyResult(true);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                notifyResult(false);
                break;
        }
    }

    public interface ResultListener {
        void onResult(boolean yes);
    }

    /**
     * Package-level accessors the onShow callback uses to read the flags of the enclosing
     * fragment.
     */
    static boolean isRedNegative (ConfirmDialogFragment frag) {
        return frag.redNegative;
    }

    static boolean isRedPositive (ConfirmDialogFragment frag) {
        return frag.redPositive;
    }
}
