/*
 * Main screen after login: it inflates the layout that holds the tank list and the events button,
 * binds the button, and makes the button open the event history.
 */
package activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.app.R;

import model.BaseActivity;

/**
 * The main screen: the user's tanks (TanksFragment) and the way to the event history.
 */
public class NewMainActivity extends BaseActivity {
    @BindView(R.id.events_button_main_layout)
    Button eventsBtn;
    BaseActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_main_layout);
        activity = this;
        ButterKnife.bind(activity);

        // Each click starts a new EventsHistryActivity, which loads page 1 of the events afresh.
        eventsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EventsHistryActivity.class);
                startActivity(intent);
            }
        });
    }
}
