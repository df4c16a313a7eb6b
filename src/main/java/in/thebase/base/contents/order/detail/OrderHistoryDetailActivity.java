/*
 * Shows the detail screen for one order, identified by a key string that start() puts in the
 * launch intent. onCreate reads the key from the intent extras. If the key is missing, it shows an
 * error toast and leaves through onBackPressed before any layout is set. Otherwise it adds
 * OrderHistoryDetailFragment on first creation only, and the key is also written to and read back
 * from saved state. A sign-in state event received on the main thread closes the screen.
 */
package in.thebase.base.contents.order.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import in.thebase.base.view.activity.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.orderhistory.detail.OrderHistoryDetailFragment;

import app.notify.ToolbarController;

import app.deeplink.EventBusHelper;
import app.deeplink.ToastHelper;

public class OrderHistoryDetailActivity extends BaseActivity {
    private String orderUniqueKey;

    /**
     * The extra name must match the one that onCreate and the saved-state methods read.
     */
    public static void start(@NonNull Context context, String orderUniqueKey) {
        Intent intent = BaseActivity.createIntent(context, OrderHistoryDetailActivity.class);
        intent.putExtra("key_order_unique_key", orderUniqueKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                orderUniqueKey = bundle.getString("key_order_unique_key");
            }
        }

        // A null key covers a null intent, missing extras and a missing entry alike; the return
        // stops the rest of onCreate from running, so no layout or fragment is set up.
        if (orderUniqueKey == null) {
            ToastHelper.showStringRes(this, R.string.history_detail_error_no_info);
            onBackPressed();
            return;
        }

        setContentView(baseNavBorderLayoutRes);
        // On recreation the fragment manager restores the existing fragment, so a new one is made
        // only on first launch.
        if (savedInstanceState == null) {
            replaceFragment(OrderHistoryDetailFragment.newInstance(orderUniqueKey));
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Tracks the same screen name as onResume, so the screen is logged again after a dialog is
        // dismissed.
        secondaryHelper.trackScreen("order_history_detail");
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onCreate, which has already read the same key from the intent; this keeps the
        // field in step with what onSaveInstanceState wrote.
        orderUniqueKey = savedInstanceState.getString("key_order_unique_key");
    }

    @Override
    protected void onResume() {
        super.onResume();
        secondaryHelper.trackScreen("order_history_detail");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("key_order_unique_key", orderUniqueKey);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInOut(EventBusHelper.SignInStateEvent event) {
        onBack();
    }

    @Override
    protected void setupToolbar(@NonNull ToolbarController toolbarController) {
        super.setupToolbar(toolbarController);
        setBackButtonVisible(true);
        toolbarController.setTitleRes(R.string.history_detail_title);
    }
}
