/*
 * Hosts a WebView that loads a URL taken from the fragment arguments and mediates between the page
 * and native features. onCreate injects dependencies and reads the URL; onCreateView inflates the
 * binding, configures the WebView and loads it by GET or POST according to httpMethod. Navigations
 * pass through shouldOverrideUrl, which sends deep links to native favorite, follow and coupon
 * actions or to the deep link handler, and item paths to the review form. Pages on the app's own
 * hosts stay in the WebView, and everything else opens in a browser. GET requests to app hosts are
 * refetched through OkHttp with common headers, and native actions report back to the page by
 * running a JavaScript call with JSON carrying code 0 on success or 1 on failure.
 */
package in.thebase.base.view.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import app.api.TorsaLorRepository;

import in.thebase.base.R;
import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.ResponseError;
import in.thebase.base.api.ResponseErrorBase;
import in.thebase.base.api.responses.coupon.UserCouponStockResponse;
import in.thebase.base.contents_external.retrofit.RetrofitException;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.annotations.SerializedName;

import app.notify.ItemFlagStore;
import app.notify.NavigationHelper;

import ui.FragmentWebviewBinding;

import app.deeplink.AppLog;
import app.deeplink.BrowserLinks;
import app.deeplink.ClipboardHelper;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkParser;
import app.deeplink.EmptyUtils;
import app.deeplink.EventBusHelper;
import app.deeplink.ToastHelper;
import app.deeplink.UrlParams;

import analytics.AnalyticsManager;
import app.analytics2.EventNameBuilder;
import app.injection.CouponRepository;
import config.EnvironmentConfig;
import app.navigation3.AppNavigator;
import app.dravilia.WebUrls;

public class WebFragment extends BaseFragment {

    /**
     * Implemented by a host activity that wants to hear when the WebView has no history left to go
     * back through.
     */
    public interface BackListener {
        void onBack();
    }

    protected WebView webView;
    protected ProgressBar progressBar;
    protected ProgressBar loadingView;
    /**
     * Filled from the "key_url" argument in onCreate; loadUrl loads it and shouldOverrideUrl
     * compares navigation targets against it.
     */
    protected String url;

    /**
     * Sent with postUrl by loadUrl only when httpMethod is POST.
     */
    protected byte[] postBody;
    /**
     * Passed as the shop to the favorite flag and coupon stock calls.
     */
    protected String shopId;
    /**
     * Defaults to GET; fetchInterceptedResponse also reads it, so with POST no request is
     * refetched through OkHttp.
     */
    protected UrlParams.HttpMethod httpMethod = UrlParams.HttpMethod.GET;

    protected AnalyticsManager analytics;
    protected ApiErrorHandler errorHandler;
    /**
     * Package-private so WebFragmentInjector can assign this and the following fields during
     * injectWebFragment in onCreate.
     */
    CouponRepository couponRepository;
    ItemFlagStore itemFavoriteUseCase;
    NavigationHelper shopFollowUseCase;
    Gson gson;
    DeepLinkHandler deepLinkHandler;
    AppNavigator itemNavigator;
    app.navigation.AppNavigator dialogHelper;
    /**
     * Holds the coupon fetch subscriptions; cleared in onDestroyView.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables;
    WebUrls externalLinkChecker;
    EnvironmentConfig appConfig;

    /**
     * Separate from BaseFragment's listener; only notifyBack calls it.
     */
    private BackListener listener7;
    private FragmentWebviewBinding binding;
    OkHttpClient httpClient;

    /**
     * Stores the URL under "key_url", the key onCreate reads back.
     */
    protected static Bundle newArguments(String url) {
        Bundle args = new Bundle();
        args.putString("key_url", url);
        return args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BackListener) {
            listener7 = (BackListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, which reads appConfig set by this injection.
        getComponent().injectWebFragment(this);
        WebView.setWebContentsDebuggingEnabled(appConfig.isLoggable());
        Bundle args = getArguments();
        // Without arguments, url stays null and loadUrl is later called with null.
        if (args == null) {
            return;
        }
        url = args.getString("key_url");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding has to exist before initWebView, because configureWebView takes its views
        // from it.
        binding = FragmentWebviewBinding.inflate(inflater, container, false);
        initWebView();
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        configureWebView();
        // Loading starts inside onCreateView, before the view is attached to the window.
        loadUrl();
    }

    protected void loadUrl() {
        final UrlParams.HttpMethod method = httpMethod;
        if (method == UrlParams.HttpMethod.GET) {
            webView.loadUrl(url);
        }
        else if (method == UrlParams.HttpMethod.POST) {
            webView.postUrl(url, postBody);
        }
        else {
            // Any other method is only logged, and nothing is loaded.
            AppLog.logDebug("unknown http method : %s", method.getName());
        }
    }

    /**
     * Set in configureWebView and reused as the User-Agent of OkHttp-fetched requests, so both
     * paths send the same agent.
     */
    private String userAgent;

    /**
     * Returns a new map on each call and is applied to every intercepted GET. For example, version
     * code 123 gives "version_code"="123" plus "os"="android". Subclasses can override it to send
     * more headers.
     */
    protected Map<String, String> getCommonHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("version_code", String.valueOf(appConfig.getVersionCode()));
        map.put("os", "android");
        return map;
    }

    /**
     * The client only forwards to this fragment's methods, so subclasses change behaviour through
     * onPageLoadStarted, onPageLoadFinished and shouldOverrideUrl.
     */
    private WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onPageLoadStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoadFinished(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null result lets the WebView fetch the resource itself through super.
                final WebResourceResponse response = interceptRequest(view, request);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // True stops the WebView from loading the URL; otherwise the default client
                // decides.
                return shouldOverrideRequest(view, request) || super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    /**
     * Must run before loadUrl, since webView is null until this assigns it.
     */
    private void configureWebView() {
        webView = binding.webView;
        progressBar = binding.topProgressBar;
        loadingView = binding.bottomProgressBar;
        // The suffix is appended with no separating space, for example "...Safari/537.36BASE".
        userAgent = webView.getSettings().getUserAgentString() + "BASE";
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(userAgent);
        webView.setWebViewClient(createWebViewClient());

    }

    /**
     * Returns true when the app handled the navigation and false to let the WebView load it.
     * Checks run in order: disallowed scheme, same URL, deep link, item path, app host, and
     * finally the external browser.
     */
    protected boolean shouldOverrideUrl(final WebView webView, final String url) {
        final Activity activity = getActivity();
        // A detached or finishing fragment hands every navigation back to the WebView.
        if (isDetached() || activity == null || activity.isFinishing()) {
            return false;
        }

        AppLog.logInfo("override url : %s", url);
        final Uri uri = Uri.parse(url);
        // Every navigation that passes the guard is tracked, including ones rejected just below.
        trackLinkTap(uri);
        //invalid scheme
        if (!BrowserLinks.shouldOverrideUrl(requireContext(), url)) {
            AppLog.logDebug("invalid scheme : [ %s ]", url);
            ToastHelper.showStringRes(requireContext(), R.string.webview_error_scheme);
            activity.onBackPressed();
            return true;
        }

        //same url
        if (this.url.equals(url)) {
            return false;
        }

        // Native action hosts are tried first through handleDeepLink; any other deep link goes to
        // deepLinkHandler, and both paths return true.
        if (DeepLinkParser.hasAppScheme(requireContext(), uri) || DeepLinkParser.isToAppLink(requireContext(), uri) || DeepLinkParser.isToAppItemLink(requireContext(), uri) || DeepLinkParser.isToAppShopLink(requireContext(), uri) || DeepLinkParser.isToAppDeepLink(requireContext(), uri)) {
            if (handleDeepLink(webView, uri)) {
                return true;
            }
            deepLinkHandler.handleUri(activity, uri);
            return true;
        }

        // Matches paths whose second-to-last segment is "items". For example, "/items/abc" splits
        // into ["", "items", "abc"]: the length 3 passes the check, and "abc" opens the item
        // review form.
        String[] pathSegments = uri.getPath().split("/");
        if (!EmptyUtils.isEmptyArray(pathSegments) && pathSegments.length > 2) {
            int length = pathSegments.length;
            if ("items".equals(pathSegments[length - 2])) {
                AppLog.logInfo("on click item url : %s", uri.toString());
                String itemId = pathSegments[length - 1];
                itemNavigator.openItemReviewForm(activity, itemId, true);
                return true;
            }
        }

        // isExternalLink is true for the app's own hosts, so those pages stay in the WebView.
        if (isExternalLink(uri)) {
            return false;
        }

        //other case
        BrowserLinks.openWebPage(activity, uri);
        return true;
    }

    protected void onPageLoadFinished(WebView view, String url) {
        // Page callbacks can arrive after the fragment is removed; those are ignored.
        if (!isAdded()) {
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // Publishes the page title on the event bus after every finished load.
        EventBusHelper.postEvent(new EventBusHelper.TitleEvent(view.getTitle()));
    }

    protected void onPageLoadStarted(WebView view, String url, Bitmap favicon) {}

    // http(s) requests to the app's own hosts are fetched through OkHttp so that the common headers are sent
    @Nullable
    private WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        final Uri requestUri = request.getUrl();
        // Only URLs for which isExternalLink (isAppHost) is true are refetched; all others return
        // null so the WebView loads them normally.
        if (requestUri == null || !isExternalLink(requestUri)) {
            return null;
        }
        final String urlString = requestUri.toString();
        return interceptHttpUrl(view, urlString);
    }

    @Nullable
    private WebResourceResponse interceptHttpUrl(final WebView view, final String requestUrl) {
        if (isHttpUrl(requestUrl)) {
            return fetchInterceptedResponse(view, requestUrl);
        }
        return null;
    }

    /**
     * A prefix test: any string beginning with "http" passes, including "https".
     */
    private boolean isHttpUrl(String urlString) {
        return urlString.startsWith("https") || urlString.startsWith("http");
    }

    @Nullable
    private WebResourceResponse fetchInterceptedResponse(final WebView view, @NonNull String url) {
        // Uses the page's method: POST or null means no refetch.
        final UrlParams.HttpMethod method = httpMethod;
        if (method == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (method == UrlParams.HttpMethod.GET) {
            //GET request
            builder.get();
            builder.addHeader("User-Agent", userAgent);
            addHeaders(builder);
            // A blocking call made on the thread from which the WebView calls
            // shouldInterceptRequest, not the UI thread.
            Call call = httpClient.newCall(builder.build());
            try {
                Response response = FirebasePerfOkHttpClient.execute(call);
                ResponseBody responseBody = response.body();
                // Without a body or content type, the response is closed and the WebView fetches
                // the resource itself.
                if (responseBody == null || responseBody.contentType() == null) {
                    response.close();
                    return null;
                }
                Charset charset = responseBody.contentType().charset();
                String contentType = responseBody.contentType().toString();
                // Only content types carrying parameters are served from OkHttp. For example,
                // "text/html; charset=UTF-8" becomes MIME type "text/html" with encoding "UTF-8",
                // while a bare "image/png" is closed and left to the WebView.
                if (contentType.contains(";")) {
                    contentType = contentType.split(";")[0].trim();
                    // The second argument is the encoding. It takes the charset of the content type,
                    // then the content-encoding header, or "utf-8" when both are absent.
                    WebResourceResponse webResourceResponse = new WebResourceResponse(contentType, charset != null ? charset.name() : response.header("content-encoding", "utf-8"), responseBody.byteStream());
                    applyResponseHeaders(webResourceResponse, response);
                    // The body stream is handed to the WebView to read, so the response is not
                    // closed on this path.
                    return webResourceResponse;
                }
                response.close();
            } catch (Exception e) {
                AppLog.logError(e);
                return null;
            }
        }
        else if (method == UrlParams.HttpMethod.POST) {
            return null;
        }
        else {
            AppLog.logDebug("unknown http method : %s", method.name());
        }
        return null;
    }

    /**
     * Adds each entry of getCommonHeaders to the request builder.
     */
    private void addHeaders(Request.Builder builder) {
        com.annimon.stream.Stream.of(getCommonHeaders())
              .forEach(header -> addHeader(builder, header));
    }

    private static void addHeader(Request.Builder builder, Map.Entry<String, String> header) {
        builder.addHeader(header.getKey(), header.getValue());
    }

    private void applyResponseHeaders(WebResourceResponse response, Response okHttp3Response) {
        response.setResponseHeaders(toHeaderMap(okHttp3Response.headers()));
    }

    /**
     * Keeps one value per name, since OkHttp's Headers.get returns the last value for a repeated
     * name, so two Set-Cookie lines become one entry.
     */
    private Map<String, String> toHeaderMap(Headers okHttp3Headers) {
        Map<String, String> map = new HashMap<>();
        if (okHttp3Headers == null) {
            return map;
        }
        com.annimon.stream.Stream.of(okHttp3Headers.names())
              .forEach(name -> putHeader(map, okHttp3Headers, name));
        return map;
    }

    private static void putHeader(Map<String, String> map, Headers okHttp3Headers, String headerName) {
        map.put(headerName, okHttp3Headers.get(headerName));
    }

    @TargetApi(Build.VERSION_CODES.N)
    private boolean shouldOverrideRequest(WebView webView, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        return shouldOverrideUrl(webView, url);
    }

    /**
     * clearCache(true) also removes disk files; the calling thread then blocks for 100 ms, and an
     * interruption is only logged.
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

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers is process-wide for all WebViews; onResume restarts them.
            webView.pauseTimers();
        }
        // The cache is cleared on every pause, after the timers are paused.
        clearWebCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes pending coupon fetches, so their results never reach a fragment without a view.
        disposables.clear();
        if (webView != null) {
            webView.stopLoading();
            // Nulled so that goBack, onPause and onResume skip the WebView after the view is
            // destroyed.
            webView = null;
        }
        progressBar = null;
        loadingView = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach(), which then clears BaseFragment's listener.
        listener7 = null;
        super.onDetach();
    }

    /**
     * Compares the host with three action host string resources; true ends shouldOverrideUrl. An
     * empty host or any other host returns false, so the URL goes to deepLinkHandler instead.
     */
    protected boolean handleDeepLink(@NonNull WebView webView, @NonNull final Uri uri) {
        final String host = uri.getHost();
        if (TextUtils.isEmpty(host))
            return false;

        if (host.equals(webView.getContext().getString(R.string.deep_link_host_action_favorite))) {
            handleFavoriteLink(webView, uri);
            return true;
        }
        if (host.equals(webView.getContext().getString(R.string.deep_link_host_action_follow))) {
            handleFollowLink(webView, uri);
            return true;
        }
        if (host.equals(webView.getContext().getString(R.string.deep_link_host_action_coupon_get))) {
            handleCouponLink(webView, uri);
            return true;
        }
        return false;
    }

    /**
     * Despite the name, this returns externalLinkChecker.isAppHost, which is true for the app's
     * own hosts.
     */
    protected boolean isExternalLink(@NonNull Uri uri) {
        return externalLinkChecker.isAppHost(uri);
    }

    protected void trackLinkTap(Uri uri) {
        AnalyticsManager.logEvent(EventNameBuilder.buildEventName("tap", "link"), createLinkArgs(uri));
    }

    /**
     * A null uri gives an empty bundle; otherwise the whole URL goes under "link".
     */
    protected Bundle createLinkArgs(Uri uri) {
        final Bundle args = new Bundle();
        if (uri != null) {
            args.putString("link", uri.toString());
        }
        return args;
    }

    /**
     * Walks back through WebView history first, and notifies the host only when there is none or
     * the view is gone.
     */
    @Override
    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
        else {
            notifyBack();
        }
    }

    protected void notifyBack() {
        if (listener7 != null) {
            listener7.onBack();
        }
    }

    /**
     * item_id is passed on even when it is absent. The result reaches the page as JSON with
     * deeplink, code and item_id, using code 1 on failure and 0 on completion.
     */
    private void handleFavoriteLink(final WebView webView, final Uri uri) {
        final String itemId = uri.getQueryParameter("item_id");
        final String deeplink = uri.toString();
        itemFavoriteUseCase.setFlag(itemId, shopId, new ItemFlagStore.FlagCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure() {
                // The string resource is a format whose argument is the JSON, prefixed with
                // "javascript:" so BrowserLinks runs it in the page.
                String javascript = "javascript:" + webView.getContext().getString(R.string.native_params_js_method, gson.toJson(new ItemLinkParams(deeplink, 1, itemId)));
                BrowserLinks.runJavascript(webView, javascript);
            }

            @Override
            public void onComplete() {
                String javascript = "javascript:" + webView.getContext().getString(R.string.native_params_js_method, gson.toJson(new ItemLinkParams(deeplink, 0, itemId)));
                BrowserLinks.runJavascript(webView, javascript);
            }
        });
    }

    /**
     * This local shopId shadows the field and comes from the link. An empty value does nothing,
     * and the result is reported as JSON with shop_id, using code 0 on completion and 1 on error.
     */
    private void handleFollowLink(final WebView webView, final Uri uri) {
        final String shopId = uri.getQueryParameter("shop_id");
        if (TextUtils.isEmpty(shopId)) {
            return;
        }
        final String deeplink = uri.toString();
        TorsaLorRepository.follow(shopId, new NavigationHelper.NavigationCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                String javascript = "javascript:" + webView.getContext().getString(R.string.native_params_js_method, gson.toJson(new ShopLinkParams(deeplink, 0, shopId)));
                BrowserLinks.runJavascript(webView, javascript);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                String javascript = "javascript:" + webView.getContext().getString(R.string.native_params_js_method, gson.toJson(new ShopLinkParams(deeplink, 1, shopId)));
                BrowserLinks.runJavascript(webView, javascript);
            }
        });
    }

    /**
     * The local couponId comes from the link, while shopId is the field. The fetch runs on a new
     * thread and its result is delivered on the main thread, and the subscription is kept so
     * onDestroyView can cancel it.
     */
    private void handleCouponLink(final WebView webView, final Uri uri) {
        final String couponId = uri.getQueryParameter("coupon_id");
        if (TextUtils.isEmpty(couponId)) {
            return;
        }
        disposables.add(couponRepository.fetchShopCouponStock(shopId, couponId)
                                      .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                                      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                      .subscribe(response -> onCouponFetched(couponId, response), error -> onCouponError(error)));
    }

    /**
     * Declares Exception to match the RxJava consumer it is passed as.
     */
    private void onCouponFetched(String couponId, UserCouponStockResponse response) throws Exception {
        showCouponSaved(couponId, response);
    }

    private void onCouponError(Throwable error) throws Exception {
        showCouponError(error);
    }

    /**
     * Skips the dialog when the fragment is unavailable. The message is the server's user message
     * when the error resolves to a ResponseError with an error body, and the default failure text
     * otherwise; the throwable is logged in both cases.
     */
    private void showCouponError(Throwable throwable) {
        final Context context = requireContext();
        if (context == null) {
            return;
        }
        if (isFragmentUnavailable()) {
            return;
        }

        final String title = context.getString(R.string.shop_push_get_failure_title);
        String message = null;
        if (throwable instanceof RetrofitException) {
            final ResponseErrorBase errorResponseBase = errorHandler.handleError((RetrofitException) throwable);
            if (errorResponseBase != null && errorResponseBase instanceof ResponseError) {
                ResponseError errorResponse = (ResponseError) errorResponseBase;
                if (errorResponse.getError() != null) {
                    message = errorResponse.getError().getUserMessage();
                }
            }
        }
        AppLog.logFatal(throwable);

        if (TextUtils.isEmpty(message)) {
            message = context.getString(R.string.shop_push_get_failure_message);
        }

        dialogHelper.showDialog(title, message, context.getString(R.string.ok), true, null);
    }

    /**
     * A response without a coupon shows nothing. Otherwise the coupon code is copied to the
     * clipboard before the confirmation dialog appears.
     */
    private void showCouponSaved(String couponId, UserCouponStockResponse response) {
        final Context context = requireContext();
        if (context == null) {
            return;
        }
        if (isFragmentUnavailable()) {
            return;
        }
        if (response.getCoupon() == null) {
            return;
        }
        ClipboardHelper.copyText(context, response.getCoupon().getCd());
        dialogHelper.showDialogWithResources(R.string.shop_push_get_dialog_title, R.string.shop_push_get_dialog_message, R.string.ok, true, null);
    }

    /**
     * Gson payload sent back to the page, with keys taken from the SerializedName values;
     * subclasses add the item or shop id next to deeplink and code.
     */
    private class LinkParams {

        @SerializedName("deeplink")
        final String deeplink;
        @SerializedName("code")
        final int code;

        LinkParams(String deeplink, int code) {
            this.deeplink = deeplink;
            this.code = code;
        }
    }

    private class ItemLinkParams extends LinkParams {

        @SerializedName("item_id")
        final String itemId;

        ItemLinkParams(String deeplink, int code, String itemId) {
            super(deeplink, code);
            this.itemId = itemId;
        }
    }

    private class ShopLinkParams extends LinkParams {

        @SerializedName("shop_id")
        final String shopId;

        ShopLinkParams(String deeplink, int code, String shopId) {
            super(deeplink, code);
            this.shopId = shopId;
        }
    }

}
