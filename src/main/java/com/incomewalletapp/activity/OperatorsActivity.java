/*
 * Shows the title that the launching intent carries under INTENT_TITLE; the service type extra is
 * not read here.
 */
package com.incomewalletapp.activity;

import android.app.Activity;
import android.os.Bundle;

import config.AppConstants;

public class OperatorsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(AppConstants.INTENT_TITLE));
    }
}
