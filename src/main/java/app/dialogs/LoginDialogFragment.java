/*
 * Shows a full-screen WebView login page and reports whether sign-in produced a pay session id.
 * onCreate has the presenter inject the dependency fields and reads the walk-through flag, and
 * onCreateDialog needs both when it builds the dialog and POSTs the login form. The WebViewClient
 * watches navigation: the success URL stores the pay session id and dismisses, the orders back URL
 * marks a cancel and dismisses, and any other URL becomes the tracked page. onDismiss hands both
 * flags to the listener and forwards the dismiss to the activity if it listens for one.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import in.thebase.base.R;

import java.util.ArrayList;
import java.util.Collection;

import app.core.ScreenMetrics;

import app.deeplink.AutoBackupState;
import app.deeplink.AppLog;
import app.deeplink.ToastHelper;
import app.deeplink.BrowserLinks;

import app.dravilia.WebUrls;
import analytics.AnalyticsManager;
import prefs.AppPrefs;
import config.EnvironmentConfig;
import app.pair.NameValuePair;

public class LoginDialogFragment extends BaseDialogFragment {

    /**
     * Bundle key for the walk-through flag, shared by newInstance and onCreate, so both must use
     * the same key.
     */
    private static final String keyIsFromWalkThrough = "keyIsFromWalkThrough";
    /**
     * URL of the page the fragment is waiting on. loadLoginPage sets it, so does each navigation
     * the client lets through, and onPageFinished compares against it.
     */
    private String url;
    private byte[] postData;
    /**
     * Both flags start false and are only ever set to true, so a plain dismissal reports false,
     * false.
     */
    private boolean paySaved = false, loginCancelled = false;
    private WebView webView;
    private ProgressBar progressBar;
    private boolean fromWalkThrough = false;

    /**
     * Package-visible so LoginDialogFragmentInjector can assign them. They stay null until
     * onCreate runs the presenter injection.
     */
    WebUrls loginConfig;
    EnvironmentConfig debugConfig;
    AppPrefs userStore;
    ScreenMetrics tracker;
    AnalyticsManager eventLogger;
    AutoBackupState paySessionStore;

    public interface LoginResultListener {
        /**
         * Called when the dialog is dismissed.
         *
         * @param paySaved true if the pay session id was received and saved.
         * @param loginCancelled true if the user left the login page through the back url.
         */
        void onLoginResult(boolean paySaved, boolean loginCancelled);
    }

    /**
     * Only newInstance sets this and it is not stored in the arguments, so a fragment the system
     * recreates has no listener. onDetach clears it.
     */
    private LoginResultListener resultListener;

    /**
     * Clears the WebView cache, including disk files, and then blocks the calling thread for 100
     * ms. An interrupt during the wait is only logged.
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

    public static LoginDialogFragment newInstance(Boolean isFromWalkThrough, LoginResultListener resultListener) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(keyIsFromWalkThrough, isFromWalkThrough);

        LoginDialogFragment dialog = new LoginDialogFragment();
        dialog.setArguments(bundle);
        dialog.resultListener = resultListener;

        return dialog;
    }

    /**
     * Enables JavaScript and DOM storage and appends the app tag straight onto the existing user
     * agent with no separator. It ends by loading the login page, so loginConfig and userStore
     * must already be injected.
     */
    private void setupWebView(@NonNull Dialog dialog) {
        WebSettings ws;
        webView = dialog.findViewById(R.id.webview);
        ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + "SHOPAPP");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String newUrl) {
                super.onPageFinished(view, newUrl);
                // Pages other than the one tracked in url leave the progress indicator showing.
                if (BrowserLinks.isSameHostAndPath(newUrl, url)) {
                    if (progressBar != null) progressBar.setVisibility(View.GONE);

                    //noinspection Convert2Lambda
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Dialog dialog = getDialog();
                            // the dialog may already be gone
                            if (dialog == null) return;

                            View pane = dialog.findViewById(R.id.pane_progress);
                            if (pane != null) {
                                pane.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            }
                            if (webView != null) {
                                webView.setVisibility(View.VISIBLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                            }
                        }
                    }, 300);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String newUrl = request.getUrl().toString();
                AppLog.logInfo("login : %s", newUrl);
                // The success URL is never loaded. The toast, storing the value and setting
                // paySaved all need a non-empty pay_session_id.
                if (BrowserLinks.isSameHostAndPath(newUrl, loginConfig.getLoginSuccessUrl())) {
                    // This local shadows the url field, so the success page never becomes the
                    // tracked url.
                    Uri url = Uri.parse(newUrl);
                    String paySessionId = url.getQueryParameter("pay_session_id");
                    if (!TextUtils.isEmpty(paySessionId)) {
                        ToastHelper.showStringRes(getContext(), R.string.sign_in_complete);

                        paySessionStore.savePaySessionId(paySessionId);
                        AppLog.logInfo("saved pay session id");

                        paySaved = true;
                    }
                    dismiss();
                    return true;
                } else if (loginConfig.getOrdersBackUrl().equals(newUrl)) {
                    loginCancelled = true;
                    dismiss();
                    return true;
                } else {
                    // Assigns the field so onPageFinished can recognise this page. The default
                    // super call returns false, which lets the WebView load the URL itself.
                    url = newUrl;
                    return super.shouldOverrideUrlLoading(view, newUrl);
                }
            }
        });
        progressBar = dialog.findViewById(R.id.progress);

        loadLoginPage();
    }

    /**
     * Picks the walk-through or the normal login URL and loads it by POST with a form body that
     * holds only the user's unique_key.
     */
    private void loadLoginPage() {
        if (fromWalkThrough) {
            url = loginConfig.getLoginFromWalkThroughUrl();
        } else {
            url = loginConfig.getLoginUrl();
        }
        Collection<NameValuePair<String, Object>> commonData = new ArrayList<>();
        commonData.add(new NameValuePair<>("unique_key", userStore.getUniqueKey()));
        postData = BrowserLinks.encodeListToBytes(commonData);
        webView.postUrl(url, postData);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This static call applies to every WebView in the app process, not just this one.
        WebView.setWebContentsDebuggingEnabled(debugConfig.isLoggable());
        Dialog dialog = new Dialog(this.getActivity(), R.style.full_screen_dialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login);

        // Set dialog parameters
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The window starts transparent. The delayed reveal in onPageFinished switches it to white
        // once the login page is ready.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set up web view
        setupWebView(dialog);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run here, before onCreateDialog reads debugConfig and loginConfig.
        getPresenter().injectLoginDialogFragment(this);

        fromWalkThrough = getArguments().getBoolean(keyIsFromWalkThrough);
    }

    @Override
    public void onDetach() {
        resultListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        webView = null;
        progressBar = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.pauseTimers();
        }

        // pauseTimers acts on all WebViews in the process, so onResume must undo it. The cache is
        // also cleared on every pause.
        clearWebCache();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // Notify the listener if set
        if (resultListener != null) {
            // Called even when neither flag was set, for example when the user closes the dialog
            // with back.
            resultListener.onLoginResult(paySaved, loginCancelled);
        }

        // Call activity if implemented
        FragmentActivity parent = getActivity();
        if (parent instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parent).onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.resumeTimers();
        }

        // Screen tracking is skipped once the fragment is no longer attached to an activity.
        if(getActivity() != null)
            eventLogger.trackScreen("pay_id_signin");
    }
}
