package ice.tech.totosg;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Hands each push message on to GcmIntentService, holding a wake lock until the service is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent keeps its extras and is sent on to GcmIntentService. The service has to call
        // completeWakefulIntent when done, or the wake lock stays held.
        startWakefulService(context, intent.setComponent(new ComponentName(context, GcmIntentService.class)));
    }
}
