/*
 * Binds the update layout to UpdateActivity. It exposes the version text view for the activity to
 * fill, and routes the update button through an OnClickListener with source id 1 to
 * _internalCallbackOnClick. That method calls the activity stored by setUpdateActivity.
 */
package ir.melvono.jupiter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.melvono.jupiter.R;
import ir.melvono.jupiter.generated.callback.OnClickListener;
import ir.melvono.jupiter.view.UpdateActivity;

/**
 * Binding of layout activity_update: the update button's click calls updateActivity.update().
 */
public class ActivityUpdateBinding extends ViewDataBinding implements OnClickListener.Listener {

    public final TextView textViewVersion;
    protected UpdateActivity mUpdateActivity;

    public ActivityUpdateBinding(View root) {
        super(root);
        textViewVersion = root.findViewById(R.id.textViewVersion);
        root.findViewById(R.id.buttonUpdate).setOnClickListener(new OnClickListener(this, 1));
    }

    public void setUpdateActivity(UpdateActivity updateActivity) {
        mUpdateActivity = updateActivity;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click before setUpdateActivity is ignored. sourceId is not checked, because only one
        // button is wired, with id 1.
        if (mUpdateActivity != null) {
            mUpdateActivity.update();
        }
    }
}
