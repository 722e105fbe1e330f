/*
 * Gives direct access to the views of the activity_occupancy_revenue_dashboard layout, whose root
 * is a NestedScrollView. inflate builds the tree and passes it to bind. bind looks up sixteen
 * child views by id in a fixed order and builds the object only when all are present; otherwise it
 * throws, naming the first missing id. The instance only holds these references: it sets no
 * listeners, text or adapters, and every field is final once constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

public final class OccupancyRevenueDashboardBinding {
  /**
   * Set from the tree given to bind, cast to NestedScrollView; a root of another type throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSearch;

  /**
   * The three cards are found by their own ids; bind requires each one even if the caller later
   * hides some of them.
   */
  @NonNull
  public final CardView cardOccRevenueTravelBuses;

  @NonNull
  public final CardView cardOccRevenueTravelMarketShare;

  @NonNull
  public final CardView cardOccRevenueTravelRevenue;

  /**
   * The EditText and the TextInputLayout tiOccRevenueDate are looked up separately, so both ids
   * must be present in the layout for bind to succeed.
   */
  @NonNull
  public final EditText edtOccRevenueDate;

  @NonNull
  public final LinearLayout llOccRevenue;

  /**
   * Looked up by progress_driver_bar; the name is kept as the id has it.
   */
  @NonNull
  public final ProgressBar progressDriverBar;

  @NonNull
  public final RecyclerView rcvOccRevenueTravelBuses;

  @NonNull
  public final RecyclerView rcvOccRevenueTravelRevenue;

  /**
   * A TableLayout looked up like the others; this class adds no rows to it.
   */
  @NonNull
  public final TableLayout tableOccRevenue;

  @NonNull
  public final TextInputLayout tiOccRevenueDate;

  @NonNull
  public final TextView txtOccMarketShareHead;

  @NonNull
  public final TextView txtOccMarketShareTotal;

  @NonNull
  public final TextView txtOccRevenueTravelBuses;

  @NonNull
  public final TextView txtOccRevenueTravelMarketShare;

  @NonNull
  public final TextView txtOccRevenueTravelRevenue;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null. The
   * parameter order matches the lookup order in bind.
   */
  private OccupancyRevenueDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSearch, @NonNull CardView cardOccRevenueTravelBuses,
      @NonNull CardView cardOccRevenueTravelMarketShare, @NonNull CardView cardOccRevenueTravelRevenue,
      @NonNull EditText edtOccRevenueDate, @NonNull LinearLayout llOccRevenue,
      @NonNull ProgressBar progressDriverBar, @NonNull RecyclerView rcvOccRevenueTravelBuses,
      @NonNull RecyclerView rcvOccRevenueTravelRevenue, @NonNull TableLayout tableOccRevenue,
      @NonNull TextInputLayout tiOccRevenueDate, @NonNull TextView txtOccMarketShareHead,
      @NonNull TextView txtOccMarketShareTotal, @NonNull TextView txtOccRevenueTravelBuses,
      @NonNull TextView txtOccRevenueTravelMarketShare, @NonNull TextView txtOccRevenueTravelRevenue) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cardOccRevenueTravelBuses = cardOccRevenueTravelBuses;
    this.cardOccRevenueTravelMarketShare = cardOccRevenueTravelMarketShare;
    this.cardOccRevenueTravelRevenue = cardOccRevenueTravelRevenue;
    this.edtOccRevenueDate = edtOccRevenueDate;
    this.llOccRevenue = llOccRevenue;
    this.progressDriverBar = progressDriverBar;
    this.rcvOccRevenueTravelBuses = rcvOccRevenueTravelBuses;
    this.rcvOccRevenueTravelRevenue = rcvOccRevenueTravelRevenue;
    this.tableOccRevenue = tableOccRevenue;
    this.tiOccRevenueDate = tiOccRevenueDate;
    this.txtOccMarketShareHead = txtOccMarketShareHead;
    this.txtOccMarketShareTotal = txtOccMarketShareTotal;
    this.txtOccRevenueTravelBuses = txtOccRevenueTravelBuses;
    this.txtOccRevenueTravelMarketShare = txtOccRevenueTravelMarketShare;
    this.txtOccRevenueTravelRevenue = txtOccRevenueTravelRevenue;
  }

  @NonNull
  public static OccupancyRevenueDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root while attach stays false. The root
    // is added below only if asked.
    View root = inflater.inflate(R.layout.activity_occupancy_revenue_dashboard, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccupancyRevenueDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // btn_search is checked first, so a layout missing several views reports btn_search ahead of
      // the others.
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card_occ_revenue_travel_buses;
      CardView cardOccRevenueTravelBuses = ViewBindings.findChildViewById(rootView, id);
      if (cardOccRevenueTravelBuses == null) {
        break missingId;
      }

      id = R.id.card_occ_revenue_travel_market_share;
      CardView cardOccRevenueTravelMarketShare = ViewBindings.findChildViewById(rootView, id);
      if (cardOccRevenueTravelMarketShare == null) {
        break missingId;
      }

      id = R.id.card_occ_revenue_travel_revenue;
      CardView cardOccRevenueTravelRevenue = ViewBindings.findChildViewById(rootView, id);
      if (cardOccRevenueTravelRevenue == null) {
        break missingId;
      }

      id = R.id.edt_occ_revenue_date;
      EditText edtOccRevenueDate = ViewBindings.findChildViewById(rootView, id);
      if (edtOccRevenueDate == null) {
        break missingId;
      }

      id = R.id.ll_occ_revenue;
      LinearLayout llOccRevenue = ViewBindings.findChildViewById(rootView, id);
      if (llOccRevenue == null) {
        break missingId;
      }

      id = R.id.progress_driver_bar;
      ProgressBar progressDriverBar = ViewBindings.findChildViewById(rootView, id);
      if (progressDriverBar == null) {
        break missingId;
      }

      id = R.id.rcv_occ_revenue_travel_buses;
      RecyclerView rcvOccRevenueTravelBuses = ViewBindings.findChildViewById(rootView, id);
      if (rcvOccRevenueTravelBuses == null) {
        break missingId;
      }

      id = R.id.rcv_occ_revenue_travel_revenue;
      RecyclerView rcvOccRevenueTravelRevenue = ViewBindings.findChildViewById(rootView, id);
      if (rcvOccRevenueTravelRevenue == null) {
        break missingId;
      }

      id = R.id.table_occ_revenue;
      TableLayout tableOccRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tableOccRevenue == null) {
        break missingId;
      }

      // The wrapper is checked after edt_occ_revenue_date, so if both are missing, the message
      // names edt_occ_revenue_date.
      id = R.id.ti_occ_revenue_date;
      TextInputLayout tiOccRevenueDate = ViewBindings.findChildViewById(rootView, id);
      if (tiOccRevenueDate == null) {
        break missingId;
      }

      id = R.id.txt_occ_market_share_head;
      TextView txtOccMarketShareHead = ViewBindings.findChildViewById(rootView, id);
      if (txtOccMarketShareHead == null) {
        break missingId;
      }

      id = R.id.txt_occ_market_share_total;
      TextView txtOccMarketShareTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOccMarketShareTotal == null) {
        break missingId;
      }

      id = R.id.txt_occ_revenue_travel_buses;
      TextView txtOccRevenueTravelBuses = ViewBindings.findChildViewById(rootView, id);
      if (txtOccRevenueTravelBuses == null) {
        break missingId;
      }

      id = R.id.txt_occ_revenue_travel_market_share;
      TextView txtOccRevenueTravelMarketShare = ViewBindings.findChildViewById(rootView, id);
      if (txtOccRevenueTravelMarketShare == null) {
        break missingId;
      }

      id = R.id.txt_occ_revenue_travel_revenue;
      TextView txtOccRevenueTravelRevenue = ViewBindings.findChildViewById(rootView, id);
      if (txtOccRevenueTravelRevenue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the argument order must match the
      // constructor's parameter list exactly.
      return new OccupancyRevenueDashboardBinding((NestedScrollView) rootView, btnSearch,
          cardOccRevenueTravelBuses, cardOccRevenueTravelMarketShare, cardOccRevenueTravelRevenue,
          edtOccRevenueDate, llOccRevenue, progressDriverBar, rcvOccRevenueTravelBuses,
          rcvOccRevenueTravelRevenue, tableOccRevenue, tiOccRevenueDate, txtOccMarketShareHead,
          txtOccMarketShareTotal, txtOccRevenueTravelBuses, txtOccRevenueTravelMarketShare,
          txtOccRevenueTravelRevenue);
    }
    // Converts the int id to a name such as <package>:id/table_occ_revenue, so the message points
    // at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of inflate or bind unless a caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
