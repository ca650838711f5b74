// Stand-in for androidx.viewbinding (not served from Maven Central): the one member that the
// binding classes in com.example.sbs.databinding use.
package androidx.viewbinding;

import android.view.View;

/**
 * A class that holds the views of one layout.
 */
public interface ViewBinding {
    View getRoot();
}
