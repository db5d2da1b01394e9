package ice.tech.totosg;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import ice.tech.bo.Jackpot;

/**
 * Turns GCM messages into a single notification that opens Frm_jackpot_activity.
 */
public class GcmIntentService extends IntentService {
	/**
	 * One fixed id, so each new notification replaces the previous one.
	 */
	public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;

    public static final String TAG = "GCM Demo";

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // Empty bundles are skipped, but the wake lock is still released below.
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type; message types not
             * handled here are ignored.
             */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                sendNotification("Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                sendNotification("Deleted messages on server: " + extras.toString());
            // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            	// A message without a notification key passes null on; sendNotification ignores it.
            	String sMsg = extras.getString("notification");
            	sendNotification(sMsg);
                
                // Log the received message.
                Log.i(TAG, "Received: " + extras.toString());
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
    // Put the message into a notification and post it.
    // The message is expected as "jackpot|draw date|draw no".
    private void sendNotification(String msg) {
    	@SuppressWarnings("deprecation")
		Notification notify;
        try
        {
    	// Split on a literal pipe since split takes a regex; a null message or one of fewer than
    	// three parts throws into the catch below, and no notification is posted.
    	String[] splited = msg.split("\\|");
    	
        Intent notificationIntent = new Intent(this, Frm_jackpot_activity.class);
        
        Jackpot oJackpot = new Jackpot();
        oJackpot.title = "Toto Next Jackpot";
        oJackpot.jackpot = splited[0];
        oJackpot.draw_date = splited[1];
        oJackpot.draw_no = splited[2];
        
        notificationIntent.putExtra("Msg", oJackpot);
        // FLAG_UPDATE_CURRENT with request code 0 means the latest jackpot replaces the extras in
        // an earlier pending intent.
        PendingIntent oPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        
        	// Notification.Builder.build needs API 16; older devices use the support builder.
        	if(Build.VERSION.SDK_INT >= 16){
        		notify = new Notification.Builder(this)
               	.setTicker(splited[0]) 
               	.setSmallIcon(R.drawable.ic_launcher)
               	.setContentTitle(splited[0])
               	.setContentText(splited[1])
               	.setContentIntent(oPendingIntent)
               	.setWhen(System.currentTimeMillis())
               	.build();
        		
        		// Set after build so tapping removes the notification.
        		notify.flags = Notification.FLAG_AUTO_CANCEL;
        		
        		mgr.notify(NOTIFICATION_ID , notify);
        	}
        	else { 
        		notify = new NotificationCompat.Builder(this)
               	.setTicker(splited[0]) 
               	.setSmallIcon(R.drawable.ic_launcher)
               	.setContentTitle(splited[0])
               	.setContentText(splited[1])
               	.setContentIntent(oPendingIntent)
               	.setWhen(System.currentTimeMillis())
               	.build();
        		
        		notify.flags = Notification.FLAG_AUTO_CANCEL;
        		
        		mgr.notify(NOTIFICATION_ID , notify);
               	}
        }
        catch (Exception e)
        {
        	Log.i(TAG, e.toString());
        }
     
    }
}
