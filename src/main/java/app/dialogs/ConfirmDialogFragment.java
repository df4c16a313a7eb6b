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

import in.thebase.base.R$color;
import in.thebase.base.R$style;

/**
 * Yes/no dialog configured only through its argument Bundle. The listener lives in a field, set by
 * a factory or taken from the context on attach.
 */
public class ConfirmDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {

    private String title = null;
    private String message = null;
    private String positiveText = null;
    private String negativeText = null;
    private boolean redPositive = false;
    private boolean redNegative = false;
    private boolean cancellable = true;
    private ResultListener resultListener;

    /**
     * Does nothing once the listener has been cleared by a cancel or by g1.
     */
    private void notifyResult(boolean yes) {
        if (resultListener != null) {
            resultListener.onResult(yes);
        }
    }

    /**
     * No title key is stored. Y0 then reads the title as null, and the custom title view stays
     * empty.
     */
    public static ConfirmDialogFragment newInstance(String message, String positiveText, String negativeText) {

        Bundle args = new Bundle();
        args.putString("keyMessage", message);
        args.putString("keyPositive", positiveText);
        args.putString("keyNegative", negativeText);

        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.i2(args);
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
        frag.i2(args);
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
        frag.i2(args);
        frag.resultListener = listener;
        return frag;
    }

    /**
     * Adds the cancellable flag to the bundle built by newInstance. Without this key, Y0 falls
     * back to true.
     */
    public static ConfirmDialogFragment newInstanceCancellable(String message, String positiveText,
                                                               String negativeText, boolean cancellable) {
        ConfirmDialogFragment frag = newInstance(message, positiveText, negativeText);
        frag.T().putBoolean("keyCancellable", cancellable);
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
    public Dialog F2(Bundle savedInstanceState) {

        // Only non-null texts are applied, so a null label leaves that button out.
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(P(), R$style.dialog_button_Positive);
        if (message != null) {
            builder.g(message);
        }
        if (positiveText != null) {
            builder.l(positiveText, this);
        }
        if (negativeText != null) {
            builder.i(negativeText, this);
        }
        androidx.appcompat.app.b_2 dialog = builder.a();

        // The custom title view is always set. Padding and text are applied only when a title
        // exists.
        TextView v = new TextView(P());
        v.setTextAppearance(P(), R$style.cart_error_dialog_title);
        if (title != null) {
            // 24dp in pixels; for example, density 2.0 gives 48px. The bottom padding stays 0.
            int p = (int) (24.0f * W().getResources().getDisplayMetrics().density);
            v.setPadding(p, p, p, 0);
            v.setText(title);
        }
        dialog.p(v);

        // Red is applied per button from the flags read in Y0, otherwise the accent color is used.
        // Both buttons get a white background.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface pDialog) {
                int i = R$style.MaterialAlertDialog_MaterialComponents_Title_Text;
                int color1 = W().getResources().getColor(R$color.base_accent, null);
                int color2 = W().getResources().getColor(R$color.base_red, null);
                int color3 = W().getResources().getColor(R$color.white, null);

                Button b = dialog.l(DialogInterface.BUTTON_POSITIVE);
                b.setTextAppearance(i);
                b.setTextColor(isRedPositive(ConfirmDialogFragment.this) ? color2 : color1);
                b.setBackgroundColor(color3);

                b = dialog.l(DialogInterface.BUTTON_NEGATIVE);
                b.setTextAppearance(i);
                b.setTextColor(isRedNegative(ConfirmDialogFragment.this) ? color2 : color1);
                b.setBackgroundColor(color3);
            }
        });
        dialog.show();
        return dialog;
    }

    @Override
    public void V0(Context cxt) {

        // A listener given to a factory wins. The context is used only as a fallback.
        if (resultListener == null) {
            if (cxt instanceof ResultListener) {
                resultListener = (ResultListener) cxt;
            }
        }
        super.V0(cxt);
    }

    @Override
    public void Y0(Bundle savedInstanceState) {

        super.Y0(savedInstanceState);

        // Without arguments, A2() is called and the fields keep their defaults: null texts, not
        // red, cancellable.
        Bundle args = T();
        if (args == null) {
            A2();
            return;
        }

        title = args.getString("keyTitle");
        message = args.getString("keyMessage");
        positiveText = args.getString("keyPositive");
        negativeText = args.getString("keyNegative");
        redPositive = args.getBoolean("keyRedPositive", false);
        redNegative = args.getBoolean("keyRedNegative", false);
        // The default true matches the field's initial value.
        cancellable = args.getBoolean("keyCancellable", true);
    }

    @Override
    public View c1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.c1(inflater, container, savedInstanceState);
        // Applied here, after Y0 has read the flag.
        K2(cancellable);
        return v;
    }

    @Override
    public void g1() {
        resultListener = null;
        super.g1();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling clears the listener, so no result is delivered for a cancel.
        resultListener = null;
        super.onCancel(dialog);
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Any other button id reports nothing.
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

    static boolean isRedNegative (ConfirmDialogFragment frag) {
        return frag.redNegative;
    }

    static boolean isRedPositive (ConfirmDialogFragment frag) {
        return frag.redPositive;
    }
}
