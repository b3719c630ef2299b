/*
 * Adapts a list of EventBean to RecyclerView rows of the single-event layout, each showing the
 * sensor name, the event type and the formatted date. The list is kept by reference, not copied,
 * and its size is the row count.
 */
package model.views;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavan.app.R;

import java.util.List;

import model.Constants;
import model.beans.EventBean;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.MyViewHolder>
{

    private List<EventBean> eventsList;

    public EventsAdapter(List<EventBean> eventsList) {
        this.eventsList = eventsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating against the parent gives the row its layout parameters; false leaves the
        // attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_event_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        EventBean bean = eventsList.get(position);
        holder.sensorName.setText(bean.getSensorName());
        holder.eventType.setText(bean.getEventType());
        // The server sends the date as "/Date(millis)/".
        holder.eventDate.setText(Constants.returnDateFromJSON(bean.getEventDate()));
    }

    @Override
    public int getItemCount()
    {
        return eventsList.size();
    }


    /**
     * Looks the three TextViews up once per inflated row, so binding a reused row only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView sensorName, eventType, eventDate;

        public MyViewHolder(View view)
        {
            super(view);
            sensorName = (TextView) view.findViewById(R.id.sensor_name_textview_single_event_layout);
            eventType = (TextView) view.findViewById(R.id.event_type_textview_single_event_layout);
            eventDate = (TextView) view.findViewById(R.id.event_date_textview_single_event_layout);
        }
    }
}
