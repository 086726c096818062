// Stand-in for Firebase's start-up call: there is no Firebase service here, so no app is set up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return null;
    }
}
