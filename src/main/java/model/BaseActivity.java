/*
 * Provides a base activity that obtains a Retrofit service client on creation, plus static helpers
 * that turn JSON objects into event, consumption, level and sensor beans. Each helper builds an
 * empty bean, reads the keys it needs and then fills the bean. A read failure is printed and the
 * bean is still returned, so callers get an object, possibly unfilled, rather than an exception.
 * Level parsing relies on Constants to turn an MM/dd/yyyy string into a Date.
 */
package model;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import model.beans.ConsumptionBean;
import model.beans.EventBean;
import model.beans.LevelBean;
import model.beans.SensorData;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.NetworkingManger;
import retrofit.RetrofitAPIServices;

public class BaseActivity extends Activity {
    /**
     * This is set in onCreate, so subclasses may use it only after calling super.onCreate.
     */
    public RetrofitAPIServices retrofitClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retrofitClient = NetworkingManger.getRetrofitInstance();
    }


    public static EventBean returnEventBeanFromJSON(JSONObject obj) {
        // All three keys are read before any setter runs, so a missing key leaves the bean with no
        // fields set rather than only some of them.
        EventBean bean = new EventBean();
        try {
            String sensorName = obj.getString("sensorName");
            String eventType = obj.getString("eventType");
            String eventDate = obj.getString("eventDate");

            bean.setEventDate(eventDate);
            bean.setEventType(eventType);
            bean.setSensorName(sensorName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bean;
    }

    public static ConsumptionBean returnConsumptionBeanFromJSON(JSONObject obj) {

        ConsumptionBean bean = new ConsumptionBean();
        try {
            String sensorName = obj.getString("sensorName");
            String date = obj.getString("date");
            // getString also accepts a numeric value and returns its text, so a total sent as a
            // number still reaches the cleanup below.
            String total = obj.getString("total");
            Constants.Trace("Total Before",""+total);
            // Keeps only the characters 0-9 and the decimal point, so units and separators are
            // dropped: " 1,250.5 L" becomes "1250.5".
            total = total.trim().replaceAll("[^\\d.]","");
            Constants.Trace("Total After",""+total);

            bean.setDate(date);
            bean.setTotal(total);
            bean.setSensorName(sensorName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bean;
    }

    public static LevelBean returnLevelBeanFromJSON(JSONObject obj) {
        LevelBean bean = new LevelBean();
        try {
            String date = obj.getString("date");
            int id = obj.getInt("id");
            double level = obj.getDouble("level");

            bean.setId(id);
            bean.setLevel(level);
            bean.setDate(date);
            // A date not in MM/dd/yyyy form makes the formatted date null. The Trace call below
            // then throws, the catch absorbs it, and the bean keeps its id, level and raw date.
            bean.setFormattedDate(Constants.returnDateFromString(date));
            // getDate gives the day of the month and getMonth is zero-based, so January traces as
            // 0.
            Constants.Trace("Date:",bean.getFormattedDate().getDate() +"/" + bean.getFormattedDate().getMonth());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bean;
    }

    public static LevelBean returnLevelTodayBeanFromJSON(JSONObject obj) {
        LevelBean bean = new LevelBean();
        try {
            // Today's entries carry only an hour and a current level, and id, date and formatted
            // date stay unset.
            int hour = obj.getInt("hour");
            double level = obj.getDouble("current");

            bean.setLevel(level);
            bean.setTime(hour);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bean;
    }


    public static SensorData returnSensorDataFromJSONObj(JSONObject obj) {
        SensorData sensorData = new SensorData();
        try {
            // getInt coerces numeric values, so a fractional volume is truncated. A non-numeric or
            // missing value throws JSONException, and no setter below runs.
            Integer criticalHighLevelVolum = obj.getInt("criticalHighLevelVolum");
            Integer criticalLowLevelVolum = obj.getInt("criticalLowLevelVolum");
            Integer currentVolum = obj.getInt("currentVolum");
            Integer highLevelVolum = obj.getInt("highLevelVolum");
            Integer id = obj.getInt("id");
            Integer lowLevelVolum = obj.getInt("lowLevelVolum");
            Integer MaxVolume = obj.getInt("MaxVolume");
            Integer qtyOfFillVolum = obj.getInt("qtyOfFillVolum");
            Integer qtyOfLossVolum = obj.getInt("qtyOfLossVolum");
            Integer speedOfOFillSecond = obj.getInt("speedOfOFillSecond");
            Integer speedOfOLossSecond = obj.getInt("speedOfOLossSecond");
            Integer tankLiquidType = obj.getInt("tankLiquidType");
            String tankShapeType = obj.getString("tankShapeType");
            String tankName = obj.getString("name");
            Integer type = obj.getInt("type");
            Integer XinCM = obj.getInt("XinCM");
            Integer YinCM = obj.getInt("YinCM");
            Integer ZinCM = obj.getInt("ZinCM");
            Integer tankInCM = obj.getInt("tankInCM");
            String tankStatus = obj.getString("status");


            sensorData.setTankInCM(tankInCM);
            sensorData.setStatus(tankStatus);
            sensorData.setSensorName(tankName);
            sensorData.setCriticalHighLevelVolum(criticalHighLevelVolum);
            sensorData.setCriticalLowLevelVolum(criticalLowLevelVolum);
            sensorData.setCurrentVolum(currentVolum);
            sensorData.setHighLevelVolum(highLevelVolum);
            sensorData.setId(id);
            sensorData.setLowLevelVolum(lowLevelVolum);
            sensorData.setMaxVolume(MaxVolume);
            sensorData.setQtyOfFillVolum(qtyOfFillVolum);
            sensorData.setQtyOfLossVolum(qtyOfLossVolum);
            sensorData.setSpeedOfOFillSecond(speedOfOFillSecond);
            sensorData.setSpeedOfOLossSecond(speedOfOLossSecond);
            sensorData.setTankLiquidType(tankLiquidType);
            sensorData.setTankShapeType(tankShapeType);
            sensorData.setType(type);
            sensorData.setXinCM(XinCM);
            sensorData.setYinCM(YinCM);
            sensorData.setZinCM(ZinCM);
            // isOnline is read in its own try, so a response without it still returns all other
            // fields, with isOnline left at its int default of 0.
            try {
                Integer isOnline = obj.getInt("isOnline");
                sensorData.setIsOnline(isOnline);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (JSONException e) {
            // Only JSONException is caught at this level, and a required key that is missing or
            // not numeric ends parsing before the first setter, returning an empty SensorData.
            e.printStackTrace();
        }
        return sensorData;
    }
}
