package com.galnofen.its.busconnect.more;

/**
 * One bag declared for baggage insurance: its tag, declared value and premium, with the rate and
 * tax percentages it was priced at. Amounts are kept as the text the screen shows.
 */
public class BagInfo {

    private String tagNo;
    private String insuranceValue;
    private String insuranceRate;
    private String premium;
    private String cgst;
    private String sgst;
    private String igst;

    public String getTagNo() {
        return tagNo;
    }

    public void setTagNo(String tagNo) {
        this.tagNo = tagNo;
    }

    public String getInsuranceValue() {
        return insuranceValue;
    }

    public void setInsuranceValue(String insuranceValue) {
        this.insuranceValue = insuranceValue;
    }

    public void setInsuranceRate(String insuranceRate) {
        this.insuranceRate = insuranceRate;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setCgst(String cgst) {
        this.cgst = cgst;
    }

    public void setSgst(String sgst) {
        this.sgst = sgst;
    }

    public void setIgst(String igst) {
        this.igst = igst;
    }
}
