/*
 * Builds the recharge home screen: a grid of service tiles chosen from per-user flags in
 * UserSession, a scrolling notice line, and a button that opens notifications. onCreate must run
 * first, because it creates the session, the progress dialog and the callback reference that every
 * other method uses. A tap on a grid tile is matched on the tile's service code string: most codes
 * open OperatorsActivity with a title and service type, one code opens a second dialog grid of
 * bill services, and one code starts a two-step network flow. That flow first posts the user id to
 * the credentials URL, and onResult turns the reply into a bundle for EkoPayActivity. When that
 * activity returns, onActivityResult sends the stored login details to the auth URL, and onResult
 * routes the reply to the result handler, the login screen or the OTP screen.
 */
package recharge;

import model.RechargeItem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.incomewalletapp.R;
import com.incomewalletapp.activity.JioBookingActivity;
import com.incomewalletapp.activity.LoadMoneyActivity;
import com.incomewalletapp.activity.LoginActivity;
import com.incomewalletapp.activity.NotificationsActivity;
import com.incomewalletapp.activity.OTPActivity;
import com.incomewalletapp.activity.OperatorsActivity;
import com.incomewalletapp.activity.PancardActivity;
import com.incomewalletapp.activity.ScanPayActivity;
import com.incomewalletapp.ipaydmr.activity.MoneyIPayActivity;
import com.incomewalletapp.usingupi.activity.UsingUPICashFreeActivity;
import com.incomewalletapp.usingupi.activity.UsingUPIClareActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import in.co.eko.ekopay.EkoPayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import adapters.ServiceAdapter;
import api.PaymentApi;
import config.AppConstants;
import config.AppSettings;
import config.NetworkHelper;
import ipay.ServiceKeys;
import listeners.ResultCallback;
import listeners.ResultHandler;
import prefs.UserSession;
import requests.RequestManager;

/**
 * Acts as its own click listener for the floating button and as the ResultCallback for both
 * network requests, so one onResult method handles the credentials reply and the auth reply, told
 * apart only by response code.
 */
public class RechargeFragment extends Fragment implements View.OnClickListener, ResultCallback {

    /**
     * Used as the log tag and as the label written to Crashlytics before each recorded exception.
     */
    public static final String TAG = RechargeFragment.class.getSimpleName();

    /**
     * Adapter for the dialog grid; rebuilt each time showServiceDialog finds at least one bill
     * service.
     */
    public ServiceAdapter bbpsAdapter;
    /**
     * Builder for the bill-service dialog; replaced on every call to showServiceDialog, so only
     * the latest dialog is referenced here.
     */
    public AlertDialog.Builder dialog;
    public GridView bbpsGrid;

    /**
     * Set to this in onCreate and handed to RequestManager and PaymentApi, so their replies arrive
     * in onResult.
     */
    public ResultCallback resultCallback;
    public ServiceAdapter gridAdapter;
    public TextView marqueeText;
    /**
     * Created in onCreate; every flag check, the notice text and the login details sent to the
     * server are read from it.
     */
    public UserSession session;
    public GridView gridView;
    /**
     * Created in onCreate as non-cancellable, so once shown it stays up until hideProgress runs
     * from onResult.
     */
    public ProgressDialog progressDialog;
    /**
     * Taken from AppConstants in onCreate; onResult calls update on it only after a SUCCESS auth
     * reply, and skips the call when it is null.
     */
    public ResultHandler resultHandler;
    public AppSettings settings;
    public View rootView;

    /**
     * Tags the EkoPayActivity launch so onActivityResult can tell that result apart from any other
     * activity result this fragment receives.
     */
    public int requestCode = 10923;
    /**
     * Filled from the credentials JSON in the "100" branch of onResult and copied into the launch
     * bundle under the same key names; responseJson keeps the raw reply text.
     */
    public String responseJson = "0", environment = "", product = "", secretKeyTimestamp = "", secretKey = "", developerKey = "", initiatorId = "", callbackUrl = "", userCode = "", initiatorLogoUrl = "", partnerName = "";
    /**
     * Passed to ServiceAdapter for the main grid, while the bill-service dialog passes an empty
     * string instead.
     */
    public String operatorType = "OP";

    /**
     * Returns a fresh fragment with no arguments; all state is built in onCreate from the host
     * activity.
     */
    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    static {
        // Runs once when the class loads, before any instance inflates a layout, so AppCompat can
        // load vector drawables from resources for the tile icons.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden while this screen shows, since it has no text input.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootView = inflater.inflate(R.layout.fragment_recharges, container, false);
        marqueeText = rootView.findViewById(R.id.marqueetext);
        // The notice line is shown only when the stored text is longer than one character; an
        // empty or single-character value hides the view entirely. The text is parsed as HTML, so
        // markup in the stored value is rendered rather than shown raw.
        if (session.getMarqueeText().length() > 1) {
            marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
            marqueeText.setSingleLine(true);

            // A marquee TextView scrolls only while it is selected or focused, so selecting it
            // starts the scrolling without taking focus.
            marqueeText.setSelected(true);
        } else {
            marqueeText.setVisibility(View.GONE);
        }
        gridView = rootView.findViewById(R.id.gridview);
        // Needs both gridView and rootView assigned first, because setupServiceGrid uses both and
        // also the layout's liner and coordinator views.
        setupServiceGrid();

        // The floating button is the only view routed to onClick.
        rootView.findViewById(R.id.fab).setOnClickListener(this);

        return rootView;
    }


    /**
     * Shows a dialog holding a second grid of bill-payment services, which is opened from the main
     * grid tile with code "1500". Each call builds a new view, builder and dialog, and the dialog
     * shows even when no bill service is enabled; in that case the grid has no adapter and appears
     * empty.
     */
    public void showServiceDialog(){
            try {
                View view = View.inflate(getContext(), R.layout.dialog_bbps, null);
                getBbpsServices();
                bbpsGrid = view.findViewById(R.id.gridviewtabbbps);

                dialog = new AlertDialog.Builder(requireContext())
                        .setView(view);


                // The dialog is created before the click listener is set, so the listener can
                // capture the final reference and dismiss it on a tap.
                final AlertDialog alertDialog = dialog.create();
                // The list is rebuilt from the session flags on each call here and again on each
                // click, so positions line up with the adapter only while the flags stay
                // unchanged.
                if (getBbpsServices().size() > 0) {
                    bbpsAdapter = new ServiceAdapter(getActivity(), getBbpsServices(), "");
                    bbpsGrid.setAdapter(bbpsAdapter);
                    bbpsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                            // Dismissed before any branch runs, so a tap on an id matched by no
                            // branch still closes the dialog without opening anything.
                            alertDialog.dismiss();



                            // Service ids 27 to 41 are the ones getBbpsServices assigns; each
                            // branch opens OperatorsActivity with a string-resource title and the
                            // matching service type. For example, with only the loan and
                            // credit-card flags on, position 1 holds id 31 and opens the
                            // credit-card screen.
                            if (getBbpsServices().get(position).getServiceId() == 27) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_LOAN);
                                getActivity().startActivity(iInfo);
                                // The transition must be set right after startActivity to replace
                                // the default animation for that launch.
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 28) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_FASTAG);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 29) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_CABLE_TV);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 30) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_CLUBS_ASSOCIATIONS);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 31) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_CREDIT_CARD);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 32) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_EDUCATION_FEES);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 33) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_HEALTH_INSURANCE);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 34) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_HOSPITAL_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_HOSPITAL);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 35) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_HOUSING_SOCIETY);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 36) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_LIFE_INSURANCE);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 37) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_LPGGAS_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_LPG_GAS);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 38) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_MUNICIPAL_SERVICES);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 39) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_MUNICIPAL_TAXES);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 40) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_MUTUALFUND_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_MUTUAL_FUND);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else if (getBbpsServices().get(position).getServiceId() == 41) {
                                Intent iInfo = new Intent(getActivity(), OperatorsActivity.class);
                                iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));
                                iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_SUBSCRIPTION_FEES);
                                getActivity().startActivity(iInfo);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            }
                        }
                    });
                }

                alertDialog.show();

            } catch (Exception e) {
                // Any failure while building or showing the dialog is printed, logged with TAG and
                // recorded, and the user sees no dialog.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }



    }

    /**
     * Fills the main grid from getRechargeServices and sets the tile click routing, then picks the
     * background from whether any tiles exist.
     */
    public final void setupServiceGrid() {
        try {

            // The list is empty only when building it failed before the first add, because
            // broadband, utilities and three filler tiles are otherwise always appended.
            if (getRechargeServices().size() > 0) {
                gridAdapter = new ServiceAdapter(getActivity(), getRechargeServices(), operatorType);
                gridView.setAdapter(gridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                        // Each branch either sets this intent or returns early, so the shared
                        // start call below never sees null.
                        Intent iInfo = null;

                        // Codes are compared as strings, so "21" and "210" are separate branches
                        // and their order in the chain does not matter. Codes that no branch
                        // names, such as the "1001" filler tiles, fall to the final else and do
                        // nothing.
                        if (getRechargeServices().get(position).getServiceCode().equals("0")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);
                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_GENERAL);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_GENERAL);

                        } else if (getRechargeServices().get(position).getServiceCode().equals("1")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_PREPAID);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_PREPAID);

                        } else if (getRechargeServices().get(position).getServiceCode().equals("2")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_POSTPAID);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_POSTPAID);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("3")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_LANDLINE);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_LANDLINE);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("4")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_DATACARD);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_DATACARD);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("5")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_DTH);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_DTH);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("6")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);


                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_ELECTRICITY);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_ELECTRICITY);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("7")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_GAS);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_GAS);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("8")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_DTH_CONNECTION);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_DTH_CONNECTION);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("9")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_INSURANCE);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_INSURANCE);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("10")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_WATER);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_WATER);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("11")) {
                            // Opens PancardActivity with no extras, unlike the operator branches.
                            iInfo = new Intent(getActivity(), PancardActivity.class);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("12")) {
                            // Code "12" (the bus tile) only shows a coming-soon toast and returns
                            // before any activity starts.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (getRechargeServices().get(position).getServiceCode().equals("13")) {
                            iInfo = new Intent(getActivity(), JioBookingActivity.class);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("14") || getRechargeServices().get(position).getServiceCode().equals("15") || getRechargeServices().get(position).getServiceCode().equals("16")) {
                            // Codes "14" to "16" get the same coming-soon toast and early return.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (getRechargeServices().get(position).getServiceCode().equals("17")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TITLE_BROADBAND);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_BROADBAND);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("18")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            // Here the service type constant is also used as the title, unlike the
                            // other branches, which pass a separate title constant.
                            iInfo.putExtra(AppConstants.INTENT_TITLE, AppConstants.TYPE_UTILITIES);
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_UTILITIES);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("19")) {
                            iInfo = new Intent(getActivity(), ScanPayActivity.class);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("20")) {
                            iInfo = new Intent(getActivity(), LoadMoneyActivity.class);
                        }else if (getRechargeServices().get(position).getServiceCode().equals("210")) {  // cashfree
                            iInfo = new Intent(getActivity(), UsingUPICashFreeActivity.class);
                        }else if (getRechargeServices().get(position).getServiceCode().equals("21")) { //clare
                            iInfo = new Intent(getActivity(), UsingUPIClareActivity.class);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("22")) {
                            // Starts the credentials request instead of an activity; the follow-up
                            // launch happens later, from onResult.
                            fetchRechargeStatus();
                            return;
                        } else if (getRechargeServices().get(position).getServiceCode().equals("23")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            // Uses the fastag service type, which differs from the fastag type
                            // sent from the bill-service dialog for id 28.
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_FASTAG_SERVICE);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("24")) {
                            iInfo = new Intent(getActivity(), OperatorsActivity.class);

                            iInfo.putExtra(AppConstants.INTENT_TITLE, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            iInfo.putExtra(AppConstants.INTENT_SERVICE_TYPE, AppConstants.TYPE_LOAN);
                        } else if (getRechargeServices().get(position).getServiceCode().equals("54")) {
                            iInfo = new Intent(getActivity(), MoneyIPayActivity.class);
                        }else if (getRechargeServices().get(position).getServiceCode().equals("1500")) {
                            // Opens the bill-service dialog and returns, since there is no intent
                            // to start.
                            showServiceDialog();
                            return;
                        } else {
                            // Reached by the filler tiles and any unmatched code, so tapping them
                            // does nothing.
                            return;
                        }

                        // Shared launch for every branch that built an intent, followed by the
                        // slide transition.
                        getActivity().startActivity(iInfo);
                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                });
            } else {
                // Hides the grid's container when there are no tiles.
                rootView.findViewById(R.id.liner).setVisibility(View.GONE);
            }

            // A tinted background when tiles exist, otherwise the no-records image, so an empty
            // grid still shows something.
            if (getRechargeServices().size() > 0)
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.color.black_semi_transparent_10);
            else
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.drawable.no_records);


        } catch (Exception e) {
            // A failure here leaves the grid without an adapter or click routing; the exception is
            // only logged and recorded.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * First step of the payment flow: posts the user id and app key to the credentials URL. The
     * reply reaches onResult through resultCallback, whose "100" branch reads the credential
     * fields out of it.
     */
    public void fetchRechargeStatus() {
        try {
            if (NetworkHelper.Companion.isNetworkAvailable(getActivity())) {
                // Relies on progressDialog from onCreate; the dialog stays up until onResult calls
                // hideProgress.
                progressDialog.setMessage("Please wait Loading.....");
                showProgress();


                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConstants.PARAM_USER_ID, session.getUserId());
                params.put(AppConstants.PARAM_APP_KEY, AppConstants.APP_KEY_VALUE);

                // resultCallback, not this, is passed, which is the same object once onCreate has
                // run.
                RequestManager.getInstance(getActivity()).sendRequest(resultCallback, AppConstants.EKO_CREDENTIALS_URL, params);
            } else {
                // Without a network the request is not sent and only a warning dialog is shown, so
                // no progress dialog is left open.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }

    /**
     * Builds the main tile list in a fixed order that sets the grid's order. Each tile carries an
     * int id, an icon, a label and a code string, and the click handler routes on that string. A
     * flag counts as enabled only when it equals "true" exactly. The list is rebuilt from the
     * session on every call, including each grid click.
     */
    public List<RechargeItem> getRechargeServices() {
        List<RechargeItem> serviceList = new ArrayList<>();
        try {

            //cashfree
            if (!session.getUserRole().equals("API Member") && session.getAddMoneyFlag().equals("true") && session.hasPaymentGateway("cashfree"))
                serviceList.add(new RechargeItem(210, R.drawable.ic_rupees, getResources().getString(R.string.using_upi_cash_free), "210"));

            //ADD MONEY CLARE
            if (session.getAddMoneyFlag().equals("true") && session.hasPaymentGateway("clareinfotech"))
                serviceList.add(new RechargeItem(21, R.drawable.ic_rupees, getResources().getString(R.string.ADD_MONEY), "21"));

        	//ADD MONEY NATIVE
        	if (session.getAddMoneyFlag().equals("true") && session.hasPaymentGateway("native"))
        	    serviceList.add(new RechargeItem(20, R.drawable.ic_upi_icon, getResources().getString(R.string.ADD_MONEY), "20"));
            
            //PREPAID
            if (session.getPrepaidFlag().equals("true"))
                serviceList.add(new RechargeItem(1, R.drawable.ic_prepaid, AppConstants.TITLE_PREPAID, "1"));

            //POSTPAID
            if (session.getPostpaidFlag().equals("true"))
                serviceList.add(new RechargeItem(2, R.drawable.ic_postpaid, AppConstants.TITLE_POSTPAID, "2"));

            //DISHTV
            if (session.getDthFlag().equals("true"))
                serviceList.add(new RechargeItem(5, R.drawable.ic_dishtv, AppConstants.TITLE_DTH, "5"));

            //DTH(CONNECTION)
            if (session.getDthConnectionFlag().equals("true"))
                serviceList.add(new RechargeItem(8, R.drawable.ic_dish_conn, AppConstants.TITLE_DTH_CONNECTION, "8"));

            //ELECTRICITY
            if (session.getElectricityFlag().equals("true"))
                serviceList.add(new RechargeItem(6, R.drawable.ic_elect, AppConstants.TITLE_ELECTRICITY, "6"));

            //INSURENCE
            if (session.getInsuranceFlag().equals("true"))
                serviceList.add(new RechargeItem(9, R.drawable.ic_umbrella, AppConstants.LABEL_INSURANCE, "9"));


            //DATACARD
            if (session.getDatacardFlag().equals("true"))
                serviceList.add(new RechargeItem(4, R.drawable.ic_datacard_icon, AppConstants.TITLE_DATACARD, "4"));


            //BROADBAND
            serviceList.add(new RechargeItem(17, R.drawable.ic_router, AppConstants.TITLE_BROADBAND, "17"));

            //LANDLINE
            if (session.getLandlineFlag().equals("true"))
                serviceList.add(new RechargeItem(3, R.drawable.ic_telephone, AppConstants.TITLE_LANDLINE, "3"));

            //GAS
            if (session.getGasFlag().equals("true"))
                serviceList.add(new RechargeItem(7,R.drawable.ic_gas_icon, AppConstants.TITLE_GAS, "7"));

            // Water tile, shown only when the water flag is "true".
            if (session.getWaterFlag().equals("true"))
                serviceList.add(new RechargeItem(10, R.drawable.ic_water, AppConstants.TITLE_WATER, "10"));



            //UTILITIES
            serviceList.add(new RechargeItem(18, R.drawable.ic_utilities, AppConstants.LABEL_UTILITIES, "18"));

            //JIO
            if (session.getJioFlag().equals("true"))
                serviceList.add(new RechargeItem(13, R.drawable.jio_logo, AppConstants.LABEL_JIO, "13"));

            //PANCARD
            if (session.getPancardFlag().equals("true")) {
                // PAN card tile, code "11", which opens PancardActivity without extras.
                serviceList.add(new RechargeItem(11, R.drawable.ic_pancard, AppConstants.LABEL_PANCARD, "11"));
            }

            //MONEY TRANSFER
            if (session.getMoneyTransferFlag().equals("true")) {
                // The label comes from ServiceKeys rather than AppConstants; code "54" opens
                // MoneyIPayActivity.
                serviceList.add(new RechargeItem(54, R.drawable.ic_money_four, ServiceKeys.Companion.getMoneyTransferTitle(), "54"));
            }

            //BUS BOOKING


            if (session.getBusFlag().equals("true")) {
                // Bus tile, code "12", which only shows a coming-soon toast when tapped.
                serviceList.add(new RechargeItem(12, R.drawable.ic_bus, AppConstants.LABEL_BUS, "12"));
            }

            // Three blank tiles with a transparent icon and a label of two newlines are always
            // appended last; their code "1001" matches no click branch, so they add empty, inert
            // cells at the end of the grid.
            serviceList.add(new RechargeItem(1001, R.drawable.ic_transparent, "\n\n", "1001"));
            serviceList.add(new RechargeItem(1001, R.drawable.ic_transparent, "\n\n", "1001"));
            serviceList.add(new RechargeItem(1001, R.drawable.ic_transparent, "\n\n", "1001"));


        } catch (Exception e) {
            // On an exception the tiles added so far are still returned, so the grid may show a
            // shortened list rather than none.
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Never returns null; on failure the list may be partial or empty.
        return serviceList;
    }

    /**
     * Builds the bill-service list for the dialog, with ids 27 to 41 that match
     * showServiceDialog's branches one to one. Each entry is added only when its session flag
     * equals "true", in the order written here, and labels come from string resources.
     */
    public List<RechargeItem> getBbpsServices() {
        List<RechargeItem> serviceList = new ArrayList<>();
        try {

            if (session.getLoanFlag().equals("true"))
                serviceList.add(new RechargeItem(27, R.drawable.ic_loan, getResources().getString(R.string.loan_HOME), "27"));

            // Fastag entry, id 28; an empty list leaves the dialog grid without an adapter.
            if (session.getFastagFlag().equals("true"))
                serviceList.add(new RechargeItem(28, R.drawable.ic_fastags, getResources().getString(R.string.fastag_HOME), "28"));

            if (session.getCableTvFlag().equals("true"))
                serviceList.add(new RechargeItem(29, R.drawable.ic_cabletv, getResources().getString(R.string.cabletv_HOME), "29"));

            if (session.getClubsFlag().equals("true"))
                serviceList.add(new RechargeItem(30, R.drawable.ic_club, getResources().getString(R.string.clubsandassociations_HOME), "30"));

            if (session.getCreditCardFlag().equals("true"))
                serviceList.add(new RechargeItem(31, R.drawable.ic_crdr, getResources().getString(R.string.creditcard_HOME), "31"));

            if (session.getEducationFeesFlag().equals("true")) {
                serviceList.add(new RechargeItem(32, R.drawable.ic_edufees, getResources().getString(R.string.educationfees_HOME), "32"));
            }

            if (session.getHealthInsuranceFlag().equals("true")) {
                serviceList.add(new RechargeItem(33, R.drawable.ic_healthinsurance, getResources().getString(R.string.healthinsurance_HOME), "33"));
            }

            if (session.getHospitalFlag().equals("true")) {
                serviceList.add(new RechargeItem(34, R.drawable.ic_hospital, getResources().getString(R.string.hospital_HOME), "34"));
            }

            if (session.getHousingSocietyFlag().equals("true")) {
                serviceList.add(new RechargeItem(35, R.drawable.ic_housing, getResources().getString(R.string.housingsociety_HOME), "35"));
            }

            if (session.getLifeInsuranceFlag().equals("true")) {
                serviceList.add(new RechargeItem(36, R.drawable.ic_life_insu, getResources().getString(R.string.lifeinsurance_HOME), "36"));
            }

            if (session.getLpgGasFlag().equals("true")) {
                serviceList.add(new RechargeItem(37, R.drawable.ic_gas_icon, getResources().getString(R.string.lpggas_HOME), "37"));
            }

            if (session.getMunicipalServicesFlag().equals("true")) {
                serviceList.add(new RechargeItem(38, R.drawable.ic_municipalservices, getResources().getString(R.string.municipalservices_HOME), "38"));
            }

            if (session.getMunicipalTaxesFlag().equals("true")) {
                serviceList.add(new RechargeItem(39, R.drawable.ic_municipaltaxes, getResources().getString(R.string.municipaltaxes_HOME), "39"));
            }

            if (session.getMutualFundFlag().equals("true")) {
                serviceList.add(new RechargeItem(40, R.drawable.ic_mutualfund, getResources().getString(R.string.mutualfund_HOME), "40"));
            }

            if (session.getSubscriptionFeesFlag().equals("true")) {
                serviceList.add(new RechargeItem(41, R.drawable.ic_subfees, getResources().getString(R.string.subscriptionfees_HOME), "41"));
            }

        } catch (Exception e) {
            // As with the main list, whatever was added before the failure is returned.
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return serviceList;
    }

    /**
     * Dismisses only a dialog that is actually showing, so calling it when nothing is visible is
     * harmless.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Skips show when the dialog is already visible, so two quick requests do not stack dialogs.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }


    /**
     * Adds nothing to the default attach; setup waits for onCreate.
     */
    @Override
    public void onAttach(Context context) {
            super.onAttach(context);


    }

    /**
     * Creates everything the other methods depend on: session, settings, callback, handler and
     * progress dialog. It runs before onCreateView, so the grid can read session flags as it is
     * built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window mode is set before super.onCreate; the host activity is already attached at
        // this point, so getActivity is not null.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new UserSession(getActivity());
        settings = new AppSettings(getActivity());
        // The fragment passes itself as the callback, so both network replies reach its onResult.
        resultCallback = this;
        resultHandler = AppConstants.RESULT_HANDLER;
        progressDialog = new ProgressDialog(getActivity());
        // Non-cancellable, so a back press cannot hide the dialog while a request is running.
        progressDialog.setCancelable(false);

        // ImageLoader is a process-wide singleton, which is why initialisation is guarded below.
        ImageLoader imageLoader = ImageLoader.getInstance();

        // Initialises with default settings only once; later fragments reuse the existing
        // configuration.
        if (!imageLoader.isInited()) {
            ImageLoaderConfiguration loaderConfiguration = ImageLoaderConfiguration.createDefault(getActivity());
            imageLoader.init(loaderConfiguration);
        }
    }

    /**
     * Second step of the payment flow, run after EkoPayActivity returns: posts the stored
     * username, password, login code, login session and app key to the auth URL. onResult then
     * handles SUCCESS, FAILED and LOGINOTP.
     */
    public final void submitRechargeRequest() {
        try {
            if (NetworkHelper.Companion.isNetworkAvailable(getActivity())) {
                progressDialog.setMessage(AppConstants.LOADING_MESSAGE);
                showProgress();
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConstants.PARAM_USERNAME, session.getUsername());
                params.put(AppConstants.PARAM_PASSWORD, session.getPassword());
                params.put(AppConstants.PARAM_LOGIN_CODE, session.getLoginCode());
                params.put(AppConstants.PARAM_LOGIN_SESSION, session.getLoginSession());
                params.put(AppConstants.PARAM_APP_KEY, AppConstants.APP_KEY_VALUE);

                // Username and password are passed both in the params map and as separate
                // arguments to PaymentApi.
                PaymentApi.getInstance(getActivity()).sendRequest(resultCallback, session.getUsername(), session.getPassword(), true, AppConstants.AUTH_URL, params);
            } else {
                // Without a network only the warning dialog appears and no request is sent.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the floating button is handled; other ids fall to default and do nothing.
            switch (v.getId()) {

                case R.id.fab:
                    try {
                        // Opens the notifications screen with a right-to-left slide.
                        Intent it = new Intent(getActivity(), NotificationsActivity.class);
                        startActivity(it);
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                    } catch (Exception e) {
                        // This inner catch only prints the error, so a failed launch is not sent
                        // to Crashlytics.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Handles replies from both requests by response code. The progress dialog is hidden first, so
     * it closes whichever branch runs. "SUCCESS", "FAILED" and "LOGINOTP" come from the auth step;
     * "100" carries the credentials JSON.
     */
    @Override
    public void onResult(String responseCode, String message) {


        try {

            hideProgress();


            if (responseCode.equals("SUCCESS")) {
                if (resultHandler != null) {
                    // The arguments are passed as they stand; the handler decides what to do with
                    // the session.
                    resultHandler.update(session, null, "1", "2");
                }
            } else if (responseCode.equals("FAILED")) {
                // A failed auth sends the user to login and finishes the host activity, so back
                // does not return to this screen.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (responseCode.equals("LOGINOTP")) {
                // The OTP screen also replaces the host activity, for the same reason.
                startActivity(new Intent(getActivity(), OTPActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (responseCode.equals("100")) {
                try {
                    // Keeps the raw reply in responseJson before it is checked and parsed.
                    responseJson = message;


                    // Null, the literal "null", an empty string or an empty JSON array are ignored
                    // silently; since the progress dialog is already hidden, the user sees
                    // nothing.
                    if (responseJson != null && !responseJson.equals("null") && !responseJson.equals("") && !responseJson.equals("[]")) {
                        JSONObject jsondata = new JSONObject(responseJson);
                        // getString throws when a key is missing, which jumps to the catch below
                        // and shows the server-error dialog; this also holds for every credential
                        // field read afterwards.
                        String statuscode = jsondata.getString("statuscode");
                        String status = jsondata.getString("status");


                        // Only a statuscode of exactly "SUCCESS" launches the payment activity;
                        // any other value shows the server's status text in a toast.
                        if (statuscode.equals("SUCCESS")) {

                            // Each field is stored on the fragment before being put in the bundle,
                            // so the values stay available after the launch.
                            environment = jsondata.getString("environment");

                            product = jsondata.getString("product");
                            secretKeyTimestamp = jsondata.getString("secret_key_timestamp");
                            secretKey = jsondata.getString("secret_key");
                            developerKey = jsondata.getString("developer_key");
                            initiatorId = jsondata.getString("initiator_id");
                            callbackUrl = jsondata.getString("callback_url");
                            userCode = jsondata.getString("user_code");

                            initiatorLogoUrl = jsondata.getString("initiator_logo_url");
                            partnerName = jsondata.getString("partner_name");

                            // The bundle uses the same key names as the JSON fields it was read
                            // from.
                            Intent intent = new Intent(getActivity(), EkoPayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("environment", environment);
                            bundle.putString("product", product);
                            bundle.putString("secret_key_timestamp", secretKeyTimestamp);
                            bundle.putString("secret_key", secretKey);
                            bundle.putString("developer_key", developerKey);
                            bundle.putString("initiator_id", initiatorId);
                            bundle.putString("callback_url", callbackUrl);
                            bundle.putString("user_code", userCode);

                            bundle.putString("initiator_logo_url", initiatorLogoUrl);
                            bundle.putString("partner_name", partnerName);

                        /* Start this activity to make all the transactions*/

                            intent.putExtras(bundle);
                            // The request code matches this.requestCode, which onActivityResult
                            // checks before acting.
                            startActivityForResult(intent, requestCode);

                        } else {
                            Toast.makeText(getActivity(), "" + status, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure in this branch shows a generic server-error dialog instead
                    // of the raw message.
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
                }

            } else if (responseCode.equals("101")) {
                // For "101" the server's message is shown as is.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(message).show();
            } else if (responseCode.equals("ERROR")) {
                // "ERROR" also shows the server's message text directly.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(message).show();
            } else {



                // Any other code, including an unknown one, gets the generic server-error dialog.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
            }



        } catch (Exception e) {
            // Exceptions from any branch, such as a null responseCode, are logged and recorded,
            // and no dialog is shown.
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles the return from EkoPayActivity and then always starts the auth request, whatever the
     * result code. Results with other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            // Compares with the field because the parameter of the same name shadows it.
            if (requestCode == this.requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // On success the result text is only logged, and only when DEBUG is on.
                    String message = data.getStringExtra("result");
                    if (AppConstants.DEBUG)
                        Log.e(TAG, message);

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancelled launch may return no intent, so data is checked before reading
                    // the extra.
                    if (data != null) {
                        String message = data.getStringExtra("result");

                        if (message != null) {
                            if (!message.equalsIgnoreCase("")) {

                            }
                        }


                    }
                }

                // Runs for every result of this request, OK, cancelled or any other code, so the
                // session details are sent again after each payment attempt.
                submitRechargeRequest();

            }
        } catch (Exception e) {

            // A failure here means the auth request may not be sent; the exception is only logged
            // and recorded.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }


}
