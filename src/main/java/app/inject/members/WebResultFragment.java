/*
 * Web screen that opens the account URL with a POST whose body is the encoded common headers, then
 * reacts to navigation by matching each requested URL against known endpoints. Injected fields
 * supply the pay session id, unique key and endpoint URLs, and onCreate reads them right after
 * injection. shouldOverrideUrl tests endpoints in a fixed order: a rejected scheme, the back URL,
 * password-reset success and the error URL each end with going back, login success stores the pay
 * session id, resign success finishes the activity, and any other URL is remembered and passed to
 * the base class. Load callbacks drive the optional progress bar.
 */
package app.inject.members;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.deeplink.AppLog;
import app.deeplink.AutoBackupState;
import app.deeplink.BrowserLinks;
import app.deeplink.EventBusHelper;
import app.deeplink.ToastHelper;
import app.deeplink.UrlParams;
import app.dravilia.WebUrls;

import in.thebase.base.R;
import in.thebase.base.view.fragment.WebFragment;

import java.util.Map;

import prefs.AppPrefs;
import prefs.PaySessionStore;

public class WebResultFragment extends WebFragment {
    AppPrefs userInfo;
    AutoBackupState paySessionStore;
    PaySessionStore paySessionInfo;
    WebUrls urls;

    /**
     * Adds pay_session_id, unique_key and os_type to the base headers; onCreate encodes this same
     * map into the POST body, so any header added here is sent there too.
     */
    @Override
    protected Map<String, String> getCommonHeaders() {
        Map<String, String> headers = super.getCommonHeaders();
        headers.put("pay_session_id", paySessionInfo.getPaySessionId());
        headers.put("unique_key", userInfo.getUniqueKey());
        headers.put("os_type", "android");
        return headers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectTo(getClass());
        // The lines below read urls, paySessionInfo and userInfo, so the injection calls have to
        // come first.
        getComponent().injectWebResultFragment(this);
        url = urls.getAccountUrl();
        httpMethod = UrlParams.HttpMethod.POST;
        postBody = BrowserLinks.encodeMapToBytes(getCommonHeaders());
    }

    /**
     * Forwards WebView load progress, reported as 0 to 100, to the progress bar, skipping the
     * update when the bar is absent.
     */
    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }
        };
    }

    public static WebResultFragment newInstance() {
        return new WebResultFragment();
    }

    @Override
    protected void loadUrl() {
        // The chrome client is attached before the base load starts, so progress of the first page
        // is already reported.
        webView.setWebChromeClient(createChromeClient());
        super.loadUrl();
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        Activity activity = getActivity();
        // When isDetached() is true or no activity is attached, the default handling applies and none of
        // the checks below run.
        if (isDetached() || activity == null) {
            return super.shouldOverrideUrl(view, url);
        }

        // A URL that BrowserLinks rejects shows an error toast and goes back; returning true
        // reports the URL as handled here.
        if (!BrowserLinks.shouldOverrideUrl(requireContext(), url)) {
            AppLog.logDebug("invalid scheme : [ %s ]", url);
            ToastHelper.showStringRes(requireContext(), R.string.webview_error_scheme);
            activity.onBackPressed();
            return true;
        }

        AppLog.logInfo("override url : %s", url);
        // The first matching endpoint wins, so the pay-session and resign checks only run for URLs
        // that matched none of the back, reset-success and error URLs.
        if (BrowserLinks.isSameHostAndPath(url, urls.getBackUrl())) {
            activity.onBackPressed();
            return true;
        }

        if (BrowserLinks.isSameHostAndPath(urls.getResetPasswordSuccessUrl(), url)) {
            ToastHelper.showStringRes(requireContext(), R.string.reset_pw_finish);
            activity.onBackPressed();
            return true;
        }

        if (BrowserLinks.isSameHostAndPath(url, urls.getErrorUrl())) {
            ToastHelper.showStringRes(requireContext(), R.string.pay_edit_error);
            activity.onBackPressed();
            return true;
        }
        if (handlePaySession(url)) {
            return true;
        }
        if (handleResignSuccess(url)) {
            activity.finish();
            return true;
        }

        // An unmatched URL becomes the current url before the base class decides how to handle it.
        this.url = url;
        return super.shouldOverrideUrl(view, url);
    }

    /**
     * Returns true for the login success URL whether or not it carries an id, and does not go
     * back, so the screen stays open. Only a non-empty pay_session_id is saved and announced as
     * signed in: a success URL ending in ?pay_session_id=abc saves abc and posts
     * SignInStateEvent(true), while the bare success URL saves and posts nothing.
     */
    private boolean handlePaySession(String url) {
        if (!BrowserLinks.isSameHostAndPath(url, urls.getLoginSuccessUrl())) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String paySessionId = uri.getQueryParameter("pay_session_id");
        if (!TextUtils.isEmpty(paySessionId)) {
            paySessionStore.savePaySessionId(paySessionId);
            EventBusHelper.postEvent(new EventBusHelper.SignInStateEvent(true));
        }
        return true;
    }

    /**
     * Posts a signed-out event and a toast for the resign success URL; the caller then finishes
     * the activity.
     */
    private boolean handleResignSuccess(String url) {
        if (!BrowserLinks.isSameHostAndPath(url, urls.getResignSuccessUrl())) {
            return false;
        }
        EventBusHelper.postEvent(new EventBusHelper.SignInStateEvent(false));
        ToastHelper.showStringRes(requireContext(), R.string.other_resign_success);
        return true;
    }

    @Override
    protected void onPageLoadFinished(WebView view, String url) {
        super.onPageLoadFinished(view, url);
        // When isAdded() is false, the progress bar is left as it is.
        if (!isAdded()) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPageLoadStarted(WebView view, String url, Bitmap favicon) {
        super.onPageLoadStarted(view, url, favicon);
        // Shown at every page start and hidden again in onPageLoadFinished, provided the fragment
        // is still added then.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
