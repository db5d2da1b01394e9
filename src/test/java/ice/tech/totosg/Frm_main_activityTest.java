package ice.tech.totosg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Frm_main_activityTest {

    @Test
    public void startsWithSixTabsAndAboutShowsTheDisclaimer() throws Exception {
        TestSupport.useResultsServer();
        Frm_main_activity activity = Robolectric.buildActivity(Frm_main_activity.class).setup().get();
        ActionBar actionBar = activity.getActionBar();
        assertEquals(6, actionBar.getTabCount());
        assertEquals("Result", actionBar.getTabAt(0).getText());

        actionBar.selectTab(actionBar.getTabAt(5));
        activity.getFragmentManager().executePendingTransactions();

        TextView label = (TextView) activity.findViewById(R.id.section_label);
        assertTrue(label.getText().toString().startsWith("Disclaimer"));
    }
}
