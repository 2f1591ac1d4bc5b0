/*
 * Empty screen the home opens when signing in again is refused.
 */
package com.incomewalletapp.activity;

import android.app.Activity;

public class LoginActivity extends Activity {
}
