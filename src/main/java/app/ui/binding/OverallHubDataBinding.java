/*
 * Binds the overall hub data dialog layout, whose root must be a ConstraintLayout, to typed
 * fields. These are a close button, two nested containers, value and title TextViews for a Cum
 * group and a Prev group, month and total titles, two variance TextViews and eight plain View
 * fields. inflate creates the tree and passes it to bind. bind resolves twenty-eight children by
 * id, one after another, and calls the private constructor only when every one is present. The
 * first id not found ends the search and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galnofen.its.busconnect.R;

public final class OverallHubDataBinding {
  /**
   * The dialog's root ConstraintLayout, returned by getRoot. bind sets it by casting the view it
   * receives, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The MaterialButton type is enforced by the cast at the assignment in bind. A plain Button
   * under btn_close would throw ClassCastException there.
   */
  @NonNull
  public final MaterialButton btnClose;

  /**
   * Both containers are found with findChildViewById, which searches only below the root. Each
   * must therefore be a descendant, not the root view itself.
   */
  @NonNull
  public final ConstraintLayout constraintCurrentMonth;

  @NonNull
  public final ConstraintLayout constraintPrevMonth;

  /**
   * Value and title TextViews come in pairs, each tvX with a matching tvXTitle, in both the Cum
   * and Prev groups. bind fetches each value before its title.
   */
  @NonNull
  public final TextView tvCumAvgInRs;

  @NonNull
  public final TextView tvCumAvgInRsTitle;

  @NonNull
  public final TextView tvCumInPer;

  @NonNull
  public final TextView tvCumInPerTitle;

  @NonNull
  public final TextView tvCumNoOfTicketSold;

  @NonNull
  public final TextView tvCumNoOfTicketSoldTitle;

  @NonNull
  public final TextView tvCurrentMonthTitle;

  @NonNull
  public final TextView tvPrevAvgInRs;

  @NonNull
  public final TextView tvPrevAvgInRsTitle;

  @NonNull
  public final TextView tvPrevInPer;

  @NonNull
  public final TextView tvPrevInPerTitle;

  @NonNull
  public final TextView tvPrevMonthTitle;

  @NonNull
  public final TextView tvPrevNoOfTicketSold;

  @NonNull
  public final TextView tvPrevNoOfTicketSoldTitle;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvVarianceCUM;

  @NonNull
  public final TextView tvVarianceCUMNetAmount;

  /**
   * Declared as plain View, so any widget type under these ids passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewCumAvgInRs;

  @NonNull
  public final View viewCumInPer;

  @NonNull
  public final View viewCumNoOfTicketSold;

  @NonNull
  public final View viewCurrentMonth;

  @NonNull
  public final View viewPrevAvgInRs;

  @NonNull
  public final View viewPrevInPer;

  @NonNull
  public final View viewPrevMonth;

  @NonNull
  public final View viewPrevNoOfTicketSold;

  /**
   * Private: instances are built only by bind after all twenty-eight lookups have returned
   * non-null views, so no field is left null.
   */
  private OverallHubDataBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull ConstraintLayout constraintCurrentMonth,
      @NonNull ConstraintLayout constraintPrevMonth, @NonNull TextView tvCumAvgInRs,
      @NonNull TextView tvCumAvgInRsTitle, @NonNull TextView tvCumInPer,
      @NonNull TextView tvCumInPerTitle, @NonNull TextView tvCumNoOfTicketSold,
      @NonNull TextView tvCumNoOfTicketSoldTitle, @NonNull TextView tvCurrentMonthTitle,
      @NonNull TextView tvPrevAvgInRs, @NonNull TextView tvPrevAvgInRsTitle,
      @NonNull TextView tvPrevInPer, @NonNull TextView tvPrevInPerTitle,
      @NonNull TextView tvPrevMonthTitle, @NonNull TextView tvPrevNoOfTicketSold,
      @NonNull TextView tvPrevNoOfTicketSoldTitle, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvVarianceCUM, @NonNull TextView tvVarianceCUMNetAmount,
      @NonNull View viewCumAvgInRs, @NonNull View viewCumInPer, @NonNull View viewCumNoOfTicketSold,
      @NonNull View viewCurrentMonth, @NonNull View viewPrevAvgInRs, @NonNull View viewPrevInPer,
      @NonNull View viewPrevMonth, @NonNull View viewPrevNoOfTicketSold) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintCurrentMonth = constraintCurrentMonth;
    this.constraintPrevMonth = constraintPrevMonth;
    this.tvCumAvgInRs = tvCumAvgInRs;
    this.tvCumAvgInRsTitle = tvCumAvgInRsTitle;
    this.tvCumInPer = tvCumInPer;
    this.tvCumInPerTitle = tvCumInPerTitle;
    this.tvCumNoOfTicketSold = tvCumNoOfTicketSold;
    this.tvCumNoOfTicketSoldTitle = tvCumNoOfTicketSoldTitle;
    this.tvCurrentMonthTitle = tvCurrentMonthTitle;
    this.tvPrevAvgInRs = tvPrevAvgInRs;
    this.tvPrevAvgInRsTitle = tvPrevAvgInRsTitle;
    this.tvPrevInPer = tvPrevInPer;
    this.tvPrevInPerTitle = tvPrevInPerTitle;
    this.tvPrevMonthTitle = tvPrevMonthTitle;
    this.tvPrevNoOfTicketSold = tvPrevNoOfTicketSold;
    this.tvPrevNoOfTicketSoldTitle = tvPrevNoOfTicketSoldTitle;
    this.tvTotalTitle = tvTotalTitle;
    this.tvVarianceCUM = tvVarianceCUM;
    this.tvVarianceCUMNetAmount = tvVarianceCUMNetAmount;
    this.viewCumAvgInRs = viewCumAvgInRs;
    this.viewCumInPer = viewCumInPer;
    this.viewCumNoOfTicketSold = viewCumNoOfTicketSold;
    this.viewCurrentMonth = viewCurrentMonth;
    this.viewPrevAvgInRs = viewPrevAvgInRs;
    this.viewPrevInPer = viewPrevInPer;
    this.viewPrevMonth = viewPrevMonth;
    this.viewPrevNoOfTicketSold = viewPrevNoOfTicketSold;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind or produced by inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverallHubDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverallHubDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // leaving attachment to the following step.
    View root = inflater.inflate(R.layout.dialog_business_share_overall_hub_data, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverallHubDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave with a single break. The code after the block
    // runs only on that path.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. When several ids are
      // absent, the message names the earliest one in this sequence, starting with btn_close.
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraint_current_month;
      ConstraintLayout constraintCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (constraintCurrentMonth == null) {
        break missingId;
      }

      id = R.id.constraint_prev_month;
      ConstraintLayout constraintPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (constraintPrevMonth == null) {
        break missingId;
      }

      // The Cum value/title pairs come first, three pairs in all, each value id looked up before
      // its _title id.
      id = R.id.tv_cum_avg_in_rs;
      TextView tvCumAvgInRs = ViewBindings.findChildViewById(rootView, id);
      if (tvCumAvgInRs == null) {
        break missingId;
      }

      id = R.id.tv_cum_avg_in_rs_title;
      TextView tvCumAvgInRsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCumAvgInRsTitle == null) {
        break missingId;
      }

      id = R.id.tv_cum_in_per;
      TextView tvCumInPer = ViewBindings.findChildViewById(rootView, id);
      if (tvCumInPer == null) {
        break missingId;
      }

      id = R.id.tv_cum_in_per_title;
      TextView tvCumInPerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCumInPerTitle == null) {
        break missingId;
      }

      id = R.id.tv_cum_no_of_ticket_sold;
      TextView tvCumNoOfTicketSold = ViewBindings.findChildViewById(rootView, id);
      if (tvCumNoOfTicketSold == null) {
        break missingId;
      }

      id = R.id.tv_cum_no_of_ticket_sold_title;
      TextView tvCumNoOfTicketSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCumNoOfTicketSoldTitle == null) {
        break missingId;
      }

      // The current month title sits between the Cum and Prev groups; the previous month title
      // follows the Prev pairs.
      id = R.id.tv_current_month_title;
      TextView tvCurrentMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthTitle == null) {
        break missingId;
      }

      // The Prev group repeats the Cum group's id pattern with prev in place of cum, value before
      // title.
      id = R.id.tv_prev_avg_in_rs;
      TextView tvPrevAvgInRs = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevAvgInRs == null) {
        break missingId;
      }

      id = R.id.tv_prev_avg_in_rs_title;
      TextView tvPrevAvgInRsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevAvgInRsTitle == null) {
        break missingId;
      }

      id = R.id.tv_prev_in_per;
      TextView tvPrevInPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevInPer == null) {
        break missingId;
      }

      id = R.id.tv_prev_in_per_title;
      TextView tvPrevInPerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevInPerTitle == null) {
        break missingId;
      }

      id = R.id.tv_prev_month_title;
      TextView tvPrevMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_prev_no_of_ticket_sold;
      TextView tvPrevNoOfTicketSold = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevNoOfTicketSold == null) {
        break missingId;
      }

      id = R.id.tv_prev_no_of_ticket_sold_title;
      TextView tvPrevNoOfTicketSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevNoOfTicketSoldTitle == null) {
        break missingId;
      }

      // tv_total_title is bound alone, with no separate value field in this class.
      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The two variance TextViews have no title fields of their own and are looked up back to
      // back.
      id = R.id.tv_VarianceCUM;
      TextView tvVarianceCUM = ViewBindings.findChildViewById(rootView, id);
      if (tvVarianceCUM == null) {
        break missingId;
      }

      id = R.id.tv_VarianceCUMNetAmount;
      TextView tvVarianceCUMNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVarianceCUMNetAmount == null) {
        break missingId;
      }

      // Eight plain View lookups follow: three for the Cum items, one for the current month, three
      // for the Prev items and one for the previous month. A null from any of them still aborts
      // the whole bind.
      id = R.id.view_cum_avg_in_rs;
      View viewCumAvgInRs = ViewBindings.findChildViewById(rootView, id);
      if (viewCumAvgInRs == null) {
        break missingId;
      }

      id = R.id.view_cum_in_per;
      View viewCumInPer = ViewBindings.findChildViewById(rootView, id);
      if (viewCumInPer == null) {
        break missingId;
      }

      id = R.id.view_cum_no_of_ticket_sold;
      View viewCumNoOfTicketSold = ViewBindings.findChildViewById(rootView, id);
      if (viewCumNoOfTicketSold == null) {
        break missingId;
      }

      id = R.id.view_current_month;
      View viewCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentMonth == null) {
        break missingId;
      }

      id = R.id.view_prev_avg_in_rs;
      View viewPrevAvgInRs = ViewBindings.findChildViewById(rootView, id);
      if (viewPrevAvgInRs == null) {
        break missingId;
      }

      id = R.id.view_prev_in_per;
      View viewPrevInPer = ViewBindings.findChildViewById(rootView, id);
      if (viewPrevInPer == null) {
        break missingId;
      }

      id = R.id.view_prev_month;
      View viewPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewPrevMonth == null) {
        break missingId;
      }

      id = R.id.view_prev_no_of_ticket_sold;
      View viewPrevNoOfTicketSold = ViewBindings.findChildViewById(rootView, id);
      if (viewPrevNoOfTicketSold == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only once all twenty-eight
      // children were found.
      return new OverallHubDataBinding((ConstraintLayout) rootView, btnClose,
          constraintCurrentMonth, constraintPrevMonth, tvCumAvgInRs, tvCumAvgInRsTitle, tvCumInPer,
          tvCumInPerTitle, tvCumNoOfTicketSold, tvCumNoOfTicketSoldTitle, tvCurrentMonthTitle,
          tvPrevAvgInRs, tvPrevAvgInRsTitle, tvPrevInPer, tvPrevInPerTitle, tvPrevMonthTitle,
          tvPrevNoOfTicketSold, tvPrevNoOfTicketSoldTitle, tvTotalTitle, tvVarianceCUM,
          tvVarianceCUMNetAmount, viewCumAvgInRs, viewCumInPer, viewCumNoOfTicketSold,
          viewCurrentMonth, viewPrevAvgInRs, viewPrevInPer, viewPrevMonth, viewPrevNoOfTicketSold);
    }
    // Reached only through a break, with id still holding the constant set just before the failed
    // lookup. For example, if the TextView under tv_total_title is absent, id is
    // R.id.tv_total_title and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
