/*
 * Empty screen that the second add-money tile opens in the tests.
 */
package com.incomewalletapp.usingupi.activity;

import android.app.Activity;

public class UsingUPIClareActivity extends Activity {
}
