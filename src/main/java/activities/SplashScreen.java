/*
 * Shows the splash layout for three seconds on a background thread, then opens LoginActivity with
 * the extras this activity was launched with and closes itself.
 */
package activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralsavan.app.R;

import model.BaseActivity;

public class SplashScreen extends BaseActivity {
    BaseActivity activity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        activity=this;
        Thread thread = new Thread() {

            @Override
            public void run() {
                try {
                    // The return in the catch does not skip the finally block, so an interrupted
                    // wait still moves straight on to LoginActivity.
                    sleep(3000);
                }
                catch(Exception ex){
                    ex.printStackTrace();
                    return;
                }
                finally
                {

                    Intent intent = new Intent(activity, LoginActivity.class);
                    try{

                        // A failure while copying the extras is only logged; the intent is still
                        // started without them.
                        intent.putExtras(getIntent().getExtras());
                    }catch(Exception exx){
                        exx.printStackTrace();
                    }

                    // A splash that was left (back) or rebuilt (rotation) in the meantime opens nothing.
                    if (!isFinishing() && !isChangingConfigurations()) {
                        startActivity(intent);
                        finish();
                    }
                }

            }

        };
        thread.start();

    }
}
