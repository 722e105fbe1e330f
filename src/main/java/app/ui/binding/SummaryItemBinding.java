/*
 * Data binding implementation that fills five text views from a BranchCollectionAdapter.SummaryRow
 * view model. The constructor maps the layout's views into an array, hands five of them to the
 * superclass and schedules a first rebind. setViewModel and invalidateAll record changes as bits
 * in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * same lock and copies the row's strings into the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters2.BranchCollectionAdapter;

public class SummaryItemBinding extends BranchCollectionAmountBinding  {

    // views
    private final android.widget.LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is given 6 because the array holds the root at index 0 and five text views
        // at indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtBranchName.setTag(null);
        this.txtCollectionAmount.setTag(null);
        this.txtDate.setTag(null);
        this.txtTotal.setTag(null);
        this.txtAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only the 0x2 bit, which executeBindings
                // treats like a view-model change because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BranchCollectionAdapter.SummaryRow viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The 0x1 bit makes the next executeBindings copy this row's strings; a null row makes
            // it pass null to every text view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGst = null;
        java.lang.String viewModelBaseFare = null;
        java.lang.String viewModelTotal = null;
        app.adapters2.BranchCollectionAdapter.SummaryRow viewModel = this.mViewModel;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.gst
                    viewModelGst = viewModel.getGst();
                    // read viewModel.baseFare
                    viewModelBaseFare = viewModel.getBaseFare();
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotal();
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Getters map to views as written: baseFare to txtBranchName, gst to
            // txtCollectionAmount, amount to txtDate, total to txtTotal and label to txtAmount;
            // with a null view model all five receive null.
            TextViewBindingAdapter.setText(this.txtBranchName, viewModelBaseFare);
            TextViewBindingAdapter.setText(this.txtCollectionAmount, viewModelGst);
            TextViewBindingAdapter.setText(this.txtDate, viewModelAmount);
            TextViewBindingAdapter.setText(this.txtTotal, viewModelTotal);
            TextViewBindingAdapter.setText(this.txtAmount, viewModelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
