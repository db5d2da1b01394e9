/*
 * Drives the Check tab through its seek bars and its find row, then reads the list that results.
 * The seven number bars sit in rows 2 to 8 with ids 1001 to 1007, the match-count bar is in row 10
 * with id 1008, and a click on row 11 starts the search. Results come after the form rows as a
 * banner, a month header and the matching draws. Each search waits for its loading dialog to close
 * before the list is read.
 */
package ice.tech.totosg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checking seven numbers against the draws. */
@RunWith(RobolectricTestRunner.class)
public class Frm_check_fragmentTest {

    /**
     * Set when the Check tab opens and used by slide and find.
     */
    private ListView list;

    /** Drags the seek bar in that row of the check form to the value. */
    private void slide(int position, int seekBarId, int value) {
        // The row view is rebuilt from the adapter, so the bar found is the one that adapter
        // creates for that position.
        SeekBar seekBar = (SeekBar) list.getAdapter().getView(position, null, list).findViewById(seekBarId);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Touch start and stop surround setProgress as in a real drag, so a listener acting on
        // either event sees the new value.
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(value);
        listener.onStopTrackingTouch(seekBar);
    }

    private void find() throws Exception {
        // Position 11 is the find row; waiting on the latest dialog ties the return to the end of
        // that search.
        list.performItemClick(null, 11, 11);
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the Check tab and picks the seven numbers of draw 4123, all seven to match. */
    private Frm_main_activity pickTheNumbersOfDraw4123() throws Exception {
        Frm_main_activity activity = TestSupport.startOnTab(3);
        list = (ListView) activity.findViewById(android.R.id.list);
        // draw 4123 is 05 09 31 37 43 44 and 29
        int[] numbers = { 5, 9, 31, 37, 43, 44, 29 };
        // Number i goes to row 2+i and bar 1001+i; for i = 6 that puts 29 in row 8, bar 1007.
        for (int i = 0; i < 7; i++)
            slide(2 + i, 1001 + i, numbers[i]);
        // The row 10 bar sets how many numbers must match: 7 here.
        slide(10, 1008, 7);
        return activity;
    }

    @Test
    public void findListsTheDrawsWithEnoughOfTheNumbers() throws Exception {
        Frm_main_activity activity = pickTheNumbersOfDraw4123();
        _functions oFunctions = new _functions();
        // The picks read back as the third number 31, the seventh 29 and a match count of 7.
        assertEquals(31, oFunctions.getNo3(activity));
        assertEquals(29, oFunctions.getNo7(activity));
        assertEquals(7, oFunctions.getMatchNum(activity));

        find();
        ListAdapter adapter = list.getAdapter();
        // Fifteen rows are the twelve form rows, the banner, the APR 2026 header and draw 4123.
        assertEquals(15, adapter.getCount());
        assertEquals("[Result]", TestSupport.texts(adapter.getView(12, null, list)).toString());
        assertEquals("[APR 2026]", TestSupport.texts(adapter.getView(13, null, list)).toString());
        View draw = adapter.getView(14, null, list);
        assertEquals("[4123, 02-04-26, 05, 09, 31, 37, 43, 44, 29]", TestSupport.texts(draw).toString());
        // Matched numbers carry a background, checked here on the first, fourth and seventh.
        for (int id : new int[] { R.id.txtNo1, R.id.txtNo4, R.id.txtNo7 })
            assertNotNull(draw.findViewById(id).getBackground());

        // Clicking the draw row opens the result screen for draw 4123.
        list.performItemClick(null, 14, 14);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Frm_result_activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4123", opened.getStringExtra("ARM_DRAW_NUM"));

        // six of the seven: no draw has all seven
        slide(8, 1007, 1);
        find();
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertEquals(13, list.getAdapter().getCount());

        // Asking for six matches brings draw 4123 back, again marked.
        slide(10, 1008, 6);
        find();
        assertEquals("[4123, 02-04-26, 05, 09, 31, 37, 43, 44, 29]", TestSupport.texts(list.getAdapter().getView(14, null, list)).toString());
        assertNotNull(list.getAdapter().getView(14, null, list).findViewById(R.id.txtNo1).getBackground());
    }

    @Test
    public void theListShownChangesOnlyWhenALoadEnds() throws Exception {
        // With loads on one thread, the finished background work can be told apart from the list
        // update that follows it.
        TestSupport.runLoadsOnOneThread();
        pickTheNumbersOfDraw4123();
        find();
        assertEquals(15, list.getAdapter().getCount());

        // three of the seven match many draws, which are listed once the load ends
        slide(10, 1008, 3);
        list.performItemClick(null, 11, 11);
        // The background work is done, yet the adapter still holds the old 15 rows until the
        // load's end reaches the screen.
        TestSupport.waitForBackground();
        assertEquals(15, list.getAdapter().getCount());
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(list.getAdapter().getCount() > 15);

        // a failed load leaves the twelve fixed rows and the saved numbers, and the list view holds as many
        String sServer = System.getProperty("totosg.server");
        // Requests go to a server that is not running; finally restores the property for the tests
        // that follow.
        System.setProperty("totosg.server", TestSupport.stoppedServer());
        try {
            find();
        } finally {
            System.setProperty("totosg.server", sServer);
        }
        assertEquals("Can't load data. Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(13, list.getAdapter().getCount());
        // The adapter and the ListView agree on 13 rows, so the view was told of the change.
        assertEquals(13, list.getCount());
    }
}
