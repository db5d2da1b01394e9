/*
 * Opens the result screen directly with a draw number in the ARM_DRAW_NUM extra, against the
 * results server set up before each test. Draw 4100 shows its number and date together with the
 * next date, 15-01-26. Draw 9999 gives "No Data Found." and closes the screen.
 */
package ice.tech.totosg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The result of one chosen draw. */
@RunWith(RobolectricTestRunner.class)
public class Frm_result_activityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useResultsServer();
    }

    private Frm_result_activity start(String sDrawNo) {
        // setup takes the activity through create, start and resume, which starts the load.
        return Robolectric.buildActivity(Frm_result_activity.class,
                new Intent().putExtra("ARM_DRAW_NUM", sDrawNo)).setup().get();
    }

    @Test
    public void showsTheChosenDrawWithTheJackpotOfTheDrawAfterIt() throws Exception {
        final Frm_result_activity activity = start("4100");
        // The draw info table holds ": 4100" once the load has been drawn.
        TestSupport.waitUntil(() -> TestSupport.texts(activity.findViewById(R.id.tblDrawInfo)).contains(": 4100"));
        List<String> screen = TestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(screen.contains(": 12-01-26"));
        assertTrue(screen.contains("15-01-26"));
    }

    @Test
    public void anUnknownDrawSaysNoDataFoundAndCloses() throws Exception {
        final Frm_result_activity activity = start("9999");
        // isFinishing turns true when the screen closes itself after an unknown draw.
        TestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals("No Data Found.", ShadowToast.getTextOfLatestToast());
    }
}
