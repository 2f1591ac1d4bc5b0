/*
 * Empty screen that the home's tile after the PAN card tile opens.
 */
package com.incomewalletapp.ipaydmr.activity;

import android.app.Activity;

public class MoneyIPayActivity extends Activity {
}
