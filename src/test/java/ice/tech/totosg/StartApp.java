package ice.tech.totosg;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        Frm_main_activity activity = TestSupport.startAndWaitForTheResult();
        for (String text : TestSupport.texts(activity.getWindow().getDecorView()))
            System.out.println(text);
    }
}
