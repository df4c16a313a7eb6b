/*
 * Gives typed access to the three views of the fragment_webview layout: a WebView plus a top and a
 * bottom progress bar. The fields are final and set only by the protected constructor, so callers
 * obtain an instance from inflate, which routes through the four-argument overload into
 * ViewDataBinding.inflateInternal with the fragment_webview resource.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar topProgressBar;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final WebView webView;

  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar topProgressBar, ProgressBar bottomProgressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topProgressBar = topProgressBar;
    this.bottomProgressBar = bottomProgressBar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The type argument fixes the return type; with attachToRoot true the inflated hierarchy is
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }
}
