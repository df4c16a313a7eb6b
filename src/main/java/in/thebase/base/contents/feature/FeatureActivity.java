/*
 * Shows one feature. It reads a Feature from the launch intent, titles the toolbar and routes on
 * the feature's link. An empty link triggers a fetch from FeatureService; the result replaces the
 * feature and routing runs again. A web link on the app's host opens FeatureDetailFragment, a
 * deep-link scheme opens FeatureFragment, and anything else finishes the activity. The feature is
 * saved across recreation, and back presses go to the detail fragment first.
 */
package in.thebase.base.contents.feature;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import in.thebase.base.R;
import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.ErrorResponse;
import in.thebase.base.api.ResponseError;
import in.thebase.base.api.ResponseErrorBase;
import in.thebase.base.api.responses.FeatureItemsResponse;
import in.thebase.base.contents_external.retrofit.RetrofitException;
import in.thebase.base.models.Feature;
import in.thebase.base.models.ImageFlux;
import in.thebase.base.view.activity.BaseActivity;
import in.thebase.base.view.fragment.WebFragment;

import app.feature2.FeatureFragment;
import app.feature2.FeatureDetailFragment;

import app.notify.ToolbarController;

import app.deeplink.AppLog;
import app.deeplink.ToastHelper;

import app.navigation.AppNavigator;

import app.dravilia.WebUrls;

import services.FeatureService;

public final class FeatureActivity extends BaseActivity implements WebFragment.BackListener {

    @Inject ApiErrorHandler errorHandler;
    @Inject WebUrls webUrlChecker;
    @Inject io.reactivex.disposables.CompositeDisposable disposables;
    @Inject FeatureService featureService;
    @Inject AppNavigator appLinkHandler;

    private Feature feature;

    public static void startWithFeature(@NonNull Context context, @NonNull Feature feature) {
        Intent intent = createIntent(context, FeatureActivity.class);
        // The key key_data is shared with onCreate, onSaveInstanceState and
        // onRestoreInstanceState.
        intent.putExtra("key_data", feature);
        context.startActivity(intent);
    }

    public static void startWithFeatureName(@NonNull Context context, @NonNull String name) {
        // Only the name is known here, so the other constructor arguments are blank values.
        Feature feature = new Feature(name, "", new ImageFlux(), "");
        startWithFeature(context, feature);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the activity is not resumed.
        if (!resumed) return;
        Fragment fragment = getCurrentFragment();
        // A FeatureDetailFragment handles back itself through goBack. Any other fragment, or none,
        // gets the default behaviour.
        if (fragment != null && fragment instanceof FeatureDetailFragment) {
            FeatureDetailFragment keen = (FeatureDetailFragment) fragment;
            keen.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injections
        getActivityComponent().injectFeatureActivity(this);

        setContentView(baseLayoutRes);

        // Check extra
        Bundle bundle = getIntent().getExtras();
        // Without extras, feature stays null, and setupToolbar then skips the title and cart pane.
        if (bundle != null) {
            feature = (Feature) bundle.getParcelable("key_data");
        }

        // Init toolbar
        setupToolbar(toolbarController);

        // New feature
        if (savedInstanceState == null) {
            // Routing runs only on first creation. After recreation the framework restores the
            // fragments, and onRestoreInstanceState restores feature.
            handleFeatureLink();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes a pending load, so onFeatureLoaded or showError cannot run on a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        feature = (Feature) savedInstanceState.getParcelable("key_data");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("key_data", feature);
        super.onSaveInstanceState(outState);
    }

    // Helper methods
    @Override
    protected void setupToolbar(ToolbarController toolbar) {
        super.setupToolbar(toolbar);

        // The null guard leaves the toolbar bare until a feature exists. onFeatureLoaded calls
        // this again once the fetched feature arrives.
        if (feature == null) return;
        setBackButtonVisible(true);
        toolbar.setTitleText(feature.getName());
        toolbar.addSidePane(ToolbarController.PaneType.CART);
    }

    private void handleFeatureLink() {
        // An empty link means the feature must be fetched first. onFeatureLoaded then calls back
        // into this method with the fetched feature.
        if (TextUtils.isEmpty(feature.getLink())) {
            loadFeature();
            return;
        }

        Uri uri = Uri.parse(feature.getLink());
        trackLinkOpen(uri);
        if (URLUtil.isNetworkUrl(uri.toString())) {
            // Network URLs on the app's own host render in FeatureDetailFragment. Other network
            // URLs go to AppNavigator.openUri and still fall through to the deep-link check below.
            if (isWebLink(uri)) {
                // Web link
                FeatureDetailFragment fragment = FeatureDetailFragment.newInstance(feature.getId(), feature.getLink());
                replaceFragment(fragment);
                return;
            } else {
                appLinkHandler.openUri(uri);
            }
        }
        // A deep-link scheme shows FeatureFragment. A link matching neither case is logged, and
        // the activity finishes.
        if (isAppLink(uri)) {
            replaceFragment(FeatureFragment.create(feature));
            return;
        }
        AppLog.logDebug("unknown feature link : %s", feature.getLink());
        finish();
    }

    private void loadFeature() {
        // The request runs on a new thread and results arrive on the main thread, so both
        // callbacks may touch views and fragments.
        disposables.add(featureService.getFeatureItems(feature.getId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(r -> onFeatureLoaded(r), e -> showError(e)));
    }

    private void onFeatureLoaded(FeatureItemsResponse response) throws Exception {
        // The server copy replaces the passed-in feature, and then the toolbar and routing are
        // redone with it.
        feature = response.getFeature();
        setupToolbar(toolbarController);
        handleFeatureLink();
    }

    private void showError(Throwable e) {
        AppLog.logFatal(e);
        // The error is always logged, but no toast is shown for an activity that is already
        // finishing.
        if (isFinishing()) return;

        String message = null;
        // The user message comes only from a RetrofitException that the handler maps to a
        // ResponseError with a non-null body. Every other failure uses the feature_error_get
        // string.
        if (e instanceof RetrofitException) {
            ResponseErrorBase errorBase = errorHandler.handleError((RetrofitException) e);
            if (errorBase instanceof ResponseError) {
                ErrorResponse error = ((ResponseError) errorBase).getError();
                if (error != null) {
                    message = error.getUserMessage();
                }
            }
        }
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.feature_error_get);
        }
        ToastHelper.showText(this, message);
        finish();
    }

    private void trackLinkOpen(Uri uri) {
        // Network URLs are tracked as feature_web and deep-link URIs as feature. Other URIs are
        // not tracked.
        if (URLUtil.isNetworkUrl(uri.toString())) {
            secondaryHelper.trackScreen("feature_web");
        } else if (isAppLink(uri)) {
            secondaryHelper.trackScreen("feature");
        }
    }

    /**
     * A null URI counts as neither an app link nor a web link.
     */
    private boolean isAppLink(Uri uri) {
        if (uri == null) return false;
        return appLinkHandler.isDeepLinkScheme(uri);
    }

    private boolean isWebLink(Uri uri) {
        if (uri == null) return false;
        return webUrlChecker.isAppHost(uri);
    }
}
