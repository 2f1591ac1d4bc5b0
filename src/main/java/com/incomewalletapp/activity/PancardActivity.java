/*
 * Empty screen that one of the home's service tiles opens.
 */
package com.incomewalletapp.activity;

import android.app.Activity;

public class PancardActivity extends Activity {
}
