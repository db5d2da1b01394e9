/*
 * Exercises the Statistics tab's period buttons btn1, btn3, btn6, btn9 and btn12. After each press
 * the list holds the hottest row at 0, the coldest row at 1, then month headers and draw rows,
 * with hot numbers given a background. One month lists 9 draws and three months 26, while six,
 * nine and twelve months all list 40, with "No Data Found" in the coldest row. Draw rows open the
 * result screen and the two summary rows open nothing, and the list changes only when a load ends.
 */
package ice.tech.totosg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Statistics over the last 1, 3, 6, 9 or 12 months. */
@RunWith(RobolectricTestRunner.class)
public class Frm_stat_fragmentTest {

    private Frm_main_activity activity;
    private ListView list;

    private ListAdapter press(int buttonId) throws Exception {
        // Each press is expected to install a new adapter, so the wait is on the adapter object
        // changing.
        final ListAdapter before = list.getAdapter();
        activity.findViewById(buttonId).performClick();
        TestSupport.waitUntil(() -> list.getAdapter() != before);
        return list.getAdapter();
    }

    private int drawRows(ListAdapter adapter) {
        int rows = 0;
        // Counting starts after the two summary rows, and month headers are left out because they
        // have no txtDrawNo.
        for (int i = 2; i < adapter.getCount(); i++)
            if (adapter.getView(i, null, list).findViewById(R.id.txtDrawNo) != null)
                rows++;
        return rows;
    }

    @Test
    public void eachPeriodListsHotAndColdNumbersAndItsDraws() throws Exception {
        activity = TestSupport.startOnTab(2);
        list = (ListView) activity.findViewById(android.R.id.list);

        ListAdapter adapter = press(R.id.btn1);
        List<String> hottest = TestSupport.texts(adapter.getView(0, null, list));
        assertEquals("Hottest Number", hottest.get(0));
        // The hottest row groups numbers by repeat count, starting from 4 times.
        assertEquals("4 times - Repeat Hits Number", hottest.get(1));
        assertTrue(hottest.contains("3 times - Repeat Hits Number"));
        List<String> coldest = TestSupport.texts(adapter.getView(1, null, list));
        assertEquals("Coldest Number", coldest.get(0));
        assertTrue(coldest.contains("06") && coldest.contains("48") && !coldest.contains("09"));
        // The coldest row marks its groups with a "Result - 3,4 times" label.
        assertTrue(coldest.contains("Result - 3,4 times - Repeat Hits Number"));
        assertEquals("[APR 2026]", TestSupport.texts(adapter.getView(2, null, list)).toString());
        assertEquals(9, drawRows(adapter));

        // draw 4123 is 05 09 31 37 43 44 29: 09, 31 and 43 came up at least 3 times that month
        View draw = adapter.getView(3, null, list);
        // Only the numbers hot in that period carry a background: 09, 31 and 43 do, 05 and 37 do
        // not.
        assertNull(draw.findViewById(R.id.txtNo1).getBackground());
        assertNotNull(draw.findViewById(R.id.txtNo2).getBackground());
        assertNotNull(draw.findViewById(R.id.txtNo3).getBackground());
        assertNull(draw.findViewById(R.id.txtNo4).getBackground());
        assertNotNull(draw.findViewById(R.id.txtNo5).getBackground());

        assertEquals(26, drawRows(press(R.id.btn3)));
        for (int buttonId : new int[] { R.id.btn6, R.id.btn9, R.id.btn12 }) {
            adapter = press(buttonId);
            // Six, nine and twelve months all give the same 40 draws.
            assertEquals(40, drawRows(adapter));
            assertTrue(TestSupport.texts(adapter.getView(1, null, list)).contains("No Data Found"));
            assertFalse(TestSupport.texts(adapter.getView(0, null, list)).contains("No Data Found"));
        }

        list.performItemClick(null, 3, 3);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Frm_result_activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4123", opened.getStringExtra("ARM_DRAW_NUM"));

        // the hot and cold rows are not draws: they open nothing
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theListShownChangesOnlyWhenALoadEnds() throws Exception {
        TestSupport.runLoadsOnOneThread();
        activity = TestSupport.startOnTab(2);
        list = (ListView) activity.findViewById(android.R.id.list);
        ListAdapter adapter = press(R.id.btn1);
        int iCount = adapter.getCount();
        // With loads on one thread, the 12-month load's background work finishes while the old
        // adapter stays in place.
        activity.findViewById(R.id.btn12).performClick();
        TestSupport.waitForBackground();
        // The adapter read before the press is unchanged, still starting with APR 2026.
        assertEquals(iCount, adapter.getCount());
        assertEquals("[APR 2026]", TestSupport.texts(adapter.getView(2, null, list)).toString());
        // A new adapter appears only when the load ends, and it holds the 40 draws.
        TestSupport.waitUntil(() -> list.getAdapter() != adapter);
        assertEquals(40, drawRows(list.getAdapter()));
    }
}
