/*
 * Binds the views of the activity_deviceregistration layout: a ScrollView root with five
 * EditTexts, five LinearLayouts, a Button and a ConstraintLayout beneath it. inflate creates the
 * layout detached, adds it to the parent when asked, and passes the root to bind. bind finds the
 * twelve children by id in a fixed order and, at the first null result, throws a
 * NullPointerException whose message carries that view's resource name. Once all twelve are found
 * it casts the root to ScrollView and builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class DeviceRegistrationBinding {
   @NonNull
   public final Button btnRegister;

   @NonNull
   public final ConstraintLayout constraintLayout;

   @NonNull
   public final EditText etBranchName;

   @NonNull
   public final EditText etCompanyName;

   /**
    * Bound to R.id.et_companyid, whose entry name is cased differently from the field and from the
    * other et_ ids.
    */
   @NonNull
   public final EditText etCompanyId;

   @NonNull
   public final EditText etMobileNumber;

   @NonNull
   public final EditText etUserName;

   @NonNull
   public final LinearLayout llBranchName;

   @NonNull
   public final LinearLayout llCompanyId;

   @NonNull
   public final LinearLayout llCompanyName;

   @NonNull
   public final LinearLayout llMobileNumber;

   @NonNull
   public final LinearLayout llUserName;

   @NonNull
   private final ScrollView rootView;

   /**
    * Private and called only from bind once all twelve lookups have succeeded, so no field holds
    * null.
    */
   private DeviceRegistrationBinding(@NonNull final ScrollView rootView,
       @NonNull final Button btnRegister, @NonNull final ConstraintLayout constraintLayout,
       @NonNull final EditText etBranchName, @NonNull final EditText etCompanyName,
       @NonNull final EditText etCompanyId, @NonNull final EditText etMobileNumber,
       @NonNull final EditText etUserName, @NonNull final LinearLayout llBranchName,
       @NonNull final LinearLayout llCompanyId, @NonNull final LinearLayout llCompanyName,
       @NonNull final LinearLayout llMobileNumber, @NonNull final LinearLayout llUserName) {
     this.rootView = rootView;
     this.btnRegister = btnRegister;
     this.constraintLayout = constraintLayout;
     this.etBranchName = etBranchName;
     this.etCompanyName = etCompanyName;
     this.etCompanyId = etCompanyId;
     this.etMobileNumber = etMobileNumber;
     this.etUserName = etUserName;
     this.llBranchName = llBranchName;
     this.llCompanyId = llCompanyId;
     this.llCompanyName = llCompanyName;
     this.llMobileNumber = llMobileNumber;
     this.llUserName = llUserName;
   }

   @NonNull
   public static DeviceRegistrationBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot false makes the inflater return the ScrollView itself, which bind then casts;
     // a true attachToParent needs a non-null parent or addView throws NullPointerException.
     View root = inflater.inflate(R.layout.activity_deviceregistration, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DeviceRegistrationBinding bind(@NonNull View rootView) {
     // Tracks the lookup in progress so the error after the block can name the view that failed.
     int id;
     // Labelled block: any null lookup breaks out to the throw below and skips the later lookups.
     // Example: with et_MobileNumber absent, the first five lookups succeed, id is
     // R.id.et_MobileNumber and the message names that entry.
     missingId: {
       id = R.id.btn_Register;
       Button btnRegister = ViewBindings.findChildViewById(rootView, id);
       if (btnRegister == null) {
         break missingId;
       }

       // Found by id as a child; the root here is the ScrollView, not this layout.
       id = R.id.constraintLayout;
       ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
       if (constraintLayout == null) {
         break missingId;
       }

       id = R.id.et_BranchName;
       EditText etBranchName = ViewBindings.findChildViewById(rootView, id);
       if (etBranchName == null) {
         break missingId;
       }

       id = R.id.et_CompanyName;
       EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
       if (etCompanyName == null) {
         break missingId;
       }

       id = R.id.et_companyid;
       EditText etCompanyId = ViewBindings.findChildViewById(rootView, id);
       if (etCompanyId == null) {
         break missingId;
       }

       id = R.id.et_MobileNumber;
       EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
       if (etMobileNumber == null) {
         break missingId;
       }

       id = R.id.et_UserName;
       EditText etUserName = ViewBindings.findChildViewById(rootView, id);
       if (etUserName == null) {
         break missingId;
       }

       id = R.id.ll_branch_name;
       LinearLayout llBranchName = ViewBindings.findChildViewById(rootView, id);
       if (llBranchName == null) {
         break missingId;
       }

       id = R.id.ll_company_id;
       LinearLayout llCompanyId = ViewBindings.findChildViewById(rootView, id);
       if (llCompanyId == null) {
         break missingId;
       }

       id = R.id.ll_company_name;
       LinearLayout llCompanyName = ViewBindings.findChildViewById(rootView, id);
       if (llCompanyName == null) {
         break missingId;
       }

       id = R.id.ll_mobile_number;
       LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, id);
       if (llMobileNumber == null) {
         break missingId;
       }

       id = R.id.ll_user_name;
       LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
       if (llUserName == null) {
         break missingId;
       }

       // The cast to ScrollView happens only after every child lookup succeeded; a root of another
       // type throws ClassCastException here.
       return new DeviceRegistrationBinding((ScrollView) rootView, btnRegister, constraintLayout,
           etBranchName, etCompanyName, etCompanyId, etMobileNumber, etUserName, llBranchName,
           llCompanyId, llCompanyName, llMobileNumber, llUserName);
     }
     // getResourceName gives the package:type/entry form of id.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
