/*
 * Binds the no-internet layout to NoInternetActivity. The constructor gives the try-again button
 * an OnClickListener built on this binding with source id 1, whose callback arrives in
 * _internalCallbackOnClick. That method forwards to whichever activity setNoInternetActivity
 * stored last.
 */
package ir.melvono.jupiter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.melvono.jupiter.R;
import ir.melvono.jupiter.generated.callback.OnClickListener;
import ir.melvono.jupiter.view.NoInternetActivity;

/**
 * Binding of layout activity_no_internet: the try-again button's click calls
 * noInternetActivity.tryAgain().
 */
public class ActivityNoInternetBinding extends ViewDataBinding implements OnClickListener.Listener {

    protected NoInternetActivity mNoInternetActivity;

    public ActivityNoInternetBinding(View root) {
        super(root);
        root.findViewById(R.id.buttonTryAgain).setOnClickListener(new OnClickListener(this, 1));
    }

    public void setNoInternetActivity(NoInternetActivity noInternetActivity) {
        mNoInternetActivity = noInternetActivity;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The activity is null until setNoInternetActivity runs, so a click before then is dropped
        // instead of throwing.
        if (mNoInternetActivity != null) {
            mNoInternetActivity.tryAgain();
        }
    }
}
