// Stand-in for androidx.viewbinding:viewbinding, which the registry does not serve: the members the app's binding classes use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
