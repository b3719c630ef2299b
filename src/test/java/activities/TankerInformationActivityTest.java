package activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import model.BaseActivity;
import model.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit.NetworkingManger;

@RunWith(RobolectricTestRunner.class)
public class TankerInformationActivityTest {
    private long today, threeDaysAgo, tenDaysAgo;
    private TankerInformationActivity screen;

    @Before
    public void openTankFedOnSeveralDays() throws Exception {
        ApiStandIn.start();
        ApiStandIn.signUp("pw");
        ApiStandIn.addCubeTank("HW-INFO", "Info tank", 100, 60, 0, 0);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        today = day.getTimeInMillis();
        threeDaysAgo = today - 3 * 86400000L + 12 * 3600000L;
        tenDaysAgo = today - 10 * 86400000L + 12 * 3600000L;
        ApiStandIn.feed("HW-INFO", 90, tenDaysAgo);
        ApiStandIn.feed("HW-INFO", 70, threeDaysAgo);
        ApiStandIn.feed("HW-INFO", 60, today + 3600000L);
        ApiStandIn.feed("HW-INFO", 49.25, today + 2 * 3600000L);

        Intent intent = new Intent().putExtra("bean",
                BaseActivity.returnSensorDataFromJSONObj(ApiStandIn.sensors().getJSONObject(0)));
        screen = Robolectric.buildActivity(TankerInformationActivity.class, intent).setup().get();
        ApiStandIn.settle();
    }

    /** The chart's points as "label=value", in x order. */
    private static String points(LineChart chart) {
        LineDataSet set = chart.getData().getDataSetByIndex(0);
        XAxis axis = chart.getXAxis();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.append(i > 0 ? " " : "").append(axis.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getX(), axis))
                    .append('=').append(set.getEntryForIndex(i).getY());
        }
        return out.toString();
    }

    private static String dayMonth(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1);
    }

    @Test
    public void opensOnTodaysHourlyLevelsAndTheFillPercentage() {
        assertEquals("1=60.0 2=49.25", points(screen.lineChart));
        assertEquals(49, screen.levelProgressBar.getProgress());
        assertEquals("49 % ", screen.levelTextView.getText().toString());
        assertEquals("49 % ", screen.levelUpperTextView.getText().toString());
        assertEquals(4900, screen.fillingImageView.getBackground().getLevel());
    }

    @Test
    public void weekShowsThatWeeksReadingsWithDayMonthLabels() throws Exception {
        screen.historySpinner.setSelection(1);
        ApiStandIn.settle();
        assertEquals(dayMonth(threeDaysAgo) + "=70.0 " + dayMonth(today) + "=60.0 " + dayMonth(today) + "=49.25",
                points(screen.lineChart));
        assertEquals("492", screen.voulumeTextview.getText().toString());
    }

    @Test
    public void consumptionShowsDailyTotalsOldestFirstWithDecimalsKept() throws Exception {
        screen.consumptionBtn.performClick();
        ApiStandIn.settle();
        SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");
        assertEquals(date.format(tenDaysAgo) + "=0.0 " + date.format(threeDaysAgo) + "=200.0 "
                + date.format(today) + "=207.5", points(screen.lineChart));
    }

    @Test
    public void staleTokenToastsTheHttpStatusOnEveryChartLoad() throws Exception {
        NetworkingManger.getRetrofitInstance().loginUser(Constants.userEmail, Constants.MD5("pw")).execute();
        screen.historySpinner.setSelection(1);
        ApiStandIn.settle();
        assertEquals("401", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        screen.historySpinner.setSelection(0);
        ApiStandIn.settle();
        assertEquals("401", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        screen.consumptionBtn.performClick();
        ApiStandIn.settle();
        assertEquals("401", ShadowToast.getTextOfLatestToast());
    }
}
