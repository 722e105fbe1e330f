/*
 * Builds and posts a system notification from incoming message data. buildAndShowNotification
 * picks the screen to open from a type code and wraps it in a PendingIntent. If a web image URL
 * downloads to a bitmap, it hands off to showPictureNotification; otherwise it uses
 * showTextNotification. Both show methods configure the same NotificationCompat.Builder, make sure
 * the "my_channel_01" channel exists on Android 8.0 and later, and post under a fixed ID, so each
 * new notification replaces the last. downloadBitmap supplies pictures and large icons, and
 * parseTimestamp turns server time text into the notification's time.
 */
package com.galnofen.its.busconnect.more;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.DocumentExpiryNotificationListActivity;
import com.galnofen.its.busconnect.activity.NotificationListActivity;
import com.galnofen.its.busconnect.service_category_master.ServiceNotificationListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class NotificationHelper
{
    /**
     * Used to load drawables, reach NotificationManager and build the intents that start
     * activities.
     */
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Fetches an image over HTTP on the calling thread and blocks until done, so callers passing a
     * URL must be off the main thread, where Android throws NetworkOnMainThreadException. Returns
     * null on any IOException, and BitmapFactory also returns null when the bytes are not a
     * decodable image.
     */
    private Bitmap downloadBitmap(String strUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream before the finally block disconnects the
            // connection.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Parses text in the form "yyyy-MM-dd HH:mm:ss" in the device's default time zone into epoch
     * milliseconds; unparseable text yields 0, which then becomes the notification's when value.
     */
    private static long parseTimestamp(String timestamp) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
        // this method is static.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return sdf.parse(timestamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Posts an expanded picture notification: the downloaded bitmap fills the BigPictureStyle, and
     * the title and message are rendered from HTML. The large icon is downloaded from filePath
     * when one is given, otherwise it is decoded from the iconId drawable.
     */
    private void showPictureNotification(Bitmap bitmap, NotificationCompat.Builder builder, int iconId, String title,
                                         String message,
                                         String timeStamp, PendingIntent resultPendingIntent, String RID, String filePath, String CustomerUserID, String type) {

        Uri defaultSoundUri;
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();

        s.setBigContentTitle(Html.fromHtml(title));
        s.setSummaryText(Html.fromHtml(message));
        s.bigPicture(bitmap);
        NotificationCompat.Builder mBuilder = null;

        if (filePath != null && filePath.length() > 0) {
            // A second blocking download; when it fails, null is passed as the large icon.
            Bitmap smallBitmap = downloadBitmap(filePath);
            // Builder setters return the same builder and later calls replace earlier ones, so the
            // current time replaces setWhen(0) and logo_small_icon_notofication replaces iconId as
            // the small icon.
            mBuilder = builder.setSmallIcon(iconId).
                    setTicker(Html.fromHtml(title)).setWhen(0).setAutoCancel(true).setContentTitle(Html.fromHtml(title))
                    .setContentIntent(resultPendingIntent)
                    .setSound(defaultSoundUri)
                    .setStyle(s)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.logo_small_icon_notofication)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setLargeIcon(smallBitmap);
        } else {
            mBuilder = builder.setSmallIcon(iconId).
                    setTicker(title).setWhen(0).setAutoCancel(true).setContentTitle(Html.fromHtml(title))
                    .setContentIntent(resultPendingIntent)
                    .setSound(defaultSoundUri)
                    .setStyle(s)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSmallIcon(R.drawable.logo_small_icon_notofication)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconId));
        }
        // Content text is set after either branch so both variants share it; build() captures the
        // builder state as it is at this point.
        Notification notification = mBuilder.setContentText(Html.fromHtml(message)).build();


        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);



        // Android Oreo notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            // Must match the channel ID given to the NotificationCompat.Builder so the
            // notification posts on this channel; creating a channel whose ID already exists does
            // not add a second one.
            final String strChannelId = "my_channel_01";
            final NotificationChannel mChannel = new NotificationChannel(
                    strChannelId,
                    "Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            mNotificationManager.createNotificationChannel(mChannel);
            // The fixed ID 1 means each new notification replaces the one shown before it instead
            // of stacking.
            mNotificationManager.notify(1, notification);
        } else if (mNotificationManager != null) {
            // Devices before Android 8.0 need no channel and post under ID 101, again replacing
            // any earlier notification with that ID.
            mNotificationManager.notify(101, notification);
        }
    }

    /**
     * Posts a BigTextStyle notification so long messages can expand; used when there is no picture
     * or the picture download failed. Unlike the picture path, its time comes from
     * parseTimestamp(timeStamp) rather than the current clock.
     */
    private void showTextNotification(NotificationCompat.Builder builder, int iconId, String title,
                                      String message, String timeStamp, PendingIntent resultPendingIntent, String RID, String filePath,
                                      String CustomerUserID, String type) {
        Uri defaultSoundUri;
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = null;
        if (filePath != null && filePath.length() > 0) {
            Bitmap smallBitmap = downloadBitmap(filePath);
            // As in the picture path, the later setSmallIcon and setWhen calls win; setChannelId
            // repeats the channel ID already given to the builder's constructor.
            mBuilder = builder.setSmallIcon(iconId).
                    setTicker(title).setWhen(0)
                    .setContentTitle(Html.fromHtml(title))
                    .setSmallIcon(R.drawable.logo_small_icon_notofication)
                    .setWhen(parseTimestamp(timeStamp))
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(message)))
                    .setLargeIcon(smallBitmap)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(resultPendingIntent)
                    .setChannelId("my_channel_01")
            ;
        } else {
            // This branch shows the title as plain text, while the expanded message is still
            // rendered from HTML.
            mBuilder = builder
                    .setSmallIcon(iconId)
                    .setTicker(title).setWhen(0)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.logo_small_icon_notofication)
                    .setWhen(parseTimestamp(timeStamp))
                    .setSound(defaultSoundUri)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(resultPendingIntent)
                    .setChannelId("my_channel_01")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(message)))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconId))
                    .setAutoCancel(true);
        }
        Notification notification = mBuilder.setTicker(title).setContentText(Html.fromHtml(message)).build();

        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(true);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

       // Android Oreo notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            final String strChannelId = "my_channel_01";
            final NotificationChannel mChannel = new NotificationChannel(
                    strChannelId,
                    "Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            mNotificationManager.createNotificationChannel(mChannel);
            // Uses the same fixed IDs as the picture path, so a text notification and a picture
            // notification replace each other.
            mNotificationManager.notify(1, notification);
        } else if (mNotificationManager != null) {
            mNotificationManager.notify(101, notification);
        }
    }

    /**
     * Entry point with no image: it passes a null picture, so it always takes the text path.
     */
    public void sendNotification(String title, String message, String timeStamp,
                                 Intent intent, String RID, String filePath, String CustomerUserID, String type) {

        buildAndShowNotification(title, message, timeStamp, intent, null, RID, filePath, CustomerUserID, type);
    }

    /**
     * Returns without posting when message is null or empty; type chooses the screen opened on
     * tap, and picture chooses between the picture and text layouts.
     */
    public void buildAndShowNotification(String title, String message, String timeStamp,
                                         Intent intent,
                                         String picture, String RID, String filePath, String CustomerUserID, String type) {
        if (TextUtils.isEmpty(message))
            return;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_01");
        PendingIntent resultPendingIntent;
        Intent NotificationIntent = null;
        // type must be non-null because equalsIgnoreCase is called on it. "1" opens document
        // expiry notifications and "2" opens service notifications, while "0", "3" and any other
        // value open the general notification list.
        if (type.equalsIgnoreCase("0")) {
            NotificationIntent = new Intent(context, NotificationListActivity.class);
        } else if (type.equalsIgnoreCase("1")) {
            NotificationIntent = new Intent(context, DocumentExpiryNotificationListActivity.class);

        } else if (type.equalsIgnoreCase("2")) {
            NotificationIntent = new Intent(context, ServiceNotificationListActivity.class);
        } else if (type.equalsIgnoreCase("3")) {
            NotificationIntent = new Intent(context, NotificationListActivity.class);

        } else {
            NotificationIntent = new Intent(context, NotificationListActivity.class);
        }


        // Every intent carries FromNotificationClick set to "1", whichever activity it targets.
        NotificationIntent.putExtra("FromNotificationClick", "1");

        // With the fixed request code 100 and FLAG_UPDATE_CURRENT, a later call for the same
        // target activity updates the extras of the existing PendingIntent instead of making a new
        // one; FLAG_IMMUTABLE is required on Android 12 and later.
        resultPendingIntent = PendingIntent.getActivity(
                context,
                100,
                NotificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        // If Image is available, we show Big View Notification
        // Else we show Normal Notification
        if (!TextUtils.isEmpty(picture)) {
            // A picture value must be longer than four characters and match Patterns.WEB_URL
            // before it is downloaded.
            if (picture.length() > 4 && Patterns.WEB_URL.matcher(picture).matches()) {
                Bitmap bitmap = downloadBitmap(picture);
                if (bitmap != null) {
                    showPictureNotification(bitmap, builder, R.drawable.ic_launcher, title, message, timeStamp, resultPendingIntent, RID, filePath, CustomerUserID, type);
                } else {
                    // A failed download falls back to a text notification, so the message is still
                    // shown.
                    showTextNotification(builder, R.drawable.ic_launcher, title, message, timeStamp, resultPendingIntent, RID, filePath, CustomerUserID, type);

                }
            }
        } else {
            showTextNotification(builder, R.drawable.ic_launcher, title, message, timeStamp, resultPendingIntent, RID, filePath, CustomerUserID, type);
        }
    }
}
