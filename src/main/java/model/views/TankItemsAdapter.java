/*
 * Feeds a RecyclerView with one row per SensorData from single_tank_layout. Each row shows the
 * name, the level in centimetres, the volume in liters, the liquid type, and an online or offline
 * icon. Tapping a row opens TankerInformationActivity for that tank, but only when it is online;
 * otherwise the user gets a toast. The adapter holds the caller's list directly, so changes to it
 * need the usual notify calls.
 */
package model.views;

import activities.TankerInformationActivity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsavan.app.R;

import java.util.List;

import model.beans.SensorData;

public class TankItemsAdapter extends RecyclerView.Adapter<TankItemsAdapter.MyViewHolder>
{


    private List<SensorData> sensorList;
    Context context;
    public TankItemsAdapter(List<SensorData> sensorList,Context context) {
        this.sensorList = sensorList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_tank_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        final SensorData bean =  sensorList.get(position);
        double level = (( double)bean.getCurrentVolum().intValue()/bean.getMaxVolume().intValue()) * 100;
        // The level column shows the tank reading in centimetres, not a percentage.
        holder.level.setText(bean.getTankInCM()+" cm");
        holder.tankName.setText(bean.getSensorName());
        // The status text is cleared so the status is shown only through the icon.
        holder.stats.setText("");
        // Both branches set an icon, because holders are reused and would otherwise keep the icon
        // from an earlier row. Only the value 1 counts as online; any other value shows offline.
        if(bean.getIsOnline() == 1){
            holder.stats.setCompoundDrawablesWithIntrinsicBounds(R.drawable.active_icon,0,0,0);
        }else{
            holder.stats.setCompoundDrawablesWithIntrinsicBounds(R.drawable.offline_icon,0,0,0);
        }



        holder.volume.setText(bean.getCurrentVolum()+" liters");
        // Only liquid type 2 is labelled Diesel, and every other value, such as 1 or 0, shows
        // Water.
        if(bean.getTankLiquidType().intValue() == 2){
            holder.liquidType.setText("Diesel");
        }else{
            holder.liquidType.setText("Water");
        }

        if(bean.getTankShapeType().equalsIgnoreCase("cube")){
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online state is read from the bean captured at bind time, not fetched again when
                // the row is clicked.
                if(bean.getIsOnline() == 1) {
                    Intent intent = new Intent(context, TankerInformationActivity.class);
                    intent.putExtra("bean", bean);
                    context.startActivity(intent);
                }else{
                    Toast.makeText(context,"Tank Is Offline",Toast.LENGTH_LONG).show();

                }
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
        public TextView tankName, level, volume, stats, liquidType;
        ImageView tankShape;
        public View layout;
        public MyViewHolder(View view)
        {
            super(view);
            tankName = (TextView) view.findViewById(R.id.tank_name_textview_single_tank_layout);
            level = (TextView) view.findViewById(R.id.level_textview_single_tank_layout);
            volume = (TextView) view.findViewById(R.id.volume_textview_single_tank_layout);
            stats = (TextView) view.findViewById(R.id.status_textview_single_tank_layout);
            liquidType = (TextView)view.findViewById(R.id.liqud_type_textview_single_tank_layout);
            tankShape = (ImageView) view.findViewById(R.id.tank_shape_imageview_single_tank_layout);
            layout = view.findViewById(R.id.single_tank_layout_single_tank_layout);
        }
    }
}
