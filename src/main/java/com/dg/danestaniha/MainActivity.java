/*
 * Shows one entry at a time from a JSON list in the app assets, paints a matching background
 * picture, and passes the shown text on to other apps. onCreate binds the views, starts Firebase
 * and an ad request, parses data.json into danestaniArray and shows entry 0. onClick then reads
 * that shared array to show random entries, and builds share intents from whatever text is on
 * screen. bindViews has to run before any entry is shown, because showBackground and the text
 * updates use the views it looks up.
 */
package com.dg.danestaniha;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {

    // ================================================================
    //
    // VARIABLES
    // <editor-fold defaultstate="collapsed">
    // ================================================================
    TextView contentText;
    Button nextButton;
    ImageView aboutImage
            , backgroundImage;
    Button twitterButton
            , facebookButton
            , mailButton
            , technoratiButton;
    Typeface typeface;
    /**
     * Entries under the "Danestani" key, each read for "txtDanest" text and an optional "txtPix"
     * picture key; stays null if loading in onCreate fails.
     */
    JSONArray danestaniArray;
    /**
     * Starts at 0 so the first entry appears on launch; every Next tap replaces it with a random
     * index.
     */
    int currentIndex = 0;
    Random random = new Random();

    /******Admob***/
    private AdView adView;


    // ================================================================
    //
    // METHODS
    // <editor-fold defaultstate="collapsed">
    // ================================================================
    private static String readStream(InputStream is) {
        // Lines are joined with no separator, so "a\nb" becomes "ab"; on an IOException the text
        // read so far is returned. Closing the BufferedReader in finally also closes the wrapped
        // stream.
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader reader = null;
        try {

            reader = new BufferedReader(new InputStreamReader(is));
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Looks up each view the screen uses and makes this activity their click listener; the content
     * text is registered too, so tapping it acts like the Next button. The asset font is applied
     * to the content text only.
     */
    private void bindViews() {

        typeface = Typeface.createFromAsset(getAssets(), "fonts/BMehrBold.ttf");

        technoratiButton = (Button) findViewById(R.id.btnTechnorati);
        mailButton = (Button) findViewById(R.id.btnMail);
        facebookButton = (Button) findViewById(R.id.btnFacebook);
        twitterButton = (Button) findViewById(R.id.btnTwitter);

        aboutImage = (ImageView) findViewById(R.id.imgAbout);
        backgroundImage = (ImageView) findViewById(R.id.imgBack);


        nextButton = (Button) findViewById(R.id.btnNext);

        contentText = (TextView) findViewById(R.id.txtContent);

        nextButton.setOnClickListener(this);

        aboutImage.setOnClickListener(this);
        technoratiButton.setOnClickListener(this);
        mailButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        contentText.setOnClickListener(this);

        //set typefaces
        contentText.setTypeface(typeface);
    }

    private void showBackground(String txt) {

      //Animation

        Animation animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // Overrides whatever duration the animation resource declares.
        animationFadeIn.setDuration(3000);

        backgroundImage.startAnimation(animationFadeIn);

        // Keys match exactly and case-sensitively; an unknown key still starts the fade but keeps
        // the previous background.
        if (txt.equals("bear"))
            backgroundImage.setBackgroundResource(R.drawable.bear);
        else if (txt.equals("bee"))
            backgroundImage.setBackgroundResource(R.drawable.bee);
        else if (txt.equals("bird"))
            backgroundImage.setBackgroundResource(R.drawable.bird);
        else if (txt.equals("brain"))
            backgroundImage.setBackgroundResource(R.drawable.brain);
        else if (txt.equals("cat"))
            backgroundImage.setBackgroundResource(R.drawable.cat);
        else if (txt.equals("dog"))
            backgroundImage.setBackgroundResource(R.drawable.dog);
        else if (txt.equals("earth"))
            backgroundImage.setBackgroundResource(R.drawable.earth);
        else if (txt.equals("einstein"))
            backgroundImage.setBackgroundResource(R.drawable.einstein);
        else if (txt.equals("eye"))
            backgroundImage.setBackgroundResource(R.drawable.eye);
        else if (txt.equals("heart"))
            backgroundImage.setBackgroundResource(R.drawable.heart);
        else if (txt.equals("horse"))
            backgroundImage.setBackgroundResource(R.drawable.horse);
        else if (txt.equals("human"))
            backgroundImage.setBackgroundResource(R.drawable.human);
        else if (txt.equals("sleep"))
            backgroundImage.setBackgroundResource(R.drawable.sleep);
        else if (txt.equals("stamp"))
            backgroundImage.setBackgroundResource(R.drawable.stamp);
        else if (txt.equals("sun"))
            backgroundImage.setBackgroundResource(R.drawable.sun);
        else if (txt.equals("tv"))
            backgroundImage.setBackgroundResource(R.drawable.tv);
        else if (txt.equals("water"))
            backgroundImage.setBackgroundResource(R.drawable.water);

    }

    // </editor-fold>
    // ================================================================
    //
    // OVERRIDDEN METHODS
    // <editor-fold defaultstate="collapsed">
    // ================================================================
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.imgAbout: {

                final Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(intent);
            }

            break;
            case R.id.btnNext:
            case R.id.txtContent: {

                // nextInt throws when the array is empty, so at least one entry is needed; draws
                // are independent, so the same entry can come up twice in a row.
                currentIndex = random.nextInt(danestaniArray.length());
                JSONObject json = null;
                try {
                    json = danestaniArray.getJSONObject(currentIndex);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // optString yields an empty string when "txtDanest" is absent.
                String content = json.optString("txtDanest").toString();

                if (json.has("txtPix")) {
                    showBackground(json.optString("txtPix").toString());
                } else {
                    // Entries without a picture key clear the previous background instead of
                    // keeping it.
                    backgroundImage.setBackground(null);
                }


                contentText.setText(content);
                // Loaded again on each tap so the pulse replays for every new text.
                Animation animationPulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
                contentText.startAnimation(animationPulse);
            }
            break;
            case R.id.btnTwitter: {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, contentText.getText().toString());
                // Generic send with a wildcard type, so the chooser offers every app that accepts
                // ACTION_SEND.
                share.setType("*/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Send"));
            }
            break;
            case R.id.btnFacebook: {

                String contentTxt = "دانش" + "\n" + contentText.getText().toString() + "\n" + "\n";
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The second EXTRA_TEXT put replaces this one under the same key, so only
                // contentTxt is sent.
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Content to share");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, contentTxt);
                // Lists activities able to take the plain-text send and launches the first whose
                // class name contains "facebook"; if none matches, the case reaches break and
                // nothing opens.
                List<ResolveInfo> matches = getApplicationContext().getPackageManager().
                        queryIntentActivities(sharingIntent, 0);
                for (ResolveInfo info : matches) {
                    if (info.activityInfo.name.contains("facebook")) {
                        ActivityInfo activityInfo = info.activityInfo;
                        ComponentName cn = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        sharingIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // NEW_TASK is needed because the launch goes through the application
                        // context rather than the activity.
                        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        sharingIntent.setComponent(cn);
                        getApplicationContext().startActivity(sharingIntent);
                        return;
                    }
                }

            }
            break;
            case R.id.btnTechnorati: {

                // An "sms:" URI with no number opens a messaging composer with the text prefilled
                // through "sms_body".
                Uri uri = Uri.parse("sms:");
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.putExtra("sms_body", contentText.getText().toString());
                startActivity(i);

            }
            break;
            case R.id.btnMail: {
                final Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                // setType clears the mailto data set just before, so the chooser is built from the
                // text/plain type alone.
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_TEXT, contentText.getText().toString());
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            }
            break;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, and bindViews must run before the data load
        // below uses the bound views.
        setContentView(R.layout.activity_main);

        bindViews();
        FirebaseApp.initializeApp(this);
        // Fetch the Instance ID token; its value is kept out of the log
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only whether a token came back is logged, not the token itself.
        Log.d("", "Refreshed token: " + (refreshedToken != null ? "received" : "none"));

        //Admob
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The listener only logs ad events; none of them changes the screen.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Ads", "onAdFailedToLoad");

            }

            @Override
            public void onAdOpened() {
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "onAdClosed");
            }
        });



        String contentTxt;

        AssetManager am = getAssets();
        String json = "";
        JSONObject jObject;
        try {
            // Any failure in this block, such as a missing file, malformed JSON, a missing
            // "Danestani" key or an empty list, is swallowed, leaving the layout's text on screen
            // and danestaniArray possibly null.
            InputStream is = am.open("data.json");
            json = readStream(is);
            jObject = new JSONObject(json);
            danestaniArray = jObject.optJSONArray("Danestani");

            JSONObject finalJsonObj;

            // currentIndex is still 0 here, so launch shows the first entry.
            finalJsonObj = danestaniArray.getJSONObject(currentIndex);


            if (finalJsonObj.has("txtPix")) {
                showBackground(finalJsonObj.optString("txtPix").toString());
            } else {
                backgroundImage.setBackground(null);
            }
            contentTxt = finalJsonObj.optString("txtDanest").toString();

            contentText.setText(contentTxt);

        } catch (Exception e) {
        }


    }

    // </editor-fold>
}
