/*
 * Startup screen that reads the installed version name, asks the server for the current version
 * through Retrofit, and routes on the reply. A matching version opens the home page in a Trusted
 * Web Activity via openTwa. A different version opens UpdateActivity with the reply's version and
 * link. No network, an empty body or a failed call opens NoInternetActivity. Every route finishes
 * this activity, the openTwa route only after a delay, and onDestroy releases the launcher if one
 * was made.
 */
package ir.melvono.jupiter.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.androidbrowserhelper.trusted.TwaLauncher;

import ir.melvono.jupiter.R;
import ir.melvono.jupiter.databinding.ActivitySplashBinding;
import ir.melvono.jupiter.helper.RetrofitHelper;
import ir.melvono.jupiter.helper.UtilityHelper;
import ir.melvono.jupiter.model.VersionModel;

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding activitySplashBinding;
    Context context;
    String version;
    TwaLauncher twaLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySplashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        context = this;
        RetrofitHelper retrofitHelper = new RetrofitHelper(context);

        try {
            // The manifest's versionName, compared later against the server's value.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }

        // Without a connection the request is never sent, and the no-internet screen opens at
        // once.
        if (UtilityHelper.isNetworkAvailable(context)) {
            retrofitHelper.Get().Versions().enqueue(new Callback<VersionModel>() {
                @Override
                public void onResponse(Call<VersionModel> call, Response<VersionModel> response) {
                    // An empty body is handled as a failed call, so it also leads to the
                    // no-internet screen.
                    if (response.body() == null) {
                        onFailure(call, null);
                    } else if (version.equalsIgnoreCase(response.body().version)) {
                        openTwa();
                    } else {
                        UtilityHelper.startActivity(context, new Intent(context, UpdateActivity.class)
                                .putExtra("version", response.body().version)
                                .putExtra("link", response.body().link)
                        );
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<VersionModel> call, Throwable t) {
                    // Any transport failure, not only a missing connection, ends on the
                    // no-internet screen.
                    UtilityHelper.startActivity(context, new Intent(context, NoInternetActivity.class));
                    finish();
                }
            });
        } else {
            UtilityHelper.startActivity(context, new Intent(context, NoInternetActivity.class));
            finish();
        }


    }

    private void openTwa() {
        // The launch runs at 2 s and finish at 3 s, and is skipped once onDestroy has run, so a
        // launcher that is set gets destroyed.
        UtilityHelper.sleep(2000, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (isDestroyed()) {
                    return null;
                }
                twaLauncher = new TwaLauncher(context);
                twaLauncher.launch(Uri.parse(getResources().getString(R.string.home_url)));
                return null;
            }
        });
        UtilityHelper.sleep(3000, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                finish();
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the delayed launch in openTwa never ran, as on the update and no-internet
        // routes.
        if (twaLauncher != null) {
            twaLauncher.destroy();
        }
    }

}
