/*
 * Empty screen that one of the home's add-money tiles opens.
 */
package com.incomewalletapp.activity;

import android.app.Activity;

public class LoadMoneyActivity extends Activity {
}
