package com.galnofen.its.busconnect.more;

import android.content.Intent;
import android.text.TextUtils;

import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.session.SessionPrefs;

/**
 * Receives the app's push messages: keeps each one in the device's notification store, where the
 * notification list reads it, and shows it through NotificationHelper. The data payload carries
 * title, message, timestamp (yyyy-MM-dd HH:mm:ss), type (0 general, 1 document expiry, 2 service,
 * 3 route), picture, RID, filePath and CustomerUserID.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        new SessionPrefs(this).setFirebaseToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String type = TextUtils.isEmpty(data.get("type")) ? "0" : data.get("type");
        String timeStamp = TextUtils.isEmpty(data.get("timestamp"))
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date())
                : data.get("timestamp");
        if (!TextUtils.isEmpty(data.get("message"))) {
            BusConnectDatabase.getInstance(this).getBusConnectDao().insertNotification(data.get("title"), data.get("message"), timeStamp, type);
        }
        new NotificationHelper(this).buildAndShowNotification(data.get("title"), data.get("message"), timeStamp, new Intent(),
                data.get("picture"), data.get("RID"), data.get("filePath"), data.get("CustomerUserID"), type);
    }
}
