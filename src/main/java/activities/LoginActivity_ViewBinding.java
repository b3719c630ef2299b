/*
 * Connects LoginActivity's five view fields to the views of its layout and lets them be released
 * again. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. unbind clears every field and may run only once.
 */
package activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted field
    // name goes into that message.
    target.registarTextView = Utils.findRequiredViewAsType(source, R.id.registar_textview_login_screen_layout, "field 'registarTextView'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login_button_login_screen_layout, "field 'login'", Button.class);
    target.emailEdittext = Utils.findRequiredViewAsType(source, R.id.email_edittext_login_screen_layout, "field 'emailEdittext'", EditText.class);
    target.passwrodEditText = Utils.findRequiredViewAsType(source, R.id.password_edittext_login_screen_layout, "field 'passwrodEditText'", EditText.class);
    target.forgetPasswordTextview = Utils.findRequiredViewAsType(source, R.id.forget_password_textview_login_screen_layout, "field 'forgetPasswordTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.registarTextView = null;
    target.login = null;
    target.emailEdittext = null;
    target.passwrodEditText = null;
    target.forgetPasswordTextview = null;
  }
}
