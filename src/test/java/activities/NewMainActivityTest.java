/*
 * Robolectric tests of the main screen's tank list, the add-tank screen and the event history
 * against the API server. A new user signs up before each test, so the lists start empty. Tanks
 * are created through ApiStandIn or the add screen and given readings with feed. The list helper
 * waits for the answers and then lays out the RecyclerView so that its rows exist to be read and
 * clicked.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsavan.app.R;

import model.Constants;
import model.beans.SensorData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit.NetworkingManger;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    @Before
    public void logIn() throws Exception {
        ApiStandIn.start();
        // A fresh account per test keeps tanks from other tests out of the lists.
        ApiStandIn.signUp("pw");
    }

    private static RecyclerView list(View screen, int id) throws Exception {
        // Settling first lets the callback install the adapter; RecyclerView creates child rows
        // only during measure and layout, so without the calls below getChildCount stays 0.
        ApiStandIn.settle();
        RecyclerView list = (RecyclerView) screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Fills the four text fields and leaves every size field empty.
     */
    private static AddTankerActivity fillTank(String hardwareKey) {
        AddTankerActivity add = Robolectric.setupActivity(AddTankerActivity.class);
        add.hardwareKeyEdittext.setText(hardwareKey);
        add.sensorNameEdittext.setText("Roof");
        add.locationEdittext.setText("Yard");
        add.notesEdittext.setText("note");
        return add;
    }

    @Test
    public void listShowsTanksAndOpensOnlyOnlineOnes() throws Exception {
        ApiStandIn.addCubeTank("HW-ON", "Online tank", 100, 60, 0, 0);
        ApiStandIn.addCubeTank("HW-OFF", "Offline tank", 100, 60, 0, 0);
        ApiStandIn.feed("HW-ON", 42, System.currentTimeMillis());
        // Both tanks allow 60 offline minutes; the second one's last reading is 2 × 3,600,000 ms,
        // two hours old, so it counts as offline.
        ApiStandIn.feed("HW-OFF", 10, System.currentTimeMillis() - 2 * 3600000L);

        NewMainActivity main = Robolectric.setupActivity(NewMainActivity.class);
        RecyclerView tanks = list(main.getWindow().getDecorView(), R.id.tanks_recycleview_events_screen_layout);
        assertEquals(2, tanks.getChildCount());
        View online = tanks.getChildAt(0);
        assertEquals("Online tank", text(online, R.id.tank_name_textview_single_tank_layout));
        assertEquals("42 cm", text(online, R.id.level_textview_single_tank_layout));
        // A 100 cm cube filled to 42 cm holds 100 × 100 × 42 = 420,000 cm³, which is 420 liters.
        assertEquals("420 liters", text(online, R.id.volume_textview_single_tank_layout));
        assertEquals("Water", text(online, R.id.liqud_type_textview_single_tank_layout));
        TextView status = (TextView) online.findViewById(R.id.status_textview_single_tank_layout);
        // The status icon is the left compound drawable, and its resource id tells an online tank
        // from an offline one.
        assertEquals(R.drawable.active_icon, shadowOf(status.getCompoundDrawables()[0]).getCreatedFromResId());
        status = (TextView) tanks.getChildAt(1).findViewById(R.id.status_textview_single_tank_layout);
        assertEquals(R.drawable.offline_icon, shadowOf(status.getCompoundDrawables()[0]).getCreatedFromResId());

        online.performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(TankerInformationActivity.class.getName(), info.getComponent().getClassName());
        // The online row opens the information screen with its SensorData in the "bean" extra.
        assertEquals("Online tank", ((SensorData) info.getSerializableExtra("bean")).getSensorName());

        tanks.getChildAt(1).performClick();
        assertEquals("Tank Is Offline", ShadowToast.getTextOfLatestToast());
        // The offline row only toasts; the result is null because the earlier intent was already
        // taken.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void addedCubeReachesTheServerAndTheListWhenItShowsAgain() throws Exception {
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        View screen = controller.get().getWindow().getDecorView();
        assertEquals(0, list(screen, R.id.tanks_recycleview_events_screen_layout).getChildCount());
        screen.findViewById(R.id.add_new_sensor_button_main_layout).performClick();
        assertEquals(AddTankerActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        AddTankerActivity add = fillTank("HW-CUBE");
        add.lengthEdittext.setText("200");
        add.widthEdittext.setText("50");
        add.heightEdittext.setText("120");
        add.submitBtn.performClick();
        ApiStandIn.settle();
        assertEquals("Sensor Added", ShadowToast.getTextOfLatestToast());
        // A successful add toasts and closes the add screen.
        assertTrue(add.isFinishing());
        JSONObject tank = ApiStandIn.sensors().getJSONObject(0);
        // The server keeps length, width and height as XinCM, YinCM and ZinCM.
        assertEquals("cube 200 50 120", tank.getString("tankShapeType") + " " + tank.getInt("XinCM") + " "
                + tank.getInt("YinCM") + " " + tank.getInt("ZinCM"));

        // Resuming the main screen resumes the fragment too, and its onResume reloads the tanks.
        controller.pause().resume();
        View row = list(screen, R.id.tanks_recycleview_events_screen_layout).getChildAt(0);
        assertEquals("Roof", text(row, R.id.tank_name_textview_single_tank_layout));
    }

    @Test
    public void requiredFieldsStopTheSendAndEmptyDetailsSendZeros() throws Exception {
        AddTankerActivity add = fillTank("");
        add.submitBtn.performClick();
        ApiStandIn.settle();
        assertEquals(Constants.REQUIRED, add.hardwareKeyEdittext.getError().toString());
        // The missing hardware key stops the send before any request is made, so the server has no
        // tanks.
        assertEquals(0, ApiStandIn.sensors().length());

        add.hardwareKeyEdittext.setText("HW-EMPTY");
        add.submitBtn.performClick();
        ApiStandIn.settle();
        JSONObject tank = ApiStandIn.sensors().getJSONObject(0);
        // Empty size and detail fields are sent as zeros rather than blocking the send.
        assertEquals("0 0 0 0.0 0", tank.getInt("XinCM") + " " + tank.getInt("YinCM") + " " + tank.getInt("ZinCM")
                + " " + tank.getDouble("lowLevelVolum") + " " + tank.getInt("speedOfOFillSecond"));
    }

    @Test
    public void cylinderSendsRadiusAndHeight() throws Exception {
        AddTankerActivity add = fillTank("HW-CYL");
        add.tankShapeSpinner.setSelection(1);
        // Settling lets the spinner's selection listener run and swap the layouts before they are
        // checked.
        ApiStandIn.settle();
        assertEquals(View.GONE, add.cubeLayout.getVisibility());
        assertEquals(View.VISIBLE, add.cylinderlayout.getVisibility());
        add.radiusEdittext.setText("30");
        add.heightEdittext.setText("150");
        add.submitBtn.performClick();
        ApiStandIn.settle();
        JSONObject tank = ApiStandIn.sensors().getJSONObject(0);
        // For a cylinder XinCM stays 0, the radius goes in YinCM and the height in ZinCM.
        assertEquals("cylinder 0 30 150", tank.getString("tankShapeType") + " " + tank.getInt("XinCM") + " "
                + tank.getInt("YinCM") + " " + tank.getInt("ZinCM"));
    }

    @Test
    public void eventHistoryListsTheEventsThatReadingsCaused() throws Exception {
        ApiStandIn.addCubeTank("HW-EV", "Events tank", 100, 60, 300, 900);
        long now = System.currentTimeMillis();
        ApiStandIn.feed("HW-EV", 80, now - 3000);
        ApiStandIn.feed("HW-EV", 20, now - 2000);
        // With a 100 cm side each centimeter is 10 liters, so the readings are 800, 200 and 950
        // liters against the marks 300 and 900; only the last two readings cross a mark.
        ApiStandIn.feed("HW-EV", 95, now - 1000);

        NewMainActivity main = Robolectric.setupActivity(NewMainActivity.class);
        main.eventsBtn.performClick();
        assertEquals(EventsHistryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        EventsHistryActivity events = Robolectric.setupActivity(EventsHistryActivity.class);
        RecyclerView rows = list(events.getWindow().getDecorView(), R.id.events_recycleview_events_screen_layout);
        // Rows come newest first: the High Level event from the last reading, then the Low Level
        // one.
        assertEquals(2, rows.getChildCount());
        View latest = rows.getChildAt(0);
        assertEquals("Events tank", text(latest, R.id.sensor_name_textview_single_event_layout));
        assertEquals("High Level", text(latest, R.id.event_type_textview_single_event_layout));
        assertEquals(Constants.returnDateFromJSON("/Date(" + (now - 1000) + ")/"),
                text(latest, R.id.event_date_textview_single_event_layout));
        assertEquals("Low Level", text(rows.getChildAt(1), R.id.event_type_textview_single_event_layout));
    }

    @Test
    public void staleTokenToastsTheHttpStatusOnTheListAddTankAndEvents() throws Exception {
        // Logging in again through the API gives a new token and leaves Constants.auth stale, so
        // every later call is answered with 401.
        NetworkingManger.getRetrofitInstance().loginUser(Constants.userEmail, Constants.MD5("pw")).execute();
        NewMainActivity main = Robolectric.setupActivity(NewMainActivity.class);
        assertEquals(0, list(main.getWindow().getDecorView(), R.id.tanks_recycleview_events_screen_layout).getChildCount());
        assertEquals("401", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts keeps the earlier 401 from satisfying the next check.
        ShadowToast.reset();
        Robolectric.setupActivity(EventsHistryActivity.class);
        ApiStandIn.settle();
        assertEquals("401", ShadowToast.getTextOfLatestToast());

        AddTankerActivity add = fillTank("HW-STALE");
        for (int shape = 0; shape < 2; shape++) {
            ShadowToast.reset();
            // Both shapes, 0 and 1, are tried, so each shape's submit path must report the status
            // code and keep the screen open.
            add.tankShapeSpinner.setSelection(shape);
            ApiStandIn.settle();
            add.submitBtn.performClick();
            ApiStandIn.settle();
            assertEquals("401", ShadowToast.getTextOfLatestToast());
            assertTrue(!add.isFinishing());
        }
    }
}
