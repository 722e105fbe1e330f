/*
 * Gives typed access to the views of the activity_agent_outstanding layout: inflateInto inflates
 * it, adds it to a parent when asked, and hands the root to bind, which looks up each required
 * child by id and builds the holder. bind checks the children in a fixed order and stops at the
 * first lookup that returns null, throwing a NullPointerException that names that view's resource.
 * The toolbar child is wrapped by ToolbarBinding.bind, so its views are reached through a nested
 * binding. The root must be a RelativeLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

public final class AgentOutstandingBinding {
   @NonNull
   public final AutoCompleteTextView actvAgentCity;

   @NonNull
   public final AutoCompleteTextView actvAgentList;

   @NonNull
   public final AppCompatButton btnAddMoney;

   @NonNull
   public final AppCompatButton btnCancel;

   @NonNull
   public final AppCompatButton btnSave;

   @NonNull
   public final ConstraintLayout constraintAddAmount;

   @NonNull
   public final EditText edtAmount;

   @NonNull
   public final LinearLayout llBottomContainer;

   @NonNull
   public final RecyclerView rvDetails;

   @NonNull
   public final TextInputLayout tiEmount;

   /**
    * Holds the nested binding built from the toolbar child, not the toolbar view itself.
    */
   @NonNull
   public final ToolbarBinding toolbar;

   @NonNull
   private final RelativeLayout rootView;

   /**
    * Only bind calls this, and only after every lookup has returned a view, so no field of a
    * constructed binding is null.
    */
   private AgentOutstandingBinding(@NonNull final RelativeLayout rootView,
       @NonNull final AutoCompleteTextView actvAgentCity,
       @NonNull final AutoCompleteTextView actvAgentList, @NonNull final AppCompatButton btnAddMoney,
       @NonNull final AppCompatButton btnCancel, @NonNull final AppCompatButton btnSave,
       @NonNull final ConstraintLayout constraintAddAmount, @NonNull final EditText edtAmount,
       @NonNull final LinearLayout llBottomContainer, @NonNull final RecyclerView rvDetails,
       @NonNull final TextInputLayout tiEmount, @NonNull final ToolbarBinding toolbar) {
     this.rootView = rootView;
     this.actvAgentCity = actvAgentCity;
     this.actvAgentList = actvAgentList;
     this.btnAddMoney = btnAddMoney;
     this.btnCancel = btnCancel;
     this.btnSave = btnSave;
     this.constraintAddAmount = constraintAddAmount;
     this.edtAmount = edtAmount;
     this.llBottomContainer = llBottomContainer;
     this.rvDetails = rvDetails;
     this.tiEmount = tiEmount;
     this.toolbar = toolbar;
   }

   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static AgentOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes a null parent and no attachment, so the root's layout_ attributes have no parent to
     // build LayoutParams from.
     return inflateInto(inflater, null, false);
   }

   @NonNull
   public static AgentOutstandingBinding inflateInto(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false so the inflater returns the layout's own root rather than the
     // parent; attaching is done by hand below. A true attachToParent therefore needs a non-null
     // parent, or addView throws NullPointerException.
     View root = inflater.inflate(R.layout.activity_agent_outstanding, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static AgentOutstandingBinding bind(@NonNull View rootView) {
     // Always holds the id of the lookup in progress, so after a break it names the view that was
     // missing.
     int id;
     // A null lookup breaks out of this labelled block to the throw below; only reaching its end
     // returns a binding. Example: if btnCancel is absent, the first three lookups succeed, id is
     // left at R.id.btnCancel and the later lookups are skipped.
     missingId: {
       id = R.id.actvAgentCity;
       AutoCompleteTextView actvAgentCity = ViewBindings.findChildViewById(rootView, id);
       if (actvAgentCity == null) {
         break missingId;
       }

       id = R.id.actvAgentList;
       AutoCompleteTextView actvAgentList = ViewBindings.findChildViewById(rootView, id);
       if (actvAgentList == null) {
         break missingId;
       }

       id = R.id.btn_add_money;
       AppCompatButton btnAddMoney = ViewBindings.findChildViewById(rootView, id);
       if (btnAddMoney == null) {
         break missingId;
       }

       id = R.id.btnCancel;
       AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
       if (btnCancel == null) {
         break missingId;
       }

       id = R.id.btnSave;
       AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
       if (btnSave == null) {
         break missingId;
       }

       id = R.id.constraint_add_amount;
       ConstraintLayout constraintAddAmount = ViewBindings.findChildViewById(rootView, id);
       if (constraintAddAmount == null) {
         break missingId;
       }

       id = R.id.edt_amount;
       EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
       if (edtAmount == null) {
         break missingId;
       }

       id = R.id.llBottomContainer;
       LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
       if (llBottomContainer == null) {
         break missingId;
       }

       id = R.id.rvDetails;
       RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
       if (rvDetails == null) {
         break missingId;
       }

       id = R.id.ti_emount;
       TextInputLayout tiEmount = ViewBindings.findChildViewById(rootView, id);
       if (tiEmount == null) {
         break missingId;
       }

       id = R.id.toolbar;
       // Fetched as a plain View because only ToolbarBinding.bind needs it.
       View toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }
       ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

       // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only
       // after every child was found.
       return new AgentOutstandingBinding((RelativeLayout) rootView, actvAgentCity, actvAgentList,
           btnAddMoney, btnCancel, btnSave, constraintAddAmount, edtAmount, llBottomContainer,
           rvDetails, tiEmount, binding_toolbar);
     }
     // getResourceName turns the numeric id into its package:type/entry name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
