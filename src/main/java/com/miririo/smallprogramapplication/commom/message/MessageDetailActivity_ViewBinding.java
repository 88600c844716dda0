/*
 * Connects the message detail screen's three text views to the activity's fields, and clears them
 * again on unbind. When only the activity is given, its window decor view is the root used to look
 * up the views.
 */
package com.miririo.smallprogramapplication.commom.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The window's decor view holds the whole content layout, so all three ids are searched from
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.tvTaskData = Utils.findRequiredViewAsType(source, R.id.tv_task_data, "field 'tvTaskData'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tvTaskContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind() call fails here: target is already null, and the fields must not be
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskData = null;
    target.tvTaskTitle = null;
    target.tvTaskContent = null;
  }
}
