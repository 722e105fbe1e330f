/*
 * Collects the 26 required child views of the ticket cancellation screen into final public fields,
 * under a RelativeLayout root that is kept private. inflate inflates the layout without attaching,
 * adds the root to the parent itself when asked, and passes the root to bind. bind looks up each
 * id below that root in a fixed order, stopping at the first absent view and throwing with its
 * resource name. Only when all 26 are found does bind call the private constructor, so every field
 * of a built instance refers to a view from that one layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

public final class PolicyTicketCancelBinding {
  /**
   * Typed as RelativeLayout, which bind enforces by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from a view bind has already
   * found. It is therefore non-null on any built instance and cannot be pointed at another view.
   */
  @NonNull
  public final AutoCompleteTextView branchNameInput;

  @NonNull
  public final AutoCompleteTextView branchUserInput;

  @NonNull
  public final TextView bookedByText;

  @NonNull
  public final TextView bookingDatetimeText;

  @NonNull
  public final TextView branchNameText;

  @NonNull
  public final Button cancelTicketButton;

  @NonNull
  public final Button loadPnrButton;

  @NonNull
  public final CardView pnrDetailsCard;

  @NonNull
  public final EditText cancellationChargesInput;

  /**
   * pnrLayout and pnrNoInput each come from their own id, so callers reach the Material text field
   * container and the EditText as separate fields.
   */
  @NonNull
  public final TextInputLayout pnrLayout;

  @NonNull
  public final EditText pnrNoInput;

  @NonNull
  public final EditText remarksInput;

  @NonNull
  public final TextView journeyCityTimeText;

  @NonNull
  public final TextView journeyStartText;

  @NonNull
  public final LinearLayout branchDetailsContainer;

  @NonNull
  public final TextView mobileNumberText;

  @NonNull
  public final TextView passengerNameText;

  @NonNull
  public final TextView pnrNumberText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView seatNumberText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalPassengerText;

  @NonNull
  public final TextView agentNameText;

  @NonNull
  public final TextView bookingStatusText;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final TextView routeNameText;

  /**
   * Takes the root first, then the 26 views in bind's lookup order. A new view needs a field, a
   * parameter here, an assignment and a lookup in bind, all kept in step.
   */
  private PolicyTicketCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView branchNameInput, @NonNull AutoCompleteTextView branchUserInput,
      @NonNull TextView bookedByText, @NonNull TextView bookingDatetimeText,
      @NonNull TextView branchNameText, @NonNull Button cancelTicketButton,
      @NonNull Button loadPnrButton, @NonNull CardView pnrDetailsCard,
      @NonNull EditText cancellationChargesInput, @NonNull TextInputLayout pnrLayout,
      @NonNull EditText pnrNoInput, @NonNull EditText remarksInput,
      @NonNull TextView journeyCityTimeText, @NonNull TextView journeyStartText,
      @NonNull LinearLayout branchDetailsContainer, @NonNull TextView mobileNumberText,
      @NonNull TextView passengerNameText, @NonNull TextView pnrNumberText,
      @NonNull ProgressBar progressBar, @NonNull TextView seatNumberText,
      @NonNull TextView totalAmountText, @NonNull TextView totalPassengerText,
      @NonNull TextView agentNameText, @NonNull TextView bookingStatusText,
      @NonNull TextView cityNameText, @NonNull TextView routeNameText) {
    this.rootView = rootView;
    this.branchNameInput = branchNameInput;
    this.branchUserInput = branchUserInput;
    this.bookedByText = bookedByText;
    this.bookingDatetimeText = bookingDatetimeText;
    this.branchNameText = branchNameText;
    this.cancelTicketButton = cancelTicketButton;
    this.loadPnrButton = loadPnrButton;
    this.pnrDetailsCard = pnrDetailsCard;
    this.cancellationChargesInput = cancellationChargesInput;
    this.pnrLayout = pnrLayout;
    this.pnrNoInput = pnrNoInput;
    this.remarksInput = remarksInput;
    this.journeyCityTimeText = journeyCityTimeText;
    this.journeyStartText = journeyStartText;
    this.branchDetailsContainer = branchDetailsContainer;
    this.mobileNumberText = mobileNumberText;
    this.passengerNameText = passengerNameText;
    this.pnrNumberText = pnrNumberText;
    this.progressBar = progressBar;
    this.seatNumberText = seatNumberText;
    this.totalAmountText = totalAmountText;
    this.totalPassengerText = totalPassengerText;
    this.agentNameText = agentNameText;
    this.bookingStatusText = bookingStatusText;
    this.cityNameText = cityNameText;
    this.routeNameText = routeNameText;
  }

  @NonNull
  public static PolicyTicketCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching is left to the addView call
    // below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_policy_ticket_cancel, parent, false);
    if (attachToParent) {
      // Called on parent directly, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyTicketCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of the id names, and the first null ends the block, so
    // only the earliest missing id is reported. If edt_pnr_no and txt_route_name were both absent,
    // the message would name edt_pnr_no, and the later lookups would never run.
    missingId: {
      id = R.id.actv_BranchName;
      // findChildViewById is generic, so this assignment casts to the field's type. A view of
      // another class under this id fails with ClassCastException, not with the missing-view
      // error.
      AutoCompleteTextView branchNameInput = ViewBindings.findChildViewById(rootView, id);
      if (branchNameInput == null) {
        break missingId;
      }

      id = R.id.actv_BranchUser;
      AutoCompleteTextView branchUserInput = ViewBindings.findChildViewById(rootView, id);
      if (branchUserInput == null) {
        break missingId;
      }

      id = R.id.booked_by_txt;
      TextView bookedByText = ViewBindings.findChildViewById(rootView, id);
      if (bookedByText == null) {
        break missingId;
      }

      id = R.id.booking_datetime_txt;
      TextView bookingDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (bookingDatetimeText == null) {
        break missingId;
      }

      id = R.id.branch_name_txt;
      TextView branchNameText = ViewBindings.findChildViewById(rootView, id);
      if (branchNameText == null) {
        break missingId;
      }

      id = R.id.btn_Cancel_Ticket;
      Button cancelTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTicketButton == null) {
        break missingId;
      }

      id = R.id.btn_Load_PNR;
      Button loadPnrButton = ViewBindings.findChildViewById(rootView, id);
      if (loadPnrButton == null) {
        break missingId;
      }

      id = R.id.card_pnr_details;
      CardView pnrDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (pnrDetailsCard == null) {
        break missingId;
      }

      id = R.id.edt_cancellation_charges;
      EditText cancellationChargesInput = ViewBindings.findChildViewById(rootView, id);
      if (cancellationChargesInput == null) {
        break missingId;
      }

      id = R.id.edt_pnr_layout;
      // The same implicit cast requires the view under edt_pnr_layout to be a TextInputLayout,
      // while the one under edt_pnr_no must be an EditText.
      TextInputLayout pnrLayout = ViewBindings.findChildViewById(rootView, id);
      if (pnrLayout == null) {
        break missingId;
      }

      id = R.id.edt_pnr_no;
      EditText pnrNoInput = ViewBindings.findChildViewById(rootView, id);
      if (pnrNoInput == null) {
        break missingId;
      }

      // Ids are searched only below this root. edt_remarks therefore resolves within this layout,
      // even though BusCheckingBinding looks up the same id in its own layout.
      id = R.id.edt_remarks;
      EditText remarksInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.journey_citytime_txt;
      TextView journeyCityTimeText = ViewBindings.findChildViewById(rootView, id);
      if (journeyCityTimeText == null) {
        break missingId;
      }

      id = R.id.journey_start_txt;
      TextView journeyStartText = ViewBindings.findChildViewById(rootView, id);
      if (journeyStartText == null) {
        break missingId;
      }

      id = R.id.ll_branch_details;
      LinearLayout branchDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (branchDetailsContainer == null) {
        break missingId;
      }

      id = R.id.mobile_number_txt;
      TextView mobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberText == null) {
        break missingId;
      }

      id = R.id.passenger_name_txt;
      TextView passengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameText == null) {
        break missingId;
      }

      id = R.id.pnr_number_txt;
      TextView pnrNumberText = ViewBindings.findChildViewById(rootView, id);
      if (pnrNumberText == null) {
        break missingId;
      }

      id = R.id.progressbar_pnr_Search;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seat_number_txt;
      TextView seatNumberText = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberText == null) {
        break missingId;
      }

      id = R.id.total_amount_txt;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.total_passenger_txt;
      TextView totalPassengerText = ViewBindings.findChildViewById(rootView, id);
      if (totalPassengerText == null) {
        break missingId;
      }

      id = R.id.txt_agent_name;
      TextView agentNameText = ViewBindings.findChildViewById(rootView, id);
      if (agentNameText == null) {
        break missingId;
      }

      id = R.id.txt_booking_status;
      TextView bookingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatusText == null) {
        break missingId;
      }

      id = R.id.txt_city_name;
      TextView cityNameText = ViewBindings.findChildViewById(rootView, id);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.txt_route_name;
      TextView routeNameText = ViewBindings.findChildViewById(rootView, id);
      if (routeNameText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order. Swapping two of
      // the same type, such as two TextViews, would still compile but would put views in the wrong
      // fields.
      return new PolicyTicketCancelBinding((RelativeLayout) rootView, branchNameInput,
          branchUserInput, bookedByText, bookingDatetimeText, branchNameText, cancelTicketButton,
          loadPnrButton, pnrDetailsCard, cancellationChargesInput, pnrLayout, pnrNoInput,
          remarksInput, journeyCityTimeText, journeyStartText, branchDetailsContainer,
          mobileNumberText, passengerNameText, pnrNumberText, progressBar, seatNumberText,
          totalAmountText, totalPassengerText, agentNameText, bookingStatusText, cityNameText,
          routeNameText);
    }
    // Runs only after a break, with id holding the lookup that failed. getResourceName turns that
    // integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a missing view must catch NullPointerException, since that is the type
    // thrown here even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
