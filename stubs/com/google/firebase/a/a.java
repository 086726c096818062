// Stand-in for Firebase's start-up call: there is no Firebase service here, so it does nothing.
package com.google.firebase.a;

import android.content.Context;

public class a {
    public static void a(Context context) {
    }
}
