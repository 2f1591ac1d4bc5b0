/*
 * Holds app-wide names shared between screens, requests and the session: server paths appended to
 * the base address, form parameter keys, intent extra keys, tile captions and service type codes,
 * plus one mutable static handler. Screens that open OperatorsActivity pass a TITLE_ and a TYPE_
 * value, which are read back under INTENT_TITLE and INTENT_SERVICE_TYPE.
 */
package config;

import listeners.ResultHandler;

public class AppConstants {

    public static final boolean DEBUG = false;

    /** The screen that draws the services home again after signing in; set by the host activity. */
    public static ResultHandler RESULT_HANDLER;

    // Addresses on the app's server, relative to the base address that AppSettings keeps
    public static final String AUTH_URL = "api/login";
    /**
     * Like AUTH_URL, this has no leading slash because RequestManager appends it straight to a
     * base address that ends in one.
     */
    public static final String EKO_CREDENTIALS_URL = "api/eko/credentials";

    public static final String APP_KEY_VALUE = "android-2f6c1e";
    public static final String LOADING_MESSAGE = "Please wait...";

    // Request parameters
    public static final String PARAM_USERNAME = "username";
    /**
     * The username, password, login_code, login_session and user_id values match the keys that
     * UserSession reads these fields from.
     */
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_LOGIN_CODE = "login_code";
    public static final String PARAM_LOGIN_SESSION = "login_session";
    public static final String PARAM_APP_KEY = "app_key";
    public static final String PARAM_USER_ID = "user_id";

    // Intent extras
    public static final String INTENT_TITLE = "title";
    /**
     * Read alongside INTENT_TITLE by the operator screen; the tests expect the tapped tile's TYPE_
     * value here.
     */
    public static final String INTENT_SERVICE_TYPE = "service_type";

    // Titles and labels
    public static final String TITLE_GENERAL = "Recharge";
    public static final String TITLE_PREPAID = "Prepaid";
    public static final String TITLE_POSTPAID = "Postpaid";
    public static final String TITLE_LANDLINE = "Landline";
    public static final String TITLE_DATACARD = "Datacard";
    public static final String TITLE_DTH = "DTH";
    public static final String TITLE_DTH_CONNECTION = "DTH Connection";
    public static final String TITLE_ELECTRICITY = "Electricity";
    public static final String TITLE_GAS = "Gas";
    public static final String TITLE_INSURANCE = "Insurance";
    public static final String TITLE_WATER = "Water";
    public static final String TITLE_BROADBAND = "Broadband";
    /**
     * LABEL_ values are tile captions with no OperatorsActivity title of their own; in the tests
     * the Bus tile only shows a coming-soon message.
     */
    public static final String LABEL_INSURANCE = "Insurance";
    public static final String LABEL_UTILITIES = "Utilities";
    public static final String LABEL_JIO = "Jio";
    public static final String LABEL_PANCARD = "PAN Card";
    public static final String LABEL_BUS = "Bus";

    // Service types
    public static final String TYPE_GENERAL = "GENERAL";
    public static final String TYPE_PREPAID = "PREPAID";
    public static final String TYPE_POSTPAID = "POSTPAID";
    public static final String TYPE_LANDLINE = "LANDLINE";
    public static final String TYPE_DATACARD = "DATACARD";
    public static final String TYPE_DTH = "DTH";
    public static final String TYPE_DTH_CONNECTION = "DTH_CONNECTION";
    public static final String TYPE_ELECTRICITY = "ELECTRICITY";
    public static final String TYPE_GAS = "GAS";
    public static final String TYPE_INSURANCE = "INSURANCE";
    public static final String TYPE_WATER = "WATER";
    public static final String TYPE_BROADBAND = "BROADBAND";
    /**
     * Has no TITLE_ partner: the Utilities tile sends this same text as both the title and the
     * type extra.
     */
    public static final String TYPE_UTILITIES = "UTILITIES";
    public static final String TYPE_FASTAG_SERVICE = "FASTAG_SERVICE";
    /**
     * The tests show the services dialog sending TYPE_CABLE_TV together with a title taken from
     * string resources rather than from this class.
     */
    public static final String TYPE_LOAN = "LOAN";
    public static final String TYPE_FASTAG = "FASTAG";
    public static final String TYPE_CABLE_TV = "CABLE_TV";
    public static final String TYPE_CLUBS_ASSOCIATIONS = "CLUBS_ASSOCIATIONS";
    public static final String TYPE_CREDIT_CARD = "CREDIT_CARD";
    public static final String TYPE_EDUCATION_FEES = "EDUCATION_FEES";
    public static final String TYPE_HEALTH_INSURANCE = "HEALTH_INSURANCE";
    public static final String TYPE_HOSPITAL = "HOSPITAL";
    public static final String TYPE_HOUSING_SOCIETY = "HOUSING_SOCIETY";
    public static final String TYPE_LIFE_INSURANCE = "LIFE_INSURANCE";
    public static final String TYPE_LPG_GAS = "LPG_GAS";
    public static final String TYPE_MUNICIPAL_SERVICES = "MUNICIPAL_SERVICES";
    public static final String TYPE_MUNICIPAL_TAXES = "MUNICIPAL_TAXES";
    public static final String TYPE_MUTUAL_FUND = "MUTUAL_FUND";
    public static final String TYPE_SUBSCRIPTION_FEES = "SUBSCRIPTION_FEES";
}
