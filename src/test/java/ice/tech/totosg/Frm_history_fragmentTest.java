/*
 * Exercises the History tab: a first page of draws 4123 to 4104 under a Result banner and month
 * headers, the next page on scrolling to the end, and pull-to-refresh returning to page one. With
 * loads on one thread, a failed page leaves the list as it was and is asked for again on the next
 * scroll, and a page's rows appear only once its load ends. Destroying the screen while loads are
 * held closes their loading dialogs. Each wait checks both that the dialog is gone and which draw
 * is in the last row.
 */
package ice.tech.totosg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The draw history, page by page under month headers. */
@RunWith(RobolectricTestRunner.class)
public class Frm_history_fragmentTest {

    /** The loading dialog of the latest load is gone. */
    private static boolean loaded() {
        // This needs at least one dialog to have been shown, which the tab's first load provides.
        return !ShadowDialog.getLatestDialog().isShowing();
    }

    private static List<String> lastRow(ListView list) {
        int iCount = list.getAdapter().getCount();
        // An empty adapter gives an empty list, so contains returns false instead of a view being
        // asked for position -1.
        return iCount == 0 ? new ArrayList<String>() : TestSupport.texts(list.getAdapter().getView(iCount - 1, null, list));
    }

    @Test
    public void listsDrawsUnderMonthHeadersPageByPage() throws Exception {
        Frm_main_activity activity = TestSupport.startOnTab(1);
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        // the first page holds draws 4123 to 4104
        TestSupport.waitUntil(() -> loaded() && lastRow(list).contains("4104"));
        ListAdapter adapter = list.getAdapter();
        // Counts the banner and month headers as well as the twenty draws.
        final int iFirstPage = adapter.getCount();
        // the banner, then a month header before the first draw of each month, newest first
        assertEquals("[Result]", TestSupport.texts(adapter.getView(0, null, list)).toString());
        assertEquals("[APR 2026]", TestSupport.texts(adapter.getView(1, null, list)).toString());
        List<String> firstDraw = TestSupport.texts(adapter.getView(2, null, list));
        assertEquals("[4123, 02-04-26, 05, 09, 31, 37, 43, 44, 29]", firstDraw.toString());
        assertEquals("[MAR 2026]", TestSupport.texts(adapter.getView(3, null, list)).toString());
        assertEquals("4122", TestSupport.texts(adapter.getView(4, null, list)).get(0));

        // scrolling to the end loads the next page
        list.setSelection(iFirstPage - 1);
        TestSupport.waitUntil(() -> loaded() && lastRow(list).contains("4084"));
        // The row right after the first page is draw 4103 itself, with no month header before it.
        assertEquals("[4103, 22-01-26, 13, 14, 16, 17, 30, 47, 43]", TestSupport.texts(list.getAdapter().getView(iFirstPage, null, list)).toString());

        // pulling down starts again at page 1
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.pull_to_refresh);
        // startRefresh is called by reflection to run the refresh listener as a pull-down would.
        ReflectionHelpers.callInstanceMethod(swipe, "startRefresh");
        TestSupport.waitUntil(() -> !swipe.isRefreshing() && lastRow(list).contains("4104"));
        // The count returns to the first page, so a refresh replaces the rows rather than
        // appending them.
        assertEquals(iFirstPage, list.getAdapter().getCount());

        // Position 4 is draw 4122: the banner, APR 2026, 4123, then MAR 2026 come before it.
        list.performItemClick(null, 4, 4);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Frm_result_activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4122", opened.getStringExtra("ARM_DRAW_NUM"));
        assertTrue(TestSupport.texts(list.getAdapter().getView(4, null, list)).contains("4122"));
    }

    @Test
    public void aPageIsAddedWhenItsLoadEndsAndAFailedPageIsAskedForAgain() throws Exception {
        TestSupport.runLoadsOnOneThread();
        Frm_main_activity activity = TestSupport.startOnTab(1);
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        TestSupport.waitUntil(() -> loaded() && lastRow(list).contains("4104"));
        final int iFirstPage = list.getAdapter().getCount();

        // the next page fails: the list keeps the first page
        String sServer = System.getProperty("totosg.server");
        System.setProperty("totosg.server", TestSupport.stoppedServer());
        try {
            list.setSelection(iFirstPage - 1);
            // One toast marks the failed page; the property is restored before the retry.
            TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        } finally {
            System.setProperty("totosg.server", sServer);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't load data."));
        assertEquals(iFirstPage, list.getAdapter().getCount());

        // scrolling to the end again asks for it again; its rows come when the load ends
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Loads started from here wait on the returned latch until countDown.
        CountDownLatch held = TestSupport.holdLoads();
        list.setSelection(iFirstPage - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        held.countDown();
        TestSupport.waitForBackground();
        // The page's background work has ended, but its rows are not yet in the adapter.
        assertEquals(iFirstPage, list.getAdapter().getCount());
        TestSupport.waitUntil(() -> loaded() && lastRow(list).contains("4084"));
    }

    @Test
    public void closingTheScreenDuringItsLoadsClosesTheirDialogs() throws Exception {
        TestSupport.useResultsServer();
        TestSupport.runLoadsOnOneThread();
        CountDownLatch held = TestSupport.holdLoads();
        // the Result tab's load and then the History tab's wait behind the held one
        ActivityController<Frm_main_activity> controller = Robolectric.buildActivity(Frm_main_activity.class).setup();
        ActionBar actionBar = controller.get().getActionBar();
        actionBar.selectTab(actionBar.getTabAt(1));
        controller.get().getFragmentManager().executePendingTransactions();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // The screen is destroyed while both loads are still held.
        controller.pause().stop().destroy();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(dialog.isShowing());
        // The loads are released only after the destroy, and the main looper is idled so their
        // results are delivered after the screen is gone.
        held.countDown();
        TestSupport.waitForBackground();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
