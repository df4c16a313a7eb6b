/*
 * Shows one ShopItemsFragment built from an item id, name, URL and shop name passed in the
 * launching intent, and uses the name as the toolbar title. start packs the four values as extras,
 * onCreate reads them back under the same keys before building the fragment, and the same screen
 * name is tracked on resume and after a dialog closes.
 */
package in.thebase.base.contents.item3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import in.thebase.base.view.activity.BaseActivity;

import app.item.ShopItemsFragment;

import app.notify.ToolbarController;

public class ItemBelreNixActivity extends BaseActivity{

    private String itemId;
    private String itemName;
    private String itemUrl;
    private String shopName;


    /**
     * Extras go under the same four keys that onCreate reads back, so a renamed key must change in
     * both places.
     */
    public static void start(@NonNull Context context, String itemId, String itemName, String itemUrl, String shopName) {
        Intent intent = createIntent(context, ItemBelreNixActivity.class);
        intent.putExtra("key_id", itemId);
        intent.putExtra("key_name", itemName);
        intent.putExtra("key_url", itemUrl);
        intent.putExtra("key_shop_name", shopName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 値を復元
        Bundle bundle = getIntent().getExtras();
        // Without extras all four fields stay null and are passed to the fragment as null.
        if (null != bundle) {
            itemId = bundle.getString("key_id");
            itemName = bundle.getString("key_name");
            itemUrl = bundle.getString("key_url");
            shopName = bundle.getString("key_shop_name");
        }

        setContentView(baseNavBorderLayoutRes);
        // The fragment is added only on a fresh start, because on recreation the fragment manager
        // restores the existing one.
        if(savedInstanceState == null){
            Fragment fragment = ShopItemsFragment.newInstance(itemId, itemName, itemUrl, shopName);
            replaceFragment(fragment);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // After a dialog closes, the same screen name as onResume is tracked again.
        secondaryHelper.trackScreen("shop_pay_shipping");
    }

    @Override
    protected void onResume() {
        secondaryHelper.trackScreen("shop_pay_shipping");
        super.onResume();
    }


    @Override
    protected void setupToolbar(ToolbarController toolbar) {
        super.setupToolbar(toolbar);
        setBackButtonVisible(true);
        setToolbarTitle(itemName);
    }

}
