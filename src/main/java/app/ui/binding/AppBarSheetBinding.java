/*
 * Binds a data-binding layout whose root is a CoordinatorLayout, handing the app bar, cancel
 * button, header layout, bottom-sheet layout and toolbar text view to the AppBarContentBinding
 * superclass. The public constructor collects views into a seven-slot array through mapBindings,
 * and the private one casts each slot to the type the superclass expects and binds slot 2 as an
 * included SendSmsBottomSheetBinding. One dirty-flag field links markDirty, hasPendingBindings and
 * executeBindings; there are no bound variables, so a rebind only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galnofen.its.busconnect.R;

public class AppBarSheetBinding extends AppBarContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, covering slots 3 to 6; slots 0 to 2
        // (root, header layout, included view) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom_sheet_view, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.nameToolbar, 5);
        sViewsWithIds.put(R.id.cancelBtn, 6);
    }
    /**
     * Starts at -1 so a new binding counts as pending; markDirty sets it to 1 and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final SendSmsBottomSheetBinding mboundView2;

    public AppBarSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array length and must exceed the highest slot used, which is 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppBarSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (ImageButton) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            );
        this.coordinator.setTag(null);
        this.headerLayout.setTag(null);
        // Slot 2 may be null, which leaves mboundView2 null instead of failing.
        this.mboundView2 = (bindings[2] != null) ? SendSmsBottomSheetBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
