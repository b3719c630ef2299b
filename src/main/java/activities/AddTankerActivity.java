/*
 * Collects a new tank sensor's registration and dimension inputs on one screen and submits them to
 * the server through retrofitClient.addSensor. onCreate binds the views, wires the buttons and
 * fills the liquid-type and tank-shape spinners. The submit button runs checkValues, which copies
 * every EditText into the String fields, and then addSensorToUserData, which parses those fields
 * and sends them. The shape spinner decides which dimension layout is visible, and that visibility
 * in turn decides the shape that is sent. The scan button starts an external QR scanner whose
 * result arrives in onActivityResult and fills the hardware key field.
 */
package activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.app.R;

import java.util.ArrayList;
import java.util.List;

import model.BaseActivity;
import model.Constants;
import model.beans.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTankerActivity extends BaseActivity {

    /**
     * Snapshot of the form taken by checkValues; addSensorToUserData reads these, so they are only
     * current after checkValues has run.
     */
    String hardwareKeyValue;
    String locationValue;
    String notesValue;
    String sensorNameValue;
    String offlinealertValue;
    String lowLevelValue;
    String lowLowLevelValue;
    String heightValue;
    String lengthValue;
    String widthValue;
    String raduisValue;
    String quintFillValue;
    String speedFillValue;
    String quintLossValue;
    String speedLossValue;
    String highHighLevelValue;
    String highLevelValue;
    /**
     * Same object as this, kept so the anonymous listeners and callbacks can hand the activity to
     * Constants.printToast.
     */
    BaseActivity activity;

    @BindView(R.id.length_edittext_tank_details_layout)
    EditText lengthEdittext;
    @BindView(R.id.width_edittext_tank_details_layout)
    EditText widthEdittext;
    @BindView(R.id.height_edittext_tank_details_layout)
    EditText heightEdittext;
    @BindView(R.id.radius_edittext_tank_details_layout)
    EditText radiusEdittext;
    @BindView(R.id.low_level_edittext_tank_details_layout)
    EditText lowLevelEdittext;
    @BindView(R.id.low_low_level_edittext_tank_details_layout)
    EditText lowlowLevelEdittext;
    @BindView(R.id.high_high_level_edittext_tank_details_layout)
    EditText highhighLevelEdittext;
    @BindView(R.id.quanitity_fill_edittext_tank_details_layout)
    EditText qunitFilEdittext;
    @BindView(R.id.speed_fill_edittext_tank_details_layout)
    EditText speedFillEdittext;
    @BindView(R.id.quintity_loss_edittext_tank_details_layout)
    EditText quintLossEdittext;
    @BindView(R.id.speed_loss_edittext_tank_details_layout)
    EditText speedLossEdittext;
    @BindView(R.id.high_level_edittext_tank_details_layout)
    EditText highLevelEdittext;


    /*registar input*/
    @BindView(R.id.sensor_name_edittext_registar_layout)
    EditText sensorNameEdittext;
    @BindView(R.id.hardware_key_edittext_registar_layout)
    EditText hardwareKeyEdittext;
    @BindView(R.id.location_edittext_registar_layout)
    EditText locationEdittext;
    @BindView(R.id.offline_alert_edittext_registar_layout)
    EditText offlineAlertEdittext;
    @BindView(R.id.notes_edittext_registar_layout)
    EditText notesEdittext;

    @BindView(R.id.submit_button_tank_details_layout)
    Button submitBtn;
    @BindView(R.id.scan_qr_code_btn_add_tank_layout)
    Button scanQRCodeBtn;

    @BindView(R.id.tank_details_button_tank_details_layout)
    Button tankDeatilsButton;

    @BindView(R.id.tank_details_layout_tank_details_layout)
    LinearLayout tankDetailsLayout;

    @BindView(R.id.cube_dimn_layout)
    LinearLayout cubeLayout;

    @BindView(R.id.cylinder_dimn_layout)
    LinearLayout cylinderlayout;

    /*spinners*/
    @BindView(R.id.liqud_type_spinner_add_tank_screen_layout)
    Spinner luqidTypeSpinner;
    @BindView(R.id.tank_shape_spinner_add_tank_screen_layout)
    Spinner tankShapeSpinner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.add_tank_screen_layout);
        activity = this;
        // Must come after setContentView, since binding looks up each annotated field's view by id
        // in the inflated layout, and every listener below uses those fields.
        ButterKnife.bind(activity);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a form with all four required registration fields filled reaches the
                // network call; otherwise checkValues has already put an error on the first blank
                // one.
                if (checkValues())
                    addSensorToUserData();


            }
        });

        // The shape spinner has no adapter yet, so its selected position is neither 0 nor 1 and
        // nothing changes here; the selection listener added below applies the shape once the
        // spinner reports a selection.
        setCheckedTankShape();

        tankDeatilsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is read only once, so after the first if hides the panel, the second
                // if still sees the old VISIBLE value and does not reopen it. A panel set to
                // INVISIBLE matches neither branch and stays as it is.
                int visibalety = tankDetailsLayout.getVisibility();

                if (visibalety == View.VISIBLE) {

                    tankDetailsLayout.setVisibility(View.GONE);

                }

                if (visibalety == View.GONE) {
                    tankDetailsLayout.setVisibility(View.VISIBLE);
                }


            }
        });

        // The tank details panel starts hidden, so the first tap on the details button opens it.
        tankDetailsLayout.setVisibility(View.GONE);

        scanQRCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scanQRCode();


            }
        });

        // Order matters: addSensorToUserData sends position + 1, so Water is sent as 1 and Diesel
        // as 2.
        List<String> list = new ArrayList<String>();
        list.add("Water");
        list.add("Diesel");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        luqidTypeSpinner.setAdapter(dataAdapter);


        // Position 0 is Cube and position 1 is Cylinder; setCheckedTankShape relies on these
        // positions, not on the labels.
        List<String> list1 = new ArrayList<String>();
        list1.add("Cube");
        list1.add("Cylinder");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list1);
        dataAdapter2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        tankShapeSpinner.setAdapter(dataAdapter2);
        tankShapeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setCheckedTankShape();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Shows exactly one dimension layout: position 0 shows cubeLayout and position 1 shows
     * cylinderlayout, while any other position leaves both as they are. addSensorToUserData later
     * reads cubeLayout's visibility to choose the shape string.
     */
    public void setCheckedTankShape() {
        if (tankShapeSpinner.getSelectedItemPosition() == 0) {
            cubeLayout.setVisibility(View.VISIBLE);
            cylinderlayout.setVisibility(View.GONE);

        }

        if (tankShapeSpinner.getSelectedItemPosition() == 1) {
            cubeLayout.setVisibility(View.GONE);
            cylinderlayout.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Reads every input into its field and replaces each blank numeric entry with "0" so later
     * parsing gets a number. It then checks the required text fields in a fixed order: hardware
     * key, sensor name, location, notes. Only the first blank one gets an error, so a form missing
     * both the name and the notes marks just the name. Returns true only when all four are filled.
     */
    public boolean checkValues(){
        boolean valid = false;
        highLevelValue = highLevelEdittext.getText().toString();
        highHighLevelValue = highhighLevelEdittext.getText().toString();
        quintLossValue = quintLossEdittext.getText().toString();
        quintFillValue = qunitFilEdittext.getText().toString();
        speedLossValue = speedLossEdittext.getText().toString();
        speedFillValue = speedFillEdittext.getText().toString();
        lowLevelValue = lowLevelEdittext.getText().toString();
        lowLowLevelValue = lowlowLevelEdittext.getText().toString();
        heightValue = heightEdittext.getText().toString();
        lengthValue = lengthEdittext.getText().toString();
        widthValue = widthEdittext.getText().toString();
        raduisValue = radiusEdittext.getText().toString();
        notesValue = notesEdittext.getText().toString();
        sensorNameValue = sensorNameEdittext.getText().toString();
        locationValue = locationEdittext.getText().toString();
        hardwareKeyValue = hardwareKeyEdittext.getText().toString();
        offlinealertValue = offlineAlertEdittext.getText().toString();

        // Only blanks are defaulted, and text entries are kept as typed. Height, length, width,
        // offline alert and both speed fields are later read with Integer.parseInt, so they must
        // hold whole numbers.
        if (highLevelValue.equalsIgnoreCase(""))
            highLevelValue = "0";

        if (highHighLevelValue.equalsIgnoreCase(""))
            highHighLevelValue = "0";

        if (quintFillValue.equalsIgnoreCase(""))
            quintFillValue = "0";

        if (speedFillValue.equalsIgnoreCase(""))
            speedFillValue = "0";

        if (quintLossValue.equalsIgnoreCase(""))
            quintLossValue = "0";

        if (speedLossValue.equalsIgnoreCase(""))
            speedLossValue = "0";

        if (speedLossValue.equalsIgnoreCase(""))
            speedLossValue = "0";

        if (lengthValue.equalsIgnoreCase(""))
            lengthValue = "0";

        if (widthValue.equalsIgnoreCase(""))
            widthValue = "0";

        if (raduisValue.equalsIgnoreCase(""))
            raduisValue = "0";

        if (offlinealertValue.equalsIgnoreCase(""))
            offlinealertValue = "0";

        if (lowLevelValue.equalsIgnoreCase(""))
            lowLevelValue = "0";

        if (lowLowLevelValue.equalsIgnoreCase(""))
            lowLowLevelValue = "0";

        if (heightValue.equalsIgnoreCase(""))
            heightValue = "0";

        if (hardwareKeyValue.equalsIgnoreCase("")) {
            hardwareKeyEdittext.setError(Constants.REQUIRED);
        } else if (sensorNameValue.equalsIgnoreCase("")) {
            sensorNameEdittext.setError(Constants.REQUIRED);
        } else if (locationValue.equalsIgnoreCase("")) {
            locationEdittext.setError(Constants.REQUIRED);
        }
        else if (notesValue.equalsIgnoreCase("")) {
            notesEdittext.setError(Constants.REQUIRED);
        }else {
            valid = true;
        }

        return valid;
    }

    public void addSensorToUserData() {

        // Spinner positions start at 0, while the values sent start at 1; for example, Diesel at
        // position 1 is sent as 2.
        int liqudType = luqidTypeSpinner.getSelectedItemPosition() + 1;


        String tankShape;
        // The shape comes from whichever dimension layout is showing, which setCheckedTankShape
        // keeps in step with the shape spinner.
        if (cubeLayout.getVisibility() == View.VISIBLE) {
            tankShape = "cube";

            // The credentials are the statics that LoginActivity.doLogin sets on a successful
            // login; the parsed values follow addSensor's parameter order.
            retrofitClient.addSensor(Constants.userEmail, Constants.auth, hardwareKeyValue, sensorNameValue,
                    locationValue, notesValue, Integer.parseInt(offlinealertValue), tankShape, liqudType,
                    Integer.parseInt(heightValue), Integer.parseInt(lengthValue), Integer.parseInt(widthValue),
                    Double.parseDouble(lowLevelValue), Double.parseDouble(lowLowLevelValue), Double.parseDouble(quintLossValue),
                    Integer.parseInt(speedLossValue), Double.parseDouble(quintFillValue),
                    Integer.parseInt(speedFillValue), Double.parseDouble(highLevelValue), Double.parseDouble(highHighLevelValue)
            ).enqueue(new Callback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    // Retrofit gives a null body when the reply is not a success status or cannot
                    // be converted to ResponseData; in that case only the HTTP status code is
                    // shown.
                    if (response.body() == null) {
                        Constants.printToast(activity, "" + response.code());
                    } else if (response.body().getSuccess()) {
                        Constants.printToast(activity, "Sensor Added");

                        // On success the screen closes and returns to the previous activity; on an
                        // error code the form stays open with its inputs.
                        finish();
                    } else {
                        Constants.printToast(activity, response.body().getError().getCode().toString());
                    }
                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable t) {
                    // Network failures are only logged; the user sees no toast, and the form stays
                    // as it was filled.
                    t.printStackTrace();

                }
            });


        } else {
            tankShape = "cylinder";
            // For a cylinder, the radius is sent in the width slot and length is forced to 0, so a
            // radius of 3 is sent as length 0 and width 3; the typed length and width are ignored.
            // A later submit re-reads all fields through checkValues first.
            widthValue = raduisValue;

            lengthValue = "0";

            retrofitClient.addSensor(Constants.userEmail, Constants.auth, hardwareKeyValue, sensorNameValue, locationValue, notesValue,
                    Integer.parseInt(offlinealertValue), tankShape, liqudType,
                    Integer.parseInt(heightValue), Integer.parseInt(lengthValue), Integer.parseInt(widthValue),
                    Double.parseDouble(lowLevelValue), Double.parseDouble(lowLowLevelValue), Double.parseDouble(quintLossValue),
                    Integer.parseInt(speedLossValue), Double.parseDouble(quintFillValue),
                    Integer.parseInt(speedFillValue), Double.parseDouble(highLevelValue), Double.parseDouble(highHighLevelValue)
            ).enqueue(new Callback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    // Same result handling as the cube branch.
                    if (response.body() == null) {
                        Constants.printToast(activity, "" + response.code());
                    } else if (response.body().getSuccess()) {
                        Constants.printToast(activity, "Sensor Added");

                        finish();
                    } else {

                        Constants.printToast(activity, response.body().getError().getCode().toString());
                    }

                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable t) {
                    t.printStackTrace();

                }
            });
        }


    }


    /**
     * Asks an installed scanner app for one QR code through the SCAN intent action, using request
     * code 0. When no app handles that action, startActivityForResult throws, and the catch opens
     * the scanner's store page instead. The returned empty string carries no result; the scanned
     * text arrives later in onActivityResult.
     */
    public String scanQRCode() {

        try {
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
            startActivityForResult(intent, 0);

        } catch (Exception e) {

            Uri marketUri = Uri.parse("market://details?id=com.google.zxing.client.android");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(marketIntent);

        }

        return "";
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one scanQRCode uses. A cancelled scan returns a result code other
        // than RESULT_OK and leaves the hardware key field unchanged.
        if (requestCode == 0) {

            if (resultCode == RESULT_OK) {

                String contents = data.getStringExtra("SCAN_RESULT");

                // The scanned text replaces whatever was typed as the hardware key, and it is
                // checked like typed input on the next submit.
                hardwareKeyEdittext.setText(contents);

            }
        }
    }
}
