package binding2;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Stands for the data-binding library's text adapter under the name the generated bindings call
 * (androidx.databinding.adapters.TextViewBindingAdapter). Hands on to it.
 */
public class TextBindingAdapter {

  public static void setText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  /** Text that may carry spans; the span-aware setText keeps them. */
  public static void setSpannableText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }
}
