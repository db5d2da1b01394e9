package ice.tech.totosg;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's main screen under Robolectric, its host here, and prints the text it shows:
 * mvn -q test -Dtest=StartApp (the plain test run does not pick this class up).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Frm_main_activity activity = Robolectric.buildActivity(Frm_main_activity.class).setup().get();
        TextView txtJpAmt = (TextView) activity.findViewById(R.id.txtJpAmt);
        for (long deadline = System.currentTimeMillis() + 20000; txtJpAmt.getText().length() == 0 && System.currentTimeMillis() < deadline; Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
