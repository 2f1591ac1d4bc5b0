/*
 * Empty activity with no behaviour of its own.
 */
package com.incomewalletapp.activity;

import android.app.Activity;

public class ScanPayActivity extends Activity {
}
