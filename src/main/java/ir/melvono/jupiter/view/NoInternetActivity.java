/*
 * Shown when no connection is found. The screen passes itself to its layout binding. Once a
 * connection exists, tryAgain returns to the splash screen so the version check runs again.
 */
package ir.melvono.jupiter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.melvono.jupiter.R;
import ir.melvono.jupiter.databinding.ActivityNoInternetBinding;
import ir.melvono.jupiter.helper.UtilityHelper;

public class NoInternetActivity extends AppCompatActivity {

    ActivityNoInternetBinding activityNoInternetBinding;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityNoInternetBinding = DataBindingUtil.setContentView(this, R.layout.activity_no_internet);
        activityNoInternetBinding.setNoInternetActivity(this);
        context = this;
    }

    public void tryAgain() {
        if (UtilityHelper.isNetworkAvailable(context)) {
            UtilityHelper.startActivity(context, new Intent(context, SplashActivity.class));
            // Finishing removes this screen from the back stack, so leaving the splash flow does
            // not land here again.
            finish();
        } else {
            Toast.makeText(context, getResources().getString(R.string.problem_with_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

}
