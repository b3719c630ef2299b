/*
 * Binds the views of a TankerInformationActivity layout to that activity's fields, and clears them
 * again. The one-argument constructor searches the activity window's decor view and delegates to
 * the two-argument one, which resolves each field by resource id and expected class. unbind()
 * releases the views afterwards, and a second call throws.
 */
package activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralsavan.app.R;

public class TankerInformationActivity_ViewBinding implements Unbinder {
  private TankerInformationActivity target;

  @UiThread
  public TankerInformationActivity_ViewBinding(TankerInformationActivity target) {
    // The whole window hierarchy is searched, so the activity's content view must already be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TankerInformationActivity_ViewBinding(TankerInformationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an
    // exception that names the field given in the quoted string.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
    target.levelProgressBar = Utils.findRequiredViewAsType(source, R.id.level_progressbar_new_tank_layout, "field 'levelProgressBar'", ProgressBar.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.level_textview_new_tank_layout, "field 'levelTextView'", TextView.class);
    target.levelUpperTextView = Utils.findRequiredViewAsType(source, R.id.level_upper_textview_new_tank_layout, "field 'levelUpperTextView'", TextView.class);
    target.voulumeTextview = Utils.findRequiredViewAsType(source, R.id.volume_textview_new_tank_layout, "field 'voulumeTextview'", TextView.class);
    target.liquidLevelTextview = Utils.findRequiredViewAsType(source, R.id.liqud_type_textview_new_tank_layout, "field 'liquidLevelTextview'", TextView.class);
    target.fillingImageView = Utils.findRequiredViewAsType(source, R.id.level_filling_imageview_new_tank_information_layout, "field 'fillingImageView'", ImageView.class);
    target.historySpinner = Utils.findRequiredViewAsType(source, R.id.history_spinner_new_tank_information_layout, "field 'historySpinner'", Spinner.class);
    target.consumptionBtn = Utils.findRequiredViewAsType(source, R.id.consumption_button_new_tank_information_layout, "field 'consumptionBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TankerInformationActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind() reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds the views, and any field read
    // after unbinding is null.
    target.lineChart = null;
    target.levelProgressBar = null;
    target.levelTextView = null;
    target.levelUpperTextView = null;
    target.voulumeTextview = null;
    target.liquidLevelTextview = null;
    target.fillingImageView = null;
    target.historySpinner = null;
    target.consumptionBtn = null;
  }
}
