/*
 * On each broadcast it posts a notification. The title is the app name, the text and ticker come
 * from string resources, and the default notification sound plays. Tapping it opens MainActivity.
 * SetReminderActivity schedules these broadcasts each day.
 */
package com.mellavo.abworkoutchallenge.data;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.mellavo.abworkoutchallenge.MainActivity;
import com.mellavo.abworkoutchallenge.R;

public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		notificationMessage(context);		
	}
	private void notificationMessage(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        // Request code 0 and flags 0 with a plain MainActivity intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, notificationIntent, 0);

        int icon = R.drawable.icon;
        String tickerText = context.getResources().getString(R.string.ticker_text_notification);
        // The shown time is when the broadcast arrives, not the time the alarm was set for.
        long when = System.currentTimeMillis();
        String contentTitle = context.getResources().getString(R.string.app_name);
        String contentText = context.getResources().getString(R.string.content_text_notification);

        Uri alarmSound = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(contentTitle)
                .setContentText(contentText).setSmallIcon(icon)
                .setTicker(tickerText).setWhen(when)
                .setContentIntent(contentIntent).setSound(alarmSound)
                .build();

        // A fixed id of 0 makes each new reminder replace one still showing, so they do not stack.
        int my_id = 0;
        notificationManager.notify(my_id, notification);
	}
}
