/*
 * Holds references to the views of the activity_driver_bar layout, so callers read widgets as
 * fields instead of looking each one up. inflate builds the view tree without attaching it,
 * optionally adds it to a parent, then passes the root to bind. bind looks up each required child
 * by resource id in a fixed order. If any lookup comes back null, it throws an exception naming
 * the first missing id; otherwise it hands every reference to the private constructor. The root
 * must be a NestedScrollView, and it is stored twice: as rootView for getRoot and as mainBody.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

/**
 * Final and without setters, so once bind returns, the set of views a caller sees never changes;
 * the views themselves can still be mutated through these references.
 */
public final class DriverBarBinding {
  /**
   * The layout root, returned by getRoot; it is the same object as mainBody, because bind casts
   * the one root view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and assigned once by the constructor, and bind throws before
   * construction if any lookup fails, so none of them is null on a returned instance.
   */
  @NonNull
  public final AutoCompleteTextView actvDriverCounductorCode;

  @NonNull
  public final AutoCompleteTextView actvReason;

  @NonNull
  public final Button btnDriverBaredOrClear;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CardView cardBaredDetails;

  @NonNull
  public final CardView cardDriverDetails;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final LinearLayout llBaredDate;

  @NonNull
  public final LinearLayout llBaredReason;

  @NonNull
  public final LinearLayout llDriverBaredHistory;

  @NonNull
  public final LinearLayout llDriverName;

  @NonNull
  public final LinearLayout llHubName;

  @NonNull
  public final LinearLayout llJoiningDate;

  @NonNull
  public final LinearLayout llPhoneNo;

  @NonNull
  public final LinearLayout llUsername;

  /**
   * Unlike every other public field, this is not found by id: bind casts the root view itself, so
   * it is always identical to getRoot().
   */
  @NonNull
  public final NestedScrollView mainBody;

  @NonNull
  public final ProgressBar progressDriverBar;

  @NonNull
  public final RecyclerView rcvDriverBar;

  @NonNull
  public final TextInputLayout tiDriverCounductorCode;

  @NonNull
  public final TextInputLayout tiReason;

  @NonNull
  public final TextInputLayout tiUserName;

  @NonNull
  public final TextView tvBaredClearDateHistory;

  @NonNull
  public final TextView tvBaredDate;

  @NonNull
  public final TextView tvBaredDateTitle;

  @NonNull
  public final TextView tvBaredReason;

  @NonNull
  public final TextView tvBaredReasonHistory;

  @NonNull
  public final TextView tvBaredReasonTitle;

  @NonNull
  public final TextView tvBaredSubmitDateHistory;

  @NonNull
  public final TextView tvBaredUsernameHistory;

  /**
   * Filled from R.id.tv_claer_by_username_history, so a search for this field's name in the layout
   * will not find its id; the two spellings are linked only in bind.
   */
  @NonNull
  public final TextView tvClearByUsernameHistory;

  @NonNull
  public final TextView tvDriverBaredDetailsTitle;

  @NonNull
  public final TextView tvDriverBaredHistoryTitle;

  @NonNull
  public final TextView tvDriverDetailsTitle;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverNameTitle;

  @NonNull
  public final TextView tvHubName;

  @NonNull
  public final TextView tvHubNameTitle;

  @NonNull
  public final TextView tvJoiningDate;

  @NonNull
  public final TextView tvJoiningDateTitle;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPhoneNoTitle;

  /**
   * Filled from R.id.tv_userName, whose mixed-case spelling must match the layout exactly, because
   * resource ids are case-sensitive.
   */
  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTitle;

  /**
   * The view fields are typed as plain View, so bind accepts any widget at these ids, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View viewBaredDate;

  /**
   * Filled from R.id.view_bared_rason; the field keeps the same spelling as that id.
   */
  @NonNull
  public final View viewBaredRason;

  @NonNull
  public final View viewDriverName;

  @NonNull
  public final View viewHubName;

  @NonNull
  public final View viewJoiningDate;

  @NonNull
  public final View viewPhoneNo;

  @NonNull
  public final View viewUsername;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate. Parameters
   * follow field order and are matched positionally by the call in bind. Many neighbours share a
   * type, such as the TextViews, so swapping two of them in either place still compiles but wires
   * the wrong widget to a field.
   */
  private DriverBarBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView actvDriverCounductorCode,
      @NonNull AutoCompleteTextView actvReason, @NonNull Button btnDriverBaredOrClear,
      @NonNull Button btnSearch, @NonNull CardView cardBaredDetails,
      @NonNull CardView cardDriverDetails, @NonNull EditText edtUserName,
      @NonNull LinearLayout llBaredDate, @NonNull LinearLayout llBaredReason,
      @NonNull LinearLayout llDriverBaredHistory, @NonNull LinearLayout llDriverName,
      @NonNull LinearLayout llHubName, @NonNull LinearLayout llJoiningDate,
      @NonNull LinearLayout llPhoneNo, @NonNull LinearLayout llUsername,
      @NonNull NestedScrollView mainBody, @NonNull ProgressBar progressDriverBar,
      @NonNull RecyclerView rcvDriverBar, @NonNull TextInputLayout tiDriverCounductorCode,
      @NonNull TextInputLayout tiReason, @NonNull TextInputLayout tiUserName,
      @NonNull TextView tvBaredClearDateHistory, @NonNull TextView tvBaredDate,
      @NonNull TextView tvBaredDateTitle, @NonNull TextView tvBaredReason,
      @NonNull TextView tvBaredReasonHistory, @NonNull TextView tvBaredReasonTitle,
      @NonNull TextView tvBaredSubmitDateHistory, @NonNull TextView tvBaredUsernameHistory,
      @NonNull TextView tvClearByUsernameHistory, @NonNull TextView tvDriverBaredDetailsTitle,
      @NonNull TextView tvDriverBaredHistoryTitle, @NonNull TextView tvDriverDetailsTitle,
      @NonNull TextView tvDriverName, @NonNull TextView tvDriverNameTitle,
      @NonNull TextView tvHubName, @NonNull TextView tvHubNameTitle,
      @NonNull TextView tvJoiningDate, @NonNull TextView tvJoiningDateTitle,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvPhoneNoTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameTitle, @NonNull View viewBaredDate, @NonNull View viewBaredRason,
      @NonNull View viewDriverName, @NonNull View viewHubName, @NonNull View viewJoiningDate,
      @NonNull View viewPhoneNo, @NonNull View viewUsername) {
    this.rootView = rootView;
    this.actvDriverCounductorCode = actvDriverCounductorCode;
    this.actvReason = actvReason;
    this.btnDriverBaredOrClear = btnDriverBaredOrClear;
    this.btnSearch = btnSearch;
    this.cardBaredDetails = cardBaredDetails;
    this.cardDriverDetails = cardDriverDetails;
    this.edtUserName = edtUserName;
    this.llBaredDate = llBaredDate;
    this.llBaredReason = llBaredReason;
    this.llDriverBaredHistory = llDriverBaredHistory;
    this.llDriverName = llDriverName;
    this.llHubName = llHubName;
    this.llJoiningDate = llJoiningDate;
    this.llPhoneNo = llPhoneNo;
    this.llUsername = llUsername;
    this.mainBody = mainBody;
    this.progressDriverBar = progressDriverBar;
    this.rcvDriverBar = rcvDriverBar;
    this.tiDriverCounductorCode = tiDriverCounductorCode;
    this.tiReason = tiReason;
    this.tiUserName = tiUserName;
    this.tvBaredClearDateHistory = tvBaredClearDateHistory;
    this.tvBaredDate = tvBaredDate;
    this.tvBaredDateTitle = tvBaredDateTitle;
    this.tvBaredReason = tvBaredReason;
    this.tvBaredReasonHistory = tvBaredReasonHistory;
    this.tvBaredReasonTitle = tvBaredReasonTitle;
    this.tvBaredSubmitDateHistory = tvBaredSubmitDateHistory;
    this.tvBaredUsernameHistory = tvBaredUsernameHistory;
    this.tvClearByUsernameHistory = tvClearByUsernameHistory;
    this.tvDriverBaredDetailsTitle = tvDriverBaredDetailsTitle;
    this.tvDriverBaredHistoryTitle = tvDriverBaredHistoryTitle;
    this.tvDriverDetailsTitle = tvDriverDetailsTitle;
    this.tvDriverName = tvDriverName;
    this.tvDriverNameTitle = tvDriverNameTitle;
    this.tvHubName = tvHubName;
    this.tvHubNameTitle = tvHubNameTitle;
    this.tvJoiningDate = tvJoiningDate;
    this.tvJoiningDateTitle = tvJoiningDateTitle;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPhoneNoTitle = tvPhoneNoTitle;
    this.tvUserName = tvUserName;
    this.tvUserNameTitle = tvUserNameTitle;
    this.viewBaredDate = viewBaredDate;
    this.viewBaredRason = viewBaredRason;
    this.viewDriverName = viewDriverName;
    this.viewHubName = viewHubName;
    this.viewJoiningDate = viewJoiningDate;
    this.viewPhoneNo = viewPhoneNo;
    this.viewUsername = viewUsername;
  }

  /**
   * Requires a non-null parent when attachToParent is true, because parent.addView is called on it
   * directly; with false, parent may be null and the caller attaches the root itself.
   */
  @NonNull
  public static DriverBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own root rather than parent. With true,
    // LayoutInflater returns the parent, and bind's cast to NestedScrollView would then be applied
    // to the parent instead. Passing parent here still lets the root get layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.activity_driver_bar, parent, false);
    // Attaching after inflation gives the same tree to bind whether or not the root is attached,
    // since bind only searches under root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind is thrown after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Returns the NestedScrollView type instead of plain View, so callers can use scroll methods on
   * the root without casting.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Every view is looked up from the given root, so this also works on a tree that was inflated
   * elsewhere, as long as its root is a NestedScrollView and all required ids exist beneath it.
   */
  @NonNull
  public static DriverBarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope at the throw. Each step sets it
    // before the lookup, so after a break it holds the id that failed.
    int id;
    // Any null lookup breaks out of this block, skipping the return, and falls through to the
    // throw. Only the first missing id in this order is reported: if btn_search and tv_hub_name
    // were both absent, the message would name btn_search.
    missingId: {
      id = R.id.actv_driver_counductor_code;
      // findChildViewById is generic over the view type, so the cast happens at this assignment. A
      // view of the wrong class under this id raises ClassCastException here, not the missing-view
      // exception.
      AutoCompleteTextView actvDriverCounductorCode = ViewBindings.findChildViewById(rootView, id);
      if (actvDriverCounductorCode == null) {
        break missingId;
      }

      id = R.id.actv_reason;
      AutoCompleteTextView actvReason = ViewBindings.findChildViewById(rootView, id);
      if (actvReason == null) {
        break missingId;
      }

      id = R.id.btn_driver_bared_or_clear;
      Button btnDriverBaredOrClear = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverBaredOrClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Both cards must exist, even though the history and details sections might be shown or
      // hidden at run time; a hidden view is still found, while one removed from the layout is
      // not.
      id = R.id.card_bared_details;
      CardView cardBaredDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBaredDetails == null) {
        break missingId;
      }

      id = R.id.card_driver_details;
      CardView cardDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDriverDetails == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.ll_bared_date;
      LinearLayout llBaredDate = ViewBindings.findChildViewById(rootView, id);
      if (llBaredDate == null) {
        break missingId;
      }

      id = R.id.ll_bared_reason;
      LinearLayout llBaredReason = ViewBindings.findChildViewById(rootView, id);
      if (llBaredReason == null) {
        break missingId;
      }

      id = R.id.ll_driver_bared_history;
      LinearLayout llDriverBaredHistory = ViewBindings.findChildViewById(rootView, id);
      if (llDriverBaredHistory == null) {
        break missingId;
      }

      id = R.id.ll_driver_name;
      LinearLayout llDriverName = ViewBindings.findChildViewById(rootView, id);
      if (llDriverName == null) {
        break missingId;
      }

      id = R.id.ll_hub_name;
      LinearLayout llHubName = ViewBindings.findChildViewById(rootView, id);
      if (llHubName == null) {
        break missingId;
      }

      id = R.id.ll_joining_date;
      LinearLayout llJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (llJoiningDate == null) {
        break missingId;
      }

      id = R.id.ll_phone_no;
      LinearLayout llPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNo == null) {
        break missingId;
      }

      // This is the last id looked up before mainBody; the two are independent, and moving
      // mainBody earlier or later would not change which ids are checked.
      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root is cast directly. A root of another class fails
      // here with ClassCastException, before any later child is checked, and id still holds
      // ll_username's value from the previous step.
      NestedScrollView mainBody = (NestedScrollView) rootView;

      // id is overwritten from this point on, so the stale value left before the cast is never
      // reported.
      id = R.id.progress_driver_bar;
      ProgressBar progressDriverBar = ViewBindings.findChildViewById(rootView, id);
      if (progressDriverBar == null) {
        break missingId;
      }

      // Only the RecyclerView instance is bound here; adapter and layout manager are not set in
      // this class and remain the caller's job.
      id = R.id.rcv_driver_bar;
      RecyclerView rcvDriverBar = ViewBindings.findChildViewById(rootView, id);
      if (rcvDriverBar == null) {
        break missingId;
      }

      // The TextInputLayout wrappers and the fields they contain are separate lookups, so the
      // layout must provide both the wrapper ids and the inner field ids.
      id = R.id.ti_driver_counductor_code;
      TextInputLayout tiDriverCounductorCode = ViewBindings.findChildViewById(rootView, id);
      if (tiDriverCounductorCode == null) {
        break missingId;
      }

      id = R.id.ti_reason;
      TextInputLayout tiReason = ViewBindings.findChildViewById(rootView, id);
      if (tiReason == null) {
        break missingId;
      }

      id = R.id.ti_user_name;
      TextInputLayout tiUserName = ViewBindings.findChildViewById(rootView, id);
      if (tiUserName == null) {
        break missingId;
      }

      id = R.id.tv_bared_clear_date_history;
      TextView tvBaredClearDateHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBaredClearDateHistory == null) {
        break missingId;
      }

      id = R.id.tv_bared_date;
      TextView tvBaredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBaredDate == null) {
        break missingId;
      }

      id = R.id.tv_bared_date_title;
      TextView tvBaredDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaredDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_bared_reason;
      TextView tvBaredReason = ViewBindings.findChildViewById(rootView, id);
      if (tvBaredReason == null) {
        break missingId;
      }

      id = R.id.tv_bared_reason_history;
      TextView tvBaredReasonHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBaredReasonHistory == null) {
        break missingId;
      }

      id = R.id.tv_bared_reason_title;
      TextView tvBaredReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaredReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_bared_submit_date_history;
      TextView tvBaredSubmitDateHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBaredSubmitDateHistory == null) {
        break missingId;
      }

      id = R.id.tv_bared_username_history;
      TextView tvBaredUsernameHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBaredUsernameHistory == null) {
        break missingId;
      }

      // The id spelling differs from the field name tvClearByUsernameHistory. Renaming the id in
      // the layout means changing this constant; the field name can stay.
      id = R.id.tv_claer_by_username_history;
      TextView tvClearByUsernameHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearByUsernameHistory == null) {
        break missingId;
      }

      id = R.id.tv_driver_bared_details_title;
      TextView tvDriverBaredDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverBaredDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_driver_bared_history_title;
      TextView tvDriverBaredHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverBaredHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_driver_details_title;
      TextView tvDriverDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_name_title;
      TextView tvDriverNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_hub_name;
      TextView tvHubName = ViewBindings.findChildViewById(rootView, id);
      if (tvHubName == null) {
        break missingId;
      }

      id = R.id.tv_hub_name_title;
      TextView tvHubNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHubNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_joining_date;
      TextView tvJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoiningDate == null) {
        break missingId;
      }

      id = R.id.tv_joining_date_title;
      TextView tvJoiningDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoiningDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_no_title;
      TextView tvPhoneNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNoTitle == null) {
        break missingId;
      }

      // Mixed-case id; R.id.tv_username would be a different resource and would not compile unless
      // such an id also exists.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userName_title;
      TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      id = R.id.view_bared_date;
      View viewBaredDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBaredDate == null) {
        break missingId;
      }

      // Uses the id exactly as spelled in the layout; correcting the spelling in one place but not
      // the other breaks compilation against R.
      id = R.id.view_bared_rason;
      View viewBaredRason = ViewBindings.findChildViewById(rootView, id);
      if (viewBaredRason == null) {
        break missingId;
      }

      id = R.id.view_driver_name;
      View viewDriverName = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverName == null) {
        break missingId;
      }

      id = R.id.view_hub_name;
      View viewHubName = ViewBindings.findChildViewById(rootView, id);
      if (viewHubName == null) {
        break missingId;
      }

      id = R.id.view_joining_date;
      View viewJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (viewJoiningDate == null) {
        break missingId;
      }

      id = R.id.view_phone_no;
      View viewPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNo == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every required child was found, so the
      // constructor receives no nulls.
      id = R.id.view_username;
      View viewUsername = ViewBindings.findChildViewById(rootView, id);
      if (viewUsername == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter. It cannot fail here, because
      // the same cast already succeeded for mainBody.
      return new DriverBarBinding((NestedScrollView) rootView, actvDriverCounductorCode, actvReason,
          btnDriverBaredOrClear, btnSearch, cardBaredDetails, cardDriverDetails, edtUserName,
          llBaredDate, llBaredReason, llDriverBaredHistory, llDriverName, llHubName, llJoiningDate,
          llPhoneNo, llUsername, mainBody, progressDriverBar, rcvDriverBar, tiDriverCounductorCode,
          tiReason, tiUserName, tvBaredClearDateHistory, tvBaredDate, tvBaredDateTitle,
          tvBaredReason, tvBaredReasonHistory, tvBaredReasonTitle, tvBaredSubmitDateHistory,
          tvBaredUsernameHistory, tvClearByUsernameHistory, tvDriverBaredDetailsTitle,
          tvDriverBaredHistoryTitle, tvDriverDetailsTitle, tvDriverName, tvDriverNameTitle,
          tvHubName, tvHubNameTitle, tvJoiningDate, tvJoiningDateTitle, tvPhoneNo, tvPhoneNoTitle,
          tvUserName, tvUserNameTitle, viewBaredDate, viewBaredRason, viewDriverName, viewHubName,
          viewJoiningDate, viewPhoneNo, viewUsername);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // of the form package:id/entry, so the message shows a readable name instead of a number, for
    // example ending in id/btn_search. An id with no matching resource would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
