package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data binding runtime's ViewDataBinding, which is served only as an AAR: it holds
 * the root view of the bound layout.
 */
public abstract class ViewDataBinding {

    protected final View mRoot;

    /**
     * Unlike the library's constructor, this takes only the root view.
     */
    protected ViewDataBinding(View root) {
        mRoot = root;
    }
}
