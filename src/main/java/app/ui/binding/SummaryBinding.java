/*
 * Declares twelve text labels for a data-binding layout on top of ViewDataBinding. The class is
 * abstract, so a concrete subclass supplies the layout-specific binding logic and passes the label
 * views in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {


  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  /**
   * Passes the binding component, root view and local field count straight to ViewDataBinding,
   * then stores the twelve labels exactly as received, with no null checks.
   */
  protected SummaryBinding(Object _bindingComponent,
                           View _root, int _localFieldCount, TextView label1,
                           TextView label2,
                           TextView label3,
                           TextView label4,
                           TextView label5,
                           TextView label6,
                           TextView label7,
                           TextView label8,
                           TextView label9,
                           TextView label10,
                           TextView label11,
                           TextView label12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
  }
}
