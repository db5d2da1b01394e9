/*
 * Builds the main screen as six action-bar tabs, each owning one fragment that is created once up
 * front, then registers for push messages. Selecting a tab adds its fragment to the content area
 * the first time and reattaches it later. Leaving a tab detaches the fragment, so it is kept
 * rather than rebuilt on each switch. The options menu holds a single item, and selecting any item
 * opens the notification list.
 */
package ice.tech.totosg;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import ice.tech.helper.CommonUtilities;

/**
 * The main screen: one action-bar tab per screen, and the notification list in the options menu.
 */
public class Frm_main_activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Tab order fixes the indexes the tests select: Result 0, History 1, Statistics 2, Check
		// 3, Quick Pick 4, About 5.
		addTab(actionBar, "Result", Frm_result_fragment.newInstance(""));
		addTab(actionBar, "History", Frm_history_fragment.newInstance(0));
		addTab(actionBar, "Statistics", Frm_stat_fragment.newInstance(""));
		addTab(actionBar, "Check", Frm_check_fragment.newInstance());
		addTab(actionBar, "Quick Pick", Frm_picknum_fragment.newInstance());
		addTab(actionBar, "About", Frm_about_fragment.newInstance());
		CommonUtilities.register(this);
	}

	// A tab's fragment is detached, not removed, when another tab is selected: its loads finish
	// later and still need getActivity().
	private void addTab(ActionBar actionBar, String sTitle, final Fragment oFragment) {
		actionBar.addTab(actionBar.newTab().setText(sTitle).setTabListener(new ActionBar.TabListener() {
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// On first selection the fragment was never added, so isDetached is false and it
				// is added; after a detach it is reattached instead.
				if (oFragment.isDetached())
					ft.attach(oFragment);
				else
					ft.add(android.R.id.content, oFragment);
			}

			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
				ft.detach(oFragment);
			}

			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		}));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Notifications");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item is not checked, because the menu holds only one.
		startActivity(new Intent(this, Frm_notification_activity.class));
		return true;
	}
}
