package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;
import java.util.List;
import app.request.SeatBookingRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Seat arrangement map for a selected bus, route and journey date.
 */
public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    ProgressBar progressBar;
    String toCityName;
    ApiInterface apiService;

    private int companyId;

    private int branchId;
    int arrangementId;
    private String pickupManName;
    String routeKey;
    private int routeId;
    private String routeName;
    String seatDetail;
    private int timeId;
    private String routeTime;
    private String busNo;
    private String busId;
    private String startTime;
    private String fromCityName;
    String fromActivity;
    String pickupData;
    private String nonReportedCount;
    private String lockedSeatsText;
    int branchUserId;
    private String journeyDate2;
    private int fromCityId;
    private int toCityId;
    private List<BookingResponse.BookingRecord> seatInfoList;
    String seatNameListText = "  ,  ";
    private int[] seatNumbers2;

    private int[] passengerAges;
    private int[] seatLocked;
    private int[] allowProcessFlagsB;
    private int[] seatBerthNumbers;
    private String[] seatAddressLabels;
    private String[] allowFareChangeFlagsB;
    private int[] fromCityIdChartsB;

    private Integer[] seatFlags;
    private Integer[] seatFlagsB;
    private String[] boardingPointNames2;
    private String[] seatTypeCodes;
    private String[] fromCityNamesMidB;
    private String[] dropB;
    private String[] boardingTimes;
    private String[] dropPointTexts;
    private String[] dropPointLabels;
    private int[] fromCityIdCharts;
    private String[] dropA;

    private String[] bookingUsersB;
    private String[] bookingUsers;

    private Integer[] hideFlagsC;
    private Integer[] hideFlagsA;
    private double[] fareAmounts;
    private double[] reservedSeatPrices;
    int[] onHoldUnholdA;
    ArrayAdapter<String> boardingPointAdapter;
    private String[] seatLabels;

    private String[] seatNumbers;
    private String[] seatTitles;

    private String[] journeyDatesDisplayB;
    private String[] journeyDatesB;
    private String[] boardingPointNames;
    private String[] reservedDropNames;
    private String[] routeToAlt;

    private String[] altSeatLabels;
    private String[] altSeatIds;
    private String[] fareChangeFlags;
    private int[] onHoldUnholdB;
    private String[] passengerNames2;
    private String[] altGenders;
    private String[] altPassengerNames;
    private String[] bookingTypeIdsB;
    private String[] bookingTypeNames;
    private int[] altPassengerAges;
    private String[] altStatuses;

    final BaseActivity baseHelper = new BaseActivity();
    Spinner boardingPointSpinner;

    private String[] dropPoints;
    private String[] fromCities;
    private String[] reservedSeatTypes;
    private String[] walletTypeIds;
    private int[] reservedTaxFlags;

    private String[] bookingDateTimesB;
    private String[] pickupB2;
    private int[] seatIndexes;
    private String[] seatCodes;
    private String routeCompanyId;
    private String blockedSeatsText;
    private int busSchedulePosition;
    // Selects which set of per-seat arrays backs the tapped seat view
    private boolean isDefaultFilter = true;


    /**
     * Builds the extras for SetPickupActivity from the tapped seat view. v.getId() is used as the
     * index into the per-seat arrays, so every seat view's id must be its position in whichever
     * array set isDefaultFilter selects. An id outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public void openSetPickupScreen(View v, String strRemark) {
        // seatDetail and pickupData are fields, so they are reset here. Without this, a second tap
        // would append to the previous seat's values.
        seatDetail = "";
        pickupData = "";
        String strSeatGender = "";
        String strSeatRate = "";
        String serviceTaxText = "";
        String busTypeCsv = "";
        String seatTypeCsv = "";
        String pmPickupIdCsv = "";
        String serviceTaxRateCsv = "";
        String baseFareCsv = "";
        int psiIsSameDay = 0;

        // Only records whose route key matches routeKey, ignoring case, contribute. Each CSV keeps
        // the same record order, so the nth entry of seatDetail, SEATRATE, SEATGENDER, BusType,
        // SeatType, ServiceTaxRateUpdateFare and BaseFare all describe the same seat. For example,
        // matches A1 (rate 500) and A2 (rate 450) give "A1,A2" and "500,450". If nothing matches,
        // all of these stay empty.
        for (int i = 0; i < seatInfoList.size(); i++) {

            if (routeKey.equalsIgnoreCase(seatInfoList.get(i).getRouteKey())) {
                if (seatDetail != null && seatDetail.length() > 0 && !seatDetail.equals("")) {
                    seatDetail = seatDetail + "," + seatInfoList.get(i).getBADSeatNo();
                    busTypeCsv = busTypeCsv + "," + seatInfoList.get(i).getCADBusType();
                    seatTypeCsv = seatTypeCsv + "," + seatInfoList.get(i).getCADSeatType();
                    serviceTaxRateCsv = serviceTaxRateCsv + "," + seatInfoList.get(i).getServiceTaxRate();
                    baseFareCsv = baseFareCsv + "," + seatInfoList.get(i).getBaseFare();
                } else {
                    seatDetail = seatInfoList.get(i).getBADSeatNo();
                    busTypeCsv = "" + seatInfoList.get(i).getCADBusType();
                    seatTypeCsv = "" + seatInfoList.get(i).getCADSeatType();
                    // psiIsSameDay and pmPickupIdCsv are taken from the first matching record
                    // only. Later matches never change them, so PM_PickUPID holds a single id
                    // despite its CSV name.
                    psiIsSameDay = seatInfoList.get(i).getPSIIsSameDay();
                    pmPickupIdCsv = String.valueOf(seatInfoList.get(i).getPMPickupID());
                    serviceTaxRateCsv = String.valueOf(seatInfoList.get(i).getServiceTaxRate());
                    baseFareCsv = "" + seatInfoList.get(i).getBaseFare();
                }
                // strSeatRate starts as "" and is never null, so the length check alone decides
                // whether a separating comma is needed.
                if (strSeatRate.length() <= 0) {
                    strSeatRate = "" + strSeatRate + seatInfoList.get(i).getSeatRate();
                } else {
                    strSeatRate = "" + strSeatRate + "," + seatInfoList.get(i).getSeatRate();
                }
                if (serviceTaxText != null && serviceTaxText.length() > 0 && !serviceTaxText.equals("")) {
                    serviceTaxText = "" + serviceTaxText + "," + seatInfoList.get(i).getIsIncludeTax();
                } else {
                    serviceTaxText = "" + seatInfoList.get(i).getIsIncludeTax();
                }
                if (strSeatGender != null && strSeatGender.length() > 0 && !strSeatGender.equals("")) {
                    strSeatGender = strSeatGender + "," + seatInfoList.get(i).getJPGender();
                } else {
                    strSeatGender = seatInfoList.get(i).getJPGender();
                }
            }
        }

        Log.e("SeatArrangementActivity", "redirectToPnrDetailsScreen: " + seatDetail + "- -" + seatInfoList.size());

        // pickup data: "seatNo @ boardingPoint" entries joined by "#"
        if (seatNumbers2 != null && seatNumbers2.length > 0) {
            // seatNumbers2 and boardingPointNames2 are read as parallel arrays.
            // boardingPointNames2 must be at least as long. For example, seats 5 and 6 at points X
            // and Y give "5 @ X#6 @ Y".
            for (int j = 0; j < seatNumbers2.length; j++) {
                if (pickupData != null && pickupData.length() > 0 && !pickupData.equals("")) {
                    pickupData = pickupData + "#" + seatNumbers2[j] + " @ " + boardingPointNames2[j];

                } else {
                    pickupData = seatNumbers2[j] + " @ " + boardingPointNames2[j];
                }

            }

        }
        // Both branches send the same extra keys. Only the backing arrays differ, so a key added
        // in one branch must also be added in the other.
        if (isDefaultFilter) {

            Intent intent = new Intent(this, SetPickupActivity.class);
            intent.putExtra("BUS_NO", busNo);
            intent.putExtra("BUS_ID", busId);
            intent.putExtra("IncludeServiceText", serviceTaxText);

            intent.putExtra("COMPANY_ID", companyId);
            intent.putExtra("FROMCITY_NAME", fromCityName);
            intent.putExtra("TOCITY_NAME", toCityName);
            // From here on, values come from the default-filter array set, all indexed by the
            // tapped view's id.
            intent.putExtra("TOCITY_NAME_MID", reservedDropNames[v.getId()]);
            intent.putExtra("FROMCITY_NAME_MID", fromCities[v.getId()]);
            intent.putExtra("TOCITY_ID_MID", 0);
            intent.putExtra("BRANCH_ID", branchId);
            intent.putExtra("BRANCHUSER_ID", branchUserId);
            intent.putExtra("FROMCITY_ID", fromCityId);
            intent.putExtra("TOCITY_ID", toCityId);
            intent.putExtra("ROUTE_ID", routeId);
            intent.putExtra("TIME_ID", timeId);
            intent.putExtra("START_TIME", startTime);
            intent.putExtra("SEAT", seatLabels[v.getId()]);
            intent.putExtra("PNRNO", passengerNames2[v.getId()]);
            intent.putExtra("PAX_NAME", boardingPointNames[v.getId()]);
            intent.putExtra("PICKUP_NAME", dropPoints[v.getId()]);
            intent.putExtra("DROPUP_NAME", dropA[v.getId()]);
            intent.putExtra("PAX_NUM", boardingTimes[v.getId()]);
            intent.putExtra("PICKUP_ID", passengerAges[v.getId()]);
            intent.putExtra("ROUTE_NAME", routeName);
            intent.putExtra("ROUTE_TIME", routeTime);
            intent.putExtra("ISALLOWPROCESS", seatLocked[v.getId()]);
            intent.putExtra("tableSeatNo", seatNameListText);
            intent.putExtra("JOURNEY_DATE", journeyDate2);
            intent.putExtra("BOOKINGTYPENAME", bookingTypeNames[v.getId()]);
            intent.putExtra("SEATDETAIL", seatDetail);
            intent.putExtra("SEATGENDER", strSeatGender);
            intent.putExtra("SEATRATE", strSeatRate);
            intent.putExtra("PICKUPDATA", pickupData);
            intent.putExtra("BOOKINGUSER", bookingUsers[v.getId()]);
            intent.putExtra("TOTALAMOUNT", reservedSeatPrices[v.getId()]);
            intent.putExtra("BOOKINGTYPEID", seatTypeCodes[v.getId()]);

            // getExtras() must be non-null, which means this activity must have been started with
            // extras. Otherwise these lines throw NullPointerException.
            intent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
            intent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
            intent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
            intent.putExtra("RouteName", routeName);
            intent.putExtra("Remarks", strRemark);
            intent.putExtra("ArrangementID", arrangementId);
            intent.putExtra("ITSBusSchedulePostion", busSchedulePosition);
            intent.putExtra("ReportedSeatString", blockedSeatsText);
            // This passes the spinner's current index, not a boarding point id. The receiver must
            // use the same adapter order to resolve it.
            intent.putExtra("SP_BOARDINGPOINT_POSITION", boardingPointSpinner.getSelectedItemPosition());
            intent.putExtra("ISonHoldUnhold", onHoldUnholdA[v.getId()]);
            intent.putExtra("BookingDateTime", seatTitles[v.getId()]);
            intent.putExtra("B2COrderNo", reservedSeatTypes[v.getId()]);
            intent.putExtra("WalletTypeID", walletTypeIds[v.getId()]);
            intent.putExtra("JourneyDate", dropPointLabels[v.getId()]);
            intent.putExtra("JourneyDateForDisplay", dropPointTexts[v.getId()]);
            intent.putExtra("FromCityIdChart", fromCityIdCharts[v.getId()]);
            intent.putExtra("ToCityIdChart", reservedTaxFlags[v.getId()]);
            intent.putExtra("JourneyDateForDisplay", dropPointTexts[v.getId()]);
            intent.putExtra("BusType", busTypeCsv);
            intent.putExtra("SeatType", seatTypeCsv);
            intent.putExtra("RouteCompanyID", routeCompanyId);

            intent.putExtra("PSI_IsSameDay", psiIsSameDay);
            // Company-level flags are read from the first record. seatInfoList must be non-empty
            // here even if no record matched routeKey, or get(0) throws.
            intent.putExtra("ServiceTaxRate", seatInfoList.get(0).getServiceTaxRate());
            intent.putExtra("PM_PickUPID", pmPickupIdCsv);
            intent.putExtra("ServiceTaxRateUpdateFare", serviceTaxRateCsv);
            intent.putExtra("CM_ServiceTaxRoundUp", seatInfoList.get(0).getCMServiceTaxRoundUp());
            intent.putExtra("BaseFare", baseFareCsv);
            // Only the first element is sent. The array must have at least one entry.
            intent.putExtra("OCBR_AllowFareChange", fareChangeFlags[0]);
            intent.putExtra("CM_IsSTBranch", seatInfoList.get(0).getCMIsSTBranch());
            intent.putExtra("CM_IsSTOffline", seatInfoList.get(0).getCMIsSTOffline());
            intent.putExtra("CM_IsSTLogin", seatInfoList.get(0).getCMIsSTLogin());
            intent.putExtra("CM_IsSTBankCard", seatInfoList.get(0).getCMIsSTBankCard());
            intent.putExtra("CM_IsSTITSPLWallet", seatInfoList.get(0).getCMIsSTITSPLWallet());
            intent.putExtra("CM_IsSTRemotePayment", seatInfoList.get(0).getCMIsSTRemotePayment());
            intent.putExtra("CAM_IsOnline", seatInfoList.get(0).getCAMIsOnline());
            boolean Hide_Button = false;
            // The button is hidden only when the hide flag is 0 and the seat flag is 1. Any
            // non-zero hide flag shows it, whatever the seat flag is.
            if (hideFlagsC[v.getId()] == 0) {
                if (seatFlags[v.getId()] == 1) {
                    Hide_Button = true;
                }
            } else {
                Hide_Button = false;
            }

            intent.putExtra("Hide_Button", Hide_Button);
            // The result returns to this activity under request code 1. Both branches use the same
            // code, so the result does not tell which array set was used.
            startActivityForResult(intent, 1);
        } else {

            Intent intent = new Intent(this, SetPickupActivity.class);
            intent.putExtra("BUS_NO", busNo);
            intent.putExtra("BUS_ID", busId);
            intent.putExtra("IncludeServiceText", serviceTaxText);

            intent.putExtra("COMPANY_ID", companyId);
            intent.putExtra("FROMCITY_NAME", fromCityName);
            intent.putExtra("TOCITY_NAME", toCityName);
            // From here on, values come from the alternate array set. The indexing rule on
            // v.getId() is the same as in the default branch.
            intent.putExtra("TOCITY_NAME_MID", routeToAlt[v.getId()]);
            intent.putExtra("FROMCITY_NAME_MID", fromCityNamesMidB[v.getId()]);
            intent.putExtra("TOCITY_ID_MID", 0);
            intent.putExtra("BRANCH_ID", branchId);
            intent.putExtra("BRANCHUSER_ID", branchUserId);
            intent.putExtra("FROMCITY_ID", fromCityId);
            intent.putExtra("TOCITY_ID", toCityId);
            intent.putExtra("ROUTE_ID", routeId);
            intent.putExtra("TIME_ID", timeId);
            intent.putExtra("START_TIME", startTime);
            intent.putExtra("SEAT", altSeatLabels[v.getId()]);
            intent.putExtra("PNRNO", altStatuses[v.getId()]);
            intent.putExtra("PAX_NAME", altGenders[v.getId()]);
            intent.putExtra("PICKUP_NAME", pickupB2[v.getId()]);
            intent.putExtra("DROPUP_NAME", dropB[v.getId()]);
            intent.putExtra("PAX_NUM", altPassengerNames[v.getId()]);
            intent.putExtra("PICKUP_ID", altPassengerAges[v.getId()]);
            intent.putExtra("ROUTE_NAME", routeName);
            intent.putExtra("ROUTE_TIME", routeTime);
            intent.putExtra("ISALLOWPROCESS", allowProcessFlagsB[v.getId()]);
            intent.putExtra("tableSeatNo", seatNameListText);
            intent.putExtra("JOURNEY_DATE", journeyDate2);
            intent.putExtra("BOOKINGTYPENAME", altSeatIds[v.getId()]);
            intent.putExtra("SEATDETAIL", seatDetail);
            intent.putExtra("SEATGENDER", strSeatGender);
            intent.putExtra("SEATRATE", strSeatRate);
            intent.putExtra("PICKUPDATA", pickupData);
            intent.putExtra("BOOKINGUSER", bookingUsersB[v.getId()]);
            intent.putExtra("TOTALAMOUNT", fareAmounts[v.getId()]);
            intent.putExtra("BOOKINGTYPEID", bookingTypeIdsB[v.getId()]);

            intent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
            intent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
            intent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
            intent.putExtra("RouteName", routeName);
            intent.putExtra("Remarks", strRemark);
            intent.putExtra("ArrangementID", arrangementId);
            intent.putExtra("ITSBusSchedulePostion", busSchedulePosition);
            intent.putExtra("ReportedSeatString", blockedSeatsText);
            intent.putExtra("SP_BOARDINGPOINT_POSITION", boardingPointSpinner.getSelectedItemPosition());
            intent.putExtra("ISonHoldUnhold", onHoldUnholdB[v.getId()]);
            intent.putExtra("BookingDateTime", bookingDateTimesB[v.getId()]);
            intent.putExtra("B2COrderNo", seatAddressLabels[v.getId()]);
            intent.putExtra("WalletTypeID", allowFareChangeFlagsB[v.getId()]);
            intent.putExtra("JourneyDate", journeyDatesB[v.getId()]);
            intent.putExtra("JourneyDateForDisplay", journeyDatesDisplayB[v.getId()]);
            intent.putExtra("FromCityIdChart", fromCityIdChartsB[v.getId()]);
            intent.putExtra("ToCityIdChart", seatBerthNumbers[v.getId()]);
            intent.putExtra("JourneyDateForDisplay", journeyDatesDisplayB[v.getId()]);
            intent.putExtra("BusType", busTypeCsv);
            intent.putExtra("SeatType", seatTypeCsv);
            intent.putExtra("RouteCompanyID", routeCompanyId);

            intent.putExtra("PSI_IsSameDay", psiIsSameDay);
            intent.putExtra("ServiceTaxRate", seatInfoList.get(0).getServiceTaxRate());
            intent.putExtra("PM_PickUPID", pmPickupIdCsv);
            intent.putExtra("ServiceTaxRateUpdateFare", serviceTaxRateCsv);
            intent.putExtra("CM_ServiceTaxRoundUp", seatInfoList.get(0).getCMServiceTaxRoundUp());
            intent.putExtra("BaseFare", baseFareCsv);
            // Unlike the default branch, this flag is taken from seatNumbers[0]. seatNumbers needs
            // at least one entry.
            intent.putExtra("OCBR_AllowFareChange", seatNumbers[0]);
            intent.putExtra("CM_IsSTBranch", seatInfoList.get(0).getCMIsSTBranch());
            intent.putExtra("CM_IsSTOffline", seatInfoList.get(0).getCMIsSTOffline());
            intent.putExtra("CM_IsSTLogin", seatInfoList.get(0).getCMIsSTLogin());
            intent.putExtra("CM_IsSTBankCard", seatInfoList.get(0).getCMIsSTBankCard());
            intent.putExtra("CM_IsSTITSPLWallet", seatInfoList.get(0).getCMIsSTITSPLWallet());
            intent.putExtra("CM_IsSTRemotePayment", seatInfoList.get(0).getCMIsSTRemotePayment());
            intent.putExtra("CAM_IsOnline", seatInfoList.get(0).getCAMIsOnline());


            boolean Hide_Button = false;
            // Same rule as the default branch, applied to the alternate hide and seat flag arrays.
            if (hideFlagsA[v.getId()] == 0) {
                if (seatFlagsB[v.getId()] == 1) {
                    Hide_Button = true;
                }
            } else {
                Hide_Button = false;
            }

            intent.putExtra("Hide_Button", Hide_Button);
            startActivityForResult(intent, 1);
        }
    }


    /**
     * Sends the pick-up update. Success and failure end the same way: the response body and status
     * are not inspected, the progress bar is hidden, and the notification icon's click handler is
     * triggered.
     */
    public void sendIsPickUp(SeatBookingRequest request) {
        apiService.Set_IsPickUp(request).enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, final Response<ObjectListResponse> response) {


                // View changes are posted to the UI thread, because the progress bar and icon are
                // views.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        baseHelper.notificationIcon.performClick();
                    }
                });


            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                // On a network or conversion failure the UI is reset exactly as on success, so the
                // caller sees no difference.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        baseHelper.notificationIcon.performClick();

                    }
                });

            }
        });

    }


    /**
     * Opens the time-wise branch memo for the current route, time and journey date. Only field
     * values are sent; no per-seat arrays are used.
     */
    public void openTimeWiseMemo() {
        Intent intent = new Intent(this, TimeWiseBranchMemoActivity.class);
        // Time and route name are joined by two spaces. For example, routeTime "09:00" and
        // routeName "R1" give "09:00  R1".
        intent.putExtra("RouteName", routeTime + "  " + routeName);
        intent.putExtra("BUS_NO", busNo);
        intent.putExtra("COMPANY_ID", companyId);
        intent.putExtra("FROMCITY_NAME", fromCityName);
        intent.putExtra("TOCITY_NAME", toCityName);
        intent.putExtra("BRANCH_ID", branchId);
        intent.putExtra("BRANCHUSER_ID", branchUserId);
        intent.putExtra("FROMCITY_ID", fromCityId);
        intent.putExtra("TOCITY_ID", toCityId);
        intent.putExtra("ROUTE_ID", routeId);
        intent.putExtra("TIME_ID", timeId);
        intent.putExtra("ROUTE_NAME", routeName);
        intent.putExtra("ROUTE_TIME", routeTime);
        intent.putExtra("FROMCITY_NAME", fromCityName);
        intent.putExtra("JOURNEY_DATE", journeyDate2);
        intent.putExtra("FromActivity", fromActivity);
        intent.putExtra("PickupManName", pickupManName);
        // The reported, non-reported and pending counts are passed as the strings already held in
        // the fields, without any parsing.
        intent.putExtra("Reported", blockedSeatsText);
        intent.putExtra("NonReported", nonReportedCount);
        intent.putExtra("Pending", lockedSeatsText);
        // The city ids are sent a second time under these differently spelled keys, including
        // "ToCItyID". The receiver reads keys by exact spelling, so they must not be renamed on
        // one side only.
        intent.putExtra("FromCityID", fromCityId);
        intent.putExtra("ToCItyID", toCityId);
        intent.putExtra("ArrangementID", arrangementId);
        startActivity(intent);
    }
}
