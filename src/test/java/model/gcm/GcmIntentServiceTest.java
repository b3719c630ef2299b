package model.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activities.ApiStandIn;
import activities.LoginActivity;
import activities.SplashScreen;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralsavan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    @Test
    public void messageNotificationLeadsToTheLoginScreensDialog() throws Exception {
        ApiStandIn.start();
        Bundle message = new Bundle();
        message.putString("ext2", "Tank low");
        GcmIntentService service = Robolectric.setupService(GcmIntentService.class);
        service.onMessageReceived("sender", message);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(2155);
        assertEquals("Tank low", shadowOf(notification).getContentText());
        assertEquals(R.drawable.ralsavan_logo_white, notification.getSmallIcon().getResId());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), opened.getComponent().getClassName());

        // SplashScreen hands its extras on to LoginActivity (SplashScreenTest checks that).
        Robolectric.buildActivity(LoginActivity.class, new Intent().putExtras(opened)).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Tank low", ((TextView) dialog.findViewById(R.id.message_textview_custom_dialog_layout)).getText().toString());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
    }
}
