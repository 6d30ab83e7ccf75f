/*
 * Starts SplashActivity under Robolectric against whatever server base_url names, then polls every
 * 50 ms for about 5 s and prints the first thing the splash starts. An intent with a component is
 * another screen of the app and is printed with its extras. One without a component is a URL
 * opened by a view intent.
 */
package ir.melvono.jupiter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ir.melvono.jupiter.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, against the version server running at base_url, and prints
 * what the splash starts next. Left out of the test run by its name; run it with
 * mvn -B -ntp -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // A null after 100 polls means the splash started nothing in time.
        if (next == null) {
            System.out.println("Nothing started within 5 s");
        } else if (next.getComponent() != null) {
            System.out.println("Started " + next.getComponent().getShortClassName() + " with " + next.getExtras());
        } else {
            System.out.println("Opened " + next.getDataString());
        }
    }
}
