package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime's DataBindingUtil, which is served only as an AAR. It sets
 * the layout and returns the binding that the app holds for it: layout activity_update gives
 * APP_PACKAGE.databinding.ActivityUpdateBinding, built on the layout's root view.
 */
public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Unlike the library, which looks bindings up in its generated mapper, this stub finds the
        // class by name from the package and the layout.
        StringBuilder name = new StringBuilder(activity.getPackageName()).append(".databinding.");
        for (String part : activity.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (T) Class.forName(name.append("Binding").toString())
                    .getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalArgumentException("No binding for layout " + layoutId, exception);
        }
    }
}
