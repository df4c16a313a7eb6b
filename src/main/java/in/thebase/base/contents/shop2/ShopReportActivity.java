/*
 * Hosts ShopReportFragment for a shop id and an optional item id passed through start(), under the
 * shop_report_title toolbar title with a back button.
 */
package in.thebase.base.contents.shop2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import in.thebase.base.view.activity.BaseActivity;

import shop3.ShopReportFragment;

import app.notify.ToolbarController;

public class ShopReportActivity extends BaseActivity {
    private String itemId;
    private String shopId;

    /**
     * itemId is not marked non-null, so a null value is passed on to the fragment unchanged.
     */
    public static void start(@NonNull Context context, @NonNull String shopId, String itemId) {
        Intent intent = BaseActivity.createIntent(context, ShopReportActivity.class);
        intent.putExtra("key_shop_id", shopId);
        intent.putExtra("key_item_id", itemId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getString("key_shop_id");
            itemId = bundle.getString("key_item_id");
        }

        setContentView(baseLayoutRes);
        // A new fragment is built only on first creation; the fragment manager restores it
        // afterwards.
        if (savedInstanceState == null) {
            ShopReportFragment fragment = ShopReportFragment.newInstance(shopId, itemId);
            replaceFragment(fragment);
        }
    }

    @Override
    protected void setupToolbar(ToolbarController toolbarController) {
        super.setupToolbar(toolbarController);
        setBackButtonVisible(true);
        toolbarController.setTitleRes(R.string.shop_report_title);
    }
}
