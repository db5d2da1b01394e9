/*
 * Shows the notification list fragment as the whole screen.
 */
package ice.tech.totosg;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Hosts Frm_Notification_ListFragment, the list of jackpot notifications.
 */
public class Frm_notification_activity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds the fragment only on a fresh start; after recreation the fragment manager restores
		// it, and adding again would stack a second copy.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Frm_Notification_ListFragment()).commit();
	}
}
