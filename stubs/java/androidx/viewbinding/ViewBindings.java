// Stand-in for androidx.viewbinding (not served from Maven Central): the one member that the
// binding classes in com.example.sbs.databinding use.
package androidx.viewbinding;

import android.view.View;

public class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The view with the given id in the tree under rootView, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }
}
