/*
 * Declares the data-binding class for the branch-wise collection amount item. It holds five
 * TextViews fixed at construction and a bindable SummaryRow view model. setViewModel is abstract,
 * so a concrete subclass decides how a row reaches the views. Instances come only from inflate,
 * which delegates to ViewDataBinding.inflateInternal with either the default or a given binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapters2.BranchCollectionAdapter;
import com.galnofen.its.busconnect.R;

public abstract class BranchCollectionAmountBinding extends ViewDataBinding {
  @Bindable
  protected BranchCollectionAdapter.SummaryRow mViewModel;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtCollectionAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTotal;

  protected BranchCollectionAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAmount, TextView txtBranchName, TextView txtCollectionAmount, TextView txtDate,
      TextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAmount = txtAmount;
    this.txtBranchName = txtBranchName;
    this.txtCollectionAmount = txtCollectionAmount;
    this.txtDate = txtDate;
    this.txtTotal = txtTotal;
  }

  public abstract void setViewModel(@Nullable BranchCollectionAdapter.SummaryRow viewModel);

  @NonNull
  public static BranchCollectionAmountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BranchCollectionAmountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the item layout, attaches it to root only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<BranchCollectionAmountBinding>inflateInternal(inflater, R.layout.item_branchwise_collection_amount_in_details, root, attachToRoot, component);
  }
}
