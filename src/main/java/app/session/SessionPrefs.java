/*
 * Keeps the app's session values and server-supplied settings in Android SharedPreferences,
 * reached through PreferenceStore.getPreferences with the Context given to the constructor, and
 * exposes each value through a typed getter and a setter or grouped save method. The object caches
 * nothing: every getter reads the store again, and every writer opens its own editor and calls
 * apply, so the store is the state that screens share. Grouped save methods put related keys
 * through one editor, so their new values become visible together. Several lists are stored as raw
 * JSON text supplied by the caller, and each read turns that text back into typed objects with
 * Gson. A getter and its writer are joined only by the literal key string and the value type they
 * use.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.more.BusScheduleItem;
import com.galnofen.its.busconnect.more.TripFareDetails;

import java.util.List;

import app.prefs.PreferenceStore;

/**
 * SharedPreferences keys match exactly, including case, so "ISModifyMenu",
 * "PrePaidBranchDepositRequest" and similar keys must be copied character for character when a new
 * reader or writer is added. Each key must also keep one value type: reading with getInt a key
 * that was last written with putString throws ClassCastException instead of returning the default.
 */
public class SessionPrefs {
    /**
     * Used only to look up the preference store on each call. No other field exists, so this
     * object holds no copy of any stored value.
     */
    private final Context context;

    /**
     * No null check is made here. What a null Context does is decided inside
     * PreferenceStore.getPreferences on the first read or write, not at construction.
     */
    public SessionPrefs(Context context) {
        this.context = context;
    }

    /* ----------------------------- DASHBOARD: BUS CATEGORY ----------------------------- */

    public void saveDashboardBusCategory(String catId, int position, String noOfRow, String catName) {
        // All four values go through one editor and one apply. A reader therefore never sees a new
        // category id paired with the old position or row count. apply updates the in-memory
        // values at once, writes to disk in the background, and reports no failure to the caller.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("DASHBOARD_BUS_CAT_ID", catId);
        editor.putInt("DASHBOARD_BUS_CAT_ID_POSITION", position);
        editor.putString("DASHBOARD_BUS_CAT_ID_NO_OF_ROW", noOfRow);
        editor.putString("DASHBOARD_BUS_CAT_NAME", catName);
        editor.apply();
    }

    public String getDashboardBusCatId() {
        // Returns "1" until saveDashboardBusCategory has run, so a fresh install reads category id
        // "1" instead of nothing. The id is stored as text, not as an int.
        return PreferenceStore.getPreferences(context).getString("DASHBOARD_BUS_CAT_ID", "1");
    }

    public int getDashboardBusCatIdPosition() {
        // Read with getInt because saveDashboardBusCategory writes it with putInt. It returns 0
        // when no position was ever saved.
        return PreferenceStore.getPreferences(context).getInt("DASHBOARD_BUS_CAT_ID_POSITION", 0);
    }

    public String getDashboardBusCatIdNoOfRow() {
        // Example: before any save this returns "3"; after saveDashboardBusCategory("2", 1, "4",
        // name) it returns "4". The count stays text, so callers that need a number must parse it.
        return PreferenceStore.getPreferences(context).getString("DASHBOARD_BUS_CAT_ID_NO_OF_ROW", "3");
    }

    /* ----------------------------- DASHBOARD SUMMARY FILTER ----------------------------- */

    public void saveDashboardSummary(String fromCityId, String toCityId, String hubId,
                                     String fromCityName, String toCityName, String hubName) {

        // The three ids and their display names are written in one apply, so an id and the name
        // shown for it cannot drift apart between separate saves. A null argument removes that
        // key, and its getter then falls back to "0" for an id or "" for a name.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("DASHBOARD_SUMMARY_FROM_CITY_ID", fromCityId);
        editor.putString("DASHBOARD_SUMMARY_TO_CITY_ID", toCityId);
        editor.putString("DASHBOARD_SUMMARY_HUB_ID", hubId);
        editor.putString("DASHBOARD_SUMMARY_FROM_CITY_NAME", fromCityName);
        editor.putString("DASHBOARD_SUMMARY_TO_CITY_NAME", toCityName);
        editor.putString("DASHBOARD_SUMMARY_HUB_NAME", hubName);

        editor.apply();
    }

    public String getDashboardSummaryFromCityId() {
        // Ids default to the text "0" and names to "", so before any summary is saved this reads
        // city "0" with a blank name.
        return PreferenceStore.getPreferences(context).getString("DASHBOARD_SUMMARY_FROM_CITY_ID", "0");
    }

    public String getDashboardSummaryFromCityName() {
        return PreferenceStore.getPreferences(context).getString("DASHBOARD_SUMMARY_FROM_CITY_NAME", "");
    }

    public String getDashboardSummaryToCityId() {
        return PreferenceStore.getPreferences(context).getString("DASHBOARD_SUMMARY_TO_CITY_ID", "0");
    }

    public String getDashboardSummaryToCityName() {
        return PreferenceStore.getPreferences(context).getString("DASHBOARD_SUMMARY_TO_CITY_NAME", "");
    }

    public String getDashboardSummaryHubId() {
        return PreferenceStore.getPreferences(context).getString("DASHBOARD_SUMMARY_HUB_ID", "0");
    }

    public String getDashboardSummaryHubName() {
        return PreferenceStore.getPreferences(context).getString("DASHBOARD_SUMMARY_HUB_NAME", "");
    }

    public boolean isDashboardSummaryFilterApply() {
        // saveDashboardSummary never writes this flag, so saving new ids leaves the applied state
        // as it was until setDashboardSummaryFilterApply is called.
        return PreferenceStore.getPreferences(context)
                .getBoolean("DASHBOARD_SUMMARY_FILTER_APPLY", false);
    }

    public void setDashboardSummaryFilterApply(boolean isApply) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("DASHBOARD_SUMMARY_FILTER_APPLY", isApply);
        editor.apply();
    }

    /* ----------------------------- DASHBOARD SUMMARY FRAGMENT DATE ----------------------------- */

    public void saveDashboardSummaryFragmentDates(String fromDate, String toDate) {
        // Both dates are plain text with no format check. Whatever the caller writes is returned
        // unchanged by the two getters below, and each getter returns "" before the first save.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("DashBoardSummaryFragmentDate", fromDate);
        editor.putString("DashBoardSummaryFragmentToDate", toDate);
        editor.apply();
    }

    public String getDashboardSummaryFragmentDate() {
        return PreferenceStore.getPreferences(context).getString("DashBoardSummaryFragmentDate", "");
    }

    public String getDashboardSummaryFragmentToDate() {
        return PreferenceStore.getPreferences(context).getString("DashBoardSummaryFragmentToDate", "");
    }

    /* ----------------------------- AVERAGE FARE ----------------------------- */

    public void saveDalbeTiaBusCategory(String catId, int position) {
        // Uses the AVERAGE_FARE_* keys, which are separate from the dashboard category keys, so
        // this save leaves the values read by getDashboardBusCatId and
        // getDashboardBusCatIdPosition unchanged.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("AVERAGE_FARE_BUS_CAT_ID", catId);
        editor.putInt("AVERAGE_FARE_BUS_CAT_ID_POSITION", position);
        editor.apply();
    }

    public void saveDalbeTiaDates(String fromDate, String toDate) {
        // These date keys are independent of the dashboard summary date keys, so each pair of
        // dates is saved and read on its own.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("DalbeTiaFragmentDate", fromDate);
        editor.putString("DalbeTiaFragmentToDate", toDate);
        editor.apply();
    }

    public String getDalbeTiaFragmentDate() {
        return PreferenceStore.getPreferences(context).getString("DalbeTiaFragmentDate", "");
    }

    public String getDalbeTiaFragmentToDate() {
        return PreferenceStore.getPreferences(context).getString("DalbeTiaFragmentToDate", "");
    }

    /* ----------------------------- VERSION / REGISTRATION ----------------------------- */

    public void saveVersion(int versionCode, String versionName) {
        // VERSIONCODE is a different key from PREF_versionCode, which
        // savePrefVersionAndDownloadType writes. The two stored version numbers are therefore not
        // kept equal by this class.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("VERSIONCODE", versionCode);
        editor.putString("VERSIONNAME", versionName);
        editor.apply();
    }

    public int getVersionCode() {
        // Returns 0 until saveVersion has stored a code.
        return PreferenceStore.getPreferences(context).getInt("VERSIONCODE", 0);
    }

    public String getVersionName() {
        return PreferenceStore.getPreferences(context).getString("VERSIONNAME", "");
    }

    /**
     * isReg is a boxed Boolean. Passing null throws NullPointerException when it is unboxed for
     * putBoolean, and because that happens before apply, neither IS_REG nor REG_ID is changed.
     */
    public void saveRegistration(Boolean isReg, int regId) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("IS_REG", isReg);
        editor.putInt("REG_ID", regId);
        editor.apply();
    }

    public boolean isRegistered() {
        // Returns false until saveRegistration has stored true.
        return PreferenceStore.getPreferences(context).getBoolean("IS_REG", false);
    }

    public int getRegId() {
        return PreferenceStore.getPreferences(context).getInt("REG_ID", 0);
    }

    /**
     * Writes the same REG_ID key as saveRegistration, but leaves IS_REG unchanged. The id can
     * therefore change without the registered flag changing.
     */
    public void setRegId(int regId) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("REG_ID", regId);
        editor.apply();
    }

    public void saveRegistrationUser(String username, String company, String branch, String mobile) {
        // The REG_* keys are separate from USERNAME, COMPANYNAME and BRANCHNAME, which
        // saveCompanyBranchSession writes. This save does not change what getUsername,
        // getCompanyName or getBranchName return.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("REG_USERNAME", username);
        editor.putString("REG_COMPANYNAME", company);
        editor.putString("REG_BRANCHNAME", branch);
        editor.putString("REG_USERMOBILE", mobile);
        editor.apply();
    }

    public void saveRegistrationDevice(String user, String deviceId, int osVersion, String imei,
                                       String model, String make, String product) {
        // All seven device fields are written in one apply. osVersion is the only int among them,
        // which is why getRegOsVersion reads it with getInt.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("REG_DEVICEUSER", user);
        editor.putString("REG_DEVICEID", deviceId);
        editor.putInt("REG_OSVERSION", osVersion);
        editor.putString("REG_IMEI", imei);
        editor.putString("REG_DEVICEMODEL", model);
        editor.putString("REG_DEVICEMAKE", make);
        editor.putString("REG_DEVICEPRODUCT", product);
        editor.apply();
    }

    public String getRegDeviceId() {
        // REG_DEVICEID is a different key from OS_DEVICEID, which setOsDeviceId writes, so the two
        // device ids are stored and read independently.
        return PreferenceStore.getPreferences(context).getString("REG_DEVICEID", "");
    }

    public int getRegOsVersion() {
        // Returns 0 when saveRegistrationDevice has not run.
        return PreferenceStore.getPreferences(context).getInt("REG_OSVERSION", 0);
    }

    public String getRegImei() {
        return PreferenceStore.getPreferences(context).getString("REG_IMEI", "");
    }

    public String getRegDeviceModel() {
        return PreferenceStore.getPreferences(context).getString("REG_DEVICEMODEL", "");
    }

    public String getRegDeviceMake() {
        return PreferenceStore.getPreferences(context).getString("REG_DEVICEMAKE", "");
    }

    public String getRegDeviceProduct() {
        return PreferenceStore.getPreferences(context).getString("REG_DEVICEPRODUCT", "");
    }

    public String getRegDeviceUser() {
        return PreferenceStore.getPreferences(context).getString("REG_DEVICEUSER", "");
    }

    /* ----------------------------- COMPANY / BRANCH / CITY ----------------------------- */

    public void saveCompanyBranchSession(
            int companyId, String companyName,
            int branchId, String branchName, String branchCode,
            int cityId, String cityName,
            int pickupId,
            int branchUserId, String uName,
            String agentAccess, String isAgentRechargeRequest,
            String dateStatus, String prePaidBranchDepositRequest) {

        // All fourteen session values are replaced in one apply, so the ids and names of company,
        // branch, city, pickup and user always come from the same call. Before the first call, the
        // int getters return 0 and most text getters return "".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("COMPANYID", companyId);
        editor.putString("COMPANYNAME", companyName);
        editor.putInt("BRANCHID", branchId);
        editor.putString("BRANCHNAME", branchName);
        editor.putString("BRANCHCODE", branchCode);
        editor.putInt("CITYID", cityId);
        editor.putString("CITYNAME", cityName);
        editor.putInt("PICKUPID", pickupId);
        editor.putInt("BRANCHUSERID", branchUserId);
        editor.putString("USERNAME", uName);
        editor.putString("AgentAccessMaster", agentAccess);
        editor.putString("AgentRechargeRequest", isAgentRechargeRequest);
        // String.valueOf on a null String gives the four-letter text "null". A null dateStatus is
        // therefore stored instead of removed, and getDateStatus then returns "null" rather than
        // its default "0".
        editor.putString("dateStatus",String.valueOf(dateStatus));
        // The same conversion applies here: a null argument is stored as "null", so
        // getPrePaidBranchDepositRequest returns "null" rather than "0".
        editor.putString("PrePaidBranchDepositRequest",String.valueOf(prePaidBranchDepositRequest));
        editor.apply();

    }

    public int getCompanyId() {
        // COMPANYID is written only by saveCompanyBranchSession in this class, and is 0 until that
        // has run.
        return PreferenceStore.getPreferences(context).getInt("COMPANYID", 0);
    }

    public String getCompanyName() {
        return PreferenceStore.getPreferences(context).getString("COMPANYNAME", "");
    }

    public int getBranchId() {
        // BRANCHID is read with getInt to match the putInt in saveCompanyBranchSession. It
        // defaults to 0.
        return PreferenceStore.getPreferences(context).getInt("BRANCHID", 0);
    }

    public String getBranchName() {
        return PreferenceStore.getPreferences(context).getString("BRANCHNAME", "");
    }

    public String getBranchCode() {
        return PreferenceStore.getPreferences(context).getString("BRANCHCODE", "");
    }

    public int getCityId() {
        // CITYID and CITYNAME come from saveCompanyBranchSession. BranchCityName, set below, is a
        // separate value.
        return PreferenceStore.getPreferences(context).getInt("CITYID", 0);
    }

    public String getCityName() {
        return PreferenceStore.getPreferences(context).getString("CITYNAME", "");
    }

    public int getPickupId() {
        // PICKUPID is 0 until saveCompanyBranchSession stores a pickup id.
        return PreferenceStore.getPreferences(context).getInt("PICKUPID", 0);
    }

    public int getBranchUserId() {
        // BRANCHUSERID is the int id passed as branchUserId to saveCompanyBranchSession, and is 0
        // before that.
        return PreferenceStore.getPreferences(context).getInt("BRANCHUSERID", 0);
    }

    public void setBranchCityName(String cityName) {
        // BranchCityName is a different key from CITYNAME. saveCompanyBranchSession does not
        // overwrite it, and this setter does not change getCityName.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("BranchCityName", cityName);
        editor.apply();
    }

    public String getBranchCityName() {
        return PreferenceStore.getPreferences(context).getString("BranchCityName", "");
    }

    public String getUsername() {
        // USERNAME holds the uName argument of saveCompanyBranchSession. saveRegistrationUser
        // writes REG_USERNAME instead.
        return PreferenceStore.getPreferences(context).getString("USERNAME", "");
    }

    public String getAgentAccessMaster() {
        return PreferenceStore.getPreferences(context).getString("AgentAccessMaster", "");
    }

    public String getAgentRechargeRequest() {
        return PreferenceStore.getPreferences(context).getString("AgentRechargeRequest", "");
    }

    public String getDateStatus() {
        // Returns "0" only when the key is absent. After a null dateStatus it returns "null", as
        // traced at the put in saveCompanyBranchSession.
        return PreferenceStore.getPreferences(context).getString("dateStatus", "0");
    }

    public List<BusConnectResponse.BranchMaster> getBranchList() {
        // Returns null in two cases: when getPreferences returns null, and when BranchList was
        // never set, because Gson returns null for a null string. A stored "[]" yields an empty
        // list. Text that is not a JSON array of BranchMaster objects makes Gson throw
        // JsonSyntaxException.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("BranchList", null);
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds BranchMaster objects instead of generic maps. Each call parses a fresh list,
            // so editing the returned list changes nothing on disk until new JSON is passed to
            // setBranchList.
            return new Gson().fromJson(json,
                    new TypeToken<List<BusConnectResponse.BranchMaster>>() {}.getType());
        }
        // This null also comes back for a missing key, so callers cannot tell the two cases apart
        // and must null-check in either case.
        return null;
    }

    public void setBranchList(String branchList) {
        // The JSON text is stored as given, without parsing. Malformed text is accepted here and
        // fails only later in getBranchList. A null argument removes the key, after which
        // getBranchList returns null.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("BranchList", branchList);
        editor.apply();
    }

    /* ----------------------------- AGENT INFO ----------------------------- */

    public void saveAgentInfo(String typeId, String nameType, String camOnline) {
        // The three agent fields are written together. Each getter below returns "" for a field
        // that was never saved or was saved as null.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("strAgentTypeId", typeId);
        editor.putString("strAgentNameType", nameType);
        editor.putString("strAgentCamOnline", camOnline);
        editor.apply();
    }

    public String getAgentTypeId() {
        return PreferenceStore.getPreferences(context).getString("strAgentTypeId", "");
    }

    public String getAgentNameType() {
        return PreferenceStore.getPreferences(context).getString("strAgentNameType", "");
    }

    public String getAgentCamOnline() {
        return PreferenceStore.getPreferences(context).getString("strAgentCamOnline", "");
    }

    /* ----------------------------- ADMIN / LOGIN ----------------------------- */

    public void saveAdminCredentials(String username, String password) {
        // Username and password are replaced in one apply. A null for either removes only that
        // key, and its getter then returns "".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("AdminUserName", username);
        editor.putString("AdminUserPassword", password);
        editor.apply();
    }

    public String getAdminUserName() {
        return PreferenceStore.getPreferences(context).getString("AdminUserName", "");
    }

    public String getAdminUserPassword() {
        return PreferenceStore.getPreferences(context).getString("AdminUserPassword", "");
    }

    public void setAdminRememberMe(boolean remember) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        // AdminRememberMe is independent of AdminUserName and AdminUserPassword, so changing this
        // flag alone leaves both stored values as they were.
        editor.putBoolean("AdminRememberMe", remember);
        editor.apply();
    }

    public boolean isAdminRememberMe() {
        // Returns false until setAdminRememberMe(true) has been stored.
        return PreferenceStore.getPreferences(context).getBoolean("AdminRememberMe", false);
    }

    public void setAdminUserId(int adminId) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("AdminUserId", adminId);
        editor.apply();
    }

    public int getAdminUserId() {
        // Returns 0 until setAdminUserId stores an id.
        return PreferenceStore.getPreferences(context).getInt("AdminUserId", 0);
    }

    public void setLoggedIn(Boolean loggedIn) {
        // loggedIn is a boxed Boolean, so a null argument throws NullPointerException at
        // putBoolean and IS_LOGIN keeps its previous value.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("IS_LOGIN", loggedIn);
        editor.apply();
    }

    public boolean isLoggedIn() {
        // Returns false on a fresh install, and after setLoggedIn(false).
        return PreferenceStore.getPreferences(context).getBoolean("IS_LOGIN", false);
    }

    /* ----------------------------- PICKUP VAN ----------------------------- */

    public void savePickupVanState(String stageId, String journeyDate) {
        // Stage id and journey date are saved in one apply, so a reader gets both from the same
        // call. Both are plain text, and each getter returns "" before the first save.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("PickupVan_StageID", stageId);
        editor.putString("PickupVan_JourneyDate", journeyDate);
        editor.apply();
    }

    public String getPickupVanJourneyDate() {
        return PreferenceStore.getPreferences(context).getString("PickupVan_JourneyDate", "");
    }

    public String getPickupVanStageId() {
        return PreferenceStore.getPreferences(context).getString("PickupVan_StageID", "");
    }

    /* ----------------------------- DEVICE / UI FLAGS ----------------------------- */

    public void setDisplaySpeechToSearchDialog(boolean display) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        // A null cannot reach this key, because the parameter is a primitive boolean.
        editor.putBoolean("sDisplaySpeechToSearchDialog", display);
        editor.apply();
    }

    public boolean isDisplaySpeechToSearchDialog() {
        // Defaults to true, unlike most boolean flags in this class, so the flag reads as on until
        // setDisplaySpeechToSearchDialog(false) is stored.
        return PreferenceStore.getPreferences(context)
                .getBoolean("sDisplaySpeechToSearchDialog", true);
    }

    public boolean isFromPickupVan() {
        // This boolean key is independent of the text key ShowPickupVan, so setting one leaves the
        // other unchanged.
        return PreferenceStore.getPreferences(context).getBoolean("IS_FROM_PICK_UP_VAN", false);
    }

    public void setFromPickupVan(boolean isFromPickupVan) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("IS_FROM_PICK_UP_VAN", isFromPickupVan);
        editor.apply();
    }

    public boolean isFromReservationChartVan() {
        // Returns false until setFromReservationChartVan(true) is stored.
        return PreferenceStore.getPreferences(context).getBoolean("IS_FROM_RESERVATION_CHART_VAN", false);
    }

    public void setFromReservationChartVan(boolean isFromLiveVan) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("IS_FROM_RESERVATION_CHART_VAN", isFromLiveVan);
        editor.apply();
    }

    public boolean isReservationChartSwapped() {
        // Returns false until setReservationChartSwapped stores true.
        return PreferenceStore.getPreferences(context).getBoolean("ReservationChartSwappedSetting", false);
    }

    public void setReservationChartSwapped(boolean isSwapped) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("ReservationChartSwappedSetting", isSwapped);
        editor.apply();
    }

    public boolean isCoded() {
        return PreferenceStore.getPreferences(context).getBoolean("IS_CODED", false);
    }

    public void setIsCoded(Boolean isCoded) {
        // isCoded is a boxed Boolean, so a null argument throws NullPointerException when unboxed
        // and IS_CODED is not changed.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("IS_CODED", isCoded);
        editor.apply();
    }


    /* ----------------------------- PREVIOUS SETTINGS ----------------------------- */

    public boolean isPreviousSettingApply() {
        // Returns false when setPreviousSettingApply has not stored true.
        return PreferenceStore.getPreferences(context).getBoolean("IS_PREVIOUS_SETTING_APPLY", false);
    }

    public void setPreviousSettingApply(boolean isApply) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("IS_PREVIOUS_SETTING_APPLY", isApply);
        editor.apply();
    }

    /* ----------------------------- BUS / SCHEDULE / ROUTE FILTERS ----------------------------- */

    public void setBmSubCompanyId(String bmSubCompanyId) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        // Stored as text, not as an int. getBmSubCompanyId returns "" when nothing is saved.
        editor.putString("BM_SubCompanyID", bmSubCompanyId);
        editor.apply();
    }

    public String getBmSubCompanyId() {
        return PreferenceStore.getPreferences(context).getString("BM_SubCompanyID", "");
    }

    public void saveRouteCompany(String companyId, int isSameDay) {
        // The company id is text and isSameDay is an int. Both are written together, and
        // getIsSameDay returns 0 before the first save.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("RouteCompanyID", companyId);
        editor.putInt("IsSameDay", isSameDay);
        editor.apply();
    }

    public String getRouteCompanyId() {
        return PreferenceStore.getPreferences(context).getString("RouteCompanyID", "");
    }

    public int getIsSameDay() {
        return PreferenceStore.getPreferences(context).getInt("IsSameDay", 0);
    }

    public void setBusScheduleSubCity(String subCityValue) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("BusScheduleSubCity", subCityValue);
        editor.apply();
    }

    public String getEventType() {
        // Returns "" until setEventType stores a value. Storing null also brings back "", because
        // null removes the key.
        return PreferenceStore.getPreferences(context).getString("EventType", "");
    }

    public void setEventType(String eventType) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("EventType", eventType);
        editor.apply();
    }

    public void setAdvanceDateShow(int advanceDateShow) {
        // Stored as an int. getAdvanceDateShow returns 0 when it is unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("AdvanceDateShow", advanceDateShow);
        editor.apply();
    }

    public int getAdvanceDateShow() {
        return PreferenceStore.getPreferences(context).getInt("AdvanceDateShow", 0);
    }

    public void setShowPickupVan(String isShowPickupVan) {
        // ShowPickupVan holds text, not a boolean. An unset key reads as "", so callers comparing
        // with a value such as "1" treat it as not set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowPickupVan", isShowPickupVan);
        editor.apply();
    }

    public String getShowPickupVan() {
        return PreferenceStore.getPreferences(context).getString("ShowPickupVan", "");
    }

    public void setSelectedRouteMainTime(String selectedRouteMainTime) {
        // SelectedRouteMainTime is a different key from SelectedRouteTime, which setRouteTime
        // writes. Updating one does not change the other.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("SelectedRouteMainTime", selectedRouteMainTime);
        editor.apply();
    }

    public String getSelectedRouteMainTime() {
        return PreferenceStore.getPreferences(context).getString("SelectedRouteMainTime", "");
    }

    public void setShowAllRoute(String isShowAllRoute) {
        // ShowAllRoute is text with default "", so an unset value is distinct from any stored flag
        // text.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowAllRoute", isShowAllRoute);
        editor.apply();
    }

    public String getShowAllRoute() {
        return PreferenceStore.getPreferences(context).getString("ShowAllRoute", "");
    }

    public void setStartTime(String startTime) {
        // StartTime is stored as plain text without parsing. getStartTime returns exactly what was
        // written, or "".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("StartTime", startTime);
        editor.apply();
    }

    public String getStartTime() {
        return PreferenceStore.getPreferences(context).getString("StartTime", "");
    }

    public void setScheduleList(String scheduleList) {
        // The raw JSON stored here is what getScheduleList parses into BusScheduleItem objects. It
        // is a different key from BusSchedule, so setBusSchedule does not change that list.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ScheduleList", scheduleList);
        editor.apply();
    }

    public void setBusSchedule(String busSchedule) {
        // BusSchedule is kept as text only. getBusSchedule returns it unparsed, unlike
        // ScheduleList.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("BusSchedule", busSchedule);
        editor.apply();
    }

    public String getBusSchedule() {
        return PreferenceStore.getPreferences(context).getString("BusSchedule", "");
    }

    /* ----------------------------- PASSWORD / IDPROOF ----------------------------- */

    public void setIsIdProofMandatory(Integer isMandatory) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        // isMandatory is a boxed Integer, so a null argument throws NullPointerException when
        // unboxed for putInt.
        editor.putInt("IsIDProofMandatory", isMandatory);
        editor.apply();
    }

    public Integer getIsIdProofMandatory() {
        // getInt returns a primitive that is boxed on return, so this Integer is never null. It is
        // 0 when the key is unset.
        return PreferenceStore.getPreferences(context).getInt("IsIDProofMandatory", 0);
    }

    public void setIdProofList(String idProofListJson) {
        // Stores the JSON text that getIdProofList later parses into IdProof objects. The text is
        // not checked here.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IDProofList", idProofListJson);
        editor.apply();
    }

    public List<BusConnectResponse.IdProof> getIdProofList() {
        // Follows the same rules as getBranchList: null for a missing key or store, an empty list
        // for "[]", and JsonSyntaxException for text that does not match the IdProof list shape.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("IDProofList", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<BusConnectResponse.IdProof>>() {}.getType());
        }
        return null;
    }

    public void setIsAskIdProof(Integer isAskIdProof) {
        // A null Integer argument throws NullPointerException at putInt. getIsAskIdProof returns 0
        // until a value is stored.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsAskIDProof", isAskIdProof);
        editor.apply();
    }

    public Integer getIsAskIdProof() {
        return PreferenceStore.getPreferences(context).getInt("IsAskIDProof", 0);
    }

    public void setSavePassword(boolean isSave) {
        // The flag and the PASSWORD value are separate keys, so changing this flag does not change
        // what getPassword returns.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("ISSAVEPASSWORD", isSave);
        editor.apply();
    }

    public boolean isSavePassword() {
        return PreferenceStore.getPreferences(context).getBoolean("ISSAVEPASSWORD", false);
    }

    public void setPassword(String password) {
        // PASSWORD is a different key from AdminUserPassword, which saveAdminCredentials writes,
        // so the two passwords are stored and read independently.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("PASSWORD", password);
        editor.apply();
    }

    public String getPassword() {
        return PreferenceStore.getPreferences(context).getString("PASSWORD", "");
    }

    public Integer getAllowContactPermission() {
        // Returns 0 until setAllowContactPermission has stored a value. The boxed result is never
        // null.
        return PreferenceStore.getPreferences(context).getInt("AllowContactPermission", 0);
    }

    public void setAllowContactPermission(Integer allowContactPermissionValue) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("AllowContactPermission", allowContactPermissionValue);
        editor.apply();
    }

    public List<BusConnectResponse.BusType> getBusTypeList() {
        // Returns null when the BusTypeList key is missing or the store lookup gives null.
        // Otherwise it returns a fresh list parsed from the stored JSON on every call.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("BusTypeList", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<BusConnectResponse.BusType>>() {}.getType());
        }
        return null;
    }

    public void setBusTypeList(String busTypeList) {
        // Stored as raw JSON text that getBusTypeList parses on each read. A null argument removes
        // the key.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("BusTypeList", busTypeList);
        editor.apply();
    }

    public List<BusScheduleItem> getScheduleList() {
        // Reads ScheduleList, which setScheduleList writes, and parses it into BusScheduleItem
        // objects. Each call parses the text again and returns new objects.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("ScheduleList", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<BusScheduleItem>>() {}.getType());
        }
        return null;
    }

    public void setPhoneStartCharacter(String phoneFormatIsIndia) {
        // Stored as plain text. getPhoneStartCharacter returns "" before the first set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("phoneStartCharacter", phoneFormatIsIndia);
        editor.apply();
    }

    public String getPhoneStartCharacter() {
        return PreferenceStore.getPreferences(context).getString("phoneStartCharacter", "");
    }

    public void setPhoneValidationNeed(int phoneValidationNeed) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("phoneValidationNeed", phoneValidationNeed);
        editor.apply();
    }


    public void setFirebaseToken(String firebaseToken) {
        // A null token removes the key, so getFirebaseToken returns "" both before the first save
        // and after a null save.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("FirebaseToken", firebaseToken);
        editor.apply();
    }

    public String getFirebaseToken() {
        return PreferenceStore.getPreferences(context).getString("FirebaseToken", "");
    }

    public void setIsAveragePriceReport(Integer isAveragePriceReport) {
        // A null Integer throws NullPointerException at putInt. The getter below returns 0 until a
        // value is stored.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsAveragePriceReport", isAveragePriceReport);
        editor.apply();
    }

    public Integer getIsAveragePriceReport() {
        return PreferenceStore.getPreferences(context).getInt("IsAveragePriceReport", 0);
    }

    public void setIsAllowQrCodeBooking(Integer IsAllowQRCodeBooking) {
        // IsAllowQRCodeBooking is an int flag, read back as a boxed Integer that defaults to 0.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsAllowQRCodeBooking", IsAllowQRCodeBooking);
        editor.apply();
    }

    public Integer getIsAllowQrCodeBooking() {
        return PreferenceStore.getPreferences(context).getInt("IsAllowQRCodeBooking", 0);
    }

    public void setIsGaChartSms(int isGaChartSMS) {
        // Takes a primitive int, so no null case exists. getIsGaChartSms returns 0 until set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsGAChartSMS", isGaChartSMS);
        editor.apply();
    }

    public int getIsGaChartSms() {
        return PreferenceStore.getPreferences(context).getInt("IsGAChartSMS", 0);
    }

    public void setGaShowOnlineAgent(String gaShowOnlineAgent) {
        // The GA_* flags below are strings whose defaults differ: some read "" when unset and
        // others read "0". A caller testing equals("0") therefore sees true for an unset key only
        // where the default is "0".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_ShowOnlineAgent", gaShowOnlineAgent);
        editor.apply();
    }

    public String getGaShowOnlineAgent() {
        return PreferenceStore.getPreferences(context).getString("GA_ShowOnlineAgent", "");
    }

    public void setGaAllowToSetLessPhoneCancelTime(String gaAllowToSetLessPhoneCancelTime) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowToSetLessPhoneCancelTime", gaAllowToSetLessPhoneCancelTime);
        editor.apply();
    }

    public String getGaAllowToSetLessPhoneCancelTime() {
        return PreferenceStore.getPreferences(context).getString("GA_AllowToSetLessPhoneCancelTime", "");
    }

    public void setGaAllowToChangePhoneNoOnResendSms(String gaAllowToChangePhoneNoOnResendSms) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowToChangePhoneNoOnResendSMS", gaAllowToChangePhoneNoOnResendSms);
        editor.apply();
    }

    public String getGaAllowToChangePhoneNoOnResendSms() {
        // One of the GA_* getters whose default is "0" rather than "", so an unset value reads the
        // same as an explicit "0".
        return PreferenceStore.getPreferences(context).getString("GA_AllowToChangePhoneNoOnResendSMS", "0");
    }

    public void setGaAllowPhoneOnHoldSeat(String gaAllowPhoneOnHoldSeat) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowPhoneOnHoldSeat", gaAllowPhoneOnHoldSeat);
        editor.apply();
    }

    public String getGaAllowPhoneOnHoldSeat() {
        // Returns "" when unset, unlike getGaAllowToChangePhoneNoOnResendSms.
        return PreferenceStore.getPreferences(context).getString("GA_AllowPhoneOnHoldSeat", "");
    }

    public void setGaAllowInsertDriverLossRecovery(String gaAllowInsertDriverLossRecovery) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowInsertDriverLossRecovery", gaAllowInsertDriverLossRecovery);
        editor.apply();
    }

    public String getGaAllowInsertDriverLossRecovery() {
        // Returns "" when GA_AllowInsertDriverLossRecovery was never stored.
        return PreferenceStore.getPreferences(context).getString("GA_AllowInsertDriverLossRecovery", "");
    }

    public void setGaShowAllToolTip(String gaShowAllToolTip) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_ShowAllToolTip", gaShowAllToolTip);
        editor.apply();
    }

    public String getGaShowAllToolTip() {
        // Returns "" when GA_ShowAllToolTip is unset.
        return PreferenceStore.getPreferences(context).getString("GA_ShowAllToolTip", "");
    }

    public void setGaAllowInsertDriverBar(String gaAllowInsertDriverBar) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowInsertDriverBar", gaAllowInsertDriverBar);
        editor.apply();
    }

    public String getGaAllowInsertDriverBar() {
        // Returns "" when GA_AllowInsertDriverBar is unset.
        return PreferenceStore.getPreferences(context).getString("GA_AllowInsertDriverBar", "");
    }

    public void setGaAllowInsertGeneralCr(String gaAllowGeneralCr) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowInsertGeneralCR", gaAllowGeneralCr);
        editor.apply();
    }

    public String getGaAllowInsertGeneralCr() {
        // Reads GA_AllowInsertGeneralCR, which is a separate key from GA_AllowModifyGeneralCR.
        return PreferenceStore.getPreferences(context).getString("GA_AllowInsertGeneralCR", "");
    }

    public void setGaAllowModifyGeneralCr(String gaAllowModifyGeneralCr) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowModifyGeneralCR", gaAllowModifyGeneralCr);
        editor.apply();
    }

    public void setGaAllowInsertAccidentEntry(String gaAllowInsertAccidentEntry) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowInsertAccidentEntry", gaAllowInsertAccidentEntry);
        editor.apply();
    }

    public String getGaAllowInsertAccidentEntry() {
        // Returns "" when GA_AllowInsertAccidentEntry is unset.
        return PreferenceStore.getPreferences(context).getString("GA_AllowInsertAccidentEntry", "");
    }

    public void setGaAllowPrepaidBranchBooking(String gaAllowPrepaidBranchBooking) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowPrepaidBranchBooking", gaAllowPrepaidBranchBooking);
        editor.apply();
    }

    public String getGaAllowPrepaidBranchBooking() {
        // Defaults to "0", so a never-stored value and an explicit "0" cannot be told apart.
        return PreferenceStore.getPreferences(context).getString("GA_AllowPrepaidBranchBooking", "0");
    }

    public void setGaAllowNonReported(String gaAllowNonReported) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("GA_AllowNonReported", gaAllowNonReported);
        editor.apply();
    }

    public String getGaAllowNonReported() {
        // Defaults to "0". GA_AllowNonReported is independent of IsNonReportedRemarks and
        // ShowButtonNonReportedWithMsg.
        return PreferenceStore.getPreferences(context).getString("GA_AllowNonReported", "0");
    }

    public void setOsDeviceId(String osAllowDeviceId) {
        // OS_DEVICEID is a different key from REG_DEVICEID, so this setter does not change
        // getRegDeviceId.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("OS_DEVICEID", osAllowDeviceId);
        editor.apply();
    }

    public String getOsDeviceId() {
        return PreferenceStore.getPreferences(context).getString("OS_DEVICEID", "");
    }

    public void setOsIsAllowDriverConductorFromApp(String osIsAllowDriverConductorFromApp) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("OS_IsAllowDriverConductorFromApp", osIsAllowDriverConductorFromApp);
        editor.apply();
    }

    public String getOsIsAllowDriverConductorFromApp() {
        // Defaults to "0" when OS_IsAllowDriverConductorFromApp is unset.
        return PreferenceStore.getPreferences(context).getString("OS_IsAllowDriverConductorFromApp", "0");
    }

    public void setOsAllowToFetchAllPaxDetail(String osAllowToFetchAllPaxDetail) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("OS_AllowToFetchAllPaxDetail", osAllowToFetchAllPaxDetail);
        editor.apply();
    }

    public String getOsAllowToFetchAllPaxDetail() {
        // Defaults to "0" when OS_AllowToFetchAllPaxDetail is unset.
        return PreferenceStore.getPreferences(context).getString("OS_AllowToFetchAllPaxDetail", "0");
    }

    public void setOsDisplayTotalFareOnChart(String osDisplayTotalFareOnChart) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("OS_DisplayTotalFareOnChart", osDisplayTotalFareOnChart);
        editor.apply();
    }

    public String getOsDisplayTotalFareOnChart() {
        // Unlike the two OS_* getters above, this one defaults to "" rather than "0".
        return PreferenceStore.getPreferences(context).getString("OS_DisplayTotalFareOnChart", "");
    }

    public void saveAutoDeletePhoneSettings(int autoDeletePhoneBookMinutes, int autoDeletePhoneTime) {
        // The put order differs from the parameter order, and each value still goes to its own
        // key. Example: saveAutoDeletePhoneSettings(15, 30) makes getAutoDeletePhoneBookMinutes
        // return 15 and getCdhAutoDeletePhoneTime return 30.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("CDH_AutoDeletePhoneTime", autoDeletePhoneTime);
        editor.putInt("AutoDeletePhoneBookMinutes", autoDeletePhoneBookMinutes);
        editor.apply();
    }

    public int getCdhAutoDeletePhoneTime() {
        return PreferenceStore.getPreferences(context).getInt("CDH_AutoDeletePhoneTime", 0);
    }

    public int getAutoDeletePhoneBookMinutes() {
        return PreferenceStore.getPreferences(context).getInt("AutoDeletePhoneBookMinutes", 0);
    }

    public void setCdhFemaleSeatHalfColor(String cdhFemaleSeatHalfColor) {
        // CDH_FemaleSeatHalfColor is independent of IsFemaleSeatFullColor. The text is returned
        // exactly as stored, or "" when unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("CDH_FemaleSeatHalfColor", cdhFemaleSeatHalfColor);
        editor.apply();
    }

    public String getCdhFemaleSeatHalfColor() {
        return PreferenceStore.getPreferences(context).getString("CDH_FemaleSeatHalfColor", "");
    }

    public void setCdhDiscountIfDoubleSeatBooked(int cdhDiscountIfDoubleSeatBooked) {
        // Stored as an int. getCdhDiscountIfDoubleSeatBooked returns 0 until a value is set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("CDH_DiscountIfDoubleSeatBooked", cdhDiscountIfDoubleSeatBooked);
        editor.apply();
    }

    public int getCdhDiscountIfDoubleSeatBooked() {
        return PreferenceStore.getPreferences(context).getInt("CDH_DiscountIfDoubleSeatBooked", 0);
    }

    public void setIsAllowStopBooking(int isAllowStopBooking) {
        // These int flags take primitives, so they cannot receive null, and each getter returns 0
        // when unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsAllowStopBooking", isAllowStopBooking);
        editor.apply();
    }

    public int getIsAllowStopBooking() {
        return PreferenceStore.getPreferences(context).getInt("IsAllowStopBooking", 0);
    }

    public void setIsAllowPassengerLuggage(int isAllowPassengerLuggage) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsAllowPassengerLuggage", isAllowPassengerLuggage);
        editor.apply();
    }

    public int getIsAllowPassengerLuggage() {
        return PreferenceStore.getPreferences(context).getInt("IsAllowPassengerLuggage", 0);
    }

    public void setIsAllowFareChange(int isAllowFareChange) {
        // IsAllowFareChange is an int, while FareChangeRights, set further down, is a separate
        // text key.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsAllowFareChange", isAllowFareChange);
        editor.apply();
    }

    public int getIsAllowFareChange() {
        return PreferenceStore.getPreferences(context).getInt("IsAllowFareChange", 0);
    }

    public void setIsAllowBlockSeat(String isAllowBlockSeat) {
        // IsAllowBlockSeat is held as text and reads "" when unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsAllowBlockSeat", isAllowBlockSeat);
        editor.apply();
    }

    public String getIsAllowBlockSeat() {
        return PreferenceStore.getPreferences(context).getString("IsAllowBlockSeat", "");
    }

    public void setIsBaggageInsurance(String isBaggageInsurance) {
        // Returns "" until IsBaggageInsurance is stored.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsBaggageInsurance", isBaggageInsurance);
        editor.apply();
    }

    public String getIsBaggageInsurance() {
        return PreferenceStore.getPreferences(context).getString("IsBaggageInsurance", "");
    }

    public void setIsRemotePaymentTdr(String isRemotePaymentTdr) {
        // IsRemotePaymentTDR and IsIncludeRemotePaymentTDR are separate flags, and both are
        // separate from the TDRRate and QRCodePaymentTDRCharge values.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsRemotePaymentTDR", isRemotePaymentTdr);
        editor.apply();
    }

    public String getIsRemotePaymentTdr() {
        return PreferenceStore.getPreferences(context).getString("IsRemotePaymentTDR", "");
    }

    public void setIsIncludeRemotePaymentTdr(String isincludeRemotePaymentTdr) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsIncludeRemotePaymentTDR", isincludeRemotePaymentTdr);
        editor.apply();
    }

    public String getIsIncludeRemotePaymentTdr() {
        return PreferenceStore.getPreferences(context).getString("IsIncludeRemotePaymentTDR", "");
    }

    public void setIsSelbeRel(String isSelbeRel) {
        // IsSelbeRel defaults to "0". saveSelbeRel does not write this key, because it stores the
        // seven Allow* keys instead.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsSelbeRel", isSelbeRel);
        editor.apply();
    }

    public String getIsSelbeRel() {
        return PreferenceStore.getPreferences(context).getString("IsSelbeRel", "0");
    }

    public void setSelbeRelVerifyCall(String isSelbeRelVerifyCall) {
        // SelbeRelVerifyCall is its own key and defaults to "0".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("SelbeRelVerifyCall", isSelbeRelVerifyCall);
        editor.apply();
    }

    public String getSelbeRelVerifyCall() {
        return PreferenceStore.getPreferences(context).getString("SelbeRelVerifyCall", "0");
    }

    public void setIsNonReportedRemarks(String isNonReportedRemarks) {
        // IsNonReportedRemarks reads "" when unset, unlike ShowButtonNonReportedWithMsg, which
        // reads "0".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsNonReportedRemarks", isNonReportedRemarks);
        editor.apply();
    }

    public String getIsNonReportedRemarks() {
        return PreferenceStore.getPreferences(context).getString("IsNonReportedRemarks", "");
    }

    public void setIsHidePhoneNo(String isHidePhoneNo) {
        // IsHidePhoneNo is independent of DisplayPhoneNoInBusConnect. Both read "" when unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsHidePhoneNo", isHidePhoneNo);
        editor.apply();
    }

    public String getIsHidePhoneNo() {
        return PreferenceStore.getPreferences(context).getString("IsHidePhoneNo", "");
    }

    public void setIsModifyMenu(String isModifyMenu) {
        // The key begins with capital "IS", so it must be spelled exactly "ISModifyMenu" wherever
        // it is read.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ISModifyMenu", isModifyMenu);
        editor.apply();
    }

    public String getIsModifyMenu() {
        return PreferenceStore.getPreferences(context).getString("ISModifyMenu", "");
    }

    public void setIsPnr(String ispnr) {
        // The key is "ISPNR" in capitals. getIsPnr returns "" until it is set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ISPNR", ispnr);
        editor.apply();
    }

    public String getIsPnr() {
        return PreferenceStore.getPreferences(context).getString("ISPNR", "");
    }

    public void setIsHoldLog(String isHoldLog) {
        // Returns "" when IsHoldLog was never stored.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsHoldLog", isHoldLog);
        editor.apply();
    }

    public String getIsHoldLog() {
        return PreferenceStore.getPreferences(context).getString("IsHoldLog", "");
    }

    public void setPrepaidBranchRecharge(String prepaidBranchRecharge) {
        // The three PrepaidBranch* keys below are independent of PrePaidBranchDepositRequest,
        // which saveCompanyBranchSession writes, and of IsPrepaidBranchParcelRecharge.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("PrepaidBranchRecharge", prepaidBranchRecharge);
        editor.apply();

    }

    public String getPrepaidBranchRecharge() {
        // Returns "" when PrepaidBranchRecharge is unset.
        return PreferenceStore.getPreferences(context).getString("PrepaidBranchRecharge", "");

    }

    public void setPrepaidBranchFundTransfer(String prepaidBranchFundTransfer) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("PrepaidBranchFundTransfer", prepaidBranchFundTransfer);
        editor.apply();

    }

    public String getPrepaidBranchFundTransfer() {
        // Returns "" when PrepaidBranchFundTransfer is unset.
        return PreferenceStore.getPreferences(context).getString("PrepaidBranchFundTransfer", "");

    }

    public void setPrepaidBranchRechargeRequest(String prepaidBranchRechargeRequest) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("PrepaidBranchRechargeRequest", prepaidBranchRechargeRequest);
        editor.apply();

    }

    public String getPrepaidBranchRechargeRequest() {
        // A different key from AgentRechargeRequest, so saveCompanyBranchSession does not affect
        // this value.
        return PreferenceStore.getPreferences(context).getString("PrepaidBranchRechargeRequest", "");

    }

    public void setExpenseBalanceTransfer(String expenseBalanceTransfer) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ExpenseBalanceTransfer", expenseBalanceTransfer);
        editor.apply();
    }

    public String getExpenseBalanceTransfer() {
        // Defaults to "0", not "", when ExpenseBalanceTransfer is unset.
        return PreferenceStore.getPreferences(context).getString("ExpenseBalanceTransfer", "0");
    }

    public void setNotificationDisplaySetting(String notificationDisplaySetting) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("NotificationDisplaySetting", notificationDisplaySetting);
        editor.apply();
    }

    public String getNotificationDisplaySetting() {
        // Defaults to "0" when NotificationDisplaySetting is unset.
        return PreferenceStore.getPreferences(context).getString("NotificationDisplaySetting", "0");
    }

    public void saveNotificationSettings(String routeNotification, String docExpireNotification, String serviceMasterNotification,
                                         String busNearByLocation, String apiBookingAlert) {
        // The five notification flags are written in one apply. Each is read by its own getShow...
        // method further down, which returns "0" when unset. ShowBusNearByLocation is a different
        // key from IsDisplayBusNearByLocation.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowRouteNotification", routeNotification);
        editor.putString("ShowDocExpireNotification", docExpireNotification);
        editor.putString("ShowServiceMasterNotification", serviceMasterNotification);
        editor.putString("ShowBusNearByLocation", busNearByLocation);
        editor.putString("ShowApiBookingAlert", apiBookingAlert);
        editor.apply();
    }

    public void setShowPssAlternetNo(String showPssAlternetNo) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowPssAlternetNo", showPssAlternetNo);
        editor.apply();
    }

    public String getShowPssAlternetNo() {
        // Defaults to "0" when ShowPssAlternetNo is unset.
        return PreferenceStore.getPreferences(context).getString("ShowPssAlternetNo", "0");
    }

    public void setShowCategoryMaster(String showCategoryMaster) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowCategoryMaster", showCategoryMaster);
        editor.apply();
    }

    public String getShowCategoryMaster() {
        // ShowCategoryMaster and ShowReservationChart both default to "0".
        return PreferenceStore.getPreferences(context).getString("ShowCategoryMaster", "0");
    }

    public void setShowReservationChart(String showReservationChart) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowReservationChart", showReservationChart);
        editor.apply();
    }

    public String getShowReservationChart() {
        return PreferenceStore.getPreferences(context).getString("ShowReservationChart", "0");
    }

    public void setIsAskCancelBranchUser(Integer isAskCancelBranchUser) {
        // A null Integer throws NullPointerException at putInt, and the key keeps its previous
        // value.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsAskCancelBranchUser", isAskCancelBranchUser);
        editor.apply();
    }

    public Integer getIsAskCancelBranchUser() {
        return PreferenceStore.getPreferences(context).getInt("IsAskCancelBranchUser", 0);
    }

    public void setIsAskOtpOnReporting(int isAskOtpOnReporting) {
        // Takes a primitive int. getIsAskOtpOnReporting returns 0 until set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsAskOTPOnReporting", isAskOtpOnReporting);
        editor.apply();
    }

    public int getIsAskOtpOnReporting() {
        return PreferenceStore.getPreferences(context).getInt("IsAskOTPOnReporting", 0);
    }

    public void saveSelbeRel(String allowCityPickUpWiseChart, String allowBranchUserWiseCollection,
                                 String allowRouteTimeBookingMemo, String allowSeatNumberWiseChart,
                                 String allowMainRouteWiseChart, String allowBookingCancelReportByRouteTime,
                                 String allowCityDropWiseChart){
        // All seven arguments are Strings stored in parameter order. A call that swaps two of them
        // still compiles and stores each value under the other's key. All seven are written in one
        // apply.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("AllowCityPickUpWiseChart", allowCityPickUpWiseChart);
        editor.putString("AllowBranchUserWiseCollection", allowBranchUserWiseCollection);
        editor.putString("AllowRouteTimeBookingMemo", allowRouteTimeBookingMemo);
        editor.putString("AllowSeatNumberWiseChart", allowSeatNumberWiseChart);
        editor.putString("AllowMainRouteWiseChart", allowMainRouteWiseChart);
        editor.putString("AllowBooking_Cancel_ReportByRouteTime", allowBookingCancelReportByRouteTime);
        editor.putString("AllowCityDropWiseChart", allowCityDropWiseChart);
        editor.apply();
    }

    public String getAllowRouteTimeBookingMemo() {
        // This getter and the other Allow* getters below default to "0" when saveSelbeRel has not
        // run.
        return PreferenceStore.getPreferences(context).getString("AllowRouteTimeBookingMemo", "0");
    }

    public String getAllowBranchUserWiseCollection() {
        return PreferenceStore.getPreferences(context).getString("AllowBranchUserWiseCollection", "0");
    }
    public String getAllowMainRouteWiseChart() {
        return PreferenceStore.getPreferences(context).getString("AllowMainRouteWiseChart", "0");
    }
    public String getAllowCityPickUpWiseChart() {
        return PreferenceStore.getPreferences(context).getString("AllowCityPickUpWiseChart", "0");
    }
    public String getAllowSeatNumberWiseChart() {
        return PreferenceStore.getPreferences(context).getString("AllowSeatNumberWiseChart", "0");
    }
    public String getAllowBookingCancelReportByRouteTime() {
        // The key contains underscores, "AllowBooking_Cancel_ReportByRouteTime", unlike its
        // parameter name, so it must be copied exactly.
        return PreferenceStore.getPreferences(context).getString("AllowBooking_Cancel_ReportByRouteTime", "0");
    }
    public String getAllowCityDropWiseChart() {
        return PreferenceStore.getPreferences(context).getString("AllowCityDropWiseChart", "0");
    }
    public void setTimeWiseBranchMemo(String setTimeWiseBranchMemoValue) {
        // TimeWiseBranchMemo is a separate key from AllowRouteTimeBookingMemo. Its getter defaults
        // to "" rather than "0".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("TimeWiseBranchMemo", setTimeWiseBranchMemoValue);
        editor.apply();
    }

    public String getTimeWiseBranchMemo() {
        return PreferenceStore.getPreferences(context).getString("TimeWiseBranchMemo", "");
    }

    public void savePrefVersionAndDownloadType(int versionCode, int downloadType) {
        // Writes PREF_versionCode and PREF_downloadType together. These are separate from
        // VERSIONCODE, which saveVersion writes.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("PREF_versionCode", versionCode);
        editor.putInt("PREF_downloadType", downloadType);
        editor.apply();
    }

    public String getShowBusNearByLocation() {
        // Reads a value written only by saveNotificationSettings, and defaults to "0".
        return PreferenceStore.getPreferences(context).getString("ShowBusNearByLocation", "0");
    }

    public String getShowRouteNotification() {
        return PreferenceStore.getPreferences(context).getString("ShowRouteNotification", "0");
    }

    public String getShowServiceMasterNotification() {
        return PreferenceStore.getPreferences(context).getString("ShowServiceMasterNotification", "0");
    }

    public String getShowDocExpireNotification() {
        return PreferenceStore.getPreferences(context).getString("ShowDocExpireNotification", "0");
    }

    public String getShowButtonNonReportedWithMsg() {
       // Defaults to "0". The setter below writes the same key.
       return PreferenceStore.getPreferences(context).getString("ShowButtonNonReportedWithMsg", "0");
    }

    public void setShowButtonNonReportedWithMsg(String showButtonNonReportedWithMsg) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowButtonNonReportedWithMsg", showButtonNonReportedWithMsg);
        editor.apply();
    }

    public String getShowApiBookingAlert() {
        // Filled by saveNotificationSettings through its apiBookingAlert argument, and "0"
        // otherwise.
        return PreferenceStore.getPreferences(context).getString("ShowApiBookingAlert", "0");
    }

    public List<BusConnectResponse.GeneralCrMaster> getCrList() {
        // Returns null when CRList is missing or the store lookup gives null, and throws
        // JsonSyntaxException for text that is not a GeneralCrMaster array.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("CRList", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<BusConnectResponse.GeneralCrMaster>>() {}.getType());
        }
        return null;
    }

    public void setCrList(String crList) {
        // The JSON is stored unchecked under CRList, and getCrList parses it on each call.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("CRList", crList);
        editor.apply();
    }

    public List<BusConnectResponse.DriverConductor> getDriverList() {
        // Parses DriverList into DriverConductor objects and follows the same null and error rules
        // as the other list getters.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("DriverList", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<BusConnectResponse.DriverConductor>>() {}.getType());
        }
        return null;
    }

    public void setDriverList(String driverList) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("DriverList", driverList);
        editor.apply();
    }

    public List<BusConnectResponse.DailyCollection> getDailyCollectionRights() {
        // Parses the stored rights JSON into DailyCollection objects, and returns null when
        // nothing is stored.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("DailyCollectionRights", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<BusConnectResponse.DailyCollection>>() {}.getType());
        }
        return null;
    }

    public void setDailyCollectionRights(String dailyCollectionRights) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("DailyCollectionRights", dailyCollectionRights);
        editor.apply();
    }

    public List<BusConnectResponse.BankDetail> getBankList() {
        // Returns a newly parsed BankDetail list each time, so changes to one returned list are
        // not seen by the next call.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("BankList", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<BusConnectResponse.BankDetail>>() {}.getType());
        }
        return null;
    }

    public void setBankList(String bankList) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("BankList", bankList);
        editor.apply();
    }

    public List<BusConnectResponse.WalletDetail> getWalletList() {
        // Returns null for a missing WalletList key, and a fresh WalletDetail list otherwise.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("WalletList", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<BusConnectResponse.WalletDetail>>() {}.getType());
        }
        return null;
    }

    public void setWalletList(String walletList) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("WalletList", walletList);
        editor.apply();
    }

    public List<BusConnectResponse.PaymentMode> getPaymentModeList() {
        // The key is "PaymentMode", not "PaymentModeList", and setPaymentModeList writes that same
        // key.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("PaymentMode", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<BusConnectResponse.PaymentMode>>() {}.getType());
        }
        return null;
    }

    public void setPaymentModeList(String paymentMode) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("PaymentMode", paymentMode);
        editor.apply();
    }

    public void setIsIssuedSorryCard(int isIssuedSorryCard) {
        // Stored as an int. getIsIssuedSorryCard returns 0 until it is set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsIssuedSorryCard", isIssuedSorryCard);
        editor.apply();
    }

    public int getIsIssuedSorryCard() {
        return PreferenceStore.getPreferences(context).getInt("IsIssuedSorryCard", 0);
    }

    public int getIsMagicBoxDashboard() {
        // Returns 0 until setIsMagicBoxDashboard has stored a value.
        return PreferenceStore.getPreferences(context).getInt("IsMagicBoxDashboard", 0);
    }

    public void setIsMagicBoxDashboard(int IsMagicBoxDashboard) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsMagicBoxDashboard", IsMagicBoxDashboard);
        editor.apply();
    }

    public List<TripFareDetails> getSelectedSeatsList() {
        // Round trip example: storing the Gson JSON of a two-seat list and calling this returns
        // two new TripFareDetails objects with the same field values, not the original instances.
        SharedPreferences prefs = PreferenceStore.getPreferences(context);

        if (prefs != null) {
            String json = prefs.getString("SelectedSeatsList", null);
            return new Gson().fromJson(json,
                    new TypeToken<List<TripFareDetails>>() {}.getType());
        }
        return null;
    }
    public void setSelectedSeatsList(String selectedSeatsList) {
        // The caller must pass JSON that matches a TripFareDetails list, because
        // getSelectedSeatsList parses it without any check here.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("SelectedSeatsList", selectedSeatsList);
        editor.apply();
    }

    public void setDisplayPhoneNoInBusConnect(String displayPhoneNoInBusConnect) {
        // Returns "" through getDisplayPhoneNoInBusConnect until it is set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("DisplayPhoneNoInBusConnect", displayPhoneNoInBusConnect);
        editor.apply();
    }

    public String getDisplayPhoneNoInBusConnect() {
        return PreferenceStore.getPreferences(context).getString("DisplayPhoneNoInBusConnect", "");
    }

    public void setDisplayTableSeat(String displayTableSeat) {
        // DisplayTableSeat and ShowRateOnSeat are text flags that default to "".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("DisplayTableSeat", displayTableSeat);
        editor.apply();
    }

    public String getDisplayTableSeat() {
        return PreferenceStore.getPreferences(context).getString("DisplayTableSeat", "");
    }
    public void setShowRateOnSeat(String showRateOnSeat) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowRateOnSeat", showRateOnSeat);
        editor.apply();
    }

    public String getShowRateOnSeat() {
        return PreferenceStore.getPreferences(context).getString("ShowRateOnSeat", "");
    }
    public void saveItsBookingType(String id,String color,String name) {
        // The three booking type values are written together, so id, color and name come from one
        // call. These ITS* keys are separate from BookingTypeID and BookingType, which
        // setBookingType writes.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ITSBookingTypeID", id);
        editor.putString("ITSBookingTypeColor", color);
        editor.putString("ITSBookingTypeName", name);
        editor.apply();

    }
    public String getItsBookingTypeId() {
        return PreferenceStore.getPreferences(context).getString("ITSBookingTypeID", "");
    }
    public String getItsBookingTypeColor() {
        return PreferenceStore.getPreferences(context).getString("ITSBookingTypeColor", "");
    }
    public String getItsBookingTypeName() {
        return PreferenceStore.getPreferences(context).getString("ITSBookingTypeName", "");
    }

    public void setItsBusSchedulePosition(int selectedBusSchedulePosition) {
        // The key is spelled "ITSBusSchedulePostion", and the getter must use that exact text. The
        // value is an int that defaults to 0.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("ITSBusSchedulePostion", selectedBusSchedulePosition);
        editor.apply();
    }
    public int getItsBusSchedulePosition() {
        return PreferenceStore.getPreferences(context).getInt("ITSBusSchedulePostion", 0);
    }
    public void setOccupancyFromCityName(String occupancyFromCityName) {
        // The occupancy city names are plain text with no ids stored alongside. Each getter
        // returns "" until it is set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("OccupancyFromCityName", occupancyFromCityName);
        editor.apply();
    }
    public String getOccupancyFromCityName() {
        return PreferenceStore.getPreferences(context).getString("OccupancyFromCityName", "");
    }

    public void setOccupancyToCityName(String occupancyToCityName) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("OccupancyToCityName", occupancyToCityName);
        editor.apply();
    }
    public String getOccupancyToCityName() {
        return PreferenceStore.getPreferences(context).getString("OccupancyToCityName", "");
    }

    public void setTdrRate(String tdrRate) {
        // The rate is kept as text, so any numeric use needs parsing by the reader. It returns ""
        // when unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("TDRRate", tdrRate);
        editor.apply();
    }
    public String getTdrRate() {
        return PreferenceStore.getPreferences(context).getString("TDRRate", "");
    }

    public void setQrCodePaymentTdrCharge(String qrCodePaymentTdrCharge) {
        // QRCodePaymentTDRCharge is separate from TDRRate, so each is set and read on its own.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("QRCodePaymentTDRCharge", qrCodePaymentTdrCharge);
        editor.apply();
    }
    public String getQrCodePaymentTdrCharge() {
        return PreferenceStore.getPreferences(context).getString("QRCodePaymentTDRCharge", "");
    }
    public void setBackDays(int backDays) {
        // Stored as an int. getBackDays returns 0 when it has not been set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("BackDays", backDays);
        editor.apply();
    }
    public int getBackDays() {
        return PreferenceStore.getPreferences(context).getInt("BackDays", 0);
    }
    public void setBankCardType(String bankCardType) {
        // Returns "" through getBankCardType when BankCardType is unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("BankCardType", bankCardType);
        editor.apply();
    }
    public String getBankCardType() {
        return PreferenceStore.getPreferences(context).getString("BankCardType", "");
    }

    public void setCollectionReport(String collectionReport) {
        // CollectionReport and QuickViewReport are text values that default to "".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("CollectionReport", collectionReport);
        editor.apply();
    }
    public String getCollectionReport() {
        return PreferenceStore.getPreferences(context).getString("CollectionReport", "");
    }
    public void setQuickViewReport(String quickViewReport) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("QuickViewReport", quickViewReport);
        editor.apply();
    }
    public String getQuickViewReport() {
        return PreferenceStore.getPreferences(context).getString("QuickViewReport", "");
    }
    public void setIsCreditVoucher(String isCreditVoucher) {
        // IsCreditVoucher defaults to "0" rather than "".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsCreditVoucher", isCreditVoucher);
        editor.apply();
    }
    public String getIsCreditVoucher() {
        return PreferenceStore.getPreferences(context).getString("IsCreditVoucher", "0");
    }

    public void setIsCaptureTemp(String isCaptureTemp, String tempLabel) {
        // The flag and its label are written in one apply, so a reader never gets a new flag with
        // an old label.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsCaptureTemp", isCaptureTemp);
        editor.putString("TempLabel", tempLabel);
        editor.apply();
    }
    public String getIsCaptureTemp() {
        return PreferenceStore.getPreferences(context).getString("IsCaptureTemp", "");
    }
    public String getTempLabel() {
        return PreferenceStore.getPreferences(context).getString("TempLabel", "");
    }

    public void setCaptureRtPcrReport(String captureRtPcrReport) {
        // Returns "" until CaptureRtPcrReport is stored.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("CaptureRtPcrReport", captureRtPcrReport);
        editor.apply();
    }
    public String getCaptureRtPcrReport() {
        return PreferenceStore.getPreferences(context).getString("CaptureRtPcrReport", "");
    }

    public void setIsAgentCreditEntry(String isAgentCreditEntry) {
        // Returns "" until IsAgentCreditEntry is stored.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsAgentCreditEntry", isAgentCreditEntry);
        editor.apply();
    }
    public String getIsAgentCreditEntry() {
        return PreferenceStore.getPreferences(context).getString("IsAgentCreditEntry", "");
    }


    public void setIsBusCheckList(String isBusCheckList) {
        // Returns "" until IsBusCheckList is stored.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsBusCheckList", isBusCheckList);
        editor.apply();
    }

    public String getIsBusCheckList() {
        return PreferenceStore.getPreferences(context).getString("IsBusCheckList", "");
    }
    public String getTicketCancel() {
        // Returns "" until setTicketCancel has stored a value.
        return PreferenceStore.getPreferences(context).getString("TicketCancel", "");
    }
    public void setTicketCancel(String ticketCancel) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("TicketCancel", ticketCancel);
        editor.apply();
    }
    public void setShowAllBranchCollection(String showAllBranchCollection) {
        // ShowAllBranchCollection defaults to "", while ShowOccupancyReport defaults to "0".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowAllBranchCollection", showAllBranchCollection);
        editor.apply();
    }
    public String getShowAllBranchCollection() {
        return PreferenceStore.getPreferences(context).getString("ShowAllBranchCollection", "");
    }

    public void setShowOccupancyReport(String showOccupancyReport) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("ShowOccupancyReport", showOccupancyReport);
        editor.apply();
    }
    public String getShowOccupancyReport() {
        return PreferenceStore.getPreferences(context).getString("ShowOccupancyReport", "0");
    }

    public void setIsParcelDailyLuggageReport(String isParcelDailyLuggageReport) {
        // Returns "" when IsParcelDailyLuggageReport is unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsParcelDailyLuggageReport", isParcelDailyLuggageReport);
        editor.apply();
    }
    public String getIsParcelDailyLuggageReport() {
        return PreferenceStore.getPreferences(context).getString("IsParcelDailyLuggageReport", "");
    }

    public void setIsAvailableRoutesDd(String isAvailableRoutesDd) {
        // The key ends in capital "DD", as "IsAvailableRoutesDD".
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsAvailableRoutesDD", isAvailableRoutesDd);
        editor.apply();
    }
    public String getIsAvailableRoutesDd() {
        return PreferenceStore.getPreferences(context).getString("IsAvailableRoutesDD", "");
    }

    public void setEmptySeatColor(String emptySeatColor) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("EmptySeatColor", emptySeatColor);
        editor.apply();
    }
    public String getEmptySeatColor() {
        // The only text getter here whose default is neither "" nor "0". The stored text is
        // returned as given, so a caller that parses it gets whatever was last set.
        return PreferenceStore.getPreferences(context).getString("EmptySeatColor", "#D6D6D6");
    }
    public void setLowPriceSeatBgColor(String bgColor) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("LowPriceSeatBGColor", bgColor);
        editor.apply();
    }
    public String getLowPriceSeatBgColor() {
        // Unlike the empty-seat value, LowPriceSeatBGColor defaults to "" when unset.
        return PreferenceStore.getPreferences(context).getString("LowPriceSeatBGColor", "");
    }
    public void setAllowUserToSetSeatWiseFare(String allowUserToSetSeatWiseFare) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("AllowUserToSetSeatWiseFare", allowUserToSetSeatWiseFare);
        editor.apply();
    }
    public String getAllowUserToSetSeatWiseFare() {
        // Defaults to "0" when AllowUserToSetSeatWiseFare is unset.
        return PreferenceStore.getPreferences(context).getString("AllowUserToSetSeatWiseFare", "0");
    }
    public void setAllowBranchWiseInquiryReport(Integer allowBranchWiseInquiryReport) {
        // A null Integer throws NullPointerException at putInt. The getter returns a non-null 0
        // when unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("AllowBranchWiseInquiryReport", allowBranchWiseInquiryReport);
        editor.apply();
    }
    public Integer getAllowBranchWiseInquiryReport() {
        return PreferenceStore.getPreferences(context).getInt("AllowBranchWiseInquiryReport", 0);
    }
    public void setRadioPrefBookReport(String radioPrefBookReport) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("Radio_Pref_Book_Report", radioPrefBookReport);
        editor.apply();
    }
    public String getRadioPrefBookReport() {
        // Defaults to "1", so an unset preference reads as "1" rather than "" or "0".
        return PreferenceStore.getPreferences(context).getString("Radio_Pref_Book_Report", "1");
    }
    public void setBookingType(String bookingTypeId,String bookingType) {
        // Id and label are written together. These keys are separate from the ITS* booking type
        // keys, which saveItsBookingType writes.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("BookingTypeID", bookingTypeId);
        editor.putString("BookingType", bookingType);
        editor.apply();
    }
    public String getBookingTypeId() {
        return PreferenceStore.getPreferences(context).getString("BookingTypeID", "");
    }
    public String getBookingType() {
        return PreferenceStore.getPreferences(context).getString("BookingType", "");
    }

    public void setIsFemaleSeatFullColor(String isFemaleSeatFullColor) {
        // Returns "" when IsFemaleSeatFullColor is unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsFemaleSeatFullColor", isFemaleSeatFullColor);
        editor.apply();
    }
    public String getIsFemaleSeatFullColor() {
        return PreferenceStore.getPreferences(context).getString("IsFemaleSeatFullColor", "");
    }

    public void setIsRemarksComInQa(String isRemarksComInQa) {
        // Defaults to "0" when IsRemarksComInQA is unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsRemarksComInQA", isRemarksComInQa);
        editor.apply();
    }
    public String getIsRemarksComInQa() {
        return PreferenceStore.getPreferences(context).getString("IsRemarksComInQA", "0");
    }
    public void setAllowToShowAllBusDocument(String allowToShowAllBusDocument) {
        // Returns "" when AllowToShowAllBusDocument is unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("AllowToShowAllBusDocument", allowToShowAllBusDocument);
        editor.apply();
    }
    public String getAllowToShowAllBusDocument() {
        return PreferenceStore.getPreferences(context).getString("AllowToShowAllBusDocument", "");
    }
    public void setIsDisplayBusNearByLocation(String isDisplayBusNearByLocation) {
        // Defaults to "0". This key is separate from ShowBusNearByLocation.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsDisplayBusNearByLocation", isDisplayBusNearByLocation);
        editor.apply();
    }
    public String getIsDisplayBusNearByLocation() {
        return PreferenceStore.getPreferences(context).getString("IsDisplayBusNearByLocation", "0");
    }
    public void setRedirectInChartAfterFareChange(boolean redirectInChartAfterFareChange) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putBoolean("IsRedirectInChartAfterFareChange", redirectInChartAfterFareChange);
        editor.apply();
    }
    public boolean isRedirectInChartAfterFareChange() {
        // Defaults to true, so the redirect flag reads as on until false is stored.
        return PreferenceStore.getPreferences(context).getBoolean("IsRedirectInChartAfterFareChange", true);
    }

    public void setIsShowAssociationFareCompanywise(String isShowAssociationFareCompanywise) {
        // IsShowAssociationFareCompanywise is separate from IsAssociationFare, which
        // saveFareCheckSettings writes.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsShowAssociationFareCompanywise", isShowAssociationFareCompanywise);
        editor.apply();
    }
    public String getIsShowAssociationFareCompanywise() {
        return PreferenceStore.getPreferences(context).getString("IsShowAssociationFareCompanywise", "");
    }

    public void saveFareCheckSettings(String minimumFareCheck, String isAssociationFare) {
        // Both fare check values are written in one apply. Each getter below returns "" when
        // unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("MinimumFareCheck", minimumFareCheck);
        editor.putString("IsAssociationFare", isAssociationFare);
        editor.apply();
    }
    public String getMinimumFareCheck() {
        return PreferenceStore.getPreferences(context).getString("MinimumFareCheck", "");
    }
    public String getIsAssociationFare() {
        return PreferenceStore.getPreferences(context).getString("IsAssociationFare", "");
    }

    public void setFareChangeRights(String fareChangeRights) {
        // FareChangeRights is text and is separate from the int IsAllowFareChange.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("FareChangeRights", fareChangeRights);
        editor.apply();
    }
    public String getFareChangeRights() {
        return PreferenceStore.getPreferences(context).getString("FareChangeRights", "");
    }


    public void setIsShowSalesSummary(String isShowSalesSummary) {
        // Defaults to "0" when IsShowSalesSummary is unset.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsShowSalesSummary", isShowSalesSummary);
        editor.apply();
    }
    public String getIsShowSalesSummary() {
        return PreferenceStore.getPreferences(context).getString("IsShowSalesSummary", "0");
    }
    public void setIsParcelPrepaidCustomerRecharge(String isParcelPrepaidCustomerRecharge) {
        // The key differs from this method's name: it writes IsPrepaidBranchParcelRecharge, which
        // getIsPrepaidBranchParcelRecharge reads.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("IsPrepaidBranchParcelRecharge", isParcelPrepaidCustomerRecharge);
        editor.apply();
    }
    public String getIsPrepaidBranchParcelRecharge() {
        return PreferenceStore.getPreferences(context).getString("IsPrepaidBranchParcelRecharge", "");
    }
    public String getPrePaidBranchDepositRequest() {
        // In this class, PrePaidBranchDepositRequest is written only by saveCompanyBranchSession.
        // This returns "0" if the key is absent, and "null" if a null was passed there.
        return PreferenceStore.getPreferences(context).getString("PrePaidBranchDepositRequest", "0");
    }
    public void setIsUpperLowerChartInBusConnect(int isUpperLowerChartInBusConnect) {
        // Stored as an int. Its getter returns 0 until it is set.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("IsUpperLowerChartInBusConnect", isUpperLowerChartInBusConnect);
        editor.apply();
    }
    public int getIsUpperLowerChartInBusConnect() {
        return PreferenceStore.getPreferences(context).getInt("IsUpperLowerChartInBusConnect", 0);
    }
    public String getIsPrepaidBranch() {
        // Returns "0" whenever the key holds nothing.
        return PreferenceStore.getPreferences(context).getString("IsPrepaidBranch", "0");
    }
    public String getHideOwnBranch() {
        // Returns "0" whenever HideOwnBranch holds nothing.
        return PreferenceStore.getPreferences(context).getString("HideOwnBranch", "0");
    }


    /**
     * "1" caps a booking on the seat chart at eight seats; any other value allows twelve.
     */
    public String getLimitEightSeats() {
        // The default "" is not "1", so an unset key falls into the other case described above.
        return PreferenceStore.getPreferences(context).getString("LimitEightSeats", "");
    }
    /**
     * "1" collects a value per seat before a seat is marked reported, as the temperature capture
     * does.
     */
    public String getCustomReportFlag() {
        // The default "" is not "1", so an unset key reads as the flag being off.
        return PreferenceStore.getPreferences(context).getString("CustomReportFlag", "");
    }
    public void setRouteTime(String routeTimeId, String routeTime) {
        // The route time id and label are written in one apply. They are separate from
        // SelectedRouteMainTime, which setSelectedRouteMainTime writes.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putString("SelectedRouteTimeID", routeTimeId);
        editor.putString("SelectedRouteTime", routeTime);
        editor.apply();
    }
    public void setRouteCities(int fromCityId, int toCityId) {
        // Both city ids are stored as ints with putInt, so any reader of these keys must use
        // getInt.
        SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
        editor.putInt("SelectedRouteFromCityID", fromCityId);
        editor.putInt("SelectedRouteToCityID", toCityId);
        editor.apply();
    }
}
