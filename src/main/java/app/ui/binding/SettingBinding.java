/*
 * Binds the views of the activity_setting layout: six LinearLayout rows, six Switch toggles, a
 * ProgressBar and the RelativeLayout root, which is also exposed as contentLayout. inflate creates
 * the layout detached, adds it to the parent when asked, then hands the root to bind. bind looks
 * the children up by id in a fixed order, casts the root to fill contentLayout partway through,
 * and throws a NullPointerException that names the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class SettingBinding {
   @NonNull
   public final LinearLayout llApiBookingNotification;

   @NonNull
   public final LinearLayout llBusNearByLocation;

   @NonNull
   public final LinearLayout llDocExpired;

   @NonNull
   public final LinearLayout llRedirectInChart;

   @NonNull
   public final LinearLayout llRouteNotification;

   @NonNull
   public final LinearLayout llServiceMaster;

   @NonNull
   public final ProgressBar progressbarSplash;

   /**
    * Not looked up by id: bind fills it with the root itself, so it is the same object as
    * rootView.
    */
   @NonNull
   public final RelativeLayout contentLayout;

   @NonNull
   public final Switch switchApiBookingAlert;

   @NonNull
   public final Switch switchBusNearLocation;

   @NonNull
   public final Switch switchDocExpiry;

   @NonNull
   public final Switch switchNotification;

   @NonNull
   public final Switch switchRedirectChart;

   @NonNull
   public final Switch switchServiceMaster;

   @NonNull
   private final RelativeLayout rootView;

   /**
    * Only bind calls this, after every lookup succeeded, so each field is non-null; rootView and
    * contentLayout receive the same view.
    */
   private SettingBinding(@NonNull final RelativeLayout rootView,
       @NonNull final LinearLayout llApiBookingNotification,
       @NonNull final LinearLayout llBusNearByLocation, @NonNull final LinearLayout llDocExpired,
       @NonNull final LinearLayout llRedirectInChart,
       @NonNull final LinearLayout llRouteNotification,
       @NonNull final LinearLayout llServiceMaster, @NonNull final ProgressBar progressbarSplash,
       @NonNull final RelativeLayout contentLayout,
       @NonNull final Switch switchApiBookingAlert, @NonNull final Switch switchBusNearLocation,
       @NonNull final Switch switchDocExpiry, @NonNull final Switch switchNotification,
       @NonNull final Switch switchRedirectChart, @NonNull final Switch switchServiceMaster) {
     this.rootView = rootView;
     this.llApiBookingNotification = llApiBookingNotification;
     this.llBusNearByLocation = llBusNearByLocation;
     this.llDocExpired = llDocExpired;
     this.llRedirectInChart = llRedirectInChart;
     this.llRouteNotification = llRouteNotification;
     this.llServiceMaster = llServiceMaster;
     this.progressbarSplash = progressbarSplash;
     this.contentLayout = contentLayout;
     this.switchApiBookingAlert = switchApiBookingAlert;
     this.switchBusNearLocation = switchBusNearLocation;
     this.switchDocExpiry = switchDocExpiry;
     this.switchNotification = switchNotification;
     this.switchRedirectChart = switchRedirectChart;
     this.switchServiceMaster = switchServiceMaster;
   }

   @NonNull
   public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     // attachToRoot false makes inflate return the RelativeLayout root; a true attachToParent with
     // a null parent makes addView throw NullPointerException.
     View root = inflater.inflate(R.layout.activity_setting, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SettingBinding bind(@NonNull View rootView) {
     // Holds the id of the current lookup so the throw after the block can report which view was
     // absent.
     int id;
     // Each null result breaks out of this block. Example: with switch_doc_expiry absent, all six
     // rows, the progress bar and the first two switches are found, id stays
     // R.id.switch_doc_expiry, and the last three switch lookups are skipped.
     missingId: {
       id = R.id.llApiBookingNotification;
       LinearLayout llApiBookingNotification = ViewBindings.findChildViewById(rootView, id);
       if (llApiBookingNotification == null) {
         break missingId;
       }

       id = R.id.ll_bus_near_by_location;
       LinearLayout llBusNearByLocation = ViewBindings.findChildViewById(rootView, id);
       if (llBusNearByLocation == null) {
         break missingId;
       }

       id = R.id.ll_doc_expired;
       LinearLayout llDocExpired = ViewBindings.findChildViewById(rootView, id);
       if (llDocExpired == null) {
         break missingId;
       }

       id = R.id.llRedirectInChart;
       LinearLayout llRedirectInChart = ViewBindings.findChildViewById(rootView, id);
       if (llRedirectInChart == null) {
         break missingId;
       }

       id = R.id.ll_route_notification;
       LinearLayout llRouteNotification = ViewBindings.findChildViewById(rootView, id);
       if (llRouteNotification == null) {
         break missingId;
       }

       id = R.id.ll_service_master;
       LinearLayout llServiceMaster = ViewBindings.findChildViewById(rootView, id);
       if (llServiceMaster == null) {
         break missingId;
       }

       id = R.id.progressbar_splash;
       ProgressBar progressbarSplash = ViewBindings.findChildViewById(rootView, id);
       if (progressbarSplash == null) {
         break missingId;
       }

       // The root cast sits between lookups, so a root that is not a RelativeLayout throws
       // ClassCastException only after the first seven children were found and before any switch
       // is checked.
       RelativeLayout contentLayout = (RelativeLayout) rootView;

       // The switches are checked after the cast, in this order, which decides which one is
       // reported when several are absent.
       id = R.id.switchApiBookingAlert;
       Switch switchApiBookingAlert = ViewBindings.findChildViewById(rootView, id);
       if (switchApiBookingAlert == null) {
         break missingId;
       }

       id = R.id.switch_bus_near_location;
       Switch switchBusNearLocation = ViewBindings.findChildViewById(rootView, id);
       if (switchBusNearLocation == null) {
         break missingId;
       }

       id = R.id.switch_doc_expiry;
       Switch switchDocExpiry = ViewBindings.findChildViewById(rootView, id);
       if (switchDocExpiry == null) {
         break missingId;
       }

       id = R.id.switch_notification;
       Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
       if (switchNotification == null) {
         break missingId;
       }

       id = R.id.switchRedirectChart;
       Switch switchRedirectChart = ViewBindings.findChildViewById(rootView, id);
       if (switchRedirectChart == null) {
         break missingId;
       }

       id = R.id.switch_service_master;
       Switch switchServiceMaster = ViewBindings.findChildViewById(rootView, id);
       if (switchServiceMaster == null) {
         break missingId;
       }

       // Casts the root again for rootView; this cannot fail, because the same cast already
       // succeeded for contentLayout.
       return new SettingBinding((RelativeLayout) rootView, llApiBookingNotification,
           llBusNearByLocation, llDocExpired, llRedirectInChart, llRouteNotification,
           llServiceMaster, progressbarSplash, contentLayout, switchApiBookingAlert,
           switchBusNearLocation, switchDocExpiry, switchNotification, switchRedirectChart,
           switchServiceMaster);
     }
     // getResourceName turns id into its package:type/entry name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
