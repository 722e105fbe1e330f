/*
 * Binds one row of a seat-hold log list: a delete checkbox, an inner layout, and text fields for
 * agent, create date, hold date, journey date, cities, passenger name, phone and time. inflate
 * creates the row under an optional parent and passes the root to bind. bind fills all eleven
 * fields by ID in a fixed order and fails on the first one that is absent. A binding is returned
 * only when every view is present, so a holder can use the fields without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * Built only through bind, so each instance wraps exactly one inflated row and all of its fields
 * refer to views inside that row.
 */
public final class SeatHoldLogItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox deleteCheckBox;

  @NonNull
  public final LinearLayout seatLogLayout;

  @NonNull
  public final TextView agentNameText;

  @NonNull
  public final TextView createDateText;

  @NonNull
  public final TextView fromCityText;

  @NonNull
  public final TextView holdDateText;

  @NonNull
  public final TextView journeyDateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView toCityText;

  private SeatHoldLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox deleteCheckBox, @NonNull LinearLayout seatLogLayout,
      @NonNull TextView agentNameText, @NonNull TextView createDateText,
      @NonNull TextView fromCityText, @NonNull TextView holdDateText,
      @NonNull TextView journeyDateText, @NonNull TextView nameText,
      @NonNull TextView phoneNumberText, @NonNull TextView timeText, @NonNull TextView toCityText) {
    this.rootView = rootView;
    this.deleteCheckBox = deleteCheckBox;
    this.seatLogLayout = seatLogLayout;
    this.agentNameText = agentNameText;
    this.createDateText = createDateText;
    this.fromCityText = fromCityText;
    this.holdDateText = holdDateText;
    this.journeyDateText = journeyDateText;
    this.nameText = nameText;
    this.phoneNumberText = phoneNumberText;
    this.timeText = timeText;
    this.toCityText = toCityText;
  }

  /**
   * Returns the row's outer LinearLayout, the view a list adapter would hand to its view holder.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatHoldLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToRoot false, so the parent's layout parameters apply but the
    // parent does not get the child; this suits list adapters, which attach rows themselves.
    View root = inflater.inflate(R.layout.item_seat_hold_log, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatHoldLogItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step jumps past the return to the error path below, so later lookups are
    // skipped once one view is missing.
    missingId: {
      id = R.id.chkDelete;
      CheckBox deleteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteCheckBox == null) {
        break missingId;
      }

      id = R.id.layout_seatlog_mobile;
      LinearLayout seatLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLogLayout == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView agentNameText = ViewBindings.findChildViewById(rootView, id);
      if (agentNameText == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView createDateText = ViewBindings.findChildViewById(rootView, id);
      if (createDateText == null) {
        break missingId;
      }

      id = R.id.tvFromCity;
      TextView fromCityText = ViewBindings.findChildViewById(rootView, id);
      if (fromCityText == null) {
        break missingId;
      }

      id = R.id.tvHoldDate;
      TextView holdDateText = ViewBindings.findChildViewById(rootView, id);
      if (holdDateText == null) {
        break missingId;
      }

      id = R.id.tvJourneyDate;
      TextView journeyDateText = ViewBindings.findChildViewById(rootView, id);
      if (journeyDateText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvToCity;
      TextView toCityText = ViewBindings.findChildViewById(rootView, id);
      if (toCityText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a row layout whose top element is some other type throws
      // ClassCastException here.
      return new SeatHoldLogItemBinding((LinearLayout) rootView, deleteCheckBox, seatLogLayout,
          agentNameText, createDateText, fromCityText, holdDateText, journeyDateText, nameText,
          phoneNumberText, timeText, toCityText);
    }
    // id still holds the ID of the failed lookup, for example R.id.tvHoldDate, which becomes a
    // package:id/tvHoldDate name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
