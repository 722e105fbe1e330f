/*
 * Builds a JSON request body that assigns one or more items to an agent, each item carrying
 * amounts, a payment mode, and voucher and transaction numbers. Gson writes each field under its
 * @SerializedName key. The outer object is filled once through its constructor, while each
 * AssignItem starts empty and is filled by setters before it goes into the list passed as assign.
 * Neither class has getters, so these values are only read back through serialization.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AgentAssignRequest {

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    @Expose
    @SerializedName("AgentID")
    private String agentID;

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    /**
     * The list is stored as passed; a default Gson leaves the "Assign" key out when it is null and
     * writes [] when it is empty.
     */
    @Expose
    @SerializedName("Assign")
    private List<AssignItem> assign;

    public AgentAssignRequest(String verifyCall,
                              Integer userID,
                              String agentID,
                              Integer companyID,
                              List<AssignItem> assign) {
        this.verifyCall = verifyCall;
        this.userID = userID;
        this.agentID = agentID;
        this.companyID = companyID;
        this.assign = assign;
    }


    /**
     * Has no constructor of its own, so every field stays null until its setter runs, and a
     * default Gson leaves any unset field out of the item's JSON.
     */
    public static class AssignItem {

        @Expose
        @SerializedName("AssignDate")
        private String assignDate;

        @Expose
        @SerializedName("CollectionUserID")
        private Integer collectionUserID;

        /**
         * Money values such as commission, credit, discount, net, TDS and total are held as
         * strings, so the caller controls their format; for example, "150.00" is sent exactly as
         * written.
         */
        @Expose
        @SerializedName("Commission")
        private String commission;

        @Expose
        @SerializedName("CreditAmount")
        private String creditAmount;

        @Expose
        @SerializedName("DiscountAmount")
        private String discountAmount;

        @Expose
        @SerializedName("LoadVoucherBy")
        private Integer loadVoucherBy;

        @Expose
        @SerializedName("NetAmount")
        private String netAmount;

        /**
         * PNR is an Integer here, while PnrMobileRequest and SeatNoPickUpRequest send it as a
         * String.
         */
        @Expose
        @SerializedName("PNRNo")
        private Integer pNRNo;

        @Expose
        @SerializedName("PaymentMode")
        private String paymentMode;

        @Expose
        @SerializedName("Remarks")
        private String remarks;

        @Expose
        @SerializedName("Status")
        private String status;

        @Expose
        @SerializedName("TDS")
        private String tDS;

        @Expose
        @SerializedName("TotalAmount")
        private String totalAmount;

        /**
         * The key is spelled "TransctionNo" exactly as annotated, and the JSON carries the value
         * under that spelling; changing the annotation changes the key.
         */
        @Expose
        @SerializedName("TransctionNo")
        private String transctionNo;

        @Expose
        @SerializedName("VoucherNo")
        private String voucherNo;

        public void setAssignDate(String assignDate) {
            this.assignDate = assignDate;
        }

        public void setCollectionUserID(Integer collectionUserID) {
            this.collectionUserID = collectionUserID;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCreditAmount(String creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setLoadVoucherBy(Integer loadVoucherBy) {
            this.loadVoucherBy = loadVoucherBy;
        }

        public void setNetAmount(String netAmount) {
            this.netAmount = netAmount;
        }

        /**
         * The parameter starts with an uppercase P, so the plain assignment reaches the field
         * pNRNo without a this prefix.
         */
        public void setPNRNo(Integer PNRNo) {
            pNRNo = PNRNo;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The same case difference lets TDS assign to the field tDS directly.
         */
        public void setTDS(String TDS) {
            tDS = TDS;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransctionNo(String transctionNo) {
            this.transctionNo = transctionNo;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }
    }
}
