package ice.tech.totosg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import resultsserver.ResultsServer;

/** What the tests share: the results-server stand-in, waiting for loads, reading the screen. */
final class TestSupport {

    private TestSupport() {
    }

    /** Points the app at the results-server stand-in, started once for the whole run. */
    static void useResultsServer() throws Exception {
        if (System.getProperty("totosg.server") == null)
            System.setProperty("totosg.server", ResultsServer.start(0).url());
    }

    /** A server that answers every request with a failure and that message; returns its base URL. */
    static String failingServer(String sErr_Msg) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final byte[] body = ("{\"is_success\":false,\"err_msg\":\"" + sErr_Msg + "\",\"result_value\":\"\"}").getBytes("UTF-8");
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The base URL of a server that has stopped: every request to it fails. */
    static String stoppedServer() throws Exception {
        ResultsServer stopped = ResultsServer.start(0);
        stopped.stop();
        return stopped.url();
    }

    private static ExecutorService loads;

    /** From now on the app's loads run one at a time on a thread of the test's (the runner resets this after the test). */
    static void runLoadsOnOneThread() {
        loads = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(loads);
    }

    /** Keeps the loads started from now on waiting until the latch is counted down. */
    static CountDownLatch holdLoads() {
        final CountDownLatch held = new CountDownLatch(1);
        loads.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
            }
        });
        return held;
    }

    /** Waits until the background part of the loads started so far has ended; their onPostExecute waits in the main looper. */
    static void waitForBackground() throws Exception {
        loads.submit(() -> { }).get(20, TimeUnit.SECONDS);
    }

    /** Starts the main screen against the stand-in and waits until its Result tab shows a draw. */
    static Frm_main_activity startAndWaitForTheResult() throws Exception {
        useResultsServer();
        Frm_main_activity activity = Robolectric.buildActivity(Frm_main_activity.class).setup().get();
        final TextView txtJpAmt = (TextView) activity.findViewById(R.id.txtJpAmt);
        waitUntil(() -> txtJpAmt.getText().length() > 0);
        return activity;
    }

    /** Starts the main screen against the stand-in and selects the tab at that index. */
    static Frm_main_activity startOnTab(int index) throws Exception {
        useResultsServer();
        Frm_main_activity activity = Robolectric.buildActivity(Frm_main_activity.class).setup().get();
        ActionBar actionBar = activity.getActionBar();
        actionBar.selectTab(actionBar.getTabAt(index));
        activity.getFragmentManager().executePendingTransactions();
        // lay the tab out, as the screen is drawn before a user can touch it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the main looper and its clock, where the app's loads end, until the condition holds; fails after 20 s. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out waiting for the screen", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The texts of the visible text views under a view, in screen order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
