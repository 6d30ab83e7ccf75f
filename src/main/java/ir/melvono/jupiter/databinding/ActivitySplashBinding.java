/*
 * Binds the splash layout and keeps nothing beyond the root view that ViewDataBinding holds.
 */
package ir.melvono.jupiter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_splash, which binds no view.
 */
public class ActivitySplashBinding extends ViewDataBinding {

    public ActivitySplashBinding(View root) {
        super(root);
    }
}
