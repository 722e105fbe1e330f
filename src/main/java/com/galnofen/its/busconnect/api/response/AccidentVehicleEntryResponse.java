/*
 * Holds the parsed reply of the accident vehicle add/edit call: a status, a message and a list of
 * items that each carry one return message. Gson fills the final fields by their serialized names.
 * The no-argument constructor passes mask 7 through the masked constructor, so all three fields
 * start as null until Gson sets them. Equality and hashing look at all three fields with null-safe
 * checks, so two replies are equal exactly when data, message and status all match.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccidentVehicleEntryResponse {
   @SerializedName("data")
   private final List<AccidentVehicleEntryItem> data;
   @SerializedName("message")
   private final String message;
   @SerializedName("status")
   private final Integer status;

   public AccidentVehicleEntryResponse(List<AccidentVehicleEntryItem> data, String message, Integer status) {
      this.data = data;
      this.message = message;
      this.status = status;
   }

   // Default-argument constructor: each bit set in mask replaces the matching argument with null
   public AccidentVehicleEntryResponse(List data, String message, Integer status, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
   }

   public final List<AccidentVehicleEntryItem> getData() {
      return this.data;
   }

   public final String getMessage() {
      return this.message;
   }

   public final Integer getStatus() {
      return this.status;
   }

   public AccidentVehicleEntryResponse() {
      // 7 is binary 111, so bits 1, 2 and 4 are all set and data, message and status are each
      // replaced with null. Gson then overwrites only the fields that appear in the JSON.
      this(null, null, null, 7, null);
   }

   @Override
   public String toString() {
      // The printed label is AccidentVehicleEntryAddEditResponse, not the class name.
      return "AccidentVehicleEntryAddEditResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
   }

   @Override
   public int hashCode() {
      // Folds the three field hashes with multiplier 31 and counts null as 0. For example, data
      // and message null with status 2 gives (0*31+0)*31+2 = 2.
      int result = this.data == null ? 0 : this.data.hashCode();
      result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
      return result * 31 + (this.status == null ? 0 : this.status.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccidentVehicleEntryResponse)) {
         return false;
      } else {
         AccidentVehicleEntryResponse response = (AccidentVehicleEntryResponse)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
         // list matches only another null list.
         if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, response.message)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.status, response.status);
         }
      }
   }

   /**
    * One element of the data list, holding the server's RetMsg text for that entry.
    */
   public static final class AccidentVehicleEntryItem {
      @SerializedName("RetMsg")
      private final String retMsg;

      public AccidentVehicleEntryItem(String retMsg) {
         this.retMsg = retMsg;
      }

      // Default-argument constructor: bit 1 in mask replaces retMsg with null
      public AccidentVehicleEntryItem(String retMsg, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? null : retMsg);
      }

      public final String getRetMsg() {
         return this.retMsg;
      }

      public AccidentVehicleEntryItem() {
         // Mask 1 has bit 1 set, so retMsg starts as null until Gson fills it.
         this(null, 1, null);
      }

      @Override
      public String toString() {
         // Prints with the label DataItem rather than the class name.
         return "DataItem(retMsg=" + this.retMsg + ")";
      }

      @Override
      public int hashCode() {
         return this.retMsg == null ? 0 : this.retMsg.hashCode();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AccidentVehicleEntryItem)) {
            return false;
         } else {
            AccidentVehicleEntryItem item = (AccidentVehicleEntryItem)other;
            return Intrinsics.areEqual(this.retMsg, item.retMsg);
         }
      }
   }
}
