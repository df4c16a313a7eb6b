/*
 * Hosts WebResultFragment for editing payment information, with a close icon in place of a back
 * arrow and an empty title. Both the close icon and the fragment's BackListener callback end the
 * activity with finish().
 */
package in.thebase.base.contents.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import in.thebase.base.R;
import in.thebase.base.view.activity.BaseActivity;
import in.thebase.base.view.fragment.WebFragment;

import app.inject.members.WebResultFragment;

import app.notify.ToolbarController;

/**
 * 支払情報の編集
 */
public class PayEditActivity extends BaseActivity implements WebFragment.BackListener {

    public static void start(Context context) {
        Intent intent = BaseActivity.createIntent(context, PayEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(baseNavBorderLayoutRes);

        // Skipped on recreation because the fragment manager restores the fragment already added.
        if (savedInstanceState == null) {
            replaceFragment(WebResultFragment.newInstance());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Re-tracks the screen when a dialog closes, matching onResume.
        secondaryHelper.trackScreen("pay_id_edit");
    }

    @Override
    protected void onResume() {
        super.onResume();
        secondaryHelper.trackScreen("pay_id_edit");
    }

    @Override
    protected void setupToolbar(ToolbarController toolbarController) {
        super.setupToolbar(toolbarController);
        toolbarController.setTitleText("");
        toolbarController.setNavigationIcon(R.drawable.ic_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive while the activity is not resumed are ignored, so finish() only
                // runs from the visible screen.
                if (!resumed) {
                    return;
                }
                finish();
            }
        });
    }
}
