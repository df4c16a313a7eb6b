/*
 * A WebFragment built from a URL argument that also posts a HomeRefreshEvent on the event bus
 * every time it pauses, after WebFragment's own pause work.
 */
package in.thebase.base.view.fragment;

import app.deeplink.EventBusHelper;

/**
 * WebView fragment for loading a url.
 */

public class UrlWebFragment extends WebFragment {

    public static UrlWebFragment newInstance(String url) {
        UrlWebFragment fragment = new UrlWebFragment();
        fragment.setArguments(newArguments(url));
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.postEvent(new EventBusHelper.HomeRefreshEvent());
    }
}
