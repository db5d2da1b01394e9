/*
 * Exercises the Result tab: newest draw 4123 with its numbers, prizes and next jackpot, and
 * pull-to-refresh reloading it. An installed versionName of 2.9 gets an update dialog and no draw,
 * and the More button sends a JPEG screenshot once external storage is mounted. Failed loads show
 * a toast, and a result loaded once is drawn again when a reload fails. setUp points every request
 * at the results server.
 */
package ice.tech.totosg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Result tab and sharing a result, against the results-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Frm_result_fragmentTest {

    private Frm_main_activity activity;
    private TextView txtJpAmt;

    @Before
    public void setUp() throws Exception {
        TestSupport.useResultsServer();
    }

    private void startAndWaitForTheResult() throws Exception {
        // Starts the main activity and waits until the newest result is shown.
        activity = TestSupport.startAndWaitForTheResult();
        txtJpAmt = (TextView) activity.findViewById(R.id.txtJpAmt);
    }

    @Test
    public void resultTabShowsTheNewestDrawAndPullDownReloadsIt() throws Exception {
        startAndWaitForTheResult();
        List<String> screen = TestSupport.texts(activity.findViewById(R.id.pull_to_refresh));
        for (String expected : new String[] { ": 4123", ": 02-04-26", "05", "09", "31", "37", "43", "44", "29",
                "$72,446", "Prize was not won", "Blk 527 Choa Chu Kang Ave 4 #01-47", "$1,600,000", "06-04-26" })
            assertTrue(expected, screen.contains(expected));
        List<String> winningNumbers = TestSupport.texts(activity.findViewById(R.id.tblWinNum));
        // The last cell of the winning-number table is the seventh number, 29.
        assertEquals("29", winningNumbers.get(winningNumbers.size() - 1));

        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.pull_to_refresh);
        // Clearing the jackpot text makes the later check prove that the refresh wrote it again.
        txtJpAmt.setText("");
        ReflectionHelpers.callInstanceMethod(swipe, "startRefresh");
        // The refreshing indicator is on while the reload runs and off once it ends.
        assertTrue(swipe.isRefreshing());
        TestSupport.waitUntil(() -> !swipe.isRefreshing());
        assertEquals("$1,600,000", txtJpAmt.getText().toString());
    }

    @Test
    public void anOutdatedVersionGetsTheUpdateDialogAndNoResult() throws Exception {
        // The installed version is set before the activity starts, so its version check sees 2.9.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("ice.tech.totosg").versionName = "2.9";
        activity = Robolectric.buildActivity(Frm_main_activity.class).setup().get();
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Please update"));
        // No draw info rows means no result was drawn alongside the update dialog.
        assertEquals(0, ((TableLayout) activity.findViewById(R.id.tblDrawInfo)).getChildCount());
    }

    @Test
    public void moreSendsAJpegScreenshot() throws Exception {
        // External storage must be mounted for the screenshot file to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        startAndWaitForTheResult();
        activity.findViewById(R.id.btnMore).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/jpeg", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // A JPEG file starts with bytes FF D8, so the two reads check that the shared file really
        // is one.
        FileInputStream jpeg = new FileInputStream(stream.getPath());
        assertEquals(0xFF, jpeg.read());
        assertEquals(0xD8, jpeg.read());
        jpeg.close();
    }

    @Test
    public void aFailedLoadSaysSoAndStillShowsTheCachedResult() throws Exception {
        String sServer = System.getProperty("totosg.server");
        // A base where no server listens, used below for both failures.
        String sStopped = TestSupport.stoppedServer();
        try {
            // nothing cached yet: only the message
            System.setProperty("totosg.server", sStopped);
            activity = Robolectric.buildActivity(Frm_main_activity.class).setup().get();
            // With nothing cached, one toast is all that appears, and the draw table stays empty.
            TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 1);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't load data."));
            assertEquals(0, ((TableLayout) activity.findViewById(R.id.tblDrawInfo)).getChildCount());

            // nothing cached and a server that reports an error: nothing drawn
            System.setProperty("totosg.server", TestSupport.failingServer("Server busy"));
            activity = Robolectric.buildActivity(Frm_main_activity.class).setup().get();
            TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, ((TableLayout) activity.findViewById(R.id.tblDrawInfo)).getChildCount());

            // a result loaded once is drawn again when the reload fails
            System.setProperty("totosg.server", sServer);
            startAndWaitForTheResult();
            // Once the result has loaded from the working server, the server is stopped and a
            // refresh is pulled.
            System.setProperty("totosg.server", sStopped);
            txtJpAmt.setText("");
            ReflectionHelpers.callInstanceMethod(activity.findViewById(R.id.pull_to_refresh), "startRefresh");
            // The second toast is the reload failure, after which the cached jackpot and draw 4123
            // must be back on screen.
            TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("$1,600,000", txtJpAmt.getText().toString());
            assertTrue(TestSupport.texts(activity.findViewById(R.id.tblDrawInfo)).contains(": 4123"));
        } finally {
            System.setProperty("totosg.server", sServer);
        }
    }
}
