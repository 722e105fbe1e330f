/*
 * Holds the reply to sending chart SMS: a ChartDataHolder payload, a message and a status. All
 * three fields are final and stay null unless a constructor or Gson sets them. The no-argument
 * constructor passes mask 7 through the masked constructor so every field starts as null. Only
 * message and status have getters, so data is reachable only through toString, equals and
 * hashCode.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendOnChartSmsResponse {
   @SerializedName("data")
   private final ChartDataHolder data;
   @SerializedName("message")
   private final String message;
   @SerializedName("status")
   private final Integer status;

   public SendOnChartSmsResponse(ChartDataHolder data, String message, Integer status) {
      this.data = data;
      this.message = message;
      this.status = status;
   }

   // Default-argument constructor: each bit set in mask replaces the matching argument with null
   public SendOnChartSmsResponse(ChartDataHolder data, String message, Integer status, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
   }

   public final String getMessage() {
      return this.message;
   }

   public final Integer getStatus() {
      return this.status;
   }

   public SendOnChartSmsResponse() {
      this(null, null, null, 7, null);
   }

   @Override
   public String toString() {
      return "SendOnChartSMSResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
   }

   @Override
   public int hashCode() {
      // Folds the hashes of data, then message, then status with multiplier 31, counting null as
      // 0. For example, only status 1 set gives (0*31+0)*31+1 = 1.
      int result = this.data == null ? 0 : this.data.hashCode();
      result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
      return result * 31 + (this.status == null ? 0 : this.status.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SendOnChartSmsResponse)) {
         return false;
      } else {
         SendOnChartSmsResponse response = (SendOnChartSmsResponse)other;
         // The two ChartDataHolder values are compared with that class's own equals through
         // Intrinsics.areEqual, and two null holders count as equal.
         if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, response.message)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.status, response.status);
         }
      }
   }
}
