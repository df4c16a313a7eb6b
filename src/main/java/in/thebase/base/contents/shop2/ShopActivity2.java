/*
 * Shows a shop through ShopDetailFragment in a layout without a toolbar. start() passes the shop
 * id, a flag that the fragment receives as followOnOpen, and an optional message. onCreate reads
 * these, adds the fragment and shows the message once, on first creation. A back press goes first
 * to the fragment's menu and leaves the screen only if no menu was dismissed.
 */
package in.thebase.base.contents.shop2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import in.thebase.base.R;
import in.thebase.base.view.activity.BaseActivity;

import shop3.ShopDetailFragment;

import app.notify.ToolbarController;

import app.deeplink.SnackbarHelper;

public class ShopActivity2 extends BaseActivity {
    private String shopId;
    private boolean followOnOpen;
    private String message;

    private void loadShopFragment() {
        replaceFragment(ShopDetailFragment.newInstance(shopId, followOnOpen));
    }

    public static void start(@NonNull Context context, @NonNull String shopId, boolean doFollow, String message) {
        Intent intent = BaseActivity.createIntent(context, ShopActivity2.class);
        intent.putExtra("key_shop_id", shopId);
        intent.putExtra("key_do_follow", doFollow);
        intent.putExtra("key_message", message);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        // dismissMenu returning true means the press was consumed by closing a menu; otherwise
        // normal back handling runs.
        if (fragment != null && (fragment instanceof ShopDetailFragment)) {
            if (((ShopDetailFragment) fragment).dismissMenu()) {
                return;
            }
        }
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(noToolbarLayoutRes);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getString("key_shop_id");
            followOnOpen = bundle.getBoolean("key_do_follow", false);
            message = bundle.getString("key_message");
        }

        // Both the fragment and the message are limited to first creation, so after recreation the
        // restored fragment is kept and the message is not shown again.
        if (savedInstanceState == null) {
            loadShopFragment();

            if (message != null) {
                View view = findViewById(fragmentContainerId);
                if (view != null) {
                    // On API 33 (TIRAMISU) and later, a long Toast is shown. On older versions, a
                    // Snackbar is anchored to the fragment container with R.string.ok as its
                    // action.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    } else {
                        SnackbarHelper.INSTANCE.show(view.getContext(), view, message, R.string.ok);
                    }
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        secondaryHelper.trackScreen("shop");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Only the shop id is restored here; the follow flag and the message come from the intent
        // again in onCreate.
        shopId = savedInstanceState.getString("key_shop_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        secondaryHelper.trackScreen("shop");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("key_shop_id", shopId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setupToolbar(ToolbarController toolbarController) {
        // no toolbar
    }
}
