/*
 * Connects AddTankerActivity's view fields to the views of its layout and later releases them.
 * ButterKnife.bind in AddTankerActivity.onCreate builds this binding with the window's decor view
 * as the root. The constructor looks up each field's view by id, and unbind clears the same fields
 * and its own target reference. The field list must stay in step with the activity's @BindView
 * annotations, since each lookup writes directly into those package-visible fields.
 */
package activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.app.R;

public class AddTankerActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here to detect a second call.
   */
  private AddTankerActivity target;

  @UiThread
  public AddTankerActivity_ViewBinding(AddTankerActivity target) {
    // Searching from the decor view covers the whole window, so any id in the content set by
    // setContentView is found; binding must therefore run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTankerActivity_ViewBinding(AddTankerActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name is only used in the exception thrown when the id is missing or the view has
    // another type, so a layout without one of these ids stops binding at that field.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_button_tank_details_layout, "field 'submitBtn'", Button.class);
    target.scanQRCodeBtn = Utils.findRequiredViewAsType(source, R.id.scan_qr_code_btn_add_tank_layout, "field 'scanQRCodeBtn'", Button.class);
    target.tankDeatilsButton = Utils.findRequiredViewAsType(source, R.id.tank_details_button_tank_details_layout, "field 'tankDeatilsButton'", Button.class);
    target.lengthEdittext = Utils.findRequiredViewAsType(source, R.id.length_edittext_tank_details_layout, "field 'lengthEdittext'", EditText.class);
    target.widthEdittext = Utils.findRequiredViewAsType(source, R.id.width_edittext_tank_details_layout, "field 'widthEdittext'", EditText.class);
    target.heightEdittext = Utils.findRequiredViewAsType(source, R.id.height_edittext_tank_details_layout, "field 'heightEdittext'", EditText.class);
    target.radiusEdittext = Utils.findRequiredViewAsType(source, R.id.radius_edittext_tank_details_layout, "field 'radiusEdittext'", EditText.class);
    target.lowLevelEdittext = Utils.findRequiredViewAsType(source, R.id.low_level_edittext_tank_details_layout, "field 'lowLevelEdittext'", EditText.class);
    target.lowlowLevelEdittext = Utils.findRequiredViewAsType(source, R.id.low_low_level_edittext_tank_details_layout, "field 'lowlowLevelEdittext'", EditText.class);
    target.highhighLevelEdittext = Utils.findRequiredViewAsType(source, R.id.high_high_level_edittext_tank_details_layout, "field 'highhighLevelEdittext'", EditText.class);
    target.highLevelEdittext = Utils.findRequiredViewAsType(source, R.id.high_level_edittext_tank_details_layout, "field 'highLevelEdittext'", EditText.class);
    target.qunitFilEdittext = Utils.findRequiredViewAsType(source, R.id.quanitity_fill_edittext_tank_details_layout, "field 'qunitFilEdittext'", EditText.class);
    target.speedFillEdittext = Utils.findRequiredViewAsType(source, R.id.speed_fill_edittext_tank_details_layout, "field 'speedFillEdittext'", EditText.class);
    target.quintLossEdittext = Utils.findRequiredViewAsType(source, R.id.quintity_loss_edittext_tank_details_layout, "field 'quintLossEdittext'", EditText.class);
    target.speedLossEdittext = Utils.findRequiredViewAsType(source, R.id.speed_loss_edittext_tank_details_layout, "field 'speedLossEdittext'", EditText.class);
    target.sensorNameEdittext = Utils.findRequiredViewAsType(source, R.id.sensor_name_edittext_registar_layout, "field 'sensorNameEdittext'", EditText.class);
    target.hardwareKeyEdittext = Utils.findRequiredViewAsType(source, R.id.hardware_key_edittext_registar_layout, "field 'hardwareKeyEdittext'", EditText.class);
    target.locationEdittext = Utils.findRequiredViewAsType(source, R.id.location_edittext_registar_layout, "field 'locationEdittext'", EditText.class);
    target.offlineAlertEdittext = Utils.findRequiredViewAsType(source, R.id.offline_alert_edittext_registar_layout, "field 'offlineAlertEdittext'", EditText.class);
    target.notesEdittext = Utils.findRequiredViewAsType(source, R.id.notes_edittext_registar_layout, "field 'notesEdittext'", EditText.class);
    target.tankDetailsLayout = Utils.findRequiredViewAsType(source, R.id.tank_details_layout_tank_details_layout, "field 'tankDetailsLayout'", LinearLayout.class);
    // cubeLayout and cylinderlayout are the two panels that setCheckedTankShape switches between.
    target.cubeLayout = Utils.findRequiredViewAsType(source, R.id.cube_dimn_layout, "field 'cubeLayout'", LinearLayout.class);
    target.cylinderlayout = Utils.findRequiredViewAsType(source, R.id.cylinder_dimn_layout, "field 'cylinderlayout'", LinearLayout.class);
    target.luqidTypeSpinner = Utils.findRequiredViewAsType(source, R.id.liqud_type_spinner_add_tank_screen_layout, "field 'luqidTypeSpinner'", Spinner.class);
    target.tankShapeSpinner = Utils.findRequiredViewAsType(source, R.id.tank_shape_spinner_add_tank_screen_layout, "field 'tankShapeSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTankerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views, so the activity must not
    // use any of them after unbind.
    target.submitBtn = null;
    target.scanQRCodeBtn = null;
    target.tankDeatilsButton = null;
    target.lengthEdittext = null;
    target.widthEdittext = null;
    target.heightEdittext = null;
    target.radiusEdittext = null;
    target.lowLevelEdittext = null;
    target.lowlowLevelEdittext = null;
    target.highhighLevelEdittext = null;
    target.highLevelEdittext = null;
    target.qunitFilEdittext = null;
    target.speedFillEdittext = null;
    target.quintLossEdittext = null;
    target.speedLossEdittext = null;
    target.sensorNameEdittext = null;
    target.hardwareKeyEdittext = null;
    target.locationEdittext = null;
    target.offlineAlertEdittext = null;
    target.notesEdittext = null;
    target.tankDetailsLayout = null;
    target.cubeLayout = null;
    target.cylinderlayout = null;
    target.luqidTypeSpinner = null;
    target.tankShapeSpinner = null;
  }
}
