package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Android Browser Helper's TwaLauncher, which no registry here serves: launch opens the
 * URL with an ACTION_VIEW intent, in the browser that a trusted web activity hands to.
 */
public class TwaLauncher {

    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    /**
     * Unlike the library, this never checks for a trusted web activity provider.
     */
    public void launch(Uri url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void destroy() {
        // Nothing to release: no browser session is bound.
    }
}
