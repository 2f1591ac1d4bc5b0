/*
 * Launches into the services home and rebuilds it whenever a session change calls update.
 */
package com.incomewalletapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.incomewalletapp.R;

import config.AppConstants;
import listeners.ResultHandler;
import prefs.UserSession;
import recharge.RechargeFragment;

/** The launcher: hosts the services home and draws it again when the session changes. */
public class MainActivity extends AppCompatActivity implements ResultHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here makes the newest instance the one that redraws, since the field holds a
        // single handler.
        AppConstants.RESULT_HANDLER = this;
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the fragment itself, so a second replace
        // is skipped.
        if (savedInstanceState == null) {
            showHome();
        }
    }

    @Override
    public void update(UserSession session, Object data, String first, String second) {
        showHome();
    }

    private void showHome() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, RechargeFragment.newInstance()).commit();
    }
}
