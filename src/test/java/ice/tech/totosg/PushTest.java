package ice.tech.totosg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import ice.tech.bo.Jackpot;
import ice.tech.helper.JSONParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** Push registration, the notification list and a jackpot push. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        TestSupport.useResultsServer();
        app = RuntimeEnvironment.getApplication();
        preferences = app.getSharedPreferences("totosg", Context.MODE_PRIVATE);
    }

    private String register() throws Exception {
        Robolectric.buildActivity(Frm_main_activity.class).setup();
        TestSupport.waitUntil(() -> !preferences.getString("gcm_id", "").equals(""));
        return preferences.getString("gcm_id", "");
    }

    @Test
    public void theMainScreenRegistersOnceAndTheServerKnowsTheId() throws Exception {
        String sGcm_Id = register();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("gcm_id", sGcm_Id));
        String messages = new JSONParser().makeHttpRequest("http://host.example/include/crons/app/totosg/i_getmsg.php", "GET", params);
        assertTrue(messages, messages.startsWith("[{"));

        // a second start keeps the id: the registration would run after the result's load
        TestSupport.startAndWaitForTheResult();
        Thread.sleep(500);
        assertEquals(sGcm_Id, preferences.getString("gcm_id", ""));
    }

    @Test
    public void theNotificationsMenuListsJackpotsAndOpensADraw() throws Exception {
        register();
        Frm_main_activity main = Robolectric.buildActivity(Frm_main_activity.class).setup().get();
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        MenuItem item = menu.getItem(0);
        assertEquals("Notifications", item.getTitle());
        main.onOptionsItemSelected(item);
        Intent intent = shadowOf(main).getNextStartedActivity();

        Frm_notification_activity activity = Robolectric.buildActivity(Frm_notification_activity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 41);
        assertEquals("[$1,600,000, 06-04-26]", TestSupport.texts(list.getAdapter().getView(0, null, list)).toString());
        assertEquals("[$1,000,000, 02-04-26]", TestSupport.texts(list.getAdapter().getView(1, null, list)).toString());

        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Frm_result_activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4123", opened.getStringExtra("ARM_DRAW_NUM"));
    }

    @Test
    public void theListChangesOnlyWhenItsLoadEndsAndClosingTheScreenEndsTheLoad() throws Exception {
        register();
        TestSupport.runLoadsOnOneThread();
        Jackpot.ITEMS = new ArrayList<Jackpot>();
        CountDownLatch held = TestSupport.holdLoads();
        Frm_notification_activity activity = Robolectric.buildActivity(Frm_notification_activity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        held.countDown();
        TestSupport.waitForBackground();
        assertEquals(0, list.getAdapter().getCount());
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 41);

        // closed while loading: the dialog goes with the screen, and the load's end draws nothing
        held = TestSupport.holdLoads();
        ActivityController<Frm_notification_activity> controller = Robolectric.buildActivity(Frm_notification_activity.class).setup();
        controller.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        held.countDown();
        TestSupport.waitForBackground();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnregisteredIdGetsNoDataFoundAndTheListCloses() throws Exception {
        preferences.edit().putString("gcm_id", "never-registered").commit();
        final Frm_notification_activity activity = Robolectric.buildActivity(Frm_notification_activity.class).setup().get();
        TestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals("No Data Found.", ShadowToast.getTextOfLatestToast());
    }

    /** Delivers a push as the push service does and lets GcmIntentService handle it. */
    private Intent push(String name, String value) {
        // the push service, which delivers it, holds the permission the receiver asks of its sender
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("ice.tech.totosg").putExtra(name, value));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(GcmIntentService.class, service).create().get().onHandleIntent(service);
        return service;
    }

    @Test
    public void aDeletedMessagesPushPostsNothingAndReleasesTheWakeLock() throws Exception {
        push("message_type", "deleted_messages");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aJackpotPushBecomesANotificationThatOpensTheJackpotScreen() throws Exception {
        push("notification", "$1,600,000|06-04-26|4124");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
        assertEquals("$1,600,000", shadowOf(notification).getContentTitle().toString());
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Frm_jackpot_activity.class.getName(), tapped.getComponent().getClassName());

        Frm_jackpot_activity activity = Robolectric.buildActivity(Frm_jackpot_activity.class, tapped).setup().get();
        assertEquals("$1,600,000", ((TextView) activity.findViewById(R.id.txtJpAmt)).getText().toString());
        assertEquals("06-04-26", ((TextView) activity.findViewById(R.id.txtJpDrawDate)).getText().toString());
        String[] lucky = ((TextView) activity.findViewById(R.id.txtLuckyNum)).getText().toString().trim().split("\\s+");
        assertEquals(6, lucky.length);
        for (int i = 0; i < 6; i++) {
            int n = Integer.parseInt(lucky[i]);
            assertTrue(n >= 1 && n <= 49 && (i == 0 || Integer.parseInt(lucky[i - 1]) < n));
        }

        activity.findViewById(R.id.btnShare).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("$1,600,000 06-04-26 via https://play.google.com/store/apps/details?id=ice.tech.totosg", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertNotEquals(null, shared.getType());
    }
}
