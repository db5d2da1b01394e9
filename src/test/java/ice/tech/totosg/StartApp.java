package ice.tech.totosg;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the results-server stand-in and the app's main screen under Robolectric, its host here,
 * and prints the text the screen shows: mvn -q test -Dtest=StartApp (the plain test run does not
 * pick this class up).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.useResultsServer();
        Frm_main_activity activity = Robolectric.buildActivity(Frm_main_activity.class).setup().get();
        final TextView txtJpAmt = (TextView) activity.findViewById(R.id.txtJpAmt);
        TestSupport.waitUntil(() -> txtJpAmt.getText().length() > 0);
        for (String text : TestSupport.texts(activity.getWindow().getDecorView()))
            System.out.println(text);
    }
}
