/*
 * Turns each incoming Firebase message into a system notification with a picture.
 * onMessageReceived logs the sender and payload, downloads the image named by the data key "image"
 * through getBitmapFromUrl, keeps it in the notificationImage field, and passes it with the data
 * key "message" to showNotification. The notification opens AndroidListViewActivity with an extra,
 * and because the id is always 0 it replaces any earlier one.
 */
package com.gk.hindi.general.knowledge.current_affairs_gk_gk_second;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
   Bitmap notificationImage;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
            Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

            if (remoteMessage.getData().size() > 0) {
                Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

            }


            if (remoteMessage.getNotification() != null) {
                Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }
        // A missing "image" key gives a null URL string, which makes the URL constructor throw;
        // getBitmapFromUrl catches that and returns null, so null is passed on as the image.
        notificationImage=getBitmapFromUrl(remoteMessage.getData().get("image"));
            showNotification(remoteMessage.getData().get("message"),notificationImage,"True");

    }
    private void showNotification(String message,Bitmap notificationImage,String anotherActivity) {
        Intent intent = new Intent(this, AndroidListViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity",anotherActivity);
        // Request code 0 with FLAG_ONE_SHOT makes the pending intent usable once; CLEAR_TOP brings
        // back an AndroidListViewActivity already in the task, clearing activities above it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setLargeIcon(notificationImage);
        notificationBuilder.setSmallIcon(R.drawable.circle);
        notificationBuilder.setContentTitle(message);
        NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
        pictureStyle.bigPicture(notificationImage);
        notificationBuilder.setStyle(pictureStyle);

        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify( 0, notificationBuilder.build());
    }
    public Bitmap getBitmapFromUrl(String imageUrl)  {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, which then flows on like a
            // failed download.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();

            return myBitmap;

        } catch (Exception e) {
            // Any URL, network or stream error is printed and turned into null, so the caller gets
            // either a bitmap or null, never an exception.
            e.printStackTrace();
            return null;

        }
    }

}
