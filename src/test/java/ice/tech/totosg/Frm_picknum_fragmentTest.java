/*
 * Exercises the Quick Pick tab: plain picks sized by the system button, hottest picks built on the
 * numbers drawn at least three times in the last month, and skip picks that avoid the last two
 * draws' numbers. A failing server must give a toast and no pick. pick() clears the result,
 * presses a system button, waits for text and parses it, requiring each number to lie in 1 to 49
 * and the list to be ascending without repeats.
 */
package ice.tech.totosg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quick picks of system 5 to 12. */
@RunWith(RobolectricTestRunner.class)
public class Frm_picknum_fragmentTest {

    private Frm_main_activity activity;
    private TextView txtResult;

    private List<Integer> pick(int systemButtonId) throws Exception {
        // Clearing first makes the wait end only on the new pick's text.
        txtResult.setText("");
        activity.findViewById(systemButtonId).performClick();
        TestSupport.waitUntil(() -> txtResult.getText().length() > 0);
        List<Integer> numbers = new ArrayList<Integer>();
        for (String number : txtResult.getText().toString().trim().split("\\s+")) {
            int n = Integer.parseInt(number);
            assertTrue(n >= 1 && n <= 49);
            // Each number must exceed the one before, which proves both sorting and no duplicates.
            assertTrue("sorted and distinct", numbers.isEmpty() || numbers.get(numbers.size() - 1) < n);
            numbers.add(n);
        }
        return numbers;
    }

    @Test
    public void basicHottestAndSkipPicks() throws Exception {
        activity = TestSupport.startOnTab(4);
        txtResult = (TextView) activity.findViewById(R.id.txtResult);
        RadioGroup rgType = (RadioGroup) activity.findViewById(R.id.rgType);
        SeekBar sbPickNum = (SeekBar) activity.findViewById(R.id.sbPickNum);

        // The system button sets the size: sys5 gives five numbers, sys12 twelve.
        assertEquals(5, pick(R.id.sys5).size());
        assertEquals(12, pick(R.id.sys12).size());

        // the numbers drawn at least 3 times in the last month of the data
        List<Integer> hot = Arrays.asList(9, 15, 31, 39, 43, 45, 49);
        rgType.check(R.id.radio_adv);
        // the bars as they start: one hot number from the last month
        assertEquals(" 1 hottest numbers from last 1 month", ((TextView) activity.findViewById(R.id.txtSelectedNum)).getText().toString()
                + ((TextView) activity.findViewById(R.id.txtSelectedMon)).getText());
        // With one hottest number asked for, the six picked must share at least one with the hot
        // list.
        List<Integer> numbers = pick(R.id.sys6);
        assertEquals(6, numbers.size());
        assertFalse(java.util.Collections.disjoint(hot, numbers));

        // With the bar at 4 the pick must hold at least four hot numbers.
        sbPickNum.setProgress(4);
        numbers = pick(R.id.sys6);
        assertEquals(6, numbers.size());
        int hits = 0;
        for (int n : numbers)
            if (hot.contains(n))
                hits++;
        assertTrue(hits >= 4);

        // the last two draws: 05 09 31 37 43 44 29 and 09 11 31 38 43 49 01
        List<Integer> skipped = Arrays.asList(5, 9, 31, 37, 43, 44, 29, 11, 38, 49, 1);
        rgType.check(R.id.radio_skip);
        // Skip mode with the bar at 2 must leave out all eleven numbers of the last two draws.
        sbPickNum.setProgress(2);
        numbers = pick(R.id.sys8);
        assertEquals(8, numbers.size());
        for (int n : numbers)
            assertFalse(skipped.contains(n));
    }

    @Test
    public void aServerFailureIsShownAndNothingIsPicked() throws Exception {
        activity = TestSupport.startOnTab(4);
        txtResult = (TextView) activity.findViewById(R.id.txtResult);
        RadioGroup rgType = (RadioGroup) activity.findViewById(R.id.rgType);
        // the Result tab's load has ended
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        String sServer = System.getProperty("totosg.server");
        // The server's message is expected back unchanged as the toast text.
        System.setProperty("totosg.server", TestSupport.failingServer("Server busy"));
        try {
            for (int radioId : new int[] { R.id.radio_adv, R.id.radio_skip }) {
                rgType.check(radioId);
                txtResult.setText("");
                // Counting toasts before the click lets the wait end on this press's toast alone.
                int iToasts = ShadowToast.shownToastCount();
                activity.findViewById(R.id.sys6).performClick();
                TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > iToasts);
                assertEquals("Server busy", ShadowToast.getTextOfLatestToast());
                // The failed pick writes nothing to the result.
                assertEquals("", txtResult.getText().toString());
            }
        } finally {
            System.setProperty("totosg.server", sServer);
        }
    }
}
