/*
 * Holds the decoded body of an agent report reply: a list of report rows plus the numeric status
 * and message that came with them. Gson fills every field by reflection from the JSON keys given
 * in the @SerializedName annotations, so the Java field names never need to match the wire names.
 * Each row keeps all its values, including amounts and counts, as Strings, so callers parse them
 * before doing arithmetic. Apart from setSrNo, the classes expose getters only, so nothing else
 * here changes a decoded object.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentReportResponse {

	/**
	 * Null when the reply carries no "data" key; an empty JSON array gives an empty list instead.
	 */
	@SerializedName("data")
	private List<AgentReportRow> data;
	/**
	 * A primitive int, so a reply without a "status" key leaves it at 0 rather than null, and a
	 * missing status cannot be told apart from a real 0.
	 */
	@SerializedName("status")
	private int status;
	@SerializedName("message")
	private String message;

	public List<AgentReportRow> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * One report line. Every field is a String, and Gson's String reading turns a bare JSON number
	 * such as 1250.5 into the text "1250.5", so a row decodes whether the server sends amounts
	 * quoted or unquoted.
	 */
	public class AgentReportRow {

		private String srNo;

		/**
		 * The capitalised Java name does not matter to Gson; the key "GST" comes from the
		 * annotation, and getGst returns it.
		 */
		@SerializedName("GST")
		private String Gst;

		@SerializedName("Symbol")
		private String symbol;

		@SerializedName("BM_Address")
		private String bMAddress;

		@SerializedName("JM_JourneyStartDate")
		private String jMJourneyStartDate;

		@SerializedName("ModificationCharges")
		private String modificationCharges;

		@SerializedName("JM_PNRNO")
		private String jmPNRNO;

		@SerializedName("AgentRecharge")
		private String agentRecharge;

		@SerializedName("ExpenseAmount")
		private String expenseAmount;

		@SerializedName("TotalCashCollection")
		private String totalCashCollection;

		@SerializedName("NetCash")
		private String netCash;

		@SerializedName("TotalCargoCollection")
		private String totalCargoCollection;

		@SerializedName("PendingAmount")
		private String pendingAmount;

		@SerializedName("TotalBranchBooking")
		private String totalBranchBooking;

		@SerializedName("TotalBankCollection")
		private String totalBankCollection;

		@SerializedName("UserName")
		private String userName;

		@SerializedName("TotalRefund")
		private String totalRefund;

		@SerializedName("TotalPayment")
		private String totalPayment;

		@SerializedName("ReceiveAmount")
		private String receiveAmount;

		@SerializedName("RefundCharge")
		private String refundCharge;

		@SerializedName("TotalSeat")
		private String totalSeat;

		@SerializedName("JM_JourneyCityTime")
		private String jMJourneyCityTime;

		@SerializedName("SubRouteName")
		private String subRouteName;

		@SerializedName("BM_BranchCode")
		private String bMBranchCode;

		@SerializedName("BookingType")
		private String bookingType;

		@SerializedName("GroupBy")
		private String groupBy;

		@SerializedName("TotalRefundCharge")
		private String totalRefundCharge;

		@SerializedName("BM_BranchName")
		private String bMBranchName;

		@SerializedName("NetBalance")
		private String netBalance;

		@SerializedName("BaseFare")
		private String baseFare;

		@SerializedName("CompanyName")
		private String companyName;

		@SerializedName("JM_TicketNo")
		private String jMTicketNo;

		@SerializedName("ReportDate")
		private String reportDate;

		@SerializedName("JM_PayableAmount")
		private String jMPayableAmount;

		@SerializedName("IncomeAmount")
		private String incomeAmount;

		@SerializedName("ReportHeader")
		private String reportHeader;

		public String getTotalPayment() {
			return totalPayment;
		}

		/**
		 * Title and Value are declared among the getters but decode like any other field, since
		 * field order in the class has no effect on Gson's key matching.
		 */
		@SerializedName("Title")
		private String title;

		@SerializedName("Value")
		private String value;

		public String getTitle() {
			return title;
		}

		public String getValue() {
			return value;
		}

		public String getTotalRefund() {
			return totalRefund;
		}

		public String getTotalSeat() {
			return totalSeat;
		}

		public String getUserName() {
			return userName;
		}

		public String getBMAddress() {
			return bMAddress;
		}

		public void setSrNo(String srNo) {
			this.srNo = srNo;
		}

		public String getAgentRecharge() {
			return agentRecharge;
		}

		public String getBaseFare() {
			return baseFare;
		}

		public String getBookingType() {
			return bookingType;
		}

		public String getCompanyName() {
			return companyName;
		}

		public String getExpenseAmount() {
			return expenseAmount;
		}

		public String getGroupBy() {
			return groupBy;
		}

		public String getGst() {
			return Gst;
		}

		public String getIncomeAmount() {
			return incomeAmount;
		}

		public String getJMJourneyCityTime() {
			return jMJourneyCityTime;
		}

		public String getJMJourneyStartDate() {
			return jMJourneyStartDate;
		}

		public String getJmPNRNO() {
			return jmPNRNO;
		}

		public String getJMPayableAmount() {
			return jMPayableAmount;
		}

		public String getModificationCharges() {
			return modificationCharges;
		}

		public String getNetBalance() {
			return netBalance;
		}

		public String getNetCash() {
			return netCash;
		}

		public String getPendingAmount() {
			return pendingAmount;
		}

		public String getReceiveAmount() {
			return receiveAmount;
		}

		public String getRefundCharge() {
			return refundCharge;
		}

		public String getReportDate() {
			return reportDate;
		}

		public String getReportHeader() {
			return reportHeader;
		}

		public String getSrNo() {
			return srNo;
		}

		public String getSubRouteName() {
			return subRouteName;
		}

		public String getTotalBankCollection() {
			return totalBankCollection;
		}

		public String getTotalBranchBooking() {
			return totalBranchBooking;
		}

		public String getTotalCargoCollection() {
			return totalCargoCollection;
		}

		public String getTotalCashCollection() {
			return totalCashCollection;
		}
	}

}
