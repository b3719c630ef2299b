/*
 * Shows the signed-in user's tank events in a list. onCreate binds the views and asks for page 1.
 * getEvents sends the request with the email and token kept in Constants, and its callback, run on
 * the main thread, hands the payload text to fillEventsData. fillEventsData parses that text and
 * installs a new EventsAdapter. An HTTP error toasts the status code, a refused call toasts
 * "false", and a network or parse failure only prints a stack trace, so the list stays empty.
 */
package activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.app.R;

import java.util.ArrayList;
import java.util.List;

import model.BaseActivity;
import model.Constants;
import model.beans.EventBean;
import model.beans.ResponseData;
import model.views.EventsAdapter;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the first page of the user's tank events.
 */
public class EventsHistryActivity extends BaseActivity {
    @BindView(R.id.events_recycleview_events_screen_layout)
    RecyclerView recyclerView;
    BaseActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the bound views up in the content view, so bind must come after
        // setContentView or recyclerView stays unset.
        setContentView(R.layout.events_screen_layout);
        activity = this;
        ButterKnife.bind(activity);
        // Without a layout manager the RecyclerView lays out no rows, so it is set before any
        // adapter can arrive.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        getEvents(1);
    }

    public void getEvents(int page) {
        retrofitClient.getEvents(page, Constants.userEmail, Constants.auth).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Retrofit gives a null body for non-2xx answers, so an expired token shows up as
                // a toast such as "401".
                if (response.body() == null) {
                    Constants.printToast(activity, "" + response.code());
                } else if (response.body().getSuccess()) {
                    fillEventsData(response.body().getData().getData1());
                } else {
                    // In this branch the flag is false, so the toast text is always "false".
                    Constants.printToast(activity, "" + response.body().getSuccess());
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void fillEventsData(String responseData) {
        try {
            List<EventBean> events = new ArrayList<EventBean>();
            // Each array element becomes one row, in the order the server sent them; an exception
            // anywhere drops the whole page and no adapter is set.
            JSONArray jsonArray = new JSONArray(responseData);
            for (int i = 0; i < jsonArray.length(); i++) {
                events.add(returnEventBeanFromJSON(jsonArray.getJSONObject(i)));
            }
            recyclerView.setAdapter(new EventsAdapter(events));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
