package ice.tech.helper;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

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
}
