/*
 * Tells the user an update exists: it shows the version name passed by SplashActivity and, from
 * update, opens the passed link.
 */
package ir.melvono.jupiter.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.melvono.jupiter.R;
import ir.melvono.jupiter.databinding.ActivityUpdateBinding;
import ir.melvono.jupiter.helper.UtilityHelper;

public class UpdateActivity extends AppCompatActivity {

    ActivityUpdateBinding activityUpdateBinding;
    Context context;
    String version;
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activityUpdateBinding = DataBindingUtil.setContentView(this, R.layout.activity_update);
        activityUpdateBinding.setUpdateActivity(this);
        // Reads the "version" and "link" extras under the same keys SplashActivity writes.
        Bundle bundle = getIntent().getExtras();
        version = bundle.getString("version");
        link = bundle.getString("link");
        activityUpdateBinding.textViewVersion.setText(version);
    }

    public void update() {
        if (UtilityHelper.isNetworkAvailable(context)) {
            // ACTION_VIEW lets the system choose an app, such as a browser, for the link. This
            // screen is not finished, so the user can come back to it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else {
            Toast.makeText(context, getResources().getString(R.string.problem_with_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

}
