/*
 * No constructor or setters, so only reflection, such as Gson deserialization, fills these fields;
 * otherwise the Strings stay null and the ints 0.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class JourneyFilter {

    @SerializedName("JourneyEndDate")
    private String JourneyEndDate;

    @SerializedName("CompanyID")
    private int companyID;

    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    @SerializedName("UM_UserID")
    private int uMUserID;

}
