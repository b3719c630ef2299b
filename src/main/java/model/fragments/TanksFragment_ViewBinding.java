/*
 * Connects two views from a TanksFragment layout to that fragment's fields, and later clears them.
 * The constructor looks each view up by id under the given root. unbind drops both references, so
 * the fragment must not touch those fields afterwards.
 */
package model.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.app.R;

public class TanksFragment_ViewBinding implements Unbinder {
  private TanksFragment target;

  @UiThread
  public TanksFragment_ViewBinding(TanksFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used only in that error message.
    target.addNewSensorBtn = Utils.findRequiredViewAsType(source, R.id.add_new_sensor_button_main_layout, "field 'addNewSensorBtn'", Button.class);
    target.tanksRecycleView = Utils.findRequiredViewAsType(source, R.id.tanks_recycleview_events_screen_layout, "field 'tanksRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TanksFragment target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewSensorBtn = null;
    target.tanksRecycleView = null;
  }
}
