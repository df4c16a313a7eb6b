/*
 * Exposes a single ImageView for a layout bound to a Message and a selected flag. Both values have
 * only setters; mMessage starts null and mSelected starts false until a subclass assigns them.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.models.message.Message;

public abstract class MessageImageBinding extends ViewDataBinding {

  protected Message mMessage;
  protected boolean mSelected;

  @NonNull
  public final ImageView imageView;

  protected MessageImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setMessage(Message message);

  public abstract void setSelected(boolean selected);

}
