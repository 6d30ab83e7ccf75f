/*
 * Drives the app's screens under Robolectric against a MockWebServer on port 8080 and checks which
 * screen or URL each case reaches. The cases are a matching or other server version, no network, a
 * failed or 404 reply, and the retry and update buttons both online and offline. Helpers switch
 * the network off through the ConnectivityManager shadow and read intents that the application
 * shadow records without launching them. Tests poll for results that follow the version request,
 * and they sleep past UtilityHelper's static one-second debounce before starting anything again.
 */
package ir.melvono.jupiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import ir.melvono.jupiter.helper.UtilityHelper;
import ir.melvono.jupiter.view.NoInternetActivity;
import ir.melvono.jupiter.view.SplashActivity;
import ir.melvono.jupiter.view.UpdateActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Download link served in the version JSON and expected back in the update extras and in the
     * view intent.
     */
    private static final String LINK = "http://localhost/app.apk";
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Shut down after each test so that the next test can bind port 8080 again.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void waitForStartReset() throws Exception {
        // UtilityHelper's debounce flag is static: let the previous test's one second pass.
        Thread.sleep(1100);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * With no active network info the app acts as offline. Otherwise Robolectric reports a
     * connected network, which the online tests rely on.
     */
    private void offline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Removes and returns the oldest recorded start, or null when none is left, so each call
     * consumes one intent.
     */
    private Intent started() {
        return shadowOf(context).getNextStartedActivity();
    }

    private Intent startedWithin5s() throws Exception {
        // Polls 100 times at 50 ms, about 5 s, because the splash starts the next screen only
        // after its version request answers.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            Intent intent = started();
            if (intent != null) {
                // The extra 200 ms lets the starter run its steps after startActivity, such as
                // finishing, before the caller asserts on them.
                Thread.sleep(200);
                return intent;
            }
        }
        return null;
    }

    private SplashActivity splashWithServerVersion(String version) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"version\": \"" + version + "\", \"link\": \"" + LINK + "\"}"));
        // base_url has to point at this port for the splash's request to land here. Enqueueing the
        // reply before start is allowed.
        server.start(8080);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void assertToastShown() {
        assertEquals(context.getString(R.string.problem_with_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Offline, a click must show the toast, start nothing and leave the activity open.
     */
    private void assertOfflineClickStays(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        assertToastShown();
        assertNull(started());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void matchingVersionOpensHomeUrlThenFinishes() throws Exception {
        SplashActivity splash = splashWithServerVersion("1.0");
        Intent intent = startedWithin5s();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(context.getString(R.string.home_url), intent.getDataString());
        // The splash is not yet finishing about 200 ms after opening home_url, but it is finishing
        // a second later, so it closes after a delay.
        assertFalse(splash.isFinishing());
        Thread.sleep(1000);
        assertTrue(splash.isFinishing());
        // Confirms the request path is version.json resolved under base_url.
        assertEquals("/version.json", server.takeRequest().getPath());
    }

    @Test
    public void otherVersionStartsUpdateWithServerExtras() throws Exception {
        SplashActivity splash = splashWithServerVersion("2.0");
        Intent intent = startedWithin5s();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2.0", intent.getStringExtra("version"));
        assertEquals(LINK, intent.getStringExtra("link"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineStartsNoInternetWithoutRequest() throws Exception {
        // The server runs but must receive no request, which shows the network check comes before
        // any call.
        server.start(8080);
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(NoInternetActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void failedOrEmptyAnswerStartsNoInternet() throws Exception {
        // No server has been started yet, so the request fails to connect.
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(NoInternetActivity.class.getName(), startedWithin5s().getComponent().getClassName());
        // Waits out the debounce so the second splash can start its activity.
        Thread.sleep(1100);
        // A reachable server that answers 404 must also lead to NoInternetActivity.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start(8080);
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(NoInternetActivity.class.getName(), startedWithin5s().getComponent().getClassName());
    }

    @Test
    public void tryAgainRestartsSplashOnlyWhenConnected() throws Exception {
        NoInternetActivity activity = Robolectric.setupActivity(NoInternetActivity.class);
        activity.findViewById(R.id.buttonTryAgain).performClick();
        // Robolectric only records this start, so the test builds the next splash itself below.
        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        splashWithServerVersion("2.0");
        assertEquals(UpdateActivity.class.getName(), startedWithin5s().getComponent().getClassName());

        offline();
        assertOfflineClickStays(Robolectric.setupActivity(NoInternetActivity.class), R.id.buttonTryAgain);
    }

    @Test
    public void updateShowsServerVersionAndOpensLinkWhenConnected() {
        Intent intent = new Intent(context, UpdateActivity.class).putExtra("version", "2.0").putExtra("link", LINK);
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        // The version extra is the text UpdateActivity shows.
        assertEquals("2.0", ((TextView) activity.findViewById(R.id.textViewVersion)).getText().toString());
        activity.findViewById(R.id.buttonUpdate).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(LINK, view.getDataString());

        offline();
        assertOfflineClickStays(activity, R.id.buttonUpdate);
    }

    @Test
    public void isNetworkRunsCallableOnlyWhenConnected() {
        AtomicInteger runs = new AtomicInteger();
        Callable<Void> call = () -> {
            runs.incrementAndGet();
            return null;
        };
        // Robolectric's default connected network lets the callable run once.
        UtilityHelper.isNetwork(context, call);
        assertEquals(1, runs.get());
        offline();
        UtilityHelper.isNetwork(context, call);
        assertEquals(1, runs.get());
        assertToastShown();
    }

    @Test
    public void secondStartWithinOneSecondIsIgnored() throws Exception {
        Intent intent = new Intent(context, SplashActivity.class);
        UtilityHelper.startActivity(context, intent);
        // This call falls inside the one-second window, so only the first start is recorded.
        UtilityHelper.startActivity(context, intent);
        assertEquals(intent, started());
        assertNull(started());
        Thread.sleep(1100);
        UtilityHelper.startActivity(context, intent);
        assertEquals(intent, started());
    }
}
