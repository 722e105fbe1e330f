/*
 * Gives subclasses and callers fixed references to six views of an app bar screen, so they need no
 * lookups. A subclass passes the views into the protected constructor. That constructor hands the
 * binding component, root and local field count to the data binding base, then stores the views in
 * public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Data binding base class holding the app bar, back button, coordinator, layouts and title views.
 */
public abstract class AppBarContentBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageButton backButton;
    public final CoordinatorLayout coordinator;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;

    protected AppBarContentBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppBarLayout appBar,
                                   ImageButton backButton,
                                   CoordinatorLayout coordinator,
                                   LinearLayout headerLayout,
                                   LinearLayout footerLayout,
                                   TextView titleText) {
        // Java requires the base constructor to run first. The view fields are set once here and
        // cannot be reassigned, so a binding keeps the same six views for its whole life.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.coordinator = coordinator;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
}
