package com.dg.danestaniha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows the splash layout for two seconds, then hands over to MainActivity.
 */
public class SplashScreenActivity extends Activity {

    private Thread timerThread;

    // ================================================================
    //
    // OVERRIDDEN METHODS
    // <editor-fold defaultstate="collapsed">
    // ================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);

        // show the splash for two seconds, then open the main screen
        timerThread = new Thread(){
            @Override
            public void run(){
                // Runs off the main thread. Any exception, including the interrupted sleep of
                // onDestroy, is dropped, and the main screen then never opens.
                try{
                    sleep(2000);
                    Intent intent = new Intent( getBaseContext() , MainActivity.class);
                    startActivity(intent);
                    finish();
                }catch(Exception e){
                }
            }
        };
        timerThread.start();

    }

    @Override
    protected void onDestroy() {
        // the user left during the splash: open no main screen
        timerThread.interrupt();
        super.onDestroy();
    }

    // </editor-fold>
}
