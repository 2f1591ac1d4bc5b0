/*
 * Empty screen the home opens when the server refuses the stored login code.
 */
package com.incomewalletapp.activity;

import android.app.Activity;

public class OTPActivity extends Activity {
}
