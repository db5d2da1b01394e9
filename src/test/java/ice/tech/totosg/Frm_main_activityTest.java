/*
 * Starts on the About tab and checks that the six tabs are in place, with Result first and About
 * selected, and that the About section label begins with the disclaimer.
 */
package ice.tech.totosg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Frm_main_activityTest {

    @Test
    public void startsWithSixTabsAndAboutShowsTheDisclaimer() throws Exception {
        // Index 5 is the last tab, About.
        Frm_main_activity activity = TestSupport.startOnTab(5);
        ActionBar actionBar = activity.getActionBar();
        assertEquals(6, actionBar.getTabCount());
        assertEquals("Result", actionBar.getTabAt(0).getText());
        assertEquals("About", actionBar.getSelectedTab().getText());

        TextView label = (TextView) activity.findViewById(R.id.section_label);
        assertTrue(label.getText().toString().startsWith("Disclaimer"));
    }
}
