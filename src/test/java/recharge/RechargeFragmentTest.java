package recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.incomewalletapp.R;
import com.incomewalletapp.activity.JioBookingActivity;
import com.incomewalletapp.activity.LoadMoneyActivity;
import com.incomewalletapp.activity.MainActivity;
import com.incomewalletapp.activity.NotificationsActivity;
import com.incomewalletapp.activity.OperatorsActivity;
import com.incomewalletapp.activity.PancardActivity;
import com.incomewalletapp.ipaydmr.activity.MoneyIPayActivity;
import com.incomewalletapp.usingupi.activity.UsingUPICashFreeActivity;
import com.incomewalletapp.usingupi.activity.UsingUPIClareActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.AppConstants;
import model.RechargeItem;
import prefs.UserSession;

@RunWith(RobolectricTestRunner.class)
public class RechargeFragmentTest {

    private static final String FILLER = "\n\n";

    /** Stores a signed-in user with the app's own store method, then starts the launcher. */
    private static MainActivity launch(String profile) throws Exception {
        new UserSession(RuntimeEnvironment.getApplication()).saveProfile("ravi", "ravi@123", new JSONObject(profile));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RechargeFragment home(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (RechargeFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(((RechargeItem) grid.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void startShowsEnabledServicesInOrderAndTheMarquee() throws Exception {
        MainActivity activity = launch("{marquee_text: 'Pay <b>bills</b> today', prepaid_flag: 'true', dth_flag: 'true', water_flag: 'true', gas_flag: 'false'}");
        RechargeFragment home = home(activity);

        assertEquals(Arrays.asList("Prepaid", "DTH", "Broadband", "Water", "Utilities", FILLER, FILLER, FILLER), titles(home.gridView));
        View tile = home.gridView.getAdapter().getView(1, null, home.gridView);
        assertEquals("DTH", ((TextView) tile.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.ic_dishtv, shadowOf(((ImageView) tile.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, home.marqueeText.getVisibility());
        assertEquals("Pay bills today", home.marqueeText.getText().toString());

        home.gridView.performItemClick(null, 7, 7);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        assertEquals(View.GONE, home(launch("{marquee_text: ''}")).marqueeText.getVisibility());
    }

    @Test
    public void tileTapsOpenTheirScreens() throws Exception {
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
        assertEquals(expected.length + 4, grid.getAdapter().getCount());

        for (int i = 0; i < expected.length; i++) {
            grid.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) expected[i][0]).getName(), started.getComponent().getClassName());
            if (expected[i].length > 1) {
                assertEquals(expected[i][1], started.getStringExtra(AppConstants.INTENT_TITLE));
                assertEquals(expected[i][2], started.getStringExtra(AppConstants.INTENT_SERVICE_TYPE));
            }
            assertEquals(R.anim.slide_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        }

        grid.performItemClick(null, expected.length, expected.length);
        assertEquals(AppConstants.LABEL_BUS, titles(grid).get(expected.length));
        assertEquals(activity.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationsButtonOpensNotifications() throws Exception {
        MainActivity activity = launch("{}");
        home(activity).rootView.findViewById(R.id.fab).performClick();
        assertEquals(NotificationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bbpsDialogListsEnabledServicesAndOpensTheTappedOne() throws Exception {
        MainActivity activity = launch("{loan_flag: 'true', cabletv_flag: 'true', mutualfund_flag: 'true', hospital_flag: 'false'}");
        home(activity).showServiceDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridviewtabbbps);
        assertEquals(Arrays.asList("Loan", "Cable TV", "Mutual Fund"), titles(grid));

        grid.performItemClick(null, 1, 1);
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
        assertEquals(Arrays.asList("210", "20", "17"), codes(launch("{user_role: 'Retailer'}")));
        assertEquals(Arrays.asList("21", "17"), codes(launch("{payment_gateways: 'clareinfotech'}")));
        assertEquals(Arrays.asList("17"), codes(launch("{addmoney_flag: 'false', payment_gateways: 'cashfree,clareinfotech,native'}")));
    }

    /** The service codes of the tiles before Utilities. */
    private static List<String> codes(MainActivity activity) {
        List<String> codes = new ArrayList<>();
        GridView grid = home(activity).gridView;
        for (int i = 0; !((RechargeItem) grid.getAdapter().getItem(i)).getServiceCode().equals("18"); i++) {
            codes.add(((RechargeItem) grid.getAdapter().getItem(i)).getServiceCode());
        }
        return codes;
    }
}
