/*
 * Gives typed access to every input, button and container in the vehicle accident details screen,
 * so callers read fields instead of calling findViewById repeatedly. Control flows one way:
 * inflate builds the view tree from R.layout.activity_vehicle_accident_details, attaches it to a
 * parent if asked, and passes the tree's root to bind. bind looks up each of the 60 child views by
 * id and stops at the first one that is absent. Only when all are found does it call the private
 * constructor, which copies them into final fields. After that the object never changes, and each
 * call to inflate or bind returns a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

/**
 * The constructor is private, so instances come only from inflate or bind. Both go through bind's
 * full lookup, so every public field below is non-null whenever a caller holds an instance.
 */
public final class VehicleAccidentDetailsBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout. It is the only private field;
   * every child view below is public final and cannot be reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five AutoCompleteTextView fields each share a name with a TextInputLayout field further
   * down, such as actvDriverName and tiDriverName. bind finds each one by its own id anywhere
   * under the root, so this class does not check how they are nested.
   */
  @NonNull
  public final AutoCompleteTextView actvCompromiseLetterEnclosed;

  @NonNull
  public final AutoCompleteTextView actvDriverName;

  @NonNull
  public final AutoCompleteTextView actvLoadedType;

  @NonNull
  public final AutoCompleteTextView actvReportedToPolice;

  @NonNull
  public final AutoCompleteTextView actvVehicleNo;

  /**
   * The three buttons get no listeners here; whatever code holds the binding must attach click
   * handling itself.
   */
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnGetDetails;

  @NonNull
  public final Button btnSave;

  /**
   * The only two-state control in the binding. Its checked state is read and set on the CheckBox
   * itself, not through a text field.
   */
  @NonNull
  public final CheckBox chkMajorAccident;

  /**
   * A second ConstraintLayout, separate from rootView, found by its own id inside the tree.
   */
  @NonNull
  public final ConstraintLayout constraintAccidentDetails;

  /**
   * The 22 EditText fields are typed as plain EditText. Counts and costs such as edtNoOfDeaths or
   * edtDamageOfMaterialCost come back from getText() as text, and this class does no parsing or
   * validation.
   */
  @NonNull
  public final EditText edtAttendedBranch;

  @NonNull
  public final EditText edtAttendedEmpCode;

  @NonNull
  public final EditText edtAttendedPersonName;

  @NonNull
  public final EditText edtCauseOfAccident;

  @NonNull
  public final EditText edtCleanerName;

  @NonNull
  public final EditText edtCrimeNo;

  @NonNull
  public final EditText edtDamageOfMaterialCost;

  /**
   * Typed as an EditText, so the field holds whatever text is put into it. Any date or time format
   * is up to the caller.
   */
  @NonNull
  public final EditText edtDateTimeOfAccident;

  @NonNull
  public final EditText edtMovingFrom;

  @NonNull
  public final EditText edtMovingTo;

  @NonNull
  public final EditText edtNoOfDeaths;

  @NonNull
  public final EditText edtNoOfInjuries;

  @NonNull
  public final EditText edtPlaceOfAccident;

  @NonNull
  public final EditText edtPolicyCompany;

  @NonNull
  public final EditText edtPolicyNumber;

  @NonNull
  public final EditText edtPolicyType;

  @NonNull
  public final EditText edtPolicyValidity;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final EditText edtScheduleCalender;

  @NonNull
  public final EditText edtTheftMaterialValue;

  /**
   * The Tp fields are separate views with their own ids (edt_tp_no_of_deaths and
   * edt_tp_no_of_injuries), distinct from edtNoOfDeaths and edtNoOfInjuries. Reading the wrong one
   * compiles without complaint.
   */
  @NonNull
  public final EditText edtTpNoOfDeaths;

  @NonNull
  public final EditText edtTpNoOfInjuries;

  /**
   * The spelling "Acident" matches the id R.id.nested_vehicle_acident_details used in bind. If the
   * layout id is renamed, that R.id reference must change too or the build fails.
   */
  @NonNull
  public final NestedScrollView nestedVehicleAcidentDetails;

  /**
   * There are 27 TextInputLayout fields, one named for each of the 22 EditText and 5
   * AutoCompleteTextView fields. Wrapper-level settings such as setError or setHint belong on
   * these, not on the inner text views.
   */
  @NonNull
  public final TextInputLayout tiAttendedBranch;

  @NonNull
  public final TextInputLayout tiAttendedEmpCode;

  @NonNull
  public final TextInputLayout tiAttendedPersonName;

  @NonNull
  public final TextInputLayout tiCauseOfAccident;

  @NonNull
  public final TextInputLayout tiCleanerName;

  @NonNull
  public final TextInputLayout tiCompromiseLetterEnclosed;

  @NonNull
  public final TextInputLayout tiCrimeNo;

  @NonNull
  public final TextInputLayout tiDamageOfMaterialCost;

  @NonNull
  public final TextInputLayout tiDateTimeOfAccident;

  @NonNull
  public final TextInputLayout tiDriverName;

  @NonNull
  public final TextInputLayout tiLoadedType;

  @NonNull
  public final TextInputLayout tiMovingFrom;

  @NonNull
  public final TextInputLayout tiMovingTo;

  @NonNull
  public final TextInputLayout tiNoOfDeaths;

  @NonNull
  public final TextInputLayout tiNoOfInjuries;

  @NonNull
  public final TextInputLayout tiPlaceOfAccident;

  @NonNull
  public final TextInputLayout tiPolicyCompany;

  @NonNull
  public final TextInputLayout tiPolicyNumber;

  @NonNull
  public final TextInputLayout tiPolicyType;

  @NonNull
  public final TextInputLayout tiPolicyValidity;

  @NonNull
  public final TextInputLayout tiRemarks;

  @NonNull
  public final TextInputLayout tiReportedToPolice;

  @NonNull
  public final TextInputLayout tiScheduleCalender;

  @NonNull
  public final TextInputLayout tiTheftMaterialValue;

  @NonNull
  public final TextInputLayout tiTpNoOfDeaths;

  @NonNull
  public final TextInputLayout tiTpNoOfInjuries;

  @NonNull
  public final TextInputLayout tiVehicleNo;

  /**
   * Takes 61 arguments in a fixed order that bind's call must match by position. Many of them
   * share a type, so swapping two EditText arguments, for example edtMovingFrom and edtMovingTo,
   * still compiles but silently binds each field to the other view.
   */
  private VehicleAccidentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvCompromiseLetterEnclosed,
      @NonNull AutoCompleteTextView actvDriverName, @NonNull AutoCompleteTextView actvLoadedType,
      @NonNull AutoCompleteTextView actvReportedToPolice,
      @NonNull AutoCompleteTextView actvVehicleNo, @NonNull Button btnClear,
      @NonNull Button btnGetDetails, @NonNull Button btnSave, @NonNull CheckBox chkMajorAccident,
      @NonNull ConstraintLayout constraintAccidentDetails, @NonNull EditText edtAttendedBranch,
      @NonNull EditText edtAttendedEmpCode, @NonNull EditText edtAttendedPersonName,
      @NonNull EditText edtCauseOfAccident, @NonNull EditText edtCleanerName,
      @NonNull EditText edtCrimeNo, @NonNull EditText edtDamageOfMaterialCost,
      @NonNull EditText edtDateTimeOfAccident, @NonNull EditText edtMovingFrom,
      @NonNull EditText edtMovingTo, @NonNull EditText edtNoOfDeaths,
      @NonNull EditText edtNoOfInjuries, @NonNull EditText edtPlaceOfAccident,
      @NonNull EditText edtPolicyCompany, @NonNull EditText edtPolicyNumber,
      @NonNull EditText edtPolicyType, @NonNull EditText edtPolicyValidity,
      @NonNull EditText edtRemarks, @NonNull EditText edtScheduleCalender,
      @NonNull EditText edtTheftMaterialValue, @NonNull EditText edtTpNoOfDeaths,
      @NonNull EditText edtTpNoOfInjuries, @NonNull NestedScrollView nestedVehicleAcidentDetails,
      @NonNull TextInputLayout tiAttendedBranch, @NonNull TextInputLayout tiAttendedEmpCode,
      @NonNull TextInputLayout tiAttendedPersonName, @NonNull TextInputLayout tiCauseOfAccident,
      @NonNull TextInputLayout tiCleanerName,
      @NonNull TextInputLayout tiCompromiseLetterEnclosed, @NonNull TextInputLayout tiCrimeNo,
      @NonNull TextInputLayout tiDamageOfMaterialCost,
      @NonNull TextInputLayout tiDateTimeOfAccident, @NonNull TextInputLayout tiDriverName,
      @NonNull TextInputLayout tiLoadedType, @NonNull TextInputLayout tiMovingFrom,
      @NonNull TextInputLayout tiMovingTo, @NonNull TextInputLayout tiNoOfDeaths,
      @NonNull TextInputLayout tiNoOfInjuries, @NonNull TextInputLayout tiPlaceOfAccident,
      @NonNull TextInputLayout tiPolicyCompany, @NonNull TextInputLayout tiPolicyNumber,
      @NonNull TextInputLayout tiPolicyType, @NonNull TextInputLayout tiPolicyValidity,
      @NonNull TextInputLayout tiRemarks, @NonNull TextInputLayout tiReportedToPolice,
      @NonNull TextInputLayout tiScheduleCalender, @NonNull TextInputLayout tiTheftMaterialValue,
      @NonNull TextInputLayout tiTpNoOfDeaths, @NonNull TextInputLayout tiTpNoOfInjuries,
      @NonNull TextInputLayout tiVehicleNo) {
    // No null checks here; bind only reaches this constructor after every lookup has returned a
    // view, which is what backs the @NonNull annotations.
    this.rootView = rootView;
    this.actvCompromiseLetterEnclosed = actvCompromiseLetterEnclosed;
    this.actvDriverName = actvDriverName;
    this.actvLoadedType = actvLoadedType;
    this.actvReportedToPolice = actvReportedToPolice;
    this.actvVehicleNo = actvVehicleNo;
    this.btnClear = btnClear;
    this.btnGetDetails = btnGetDetails;
    this.btnSave = btnSave;
    this.chkMajorAccident = chkMajorAccident;
    this.constraintAccidentDetails = constraintAccidentDetails;
    this.edtAttendedBranch = edtAttendedBranch;
    this.edtAttendedEmpCode = edtAttendedEmpCode;
    this.edtAttendedPersonName = edtAttendedPersonName;
    this.edtCauseOfAccident = edtCauseOfAccident;
    this.edtCleanerName = edtCleanerName;
    this.edtCrimeNo = edtCrimeNo;
    this.edtDamageOfMaterialCost = edtDamageOfMaterialCost;
    this.edtDateTimeOfAccident = edtDateTimeOfAccident;
    this.edtMovingFrom = edtMovingFrom;
    this.edtMovingTo = edtMovingTo;
    this.edtNoOfDeaths = edtNoOfDeaths;
    this.edtNoOfInjuries = edtNoOfInjuries;
    this.edtPlaceOfAccident = edtPlaceOfAccident;
    this.edtPolicyCompany = edtPolicyCompany;
    this.edtPolicyNumber = edtPolicyNumber;
    this.edtPolicyType = edtPolicyType;
    this.edtPolicyValidity = edtPolicyValidity;
    this.edtRemarks = edtRemarks;
    this.edtScheduleCalender = edtScheduleCalender;
    this.edtTheftMaterialValue = edtTheftMaterialValue;
    this.edtTpNoOfDeaths = edtTpNoOfDeaths;
    this.edtTpNoOfInjuries = edtTpNoOfInjuries;
    this.nestedVehicleAcidentDetails = nestedVehicleAcidentDetails;
    this.tiAttendedBranch = tiAttendedBranch;
    this.tiAttendedEmpCode = tiAttendedEmpCode;
    this.tiAttendedPersonName = tiAttendedPersonName;
    this.tiCauseOfAccident = tiCauseOfAccident;
    this.tiCleanerName = tiCleanerName;
    this.tiCompromiseLetterEnclosed = tiCompromiseLetterEnclosed;
    this.tiCrimeNo = tiCrimeNo;
    this.tiDamageOfMaterialCost = tiDamageOfMaterialCost;
    this.tiDateTimeOfAccident = tiDateTimeOfAccident;
    this.tiDriverName = tiDriverName;
    this.tiLoadedType = tiLoadedType;
    this.tiMovingFrom = tiMovingFrom;
    this.tiMovingTo = tiMovingTo;
    this.tiNoOfDeaths = tiNoOfDeaths;
    this.tiNoOfInjuries = tiNoOfInjuries;
    this.tiPlaceOfAccident = tiPlaceOfAccident;
    this.tiPolicyCompany = tiPolicyCompany;
    this.tiPolicyNumber = tiPolicyNumber;
    this.tiPolicyType = tiPolicyType;
    this.tiPolicyValidity = tiPolicyValidity;
    this.tiRemarks = tiRemarks;
    this.tiReportedToPolice = tiReportedToPolice;
    this.tiScheduleCalender = tiScheduleCalender;
    this.tiTheftMaterialValue = tiTheftMaterialValue;
    this.tiTpNoOfDeaths = tiTpNoOfDeaths;
    this.tiTpNoOfInjuries = tiTpNoOfInjuries;
    this.tiVehicleNo = tiVehicleNo;
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise parent.addView throws a
   * NullPointerException after the layout has already been inflated. With attachToParent false,
   * parent may be null.
   */
  @NonNull
  public static VehicleAccidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs. A non-null parent is still passed so the inflater can
    // build LayoutParams that suit that parent type.
    View root = inflater.inflate(R.layout.activity_vehicle_accident_details, parent, false);
    // Attaching by hand after inflating gives the same result as attachToRoot true, while keeping
    // a reference to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout missing any required id fails in the same way whether
    // the caller inflates or binds an existing view.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; if it is not, the cast in the return throws
   * ClassCastException, but only after all 60 lookups succeed. Each call does a fresh full lookup
   * with no caching, so two bindings of the same root hold the same views.
   */
  @NonNull
  public static VehicleAccidentDetailsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Every break here jumps past the return to the code after the block, so leaving the block
    // without returning always means a view was missing. The lookup order decides which missing
    // view gets reported: if both btn_save and ti_remarks were absent, the error names btn_save
    // because it is checked first.
    missingId: {
      id = R.id.actv_compromise_letter_enclosed;
      // findChildViewById returns a generic type that Java casts to the declared type on
      // assignment. If a view exists with this id but is not an AutoCompleteTextView, a
      // ClassCastException is thrown here instead of the missing-view NullPointerException.
      AutoCompleteTextView actvCompromiseLetterEnclosed = ViewBindings.findChildViewById(rootView, id);
      if (actvCompromiseLetterEnclosed == null) {
        break missingId;
      }

      id = R.id.actv_driver_name;
      AutoCompleteTextView actvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (actvDriverName == null) {
        break missingId;
      }

      id = R.id.actv_loaded_type;
      AutoCompleteTextView actvLoadedType = ViewBindings.findChildViewById(rootView, id);
      if (actvLoadedType == null) {
        break missingId;
      }

      id = R.id.actv_reported_to_police;
      AutoCompleteTextView actvReportedToPolice = ViewBindings.findChildViewById(rootView, id);
      if (actvReportedToPolice == null) {
        break missingId;
      }

      id = R.id.actv_vehicle_no;
      AutoCompleteTextView actvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (actvVehicleNo == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_get_details;
      Button btnGetDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDetails == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Unlike the text fields, the CheckBox has no matching TextInputLayout lookup.
      id = R.id.chk_major_accident;
      CheckBox chkMajorAccident = ViewBindings.findChildViewById(rootView, id);
      if (chkMajorAccident == null) {
        break missingId;
      }

      // Looked up by id under rootView, separately from the root that is cast in the return, so
      // the layout must contain a ConstraintLayout with this id as well as its ConstraintLayout
      // root.
      id = R.id.constraint_accident_details;
      ConstraintLayout constraintAccidentDetails = ViewBindings.findChildViewById(rootView, id);
      if (constraintAccidentDetails == null) {
        break missingId;
      }

      id = R.id.edt_attended_branch;
      EditText edtAttendedBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtAttendedBranch == null) {
        break missingId;
      }

      id = R.id.edt_attended_emp_code;
      EditText edtAttendedEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (edtAttendedEmpCode == null) {
        break missingId;
      }

      id = R.id.edt_attended_person_name;
      EditText edtAttendedPersonName = ViewBindings.findChildViewById(rootView, id);
      if (edtAttendedPersonName == null) {
        break missingId;
      }

      id = R.id.edt_cause_of_accident;
      EditText edtCauseOfAccident = ViewBindings.findChildViewById(rootView, id);
      if (edtCauseOfAccident == null) {
        break missingId;
      }

      id = R.id.edt_cleaner_name;
      EditText edtCleanerName = ViewBindings.findChildViewById(rootView, id);
      if (edtCleanerName == null) {
        break missingId;
      }

      id = R.id.edt_crime_no;
      EditText edtCrimeNo = ViewBindings.findChildViewById(rootView, id);
      if (edtCrimeNo == null) {
        break missingId;
      }

      id = R.id.edt_damage_of_material_cost;
      EditText edtDamageOfMaterialCost = ViewBindings.findChildViewById(rootView, id);
      if (edtDamageOfMaterialCost == null) {
        break missingId;
      }

      id = R.id.edt_date_time_of_accident;
      EditText edtDateTimeOfAccident = ViewBindings.findChildViewById(rootView, id);
      if (edtDateTimeOfAccident == null) {
        break missingId;
      }

      id = R.id.edt_moving_from;
      EditText edtMovingFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtMovingFrom == null) {
        break missingId;
      }

      id = R.id.edt_moving_to;
      EditText edtMovingTo = ViewBindings.findChildViewById(rootView, id);
      if (edtMovingTo == null) {
        break missingId;
      }

      id = R.id.edt_no_of_deaths;
      EditText edtNoOfDeaths = ViewBindings.findChildViewById(rootView, id);
      if (edtNoOfDeaths == null) {
        break missingId;
      }

      id = R.id.edt_no_of_injuries;
      EditText edtNoOfInjuries = ViewBindings.findChildViewById(rootView, id);
      if (edtNoOfInjuries == null) {
        break missingId;
      }

      id = R.id.edt_place_of_accident;
      EditText edtPlaceOfAccident = ViewBindings.findChildViewById(rootView, id);
      if (edtPlaceOfAccident == null) {
        break missingId;
      }

      id = R.id.edt_policy_company;
      EditText edtPolicyCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtPolicyCompany == null) {
        break missingId;
      }

      id = R.id.edt_policy_number;
      EditText edtPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPolicyNumber == null) {
        break missingId;
      }

      id = R.id.edt_policy_type;
      EditText edtPolicyType = ViewBindings.findChildViewById(rootView, id);
      if (edtPolicyType == null) {
        break missingId;
      }

      id = R.id.edt_policy_validity;
      EditText edtPolicyValidity = ViewBindings.findChildViewById(rootView, id);
      if (edtPolicyValidity == null) {
        break missingId;
      }

      id = R.id.edt_remarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.edt_schedule_calender;
      EditText edtScheduleCalender = ViewBindings.findChildViewById(rootView, id);
      if (edtScheduleCalender == null) {
        break missingId;
      }

      id = R.id.edt_theft_material_value;
      EditText edtTheftMaterialValue = ViewBindings.findChildViewById(rootView, id);
      if (edtTheftMaterialValue == null) {
        break missingId;
      }

      // The Tp lookups use their own ids, so the layout must define both edt_tp_no_of_deaths and
      // edt_no_of_deaths. Having only one makes bind fail here or earlier.
      id = R.id.edt_tp_no_of_deaths;
      EditText edtTpNoOfDeaths = ViewBindings.findChildViewById(rootView, id);
      if (edtTpNoOfDeaths == null) {
        break missingId;
      }

      id = R.id.edt_tp_no_of_injuries;
      EditText edtTpNoOfInjuries = ViewBindings.findChildViewById(rootView, id);
      if (edtTpNoOfInjuries == null) {
        break missingId;
      }

      // Finding the scroll container says nothing about which views sit inside it, because every
      // lookup searches from rootView, not from this view.
      id = R.id.nested_vehicle_acident_details;
      NestedScrollView nestedVehicleAcidentDetails = ViewBindings.findChildViewById(rootView, id);
      if (nestedVehicleAcidentDetails == null) {
        break missingId;
      }

      // Every edt and actv id is checked before any ti id. So if a layout drops a whole wrapped
      // field, the reported id is the inner text view's, such as edt_remarks, not the wrapper's
      // ti_remarks.
      id = R.id.ti_attended_branch;
      TextInputLayout tiAttendedBranch = ViewBindings.findChildViewById(rootView, id);
      if (tiAttendedBranch == null) {
        break missingId;
      }

      id = R.id.ti_attended_emp_code;
      TextInputLayout tiAttendedEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (tiAttendedEmpCode == null) {
        break missingId;
      }

      id = R.id.ti_attended_person_name;
      TextInputLayout tiAttendedPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tiAttendedPersonName == null) {
        break missingId;
      }

      id = R.id.ti_cause_of_accident;
      TextInputLayout tiCauseOfAccident = ViewBindings.findChildViewById(rootView, id);
      if (tiCauseOfAccident == null) {
        break missingId;
      }

      id = R.id.ti_cleaner_name;
      TextInputLayout tiCleanerName = ViewBindings.findChildViewById(rootView, id);
      if (tiCleanerName == null) {
        break missingId;
      }

      id = R.id.ti_compromise_letter_enclosed;
      TextInputLayout tiCompromiseLetterEnclosed = ViewBindings.findChildViewById(rootView, id);
      if (tiCompromiseLetterEnclosed == null) {
        break missingId;
      }

      id = R.id.ti_crime_no;
      TextInputLayout tiCrimeNo = ViewBindings.findChildViewById(rootView, id);
      if (tiCrimeNo == null) {
        break missingId;
      }

      id = R.id.ti_damage_of_material_cost;
      TextInputLayout tiDamageOfMaterialCost = ViewBindings.findChildViewById(rootView, id);
      if (tiDamageOfMaterialCost == null) {
        break missingId;
      }

      id = R.id.ti_date_time_of_accident;
      TextInputLayout tiDateTimeOfAccident = ViewBindings.findChildViewById(rootView, id);
      if (tiDateTimeOfAccident == null) {
        break missingId;
      }

      id = R.id.ti_driver_name;
      TextInputLayout tiDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tiDriverName == null) {
        break missingId;
      }

      id = R.id.ti_loaded_type;
      TextInputLayout tiLoadedType = ViewBindings.findChildViewById(rootView, id);
      if (tiLoadedType == null) {
        break missingId;
      }

      id = R.id.ti_moving_from;
      TextInputLayout tiMovingFrom = ViewBindings.findChildViewById(rootView, id);
      if (tiMovingFrom == null) {
        break missingId;
      }

      id = R.id.ti_moving_to;
      TextInputLayout tiMovingTo = ViewBindings.findChildViewById(rootView, id);
      if (tiMovingTo == null) {
        break missingId;
      }

      id = R.id.ti_no_of_deaths;
      TextInputLayout tiNoOfDeaths = ViewBindings.findChildViewById(rootView, id);
      if (tiNoOfDeaths == null) {
        break missingId;
      }

      id = R.id.ti_no_of_injuries;
      TextInputLayout tiNoOfInjuries = ViewBindings.findChildViewById(rootView, id);
      if (tiNoOfInjuries == null) {
        break missingId;
      }

      id = R.id.ti_place_of_accident;
      TextInputLayout tiPlaceOfAccident = ViewBindings.findChildViewById(rootView, id);
      if (tiPlaceOfAccident == null) {
        break missingId;
      }

      id = R.id.ti_policy_company;
      TextInputLayout tiPolicyCompany = ViewBindings.findChildViewById(rootView, id);
      if (tiPolicyCompany == null) {
        break missingId;
      }

      id = R.id.ti_policy_number;
      TextInputLayout tiPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiPolicyNumber == null) {
        break missingId;
      }

      id = R.id.ti_policy_type;
      TextInputLayout tiPolicyType = ViewBindings.findChildViewById(rootView, id);
      if (tiPolicyType == null) {
        break missingId;
      }

      id = R.id.ti_policy_validity;
      TextInputLayout tiPolicyValidity = ViewBindings.findChildViewById(rootView, id);
      if (tiPolicyValidity == null) {
        break missingId;
      }

      id = R.id.ti_remarks;
      TextInputLayout tiRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tiRemarks == null) {
        break missingId;
      }

      id = R.id.ti_reported_to_police;
      TextInputLayout tiReportedToPolice = ViewBindings.findChildViewById(rootView, id);
      if (tiReportedToPolice == null) {
        break missingId;
      }

      id = R.id.ti_schedule_calender;
      TextInputLayout tiScheduleCalender = ViewBindings.findChildViewById(rootView, id);
      if (tiScheduleCalender == null) {
        break missingId;
      }

      id = R.id.ti_theft_material_value;
      TextInputLayout tiTheftMaterialValue = ViewBindings.findChildViewById(rootView, id);
      if (tiTheftMaterialValue == null) {
        break missingId;
      }

      id = R.id.ti_tp_no_of_deaths;
      TextInputLayout tiTpNoOfDeaths = ViewBindings.findChildViewById(rootView, id);
      if (tiTpNoOfDeaths == null) {
        break missingId;
      }

      id = R.id.ti_tp_no_of_injuries;
      TextInputLayout tiTpNoOfInjuries = ViewBindings.findChildViewById(rootView, id);
      if (tiTpNoOfInjuries == null) {
        break missingId;
      }

      // Last lookup. Passing this check is the only way control reaches the return, and at that
      // point all 60 locals are non-null.
      id = R.id.ti_vehicle_no;
      TextInputLayout tiVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tiVehicleNo == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child was found. The argument list
      // follows the constructor's parameter order exactly.
      return new VehicleAccidentDetailsBinding((ConstraintLayout) rootView,
          actvCompromiseLetterEnclosed, actvDriverName, actvLoadedType, actvReportedToPolice,
          actvVehicleNo, btnClear, btnGetDetails, btnSave, chkMajorAccident,
          constraintAccidentDetails, edtAttendedBranch, edtAttendedEmpCode, edtAttendedPersonName,
          edtCauseOfAccident, edtCleanerName, edtCrimeNo, edtDamageOfMaterialCost,
          edtDateTimeOfAccident, edtMovingFrom, edtMovingTo, edtNoOfDeaths, edtNoOfInjuries,
          edtPlaceOfAccident, edtPolicyCompany, edtPolicyNumber, edtPolicyType, edtPolicyValidity,
          edtRemarks, edtScheduleCalender, edtTheftMaterialValue, edtTpNoOfDeaths,
          edtTpNoOfInjuries, nestedVehicleAcidentDetails, tiAttendedBranch, tiAttendedEmpCode,
          tiAttendedPersonName, tiCauseOfAccident, tiCleanerName, tiCompromiseLetterEnclosed,
          tiCrimeNo, tiDamageOfMaterialCost, tiDateTimeOfAccident, tiDriverName, tiLoadedType,
          tiMovingFrom, tiMovingTo, tiNoOfDeaths, tiNoOfInjuries, tiPlaceOfAccident,
          tiPolicyCompany, tiPolicyNumber, tiPolicyType, tiPolicyValidity, tiRemarks,
          tiReportedToPolice, tiScheduleCalender, tiTheftMaterialValue, tiTpNoOfDeaths,
          tiTpNoOfInjuries, tiVehicleNo);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing save button would
    // be reported with a name ending in ":id/btn_save". The id always comes from R, so the lookup
    // resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a missing view by throwing NullPointerException and never returns null, so
    // callers cannot test the result for null. The message is the fixed prefix followed by the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
