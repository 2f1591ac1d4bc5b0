/*
 * Persists sign-in results and reads them back as text. saveProfile writes the credentials and
 * every top-level profile field as a string under the field's own name, and every getter goes
 * through get, which answers with an empty string for anything never stored. Nothing is ever
 * removed, so fields from earlier saves survive unless a later profile names them again.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

/** The signed-in user's session: the profile that the server's sign-in answer gives, kept in SharedPreferences. */
public class UserSession {

    private final SharedPreferences preferences;

    public UserSession(Context context) {
        // Uses its own preferences file, apart from the server address kept in app_settings.
        preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /** Stores a signed-in user: the username and password, and each field of the profile under its own name. */
    public void saveProfile(String username, String password, JSONObject profile) {
        // The credentials go in first, so a profile field named username or password replaces
        // them.
        SharedPreferences.Editor editor = preferences.edit()
                .putString("username", username)
                .putString("password", password);
        for (Iterator<String> keys = profile.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString stores numbers and booleans as their text, so a JSON true is read back as
            // "true".
            editor.putString(key, profile.optString(key));
        }
        // apply updates the in-memory values at once and writes the file in the background, so the
        // next getter already sees them.
        editor.apply();
    }

    /** The user's payment gateways are stored as one comma-separated list. */
    public boolean hasPaymentGateway(String name) {
        // Entries must match exactly, with no trimming: "a,b" contains "b", while "a, b" does not.
        return Arrays.asList(get("payment_gateways").split(",")).contains(name);
    }

    private String get(String key) {
        // Getters therefore never see null for a missing key, only an empty string.
        return preferences.getString(key, "");
    }

    public String getUsername() {
        return get("username");
    }

    public String getPassword() {
        return get("password");
    }

    public String getLoginCode() {
        return get("login_code");
    }

    public String getLoginSession() {
        return get("login_session");
    }

    public String getUserId() {
        return get("user_id");
    }

    public String getUserRole() {
        return get("user_role");
    }

    public String getMarqueeText() {
        return get("marquee_text");
    }

    public String getAddMoneyFlag() {
        return get("addmoney_flag");
    }

    /**
     * Flags come back as the stored text, "true" or "false" in the tests' profiles, or empty when
     * the answer lacked them; judging them is left to callers.
     */
    public String getPrepaidFlag() {
        return get("prepaid_flag");
    }

    public String getPostpaidFlag() {
        return get("postpaid_flag");
    }

    public String getDthFlag() {
        return get("dth_flag");
    }

    public String getDthConnectionFlag() {
        return get("dth_connection_flag");
    }

    public String getElectricityFlag() {
        return get("electricity_flag");
    }

    public String getInsuranceFlag() {
        return get("insurance_flag");
    }

    public String getDatacardFlag() {
        return get("datacard_flag");
    }

    public String getLandlineFlag() {
        return get("landline_flag");
    }

    public String getGasFlag() {
        return get("gas_flag");
    }

    public String getWaterFlag() {
        return get("water_flag");
    }

    public String getJioFlag() {
        return get("jio_flag");
    }

    public String getPancardFlag() {
        return get("pancard_flag");
    }

    public String getMoneyTransferFlag() {
        return get("money_transfer_flag");
    }

    public String getBusFlag() {
        return get("bus_flag");
    }

    public String getLoanFlag() {
        return get("loan_flag");
    }

    public String getFastagFlag() {
        return get("fastag_flag");
    }

    public String getCableTvFlag() {
        return get("cabletv_flag");
    }

    public String getClubsFlag() {
        return get("clubs_flag");
    }

    public String getCreditCardFlag() {
        return get("creditcard_flag");
    }

    public String getEducationFeesFlag() {
        return get("educationfees_flag");
    }

    public String getHealthInsuranceFlag() {
        return get("healthinsurance_flag");
    }

    public String getHospitalFlag() {
        return get("hospital_flag");
    }

    public String getHousingSocietyFlag() {
        return get("housingsociety_flag");
    }

    public String getLifeInsuranceFlag() {
        return get("lifeinsurance_flag");
    }

    public String getLpgGasFlag() {
        return get("lpggas_flag");
    }

    public String getMunicipalServicesFlag() {
        return get("municipalservices_flag");
    }

    public String getMunicipalTaxesFlag() {
        return get("municipaltaxes_flag");
    }

    public String getMutualFundFlag() {
        return get("mutualfund_flag");
    }

    public String getSubscriptionFeesFlag() {
        return get("subscriptionfees_flag");
    }
}
