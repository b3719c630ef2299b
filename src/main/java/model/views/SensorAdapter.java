/*
 * Feeds a RecyclerView from a list of SensorData. Each row is inflated from single_senser_layout,
 * and onBindViewHolder fills in the name, fill percentage, status and volume for that position.
 * The row also gets two click targets that open other screens for that sensor. The adapter keeps
 * the caller's list reference rather than a copy, so the caller must notify the adapter after
 * changing the list.
 */
package model.views;

import activities.AddTankerActivity;
import activities.TankerInformationActivity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavan.app.R;

import java.util.List;

import model.beans.SensorData;

public class SensorAdapter extends RecyclerView.Adapter<SensorAdapter.MyViewHolder>
{


    private List<SensorData> sensorList;
    Context context;


    public SensorAdapter(List<SensorData> sensorList,Context context) {
        this.sensorList = sensorList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_senser_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        final SensorData bean =  sensorList.get(position);
        // Both volumes are truncated to int, and the cast to double makes the division fractional.
        // For example, 250 of 1000 gives 0.25 × 100 = 25.0, which is shown as "25.0". A max volume
        // of 0 yields Infinity or NaN instead of throwing.
        double level = (( double)bean.getCurrentVolum().intValue()/bean.getMaxVolume().intValue()) * 100;
        holder.level.setText(""+(level));
        holder.tankName.setText(bean.getSensorName());
        holder.stats.setText(bean.getStatus());
        holder.volume.setText(bean.getCurrentVolum()+" liters");
        holder.action.setText("Edit Info");
        // Listeners are set again on every bind, so a recycled holder always acts on the bean
        // captured for its current position. Passing the bean as an extra requires SensorData to
        // be Parcelable or Serializable.
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, AddTankerActivity.class);
                intent.putExtra("bean",bean);
                context.startActivity(intent);
            }
        });
        // Tapping the name opens the read-only information screen, while the action text opens the
        // edit screen.
        holder.tankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TankerInformationActivity.class);
                intent.putExtra("bean",bean);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount()
    {
        // The row count follows the live list.
        return sensorList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tankName, level, volume, stats,action;

        public MyViewHolder(View view)
        {
            super(view);
            tankName = (TextView) view.findViewById(R.id.tank_name_textview_single_sensor_layout);
            level = (TextView) view.findViewById(R.id.level_textview_single_sensor_layout);
            volume = (TextView) view.findViewById(R.id.volume_textview_single_sensor_layout);
            stats = (TextView) view.findViewById(R.id.status_textview_single_sensor_layout);
            action = (TextView)view.findViewById(R.id.action_textview_single_sensor_layout);
        }
    }
}
