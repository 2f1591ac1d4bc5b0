/*
 * Drives the services home under Robolectric: each test stores a profile in UserSession, starts
 * MainActivity and inspects the RechargeFragment it hosts, checking which tiles appear, which
 * screen a tap starts and what is shown on failures. The network tests start a local AppServer on
 * a temporary copy of its users file, point AppSettings at it, and step the main looper until the
 * fragment's progress dialog closes. Editing that copy between calls changes what the next server
 * answer holds.
 */
package recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.incomewalletapp.R;
import com.incomewalletapp.activity.JioBookingActivity;
import com.incomewalletapp.activity.LoadMoneyActivity;
import com.incomewalletapp.activity.LoginActivity;
import com.incomewalletapp.activity.MainActivity;
import com.incomewalletapp.activity.NotificationsActivity;
import com.incomewalletapp.activity.OTPActivity;
import com.incomewalletapp.activity.OperatorsActivity;
import com.incomewalletapp.activity.PancardActivity;
import com.incomewalletapp.ipaydmr.activity.MoneyIPayActivity;
import com.incomewalletapp.usingupi.activity.UsingUPICashFreeActivity;
import com.incomewalletapp.usingupi.activity.UsingUPIClareActivity;

import in.co.eko.ekopay.EkoPayActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.AppConstants;
import config.AppSettings;
import model.RechargeItem;
import prefs.UserSession;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeFragmentTest {

    /**
     * Title of the blank tiles after the last real one; both launches checked here end with three
     * of them, and tapping one does nothing.
     */
    private static final String FILLER = "\n\n";

    /** Stores a signed-in user with the app's own store method, then starts the launcher. */
    private static MainActivity launch(String profile) throws Exception {
        // saveProfile never removes keys, so within one test each launch adds to what the earlier
        // launches stored.
        new UserSession(RuntimeEnvironment.getApplication()).saveProfile("ravi", "ravi@123", new JSONObject(profile));
        // The session is written before the activity is built, so the first home drawn already
        // reads it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RechargeFragment home(MainActivity activity) {
        // Runs pending main-thread work, so the fragment transaction that MainActivity committed
        // has taken effect before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (RechargeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Reads the adapter's items rather than drawn views, so it covers every tile whether or not it
     * is on screen.
     */
    private static List<String> tiles(GridView grid, Function<RechargeItem, String> field) {
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            tiles.add(field.apply((RechargeItem) grid.getAdapter().getItem(i)));
        }
        return tiles;
    }

    private static List<String> titles(GridView grid) {
        return tiles(grid, RechargeItem::getTitle);
    }

    @Test
    public void startShowsEnabledServicesInOrderAndTheMarquee() throws Exception {
        MainActivity activity = launch("{marquee_text: 'Pay <b>bills</b> today', prepaid_flag: 'true', dth_flag: 'true', water_flag: 'true', gas_flag: 'false'}");
        RechargeFragment home = home(activity);

        // Gas is off, and Broadband and Utilities appear with no flag in the profile: 5 real tiles
        // plus 3 fillers make 8.
        assertEquals(Arrays.asList("Prepaid", "DTH", "Broadband", "Water", "Utilities", FILLER, FILLER, FILLER), titles(home.gridView));
        View tile = home.gridView.getAdapter().getView(1, null, home.gridView);
        assertEquals("DTH", ((TextView) tile.findViewById(R.id.title)).getText().toString());
        // Compares the drawable's source resource id, which Robolectric records when
        // setImageResource is called.
        assertEquals(R.drawable.ic_dishtv, shadowOf(((ImageView) tile.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, home.marqueeText.getVisibility());
        // The marquee text is rendered as HTML, so the tags do not appear.
        assertEquals("Pay bills today", home.marqueeText.getText().toString());

        // Index 7 is the last filler: no screen starts and no toast appears.
        home.gridView.performItemClick(null, 7, 7);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        // An empty marquee_text, replacing the stored one, hides the marquee.
        assertEquals(View.GONE, home(launch("{marquee_text: ''}")).marqueeText.getVisibility());
    }

    @Test
    public void tileTapsOpenTheirScreens() throws Exception {
        // The Retailer role, add-money on and all three listed gateways give the three add-money
        // tiles first, then each service flag adds its tile.
        MainActivity activity = launch("{user_role: 'Retailer', addmoney_flag: 'true', payment_gateways: 'cashfree,clareinfotech,native',"
                + " prepaid_flag: 'true', postpaid_flag: 'true', dth_flag: 'true', dth_connection_flag: 'true', electricity_flag: 'true',"
                + " insurance_flag: 'true', datacard_flag: 'true', landline_flag: 'true', gas_flag: 'true', water_flag: 'true',"
                + " jio_flag: 'true', pancard_flag: 'true', money_transfer_flag: 'true', bus_flag: 'true'}");
        GridView grid = home(activity).gridView;
        Object[][] expected = {
                {UsingUPICashFreeActivity.class}, {UsingUPIClareActivity.class}, {LoadMoneyActivity.class},
                {OperatorsActivity.class, AppConstants.TITLE_PREPAID, AppConstants.TYPE_PREPAID},
                {OperatorsActivity.class, AppConstants.TITLE_POSTPAID, AppConstants.TYPE_POSTPAID},
                {OperatorsActivity.class, AppConstants.TITLE_DTH, AppConstants.TYPE_DTH},
                {OperatorsActivity.class, AppConstants.TITLE_DTH_CONNECTION, AppConstants.TYPE_DTH_CONNECTION},
                {OperatorsActivity.class, AppConstants.TITLE_ELECTRICITY, AppConstants.TYPE_ELECTRICITY},
                {OperatorsActivity.class, AppConstants.TITLE_INSURANCE, AppConstants.TYPE_INSURANCE},
                {OperatorsActivity.class, AppConstants.TITLE_DATACARD, AppConstants.TYPE_DATACARD},
                {OperatorsActivity.class, AppConstants.TITLE_BROADBAND, AppConstants.TYPE_BROADBAND},
                {OperatorsActivity.class, AppConstants.TITLE_LANDLINE, AppConstants.TYPE_LANDLINE},
                {OperatorsActivity.class, AppConstants.TITLE_GAS, AppConstants.TYPE_GAS},
                {OperatorsActivity.class, AppConstants.TITLE_WATER, AppConstants.TYPE_WATER},
                {OperatorsActivity.class, AppConstants.TYPE_UTILITIES, AppConstants.TYPE_UTILITIES},
                {JioBookingActivity.class}, {PancardActivity.class}, {MoneyIPayActivity.class}};
        // 17 checked tiles, then Bus and three fillers: 21 in all.
        assertEquals(expected.length + 4, grid.getAdapter().getCount());

        for (int i = 0; i < expected.length; i++) {
            grid.performItemClick(null, i, i);
            // getNextStartedActivity consumes the started intent, so each tap is checked on its
            // own.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) expected[i][0]).getName(), started.getComponent().getClassName());
            // Only the OperatorsActivity entries carry a title and a service type; Utilities sends
            // its type text as its title.
            if (expected[i].length > 1) {
                assertEquals(expected[i][1], started.getStringExtra(AppConstants.INTENT_TITLE));
                assertEquals(expected[i][2], started.getStringExtra(AppConstants.INTENT_SERVICE_TYPE));
            }
            // Every tile that opens a screen uses the slide_right entry animation.
            assertEquals(R.anim.slide_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        }

        // Bus, right after the checked tiles, only shows the coming-soon toast.
        grid.performItemClick(null, expected.length, expected.length);
        assertEquals(AppConstants.LABEL_BUS, titles(grid).get(expected.length));
        assertEquals(activity.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationsButtonOpensNotifications() throws Exception {
        MainActivity activity = launch("{}");
        // Needs no flags: the button is there even for an empty profile.
        home(activity).rootView.findViewById(R.id.fab).performClick();
        assertEquals(NotificationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bbpsDialogListsEnabledServicesAndOpensTheTappedOne() throws Exception {
        MainActivity activity = launch("{loan_flag: 'true', cabletv_flag: 'true', mutualfund_flag: 'true', hospital_flag: 'false'}");
        // Opens the services dialog directly; hospital_flag false leaves Hospital out, and only
        // the three true flags get tiles.
        home(activity).showServiceDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridviewtabbbps);
        assertEquals(Arrays.asList("Loan", "Cable TV", "Mutual Fund"), titles(grid));

        grid.performItemClick(null, 1, 1);
        // Tapping a tile closes the dialog and starts the operator screen, with a title from a
        // string resource rather than from AppConstants.
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperatorsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.TITLE_CABLETV_HOME), started.getStringExtra(AppConstants.INTENT_TITLE));
        assertEquals(AppConstants.TYPE_CABLE_TV, started.getStringExtra(AppConstants.INTENT_SERVICE_TYPE));
    }

    @Test
    public void addMoneyTilesFollowTheRoleAndTheUsersGateways() throws Exception {
        // each launch changes the stored session by the fields it names
        assertEquals(Arrays.asList("20", "17"), codes(launch("{user_role: 'API Member', addmoney_flag: 'true', payment_gateways: 'cashfree,native'}")));
        // The role changes to Retailer while the flag and gateways stay from the line above, which
        // adds "210" in front.
        assertEquals(Arrays.asList("210", "20", "17"), codes(launch("{user_role: 'Retailer'}")));
        // Only one gateway in the list, with the role and flag kept, leaves "21" as the sole
        // add-money code.
        assertEquals(Arrays.asList("21", "17"), codes(launch("{payment_gateways: 'clareinfotech'}")));
        // With add-money off, no gateway list brings back any add-money tile.
        assertEquals(Arrays.asList("17"), codes(launch("{addmoney_flag: 'false', payment_gateways: 'cashfree,clareinfotech,native'}")));
    }

    /**
     * Gives each test a fresh folder, removed afterwards, for the copy of the users file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Its user id and login code match entries in the users file, so the server answers this
     * profile with credentials.
     */
    private static final String SIGNED_IN = "{user_id: 'U1001', login_code: 'DEV-7731', prepaid_flag: 'true'}";

    private Path users;
    private AppServer server;

    /** Starts the replacement server on a copy of its users data file and points the app's setting at it. */
    private void startServer() throws Exception {
        // Works on a copy, so editUsers never alters the file that other tests start from.
        users = folder.getRoot().toPath().resolve("users.properties");
        Files.copy(Paths.get("stubs/server/users.properties"), users);
        // Port 0 on loopback lets the system pick a free port, which is read back through getPort.
        server = new AppServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), users);
        // RequestManager reads this setting on every send, so the app's requests reach this server
        // from now on.
        new AppSettings(RuntimeEnvironment.getApplication()).setServerUrl("http://localhost:" + server.getPort() + "/");
    }

    private void editUsers(String from, String to) throws Exception {
        // Replaces every occurrence as plain text; when from is absent the file stays as it was.
        Files.writeString(users, Files.readString(users).replace(from, to));
    }

    @After
    public void stopServer() {
        // Null when a test never started the server.
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main thread until the request that the fragment sent is answered. */
    private static void awaitAnswer(RechargeFragment home) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds: the sleep lets the worker thread and the
        // server finish, and idle runs the posted callback that hides the dialog.
        for (int i = 0; i < 500 && home.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when no answer closed the dialog within that time.
        assertFalse(home.progressDialog.isShowing());
    }

    @Test
    public void ekoCredentialsOpenEkoPayWithTheServersCredentials() throws Exception {
        startServer();
        MainActivity activity = launch(SIGNED_IN);
        RechargeFragment home = home(activity);
        // Taken before the request, so it bounds the secret key timestamp from below.
        long before = System.currentTimeMillis();
        home.fetchRechargeStatus();
        assertTrue(home.progressDialog.isShowing());
        awaitAnswer(home);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EkoPayActivity.class.getName(), started.getComponent().getClassName());
        Properties data = new Properties();
        data.load(Files.newBufferedReader(users));
        // Each credential extra must equal the user's matching eko property in the same users
        // file.
        for (String key : Arrays.asList("environment", "product", "developer_key", "initiator_id", "callback_url", "user_code",
                "initiator_logo_url", "partner_name")) {
            assertEquals(data.getProperty("user.ravi.eko." + key), started.getStringExtra(key));
        }
        // The timestamp is in milliseconds since the epoch and must fall within the request's run.
        long timestamp = Long.parseLong(started.getStringExtra("secret_key_timestamp"));
        assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis());
        // Only the secret key's length is checked, not its value.
        assertEquals(44, started.getStringExtra("secret_key").length());
    }

    @Test
    public void closingEkoPaySignsInAgainAndRedrawsTheHome() throws Exception {
        startServer();
        MainActivity activity = launch(SIGNED_IN);
        RechargeFragment home = home(activity);
        home.fetchRechargeStatus();
        awaitAnswer(home);
        Intent eko = shadowOf(activity).getNextStartedActivity();
        // Building EkoPayActivity from the started intent yields the result code and intent to
        // hand back.
        Activity ekoPay = Robolectric.buildActivity(EkoPayActivity.class, eko).setup().get();
        // Turns the bus flag on at the server, so the next sign-in answer differs from the first.
        editUsers("bus_flag=false", "bus_flag=true");

        // Delivering the result makes the home sign in again, and that answer redraws the home
        // through the result handler.
        shadowOf(activity).receiveResult(eko, shadowOf(ekoPay).getResultCode(), shadowOf(ekoPay).getResultIntent());
        awaitAnswer(home);
        RechargeFragment redrawn = home(activity);
        // A new fragment instance shows that MainActivity.update replaced the home rather than
        // refreshing it.
        assertNotSame(home, redrawn);
        assertTrue(titles(redrawn.gridView).contains(AppConstants.LABEL_BUS));
    }

    @Test
    public void ekoCredentialsErrorsShowTheStatusOrAWarning() throws Exception {
        startServer();
        // For a user id the server does not know, its status text appears as a toast.
        MainActivity activity = launch("{user_id: 'U9999'}");
        RechargeFragment home = home(activity);
        home.fetchRechargeStatus();
        awaitAnswer(home);
        assertEquals("Unknown user id", ShadowToast.getTextOfLatestToast());

        // Giving the stored user id to the file's user and renaming its partner_name key yields an
        // answer the app cannot use, which is shown as the server message.
        editUsers("user_id=U1001", "user_id=U9999");
        editUsers("eko.partner_name", "eko.partner");
        home.fetchRechargeStatus();
        awaitAnswer(home);
        assertEquals(activity.getString(R.string.server), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        // With the server stopped the connection fails, and the warning carries RequestManager's
        // ERROR message naming ConnectException.
        server.stop();
        home.fetchRechargeStatus();
        awaitAnswer(home);
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.oops), warning.getTitleText());
        assertTrue(warning.getContentText().contains("ConnectException"));

        // With no active network no request is sent: the progress dialog is not showing when the
        // call returns, and the network message appears at once.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.fetchRechargeStatus();
        assertFalse(home.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.network_conn), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void signInRefusalsOpenOtpOrLogin() throws Exception {
        startServer();
        // An unknown login code opens the OTP screen; once the stored password stops matching, the
        // Login screen opens.
        assertSignInOpens("{login_code: 'DEV-0000'}", OTPActivity.class);
        editUsers("password=ravi@123", "password=changed");
        assertSignInOpens("{login_code: 'DEV-7731'}", LoginActivity.class);
    }

    private static void assertSignInOpens(String profile, Class<? extends Activity> screen) throws Exception {
        MainActivity activity = launch(profile);
        RechargeFragment home = home(activity);
        // Sends the sign-in request directly; either refusal starts its screen and finishes
        // MainActivity.
        home.submitRechargeRequest();
        awaitAnswer(home);
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The service codes of the tiles before Utilities. */
    private static List<String> codes(MainActivity activity) {
        List<String> codes = tiles(home(activity).gridView, RechargeItem::getServiceCode);
        // Cuts at the first "18" code, which the comment above places on Utilities; a grid without
        // it would make indexOf return -1 and subList throw.
        return codes.subList(0, codes.indexOf("18"));
    }
}
