/*
 * Collects sign-up details, checks each field in turn, and sends them through the inherited
 * retrofitClient once the terms box is ticked. The register handler copies field text into the
 * String fields and doRegistar reads them, so the handler must run first. A successful reply
 * writes the email and returned auth token to static fields on Constants, which
 * TankerInformationActivity reads for its requests, then opens NewMainActivity. The scan button
 * starts an external scanner whose result fills the device ID field.
 */
package activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.app.R;

import model.BaseActivity;
import model.Constants;
import model.beans.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.registar_button_registar_layout)
    Button registarBtn;
    @BindView(R.id.scan_qr_code_btn_add_tank_layout)
    Button scanCodeBtn;
    @BindView(R.id.email_edittext_registar_layout)
    EditText emailEditText;
    @BindView(R.id.password_edittext_registar_layout)
    EditText passwrodEditText;
    @BindView(R.id.confirmpassword_edittext_registar_layout)
    EditText confirmPasswordEdittext;
    @BindView(R.id.device_id_edittext_registar_layout)
    EditText deviceIDEdittext;
    @BindView(R.id.name_edittext_registar_layout)
    EditText nameEditText;
    @BindView(R.id.phone_edittext_registar_layout)
    EditText phoneEdittext;
    @BindView(R.id.check_terms_checkbox_registar_layout)
    CheckBox checkTermsAndConditionsCheckBox;
    /**
     * Filled by the register click handler as each field passes its check; doRegistar reads them
     * and overwrites passwordValue in place.
     */
    String emailValue,passwordValue,nameValue,phoneValue,deviceIDValue;

    BaseActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registar_screen_layout);
        // Kept because inside the anonymous listeners and callbacks below, this refers to the
        // listener, not the activity needed for toasts and intents.
        activity = this;
        ButterKnife.bind(activity);

        registarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order name, phone, email, password, confirm password,
                // device ID; the first empty one gets the REQUIRED error and nothing after it is
                // checked. Only the exact empty string fails, so a field holding spaces passes.
                if(nameEditText.getText().toString().equalsIgnoreCase(""))
                    nameEditText.setError(Constants.REQUIRED);
                else{
                    nameEditText.setError(null);
                    nameValue=nameEditText.getText().toString();
                    if(phoneEdittext.getText().toString().equalsIgnoreCase(""))
                        phoneEdittext.setError(Constants.REQUIRED);
                    else{
                        phoneEdittext.setError(null);
                        phoneValue=phoneEdittext.getText().toString();
                        if(emailEditText.getText().toString().equalsIgnoreCase(""))
                            emailEditText.setError(Constants.REQUIRED);
                        else{
                            emailEditText.setError(null);
                            emailValue=emailEditText.getText().toString();
                            if(passwrodEditText.getText().toString().equalsIgnoreCase(""))
                                passwrodEditText.setError(Constants.REQUIRED);
                            else{
                                passwrodEditText.setError(null);
                                passwordValue=passwrodEditText.getText().toString();
                                if(confirmPasswordEdittext.getText().toString().equalsIgnoreCase(""))
                                    confirmPasswordEdittext.setError(Constants.REQUIRED);
                                else if(deviceIDEdittext.getText().toString().equalsIgnoreCase(""))
                                    deviceIDEdittext.setError(Constants.REQUIRED);
                                else {
                                    deviceIDEdittext.setError(null);
                                    deviceIDValue=deviceIDEdittext.getText().toString();
                                    // Registration starts only when every field above is non-empty
                                    // and the terms box is ticked; otherwise a toast asks for
                                    // acceptance.
                                    if(checkTermsAndConditionsCheckBox.isChecked()) {
                                        doRegistar();
                                    }
                                    else
                                        Constants.printToast(activity,"You Must Accept Terms");
                                }
                            }
                        }
                    }
                }
            }
        });

        scanCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned string is always empty; the scanned text arrives later in
                // onActivityResult.
                scanQRCode();
            }
        });
    }



    /**
     * passwordValue is replaced by Constants.MD5 of itself before sending. The click handler
     * reloads it from the field before each call, so each attempt applies MD5 once to the typed
     * text.
     */
    public void doRegistar(){
        passwordValue=Constants.MD5(passwordValue);
                retrofitClient.signUp(emailValue,passwordValue,nameValue,phoneValue,deviceIDValue).enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        // Retrofit leaves body() null for non-2xx replies, so the status code is
                        // shown; a body whose success flag is false shows only the word false.
                        if(response.body()==null){
                            Constants.printToast(activity,""+response.code());
                        }else if(response.body().getSuccess()){
                            // Later screens send these static values as the user email and auth
                            // token; this activity is not finished, so back returns here.
                            Constants.userEmail=emailValue;
                            Constants.auth=response.body().getData().getData1();
                            Intent intent=new Intent(activity,NewMainActivity.class);
                            startActivity(intent);
                        }else{
                            Constants.printToast(activity,""+response.body().getSuccess());
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseData> call, Throwable t) {
                        // Network failures are only logged; the user sees no message.
                        t.printStackTrace();
                    }
                });
    }


    public String scanQRCode()
    {
        try
        {

            // Asks an installed app that handles this scan action to read a QR code; request code
            // 0 is matched in onActivityResult.
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
            startActivityForResult(intent, 0);

        }
        catch (Exception e)
        {
            // no scanner app installed: open its store page instead
            Uri marketUri = Uri.parse("market://details?id=com.google.zxing.client.android");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(marketIntent);
        }

        return "";
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is accepted, so a cancelled scan leaves the device ID
        // field unchanged; the decoded text comes in the SCAN_RESULT extra.
        if(requestCode == 0)
        {

            if(resultCode == RESULT_OK)
            {

                String contents = data.getStringExtra("SCAN_RESULT");
                deviceIDEdittext.setText(contents);
            }
        }
    }

}
