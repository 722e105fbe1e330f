/*
 * Copies an AgentReportRow's title and value into two text views. The constructor maps the
 * layout's three views, marks the binding dirty and requests a rebind. executeBindings then reads
 * the inherited item field and writes both texts when a bit in mask 0x3 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnofen.its.busconnect.api.response.AgentReportResponse.AgentReportRow;

public class BranchNameBinding extends TitleValueItemBinding  {

    public BranchNameBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the mapped array is the root layout and slots 1 and 2 are the title and value
        // text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseIntArray));
    }
    private BranchNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        markDirty();
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIntArray = null;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change flagged while the texts are written sets a
            // fresh bit and triggers another pass.
            this.dirtyFlags = 0;
        }
        AgentReportRow item = this.item;
        String valueTextJavaLangStringNullValueText = null;
        String presenterRowTitle = null;

        // After construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both texts are
        // written; a null item leaves both set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getTitle()
                    presenterRowTitle = item.getTitle();
                    // read item.getValue()
                    valueTextJavaLangStringNullValueText = item.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, presenterRowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextJavaLangStringNullValueText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
