/*
 * Displays one tank's state and history from the SensorData passed under the "bean" extra.
 * Choosing a range in the spinner sends a level request through the inherited retrofitClient,
 * signed with the static Constants.userEmail and Constants.auth; the callback parses the reply's
 * data1 as a JSON array into LevelBean objects and draws them in the shared LineChart. The
 * consumption button follows the same request, parse and draw path with ConsumptionBean and
 * replaces whatever the chart shows. Each stage catches and logs its own exceptions, so a failed
 * request or malformed reply leaves the screen as it was.
 */
package activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ralsavan.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.BaseActivity;
import model.Constants;
import model.beans.ConsumptionBean;
import model.beans.LevelBean;
import model.beans.ResponseData;
import model.beans.SensorData;
import model.views.MyXAxisValueFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TankerInformationActivity extends BaseActivity {
    /**
     * Tank read from the launch intent; its id selects the records fetched and its volumes drive
     * the level header. Stays null if the extra is missing.
     */
    SensorData data;
    BaseActivity activity;
    @BindView(R.id.history_spinner_new_tank_information_layout)
    Spinner historySpinner;
    @BindView(R.id.level_textview_new_tank_layout)
    TextView levelTextView;
    @BindView(R.id.level_progressbar_new_tank_layout)
    ProgressBar levelProgressBar;
    @BindView(R.id.liqud_type_textview_new_tank_layout)
    TextView liquidLevelTextview;
    @BindView(R.id.volume_textview_new_tank_layout)
    TextView voulumeTextview;
    @BindView(R.id.level_filling_imageview_new_tank_information_layout)
    ImageView fillingImageView;
    @BindView(R.id.level_upper_textview_new_tank_layout)
    TextView levelUpperTextView;
    @BindView(R.id.chart)
    LineChart lineChart;
    @BindView(R.id.consumption_button_new_tank_information_layout)
    Button consumptionBtn;
    /**
     * Consumption x-axis labels in the same reversed order as the plotted points, rebuilt on each
     * consumption draw.
     */
    String[] values;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_tank_information_layout);
        try{
            activity = this;

            ButterKnife.bind(activity);
            // Reading the extra sits inside the try, so a missing or wrong-typed bean is only
            // logged here.
            data=(SensorData)getIntent().getSerializableExtra("bean");
            Constants.Trace("Device ID",""+data.getId());
        }catch(Exception ex){
            ex.printStackTrace();
        }


        // The order matters because onItemSelected branches on position. A Spinner reports its
        // initial selection once laid out, so Today's levels are requested as soon as the screen
        // opens.
        List<String> list = new ArrayList<String>();
        list.add("Today");
        list.add("Week");
        list.add("Month");
        list.add("Year");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        historySpinner.setAdapter(dataAdapter);
        historySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 uses the hourly today endpoint. Positions 1 to 3 (Week, Month, Year)
                // pass the position to Constants.returnDateAccordingToDay for the start date and
                // use today for the end date.
                if(position==0){
                    getLevelsToday();
                }else{
                    getLevels(Constants.returnDateAccordingToDay(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        consumptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConsumptions();
            }
        });
    }



    /**
     * Updates the level header from the tank's own volumes and plots the list with day/month
     * labels. The division is done in double: current 450 of max 1000 gives 0.45 × 100 = 45, so
     * the bar is set to 45, the text reads "45 % " and the drawable level becomes 4500. Because
     * the header comes from the intent's SensorData, it stays the same whatever range is plotted.
     */
    public void fillLevelChart(List<LevelBean> levelList){
        try{
            Constants.Trace("getLevels","fillLevelChart");
            // Index 0 supplies the liquid type label; callers pass only non-empty lists, and an
            // empty one would throw into the outer catch before anything changed.
            LevelBean lastLevelBean=levelList.get(0);

            // A max volume of 0 makes the quotient Infinity, or NaN when current is also 0, which
            // the int casts turn into Integer.MAX_VALUE or 0.
            double levelPercentage=(double)data.getCurrentVolum().intValue()/data.getMaxVolume().intValue() * 100;
            levelProgressBar.setProgress((int)levelPercentage);
            levelTextView.setText((int)levelPercentage + " % ");
            levelUpperTextView.setText((int)levelPercentage + " % ");
            // drawable levels run from 0 to 10000
            int forFilling=((int)levelPercentage) * 100;
            fillingImageView.getBackground().setLevel(forFilling);
            voulumeTextview.setText(""+data.getCurrentVolum());
            liquidLevelTextview.setText(lastLevelBean.getLiquedType());
            // The inner try keeps a chart failure from undoing the header already written above.
            try
            {

                List<Entry> entries = new ArrayList<Entry>();
                int size=levelList.size();
                // One label per reading, indexed the same way as the entries.
                String[] xAxisValues=new String[levelList.size()];

                Constants.Trace("Level List size",""+size);
                for (int i=0;i<size;i++)
                {
                    Date d=levelList.get(i).getFormattedDate();
                    // Date.getMonth is zero-based, hence the +1: 7 March gives the label "7/3".
                    // Point i uses x = i, so label i lines up with it.
                    int month=d.getMonth()+1;
                    int date=d.getDate();
                    xAxisValues[i]=""+date+"/"+month;
                    entries.add(new Entry(i, levelList.get(i).getLevel()));
                }
                XAxis xAxis = lineChart.getXAxis();
                xAxis.setValueFormatter(new MyXAxisValueFormatter(xAxisValues));
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                // Each call builds a fresh data set, and setData below replaces whatever series
                // the chart held before.
                LineDataSet dataSet = new LineDataSet(entries, "Level");

                dataSet.setColor(Color.RED);
                dataSet.setValueTextSize(15);
                dataSet.setValueTextColor(Color.BLACK);

                LineData lineData = new LineData(dataSet);
                lineChart.setPinchZoom(true);
                lineChart.setData(lineData);
                lineChart.getDescription().setText("");
                lineChart.invalidate();
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Same header and plotting as fillLevelChart, except the volume and liquid type texts are left
     * untouched and each label is the raw getTime() value of its reading.
     */
    public void fillLevelChartToday(List<LevelBean> levelList){
        try{
            Constants.Trace("getLevels","fillLevelChart");
            LevelBean lastLevelBean=levelList.get(0);

            double levelPercentage=(double)data.getCurrentVolum().intValue()/data.getMaxVolume().intValue() * 100;
            levelProgressBar.setProgress((int)levelPercentage);
            levelTextView.setText((int)levelPercentage + " % ");
            levelUpperTextView.setText((int)levelPercentage + " % ");
            int forFilling=((int)levelPercentage) * 100;
            fillingImageView.getBackground().setLevel(forFilling);
            try
            {

                List<Entry> entries = new ArrayList<Entry>();
                int size=levelList.size();
                String[] xAxisValues=new String[levelList.size()];

                Constants.Trace("Level List size",""+size);
                for (int i=0;i<size;i++)
                {
                    xAxisValues[i]=""+levelList.get(i).getTime();
                    Constants.Trace("Level List Hour:",""+xAxisValues[i]);
                    entries.add(new Entry(i, levelList.get(i).getLevel()));
                }
                XAxis xAxis = lineChart.getXAxis();
                xAxis.setValueFormatter(new MyXAxisValueFormatter(xAxisValues));
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                LineDataSet dataSet = new LineDataSet(entries, "Level");

                dataSet.setColor(Color.RED);
                dataSet.setValueTextSize(15);
                dataSet.setValueTextColor(Color.BLACK);

                LineData lineData = new LineData(dataSet);
                lineChart.setPinchZoom(true);
                lineChart.setData(lineData);
                lineChart.getDescription().setText("");
                // Zooms x by a factor of 5 about the chart centre and leaves y unscaled; pinch
                // zoom lets the user change it.
                lineChart.zoomToCenter(5,1);
                lineChart.invalidate();
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    public void getLevels(String fromDate){
        // Level history runs from the chosen start date to today.
        retrofitClient.getLevels(data.getId().intValue(),Constants.userEmail,Constants.auth,fromDate,Constants.returnDateAccordingToDay(Constants.today)).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Retrofit delivers these callbacks on the main thread on Android, so the chart
                // views are updated directly. A null body means a non-2xx reply and shows its
                // status code; a false success flag shows the word false.
                if(response.body()==null){
                    Constants.printToast(activity,""+response.code());
                }else if(response.body().getSuccess()){
                    Constants.Trace("GetLevels:",""+response.body().getData().getData1());
                    fillLevelData(response.body().getData().getData1());
                }
                else{
                    Constants.printToast(activity,""+response.body().getSuccess());
                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    /**
     * Requests today's readings; unlike getLevels it passes data.getId() without intValue and
     * sends no dates.
     */
    public void getLevelsToday(){

        retrofitClient.getLevelsToday(data.getId(),Constants.userEmail,Constants.auth).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                if(response.body()==null){
                    Constants.printToast(activity,""+response.code());
                }else if(response.body().getSuccess()){
                    Constants.Trace("GetLevels:",""+response.body().getData().getData1());
                    fillLevelTodayData(response.body().getData().getData1());
                }
                else{
                    // An unsuccessful reply here shows the server's error code rather than the
                    // success flag.
                    Constants.printToast(activity,""+response.body().getError().getCode().toString());
                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Turns the reply's data1 back into text and parses it as a JSON array, one LevelBean per
     * element in server order. An empty string or an empty array returns without drawing, so the
     * previous chart stays; a parse failure is only logged.
     */
    public void fillLevelData(Object responseData){
        try{
            Constants.Trace("getLevels","fillLevelData:"+responseData.toString());
            if(!responseData.toString().equalsIgnoreCase("")){
                List<LevelBean> levelLists=new ArrayList<LevelBean>();

                JSONArray jsonArray=new JSONArray(responseData.toString());
                int length=jsonArray.length();
                if(length!=0){

                    for(int i=0;i<length;i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        LevelBean bean=returnLevelBeanFromJSON(jsonObject);
                        levelLists.add(bean);
                    }
                    fillLevelChart(levelLists);
                }

            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Same parsing as fillLevelData, but each bean is built with returnLevelTodayBeanFromJSON and
     * drawn with fillLevelChartToday.
     */
    public void fillLevelTodayData(Object responseData){
        try{
            Constants.Trace("getLevels","fillLevelData:"+responseData.toString());
            if(!responseData.toString().equalsIgnoreCase("")){
                List<LevelBean> levelLists=new ArrayList<LevelBean>();

                JSONArray jsonArray=new JSONArray(responseData.toString());
                int length=jsonArray.length();
                if(length!=0){

                    for(int i=0;i<length;i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        LevelBean bean=returnLevelTodayBeanFromJSON(jsonObject);
                        levelLists.add(bean);
                    }
                    fillLevelChartToday(levelLists);
                }

            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Plots totals in reverse of list order: with three items, x 0 takes item 2, x 1 item 1 and x
     * 2 item 0, and values holds their dates in that same order so label i matches point i. A
     * total that Float.parseFloat cannot read throws into the catch and leaves the chart as it
     * was.
     */
    public void fillConsumpitionChart(List<ConsumptionBean> consumptionList){
        try{
            // Consumption data replaces whatever level series the chart held; a later spinner
            // selection replaces it back.
            lineChart.setVisibility(View.VISIBLE);
            List<Entry> entries = new ArrayList<Entry>();
            int size = consumptionList.size();
            values = new String[consumptionList.size()];

            Constants.Trace("Level List size",""+size);

            for (int i = 0; i < size; i++)
            {
                entries.add(new Entry(i,  Float.parseFloat(consumptionList.get(size - 1 - i).getTotal())));
            }
            for (int i = 0; i < size; i++)
            {
                values[i] = consumptionList.get(size - 1 - i).getDate();
                Constants.Trace("Value[" + i + "]", values[i]);
            }

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setValueFormatter(new MyXAxisValueFormatter(values));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);



            IAxisValueFormatter formatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis)
                {
                    return values[(int)value];
                }
            };
            xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
            LineDataSet dataSet = new LineDataSet(entries, "Consumption");

            dataSet.setColor(Color.RED);
            dataSet.setValueTextColor(Color.GREEN);
            dataSet.setValueTextSize(9);
            LineData lineData = new LineData(dataSet);
            lineChart.setData(lineData);
            lineChart.getDescription().setText("");
            lineChart.invalidate();
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * The try covers building the call, so a null data or other error before enqueue is logged
     * instead of ending the click handler with an exception.
     */
    public void getConsumptions(){
        try{
            retrofitClient.getConsumption(Constants.userEmail,Constants.auth,data.getId().intValue()).enqueue(new Callback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    if(response.body()==null){
                        Constants.printToast(activity,""+response.code());
                    }else if(response.body().getSuccess()){
                        // Only a successful reply is parsed; a null body shows the HTTP code and a
                        // false flag shows the word false.
                        fillConsumptionsData(response.body().getData().getData1());
                    }
                    else{
                        Constants.printToast(activity,""+response.body().getSuccess());
                    }


                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Same JSON array parsing as fillLevelData, building ConsumptionBean objects that
     * fillConsumpitionChart then plots in reverse order.
     */
    public void fillConsumptionsData(Object responseData){
        try{
            if(!responseData.toString().equalsIgnoreCase("")){
                List<ConsumptionBean> consumptionBeanList=new ArrayList<ConsumptionBean>();

                JSONArray jsonArray=new JSONArray(responseData.toString());
                int length=jsonArray.length();
                if(length!=0){

                    for(int i=0;i<length;i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        ConsumptionBean bean=returnConsumptionBeanFromJSON(jsonObject);
                        consumptionBeanList.add(bean);
                    }
                    fillConsumpitionChart(consumptionBeanList);
                }

            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
