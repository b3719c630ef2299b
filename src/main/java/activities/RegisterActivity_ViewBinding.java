/*
 * Connects each @BindView field of RegisterActivity to its view and clears the fields again on
 * unbind. ButterKnife.bind(activity) in RegisterActivity looks this class up by name, and the
 * constructor finds every view by id and casts it to the field's type.
 */
package activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches under the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so a layout missing any of these nine views fails at bind time rather than
    // on first use.
    target.registarBtn = Utils.findRequiredViewAsType(source, R.id.registar_button_registar_layout, "field 'registarBtn'", Button.class);
    target.scanCodeBtn = Utils.findRequiredViewAsType(source, R.id.scan_qr_code_btn_add_tank_layout, "field 'scanCodeBtn'", Button.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edittext_registar_layout, "field 'emailEditText'", EditText.class);
    target.passwrodEditText = Utils.findRequiredViewAsType(source, R.id.password_edittext_registar_layout, "field 'passwrodEditText'", EditText.class);
    target.confirmPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.confirmpassword_edittext_registar_layout, "field 'confirmPasswordEdittext'", EditText.class);
    target.deviceIDEdittext = Utils.findRequiredViewAsType(source, R.id.device_id_edittext_registar_layout, "field 'deviceIDEdittext'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_edittext_registar_layout, "field 'nameEditText'", EditText.class);
    target.phoneEdittext = Utils.findRequiredViewAsType(source, R.id.phone_edittext_registar_layout, "field 'phoneEdittext'", EditText.class);
    target.checkTermsAndConditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.check_terms_checkbox_registar_layout, "field 'checkTermsAndConditionsCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected once the bindings are released.
    target.registarBtn = null;
    target.scanCodeBtn = null;
    target.emailEditText = null;
    target.passwrodEditText = null;
    target.confirmPasswordEdittext = null;
    target.deviceIDEdittext = null;
    target.nameEditText = null;
    target.phoneEdittext = null;
    target.checkTermsAndConditionsCheckBox = null;
  }
}
