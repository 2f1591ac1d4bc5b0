/*
 * Empty screen that the home's floating notifications button opens.
 */
package com.incomewalletapp.activity;

import android.app.Activity;

public class NotificationsActivity extends Activity {
}
