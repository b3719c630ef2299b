/*
 * Binds EventsHistryActivity's recyclerView field to its view in the window's layout and clears it
 * again on unbind, following the same lookup and clearing pattern as the other bindings.
 */
package activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.app.R;

public class EventsHistryActivity_ViewBinding implements Unbinder {
  private EventsHistryActivity target;

  @UiThread
  public EventsHistryActivity_ViewBinding(EventsHistryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventsHistryActivity_ViewBinding(EventsHistryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.events_recycleview_events_screen_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsHistryActivity target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
