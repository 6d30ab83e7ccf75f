/*
 * Static helpers: a delayed callback on a new thread, active-network checks, and a guard against
 * starting the same screen twice in quick succession. startActivity uses sleep to clear that
 * guard, so both share the static startAgain and lastIntent state across threads.
 */
package ir.melvono.jupiter.helper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import ir.melvono.jupiter.R;

import java.util.concurrent.Callable;

public class UtilityHelper {

    private static boolean startAgain = true;
    private static Intent lastIntent;

    /**
     * Runs call on a new thread after the delay, never on the UI thread. The finally block runs it
     * even if the sleep is interrupted, and exceptions are only printed.
     */
    public static void sleep(int millis, Callable<Void> call) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(millis);
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    try {
                        call.call();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one that is not connected, gives false.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static void isNetwork(Context context, Callable<Void> call) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkAvailable = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        // When connected, call runs on the calling thread; otherwise only the connection toast is
        // shown.
        if (isNetworkAvailable) {
            try {
                call.call();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            Toast.makeText(
                    context, context.getResources().getString(R.string.problem_with_internet_connection), Toast.LENGTH_SHORT
            ).show();
        }
    }

    // Ignores repeated requests for the same start until one second after the last call
    public static void startActivity(Context context, Intent intent) {
        // filterEquals ignores extras, so two intents for the same screen with different extras
        // count as the same start.
        if (startAgain || !intent.filterEquals(lastIntent)) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            startAgain = false;
            lastIntent = intent;
        }
        sleep(1000, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                startAgain = true;
                return null;
            }
        });
    }

}
