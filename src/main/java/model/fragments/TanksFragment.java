/*
 * Shows the signed-in user's tanks in a list and reloads them from the API every time the fragment
 * resumes, so a tank added in AddTankerActivity appears once the user comes back. onCreateView
 * inflates the layout, binds the views and wires the add button. onResume calls getSensors, whose
 * callback passes the JSON array text to fillSensorsData. That method turns each element into a
 * SensorData through BaseActivity and replaces the adapter. HTTP errors toast the status code,
 * refused calls toast "false", and network or parse failures only print a stack trace.
 */
package model.fragments;

import activities.AddTankerActivity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.app.R;

import java.util.ArrayList;
import java.util.List;

import model.BaseActivity;
import model.Constants;
import model.beans.ResponseData;
import model.beans.SensorData;
import model.views.TankItemsAdapter;

import org.json.JSONArray;

import retrofit.NetworkingManger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's tanks, loaded again each time the screen shows, and the button that adds one.
 */
public class TanksFragment extends Fragment {
    @BindView(R.id.add_new_sensor_button_main_layout)
    Button addNewSensorBtn;
    @BindView(R.id.tanks_recycleview_events_screen_layout)
    RecyclerView tanksRecycleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout parameters here; the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.tanks_fragment_layout, container, false);
        // Binds with the inflated view as the root, because the fragment's views are not yet in
        // the activity's window.
        ButterKnife.bind(this, view);
        tanksRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        addNewSensorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddTankerActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView refreshes the list after any screen on top,
        // such as AddTankerActivity, is closed.
        getSensors();
    }

    public void getSensors() {
        NetworkingManger.getRetrofitInstance().getSensors(Constants.userEmail, Constants.auth).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // A null body means a non-2xx answer, so a stale token toasts "401".
                if (response.body() == null) {
                    Constants.printToast(getActivity(), "" + response.code());
                } else if (response.body().getSuccess()) {
                    fillSensorsData(response.body().getData().getData1());
                } else {
                    Constants.printToast(getActivity(), "" + response.body().getSuccess());
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void fillSensorsData(String responseData) {
        try {
            List<SensorData> sensors = new ArrayList<SensorData>();
            JSONArray jsonArray = new JSONArray(responseData);
            for (int i = 0; i < jsonArray.length(); i++) {
                sensors.add(BaseActivity.returnSensorDataFromJSONObj(jsonArray.getJSONObject(i)));
            }
            // A new adapter replaces the old one on every load, so the list always shows the
            // latest answer; the activity is passed as the adapter's context.
            tanksRecycleView.setAdapter(new TankItemsAdapter(sensors, getActivity()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
