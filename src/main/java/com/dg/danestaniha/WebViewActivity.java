/*
 * Displays one of three fixed web pages in a WebView, picked by the "ScreenName" string extra of
 * the launching intent. The view is looked up before the extra is read, so the page load has a
 * target.
 */
package com.dg.danestaniha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity{
    // ================================================================
    //
    // VARIABLES
    // <editor-fold defaultstate="collapsed">
    // ================================================================
    WebView webView;
    String screenName;


    // ================================================================
    //
    // METHODS
    // <editor-fold defaultstate="collapsed">
    // ================================================================
    private  void bindViews() {
        webView = (WebView) findViewById(R.id.webView);
    }
    // </editor-fold>
    // ================================================================
    //
    // OVERRIDDEN METHODS
    // <editor-fold defaultstate="collapsed">
    // ================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);

        bindViews();

        Intent i = getIntent();
        // getStringExtra returns null when the extra is missing, and the equals call below then
        // throws, so callers must supply ScreenName.
        screenName = i.getStringExtra("ScreenName");

        // Matches "Facebook", "Twitter" or "Logo" exactly and case-sensitively; any other value
        // leaves the WebView empty.
        if (screenName.equals("Facebook"))
            webView.loadUrl("http://www.facebook.com/examplestudio");
        else  if (screenName.equals("Twitter"))
            webView.loadUrl("http://www.twitter.com/examplestudio");
        else  if (screenName.equals("Logo"))
            webView.loadUrl("http://studio.example/");

    }

}
