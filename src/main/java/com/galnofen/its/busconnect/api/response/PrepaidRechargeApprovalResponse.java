/*
 * Reads an approval reply nested as data, then Table, then a list of ApprovalResult, each carrying
 * a Massage text and a Status string, beside the top-level integer status and message. Callers
 * reach the results through getData().getTable(), where each step may be null if its key is
 * missing.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrepaidRechargeApprovalResponse {

	@Expose
	@SerializedName("data")
	private TableData data;

	@Expose
	@SerializedName("message")
	private String message;

	@Expose
	@SerializedName("status")
	private Integer status;

	public TableData getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public Integer getStatus() {
		return status;
	}


	/// table data
	public class TableData {
		@Expose
		@SerializedName("Table")
		private List<ApprovalResult> table;

		public List<ApprovalResult> getTable() {
			return table;
		}

	}

	/**
	 * The item Status is a String, separate from the outer Integer status.
	 */
	public class ApprovalResult {

		@Expose
		@SerializedName("Massage")
		private String massage;

		@Expose
		@SerializedName("Status")
		private String status;


		public String getMassage() {
			return massage;
		}

		public String getStatus() {
			return status;
		}


	}

}
