/*
 * Signs a user in, sends a password reset, or moves to registration. The login button checks that
 * the email and password are filled, replaces the password with the result of Constants.MD5, and
 * then doLogin sends both. On success, doLogin stores the email and the returned auth value in
 * Constants for later requests such as AddTankerActivity's addSensor, then opens NewMainActivity.
 * An optional "ext2" intent extra is shown in a dialog when the screen opens.
 */
package activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.app.R;

import model.BaseActivity;
import model.Constants;
import model.beans.ResponseData;
import model.views.CustomDialogClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.registar_textview_login_screen_layout)
    TextView registarTextView;
    @BindView(R.id.login_button_login_screen_layout)
    Button login;
    @BindView(R.id.email_edittext_login_screen_layout)
    EditText emailEdittext;
    @BindView(R.id.password_edittext_login_screen_layout)
    EditText passwrodEditText;
    @BindView(R.id.forget_password_textview_login_screen_layout)
    TextView forgetPasswordTextview;
    String emailValue;
    String passwordValue;
    BaseActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login_sreen_layout);
        activity = this;
        ButterKnife.bind(this);
        registarTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RegisterActivity.class);
                startActivity(intent);
                // Finishing here means pressing back on the registration screen does not return to
                // this one.
                finish();
            }
        });


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Email is checked first, so a blank email gets the error even when the password
                // is also blank; the password is read only once an email is present.
                emailValue = emailEdittext.getText().toString();
                if (emailValue.equalsIgnoreCase("")) {
                    emailEdittext.setError(Constants.REQUIRED);
                } else {

                    passwordValue = passwrodEditText.getText().toString();
                    if (passwordValue.equalsIgnoreCase("")) {
                        passwrodEditText.setError(Constants.REQUIRED);
                    }else {
                        // From here on, passwordValue holds the converted value, so doLogin never
                        // receives the password as typed.
                        passwordValue = Constants.MD5(passwordValue);
                        doLogin();
                    }


                }

            }
        });

        forgetPasswordTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailValue = emailEdittext.getText().toString();
                if (emailValue.equalsIgnoreCase("")) {
                    emailEdittext.setError(Constants.REQUIRED);
                } else {
                    resetPassword();
                }
            }
        });

        // When the activity starts without extras, getExtras() returns null; the resulting
        // exception is caught and logged, so the screen opens without a dialog.
        try {
            if(getIntent().getExtras().containsKey("ext2")){

                String message = getIntent().getExtras().getString("ext2");
                CustomDialogClass dialog=new CustomDialogClass(activity, message);
                dialog.show();
            }



        }catch (Exception ex){
            ex.printStackTrace();
        }





    }


    /**
     * Uses emailValue as set by the forgot-password click. The outcome appears only as a toast,
     * and a refusal shows the text "false".
     */
    public void resetPassword(){
        retrofitClient.passwordreset(emailValue).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body() == null) {
                    Constants.printToast(activity, "" + response.code());
                } else if (response.body().getSuccess()) {
                    Constants.printToast(activity, "Password Reset Sent");
                } else {
                    Constants.printToast(activity, "" + response.body().getSuccess());
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void doLogin(){
        retrofitClient.loginUser(emailValue,passwordValue).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {

                if (response.body() == null) {
                    Constants.printToast(activity, "" + response.code());
                } else if (response.body().getSuccess()) {
                    // These statics are the shared login state that AddTankerActivity passes to
                    // addSensor. They are set before NewMainActivity starts, so later screens see
                    // them.
                    Constants.userEmail = emailValue;
                    Constants.auth = response.body().getData().getData1();
                    Intent intent = new Intent(activity, NewMainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // A refused login shows "false" rather than a reason.
                    Constants.printToast(activity,"" + response.body().getSuccess());
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
