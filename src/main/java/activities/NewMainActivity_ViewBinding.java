/*
 * Binds NewMainActivity's events button from its layout and clears it on unbind. The short
 * constructor searches the window's decor view, and unbind throws if it is called a second time.
 */
package activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.app.R;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a Button.
    target.eventsBtn = Utils.findRequiredViewAsType(source, R.id.events_button_main_layout, "field 'eventsBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventsBtn = null;
  }
}
