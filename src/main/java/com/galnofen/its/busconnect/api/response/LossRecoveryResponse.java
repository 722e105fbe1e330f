/*
 * Immutable holder for a loss-recovery reply: a list of result items, each carrying a return
 * message, plus a message and a status. It follows the Kotlin data-class pattern. A full
 * constructor is joined by a mask-taking constructor that nulls chosen arguments and a no-argument
 * constructor built on it. It also has value-based equals, hashCode and toString. Gson can create
 * the object through the no-argument constructor and then set the final fields by reflection.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LossRecoveryResponse {

  @SerializedName("data")
  private final List<LossRecoveryData> data;
  @SerializedName("message")
  private final String message;
  @SerializedName("status")
  private final Integer status;

  public LossRecoveryResponse() {
    // A mask of 7 has bits 1, 2 and 4 set, so all three arguments become null and the object
    // starts empty.
    this(null, null, null, 7, null);
  }

  public LossRecoveryResponse(
      List<LossRecoveryData> data,
      String message,
      Integer status) {
    this.data = data;
    this.message = message;
    this.status = status;
  }

  // Each bit set in the mask replaces the matching argument with null.
  public LossRecoveryResponse(
      List data,
      String message,
      Integer status,
      int mask,
      DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
  }

  public final List<LossRecoveryData> getData() {
    return data;
  }

  public final String getMessage() {
    return message;
  }

  public final Integer getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LossRecoveryResponse)) {
      return false;
    }
    LossRecoveryResponse lossRecoveryResponse = (LossRecoveryResponse) other;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
    // compare without throwing.
    if (!Intrinsics.areEqual(this.data, lossRecoveryResponse.data)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.message, lossRecoveryResponse.message)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.status, lossRecoveryResponse.status)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Computes (data*31 + message)*31 + status, counting null as 0. For example, null data, null
    // message and status 1 give 1. It uses the same three fields as equals, so equal objects hash
    // alike.
    int hashCode = (this.data == null ? 0 : this.data.hashCode()) * 31;
    int hashCode2 = (hashCode + (this.message == null ? 0 : this.message.hashCode())) * 31;
    return hashCode2 + (this.status != null ? this.status.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "DriverLossRecoveryInsertUpdateResponse(data=" + this.data + ", message=" + this.message
        + ", status=" + this.status + ')';
  }

  public static final class LossRecoveryData {

    @SerializedName("RetMsg")
    private final String retMsg;

    public LossRecoveryData() {
      // A mask of 1 nulls the single argument, so this form yields an item whose retMsg is null.
      this(null, 1, null);
    }

    public LossRecoveryData(String retMsg) {
      this.retMsg = retMsg;
    }

    // Bit 1 of the mask replaces the argument with null.
    public LossRecoveryData(String retMsg, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : retMsg);
    }

    public final String getRetMsg() {
      return this.retMsg;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof LossRecoveryData)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.retMsg, ((LossRecoveryData) other).retMsg)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      return this.retMsg == null ? 0 : this.retMsg.hashCode();
    }

    public String toString() {
      return "DataItem(retMsg=" + this.retMsg + ')';
    }
  }
}
