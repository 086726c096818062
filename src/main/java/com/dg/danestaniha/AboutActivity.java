/*
 * Shows the about layout and sends taps on its three buttons to WebViewActivity, using a
 * "ScreenName" extra to say which button was tapped: Facebook, Twitter or Logo. onCreate sets the
 * layout and then binds the buttons, and the activity itself is the one click listener for all
 * three.
 */
package com.dg.danestaniha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * About screen. Each of its views opens WebViewActivity on one of the studio's pages.
 */
public class AboutActivity extends Activity implements View.OnClickListener {

    // ================================================================
    //
    // METHODS
    // <editor-fold defaultstate="collapsed">
    // ================================================================
    private void bindViews() {
        // Requires the about_activity layout to be set first.
        findViewById(R.id.btnFacebook).setOnClickListener(this);
        findViewById(R.id.btnTwitter).setOnClickListener(this);
        findViewById(R.id.btnLogo).setOnClickListener(this);
    }

    // </editor-fold>
    // ================================================================
    //
    // OVERRIDDEN METHODS
    // <editor-fold defaultstate="collapsed">
    // ================================================================
    @Override
    public void onClick(View v) {
        String screenName;
        // Maps the tapped view's id to the name WebViewActivity is given. A view with any other id
        // reaches default and starts nothing.
        switch (v.getId()) {
            case R.id.btnFacebook:
                screenName = "Facebook";
                break;
            case R.id.btnTwitter:
                screenName = "Twitter";
                break;
            case R.id.btnLogo:
                screenName = "Logo";
                break;
            default:
                return;
        }
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        // AboutActivityTest builds WebViewActivity from this very intent and checks the page each
        // of the three names leads to.
        intent.putExtra("ScreenName", screenName);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        bindViews();
    }

    // </editor-fold>
}
