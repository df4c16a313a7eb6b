/*
 * Shows a maintenance page in a WebView inside a dialog that ignores the back key, so the only way
 * out is the finish button, which dismisses the dialog and kills the app process. newInstance
 * passes the page URL through the arguments bundle. onCreateDialog injects the maintenance gate,
 * builds the window and loads the page. When loading finishes the progress pane hides, and 300 ms
 * later the page and the bottom button pane appear. Dismissing clears the gate's
 * showing-maintenance flag.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import in.thebase.base.R;

import app.core.AppControl;

import app.deeplink.MaintenanceGate;
import app.deeplink.AppLog;

public class MaintenanceDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private View progressPane, bottomPane;
    private WebView webView;
    private String url;
    /**
     * Set through MaintenanceDialogFragmentInjector during onCreateDialog, and onDismiss relies on
     * it being set.
     */
    protected MaintenanceGate callback;

    /**
     * Clears the WebView cache, including disk files, then blocks the calling thread for 100 ms.
     * An interrupt is only logged.
     */
    private void clearWebCache() {
        if (webView != null) {
            webView.clearCache(true);

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                AppLog.logFatal(e);
            }
        }
    }

    public static MaintenanceDialogFragment newInstance(String maintenanceUrl) {

        Bundle bundle = new Bundle();
        // The URL travels in the arguments, and setupWebView reads it back under the same key.
        bundle.putString("key_url", maintenanceUrl);
        MaintenanceDialogFragment dialog = new MaintenanceDialogFragment();
        dialog.setArguments(bundle);

        return dialog;
    }

    private void setupWebView(Dialog dialog) {
        url = getArguments().getString("key_url");
        progressPane = dialog.findViewById(R.id.pane_progress);
        bottomPane = dialog.findViewById(R.id.pane_bottom);
        webView = dialog.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String newUrl) {
                super.onPageFinished(view, newUrl);

                //check if this fragment is attached to an activity ?
                if (!isAdded()) return;

                if (progressPane != null) progressPane.setVisibility(View.GONE);

                //noinspection Convert2Lambda
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bottomPane != null) bottomPane.setVisibility(View.VISIBLE);
                        if (webView != null) webView.setVisibility(View.VISIBLE);
                    }
                }, 300);

            }
        });
        webView.loadUrl(url);

        // Only btn_finish gets this fragment as its click listener, so the other branch in onClick
        // just logs.
        dialog.findViewById(R.id.btn_finish).setOnClickListener(this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.getActivity()) {
            @Override
            public void onBackPressed() {
                // back press is ignored
            }
        };
        // Injection happens here rather than in onCreate, before the views are set up, so callback
        // is set by the time the dialog can be dismissed.
        getPresenter().injectMaintenanceDialog(this);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_maintenance);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set up web view
        setupWebView(dialog);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        webView = null;
        progressPane = null;
        bottomPane = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.pauseTimers();
        }

        clearWebCache();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_finish) {
            dismiss();
            AppControl.killProcess();
        } else {
            AppLog.logDebug("unknown view clicked : %d", viewId);
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        callback.setShowingMaintenance(false);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the process-wide WebView timers that onPause paused.
        if (webView != null) {
            webView.resumeTimers();
        }
    }
}
