/*
 * Shows a shop blog article from a URL in BlogArticleFragment, with the title passed by start()
 * shown in the toolbar. Back presses are ignored while the activity is not resumed and are
 * otherwise routed to the fragment's goBack rather than closing the activity. onBack from
 * WebFragment.BackListener finishes it. A TitleEvent posted on the event bus replaces the toolbar
 * title on the main thread.
 */
package in.thebase.base.contents.shop2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import in.thebase.base.view.activity.BaseActivity;
import in.thebase.base.view.fragment.WebFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shop3.BlogArticleFragment;

import app.notify.ToolbarController;

import app.deeplink.EventBusHelper;

public class ShopBlogArticleActivity extends BaseActivity implements WebFragment.BackListener {
    private String title;
    private String url;

    public static void start(@NonNull Context context, @NonNull String title, @NonNull String url) {
        Intent intent = createIntent(context, ShopBlogArticleActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Presses that arrive while the activity is not resumed are dropped entirely.
        if (!resumed) {
            return;
        }

        Fragment fragment = getCurrentFragment();
        // When the article fragment is on screen it decides what back does, so super.onBackPressed
        // is reached only for other fragments or none.
        if (fragment != null && (fragment instanceof BlogArticleFragment)) {
            ((BlogArticleFragment) fragment).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("key_title");
            url = bundle.getString("key_url");
        }

        setContentView(baseNavBorderLayoutRes);

        if (savedInstanceState == null) {
            // The fragment is created only on first launch; the url is null if the intent carried
            // no extras.
            replaceFragment(BlogArticleFragment.newInstance(url));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        secondaryHelper.trackScreen("shop_blog_article");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusHelper.TitleEvent event) {
        // Null titles are ignored, and after trimming so are empty ones; for example "  " trims to
        // "" and leaves the current title in place.
        if (event.getTitle() == null) {
            return;
        }

        String title = event.getTitle().trim();
        if (!TextUtils.isEmpty(title)) {
            toolbarController.setTitleText(title);
        }
    }

    @Override
    protected void onResume() {
        secondaryHelper.trackScreen("shop_blog_article");
        super.onResume();
    }

    @Override
    protected void setupToolbar(ToolbarController toolbarController) {
        super.setupToolbar(toolbarController);
        setBackButtonVisible(true);
        toolbarController.setTitleText(title);
    }
}
