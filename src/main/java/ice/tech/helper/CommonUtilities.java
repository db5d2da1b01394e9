package ice.tech.helper;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommonUtilities {

    // give your server registration url here
    static final String SERVER_URL = "http://app-backend.example/include/crons/app/totosg/i_register.php";

    // Google project id
    static final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "AndroidHive GCM";

    static final String DISPLAY_MESSAGE_ACTION =
            "com.androidhive.pushnotifications.DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        // Delivered to any receiver registered for DISPLAY_MESSAGE_ACTION; the text travels in the
        // EXTRA_MESSAGE extra.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    /**
     * Returns the first account of type "com.google", or null when the device has none.
     */
    public static Account getAccount(Context oContext) {

        AccountManager accountManager = AccountManager.get(oContext);
        Account[] accounts = accountManager.getAccountsByType("com.google");
        Account account = (accounts.length > 0) ? accounts[0] : null;

        return account;
    }

    /**
     * Registers for push messages in the background when no id is kept yet: sends the id to
     * SERVER_URL and, once the server answered, keeps it under gcm_id in the totosg preferences.
     */
    public static void register(final Context context) {
        final SharedPreferences sharedpreferences = context.getSharedPreferences("totosg", Context.MODE_PRIVATE);
        if (!sharedpreferences.getString("gcm_id", "").equals(""))
            return;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... args) {
                try {
                    String sGcm_Id = GoogleCloudMessaging.getInstance(context).register(SENDER_ID);
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("gcm_id", sGcm_Id));
                    if (!new JSONParser().makeHttpRequest(SERVER_URL, "POST", params).equals(""))
                        sharedpreferences.edit().putString("gcm_id", sGcm_Id).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }
}
