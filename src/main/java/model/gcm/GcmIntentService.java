/*
 * Turns each incoming cloud message into a status-bar notification whose text is the bundle's ext2
 * value. Tapping the notification opens SplashScreen with the whole message bundle as its extras.
 */
package model.gcm;

import activities.SplashScreen;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.ralsavan.app.R;

public class GcmIntentService extends GcmListenerService {


    @Override
    public void onMessageReceived(String s, Bundle bundle) {

        String message = bundle.getString("ext2");
        Intent intent = new Intent(getBaseContext(), SplashScreen.class);
        intent.putExtras(bundle);
        // The current time serves as the request code, so each message gets its own PendingIntent.
        // With flags 0 and a reused code, Android would return the older PendingIntent and keep
        // its old extras. The int cast keeps only the low 32 bits of the milliseconds.
        PendingIntent pIntent = PendingIntent.getActivity(getBaseContext(), (int) System.currentTimeMillis(), intent, 0);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 2155 makes each new message replace the previous notification instead of
        // adding another. Auto-cancel removes it once it is tapped.
        notificationManager.notify(2155,new  NotificationCompat.Builder(this).setSmallIcon(R.drawable.ralsavan_logo_white).setContentTitle("ralsaVanLevel").setContentIntent(pIntent).setAutoCancel(true)
        .setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI).setContentText(message).build());
    }
}
