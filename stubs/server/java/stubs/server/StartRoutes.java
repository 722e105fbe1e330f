// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.TreeSet;

import static stubs.server.StubServer.pick;
import static stubs.server.StubServer.pickAll;
import static stubs.server.StubServer.reply;
import static stubs.server.StubServer.str;

/**
 * The program's start: device registration and verification (DeviceRegistrationActivity,
 * DeviceVerificationActivity), branch login and admin login (BranchLoginActivity). The login OTP is
 * checked by the app itself against the OTP sent in the login reply, so there is no OTP endpoint.
 */
final class StartRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private StartRoutes() {
    }

    static void register(StubServer s) {
        s.route("TabletDeviceRegistration_V2", StartRoutes::registerDevice);
        s.route("Verify_TabletDeviceRegistration", StartRoutes::verifyDevice);
        s.route("BranchLoginVerify", StartRoutes::branchLogin);
        s.route("AdminLogin", StartRoutes::adminLogin);
        s.route("Insert_Exception", StartRoutes::insertException);
    }

    /** DeviceInfoRequest -> CancelStatusResponse. The app treats a StatusMsg containing "Successfully" as success. */
    static Object registerDevice(JsonObject body, Store store) {
        String deviceId = str(body, "OSDeviceID");
        String companyId = str(body, "RequestCompanyID");
        String companyName = str(body, "OSCompanyName");
        String mobile = str(body, "OSMobileNo");
        JsonObject company = !companyId.isEmpty() && !companyId.equals("0")
                ? store.find("companies", "CompanyID", companyId)
                : first(store.table("companies"), "CompanyName", companyName);
        String refusal = deviceId.isEmpty() ? "Device ID is missing"
                : company == null ? "Company not found"
                : !mobile.matches("[0-9]{10}") ? "Enter Valid Mobile Number"
                : null;
        if (refusal != null) return reply(0, refusal, statusRow("TDRM_ID", 0, refusal));

        JsonObject device = pick(body, "OSDeviceID", "OSVersion", "OSIMEI", "OSDeviceModel", "OSDeviceMake",
                "OSDeviceProduct", "OSDeviceUserName", "OSMobileNo");
        device.addProperty("CompanyID", company.get("CompanyID").getAsInt());
        device.addProperty("OSCompanyName", company.get("CompanyName").getAsString());
        device.addProperty("OSBranchName", str(body, "OSBranchName"));
        device.addProperty("UserName", str(body, "UserName"));
        device.addProperty("VerificationCode", code(6));
        device.addProperty("Verified", 0);
        store.insert("devices", device, "TDRM_ID");
        String msg = "Device Registered Successfully";
        return reply(1, msg, statusRow("TDRM_ID", device.get("TDRM_ID").getAsLong(), msg));
    }

    /** DeviceVerificationRequest -> DeviceVerificationResponse. StatusType 1 is the only success. */
    static Object verifyDevice(JsonObject body, Store store) {
        JsonObject device = store.find("devices", "TDRM_ID", str(body, "TDRM_ID"));
        String msg;
        int type = 0;
        if (device == null || !device.get("OSDeviceID").getAsString().equals(str(body, "OSDeviceID"))) {
            msg = "Registration not found for this device";
        } else if (!device.get("VerificationCode").getAsString().equals(str(body, "VerificationCode"))) {
            msg = "Invalid Verification Code";
        } else {
            device.addProperty("Verified", 1);
            if (!str(body, "OSIMEI").isEmpty()) device.addProperty("OSIMEI", str(body, "OSIMEI"));
            msg = "Device Verified Successfully";
            type = 1;
        }
        JsonObject row = new JsonObject();
        row.addProperty("StatusMsg", msg);
        row.addProperty("StatusType", type);
        JsonArray data = new JsonArray();
        data.add(row);
        return reply(1, msg, data);
    }

    /**
     * Branch login (BranchLoginVerifyRequest keys; the SelbeRel BranchLoginRequest keys are accepted too) ->
     * BusConnectResponse. status 1 carries the master data; otherwise the app shows "message".
     */
    static Object branchLogin(JsonObject body, Store store) {
        String code = str(body, "BranchCode", "BM_BranchCode");
        String userName = str(body, "UserName", "BUM_UserName");
        String password = str(body, "Password", "BUM_Password");
        String deviceId = str(body, "OSDeviceID");

        JsonObject branch = first(store.table("branches"), "BranchCode", code);
        if (branch == null) return reply(0, "Invalid Branch Code", null);
        int companyId = branch.get("CompanyID").getAsInt();
        JsonObject device = null;
        for (JsonObject d : store.where("devices", "OSDeviceID", deviceId)) {
            if (d.get("Verified").getAsInt() == 1) device = d;
        }
        if (device == null) return reply(0, "Device is not registered or not verified", null);
        if (device.get("CompanyID").getAsInt() != companyId) return reply(0, "Device is registered for another company", null);
        JsonObject user = first(store.where("users", "CompanyID", companyId), "UserName", userName);
        if (user == null || !user.get("Password").getAsString().equals(password) || user.get("IsActive").getAsInt() != 1) {
            return reply(0, "Enter valid username and password.", null);
        }
        if (user.get("BranchID").getAsInt() != branch.get("BranchID").getAsInt()) {
            return reply(0, "User is not allowed to login at this branch", null);
        }
        if (!str(body, "TDRM_FCMID").isEmpty()) device.addProperty("TDRM_FCMID", str(body, "TDRM_FCMID"));

        JsonObject company = store.find("companies", "CompanyID", companyId);
        JsonObject city = store.find("cities", "CM_CityID", branch.get("CityID"));
        JsonObject detail = company.getAsJsonObject("settings").deepCopy();
        detail.addProperty("CompanyID", companyId);
        detail.addProperty("CompanyName", company.get("CompanyName").getAsString());
        detail.addProperty("BranchID", branch.get("BranchID").getAsInt());
        detail.addProperty("BranchName", branch.get("BranchName").getAsString());
        detail.addProperty("BranchCode", branch.get("BranchCode").getAsString());
        detail.addProperty("CityID", branch.get("CityID").getAsInt());
        detail.addProperty("BranchCityName", city == null ? "" : city.get("CM_CityName").getAsString());
        detail.addProperty("PickupID", branch.get("PickupID").getAsInt());
        detail.addProperty("IsPrepaidBranch", branch.get("BM_IsPrepaid").getAsString());
        detail.addProperty("BranchUserID", user.get("UserID").getAsInt());
        detail.addProperty("BranchUserName", user.get("UserName").getAsString());
        detail.addProperty("IsAdminLogin", user.get("IsAdminLogin").getAsString());
        int askOtp = user.get("AskOTPInLogin").getAsInt();
        detail.addProperty("AskOTPInLogin", askOtp);
        detail.addProperty("OTP", askOtp == 1 ? newOtp(store, user, "BranchLogin") : "");
        detail.addProperty("CurrentDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));

        JsonObject data = new JsonObject();
        data.add("BranchLoginDetails", one(detail));
        data.add("ToCityDetail", pickAll(routeCities(store, companyId), "CM_CityID", "CM_CityName"));
        data.add("BusNoDetail", pickAll(store.where("buses", "CompanyID", companyId), "BM_BusID", "BM_BusNo",
                "BM_BusInsuranceExpireDate", "BM_BusInsurenceFromCompany", "BM_BusPolicyType", "BM_PolicyNumber",
                "BM_AuthorizationExpire", "BM_ChassisNumber", "BM_EngineNumber", "BM_EnvironmentTaxExpire", "BM_FCValidTo",
                "BM_FitnessExpire", "BM_MaxMileage", "BM_MinMileage", "BM_ModelNumber", "BM_PUCExpire", "BM_PermitExpire",
                "BM_RCExpire", "BM_RegistrationDate", "BM_TaxExpire", "BM_TaxExpire2", "BM_VehicleType", "BM_VehicleTypeID",
                "ConductorName", "DriverConductorID", "DriverContactNo", "DriverContactNo1", "DriverName"));
        JsonArray branches = new JsonArray();
        for (JsonObject b : store.where("branches", "CompanyID", companyId)) {
            JsonObject o = new JsonObject();
            o.addProperty("BM_BranchID", b.get("BranchID").getAsString());
            o.addProperty("BM_BranchName", b.get("BranchName").getAsString());
            o.addProperty("BM_IsPrepaid", b.get("BM_IsPrepaid").getAsString());
            branches.add(o);
        }
        data.add("BranchMaster", branches);
        data.add("BusTypeList", pickAll(store.table("busTypes"), "BTM_BusTypeID", "BTM_BusType"));
        data.add("BookingType", pickAll(store.table("bookingTypes"), "BookingTypeID", "BookingType"));
        data.add("PaymentMode", pickAll(store.table("paymentModes"), "PTM_ID", "PTM_Name"));
        data.add("BankList", pickAll(store.table("banks"), "BM_ID", "BM_BankName"));
        data.add("CRList", pickAll(store.table("crMasters"), "GCRM_ID", "GCRM_Name", "GCRM_GST", "GCRM_AmountIncludeTax"));
        JsonArray drivers = new JsonArray();
        for (JsonObject d : store.where("drivers", "CompanyID", companyId)) {
            JsonObject o = pick(d, "DCM_DriverConductorID", "DCM_Name", "DCM_ContactNo", "DCM_DriverConductorCode", "LicenseExpiryDate1");
            o.addProperty("DriverConductorCodeName", d.get("DCM_DriverConductorCode").getAsString() + " - " + d.get("DCM_Name").getAsString());
            drivers.add(o);
        }
        data.add("DriverList", drivers);
        data.add("IDProof", pickAll(store.table("idProofs"), "PM_ID", "PM_ProofName"));
        data.add("WalletDetails", pickAll(store.table("wallets"), "ID", "WalletName", "Walletkey", "IsWalletOTP"));
        data.add("DailyCollection", user.has("rights") ? user.get("rights").deepCopy() : new JsonArray());
        data.add("Agent", pickAll(store.where("agents", "CompanyID", companyId), "AgentID", "AgentName", "CityID", "MobileNo"));
        return reply(1, "Login Successfully", data);
    }

    /**
     * LoginRequest -> AdminLoginResponse. A processed request has status 1 and one detail row whose
     * Status is 1 (accepted) or 0 (refused, LoginStatus says why). OTP is set when the admin needs one.
     */
    static Object adminLogin(JsonObject body, Store store) {
        JsonObject user = null;
        for (JsonObject u : store.where("users", "Role", "admin")) {
            if (u.get("UserName").getAsString().equalsIgnoreCase(str(body, "UserName"))) user = u;
        }
        JsonObject detail = new JsonObject();
        String msg;
        if (user == null || !user.get("Password").getAsString().equals(str(body, "Password"))) {
            msg = "Invalid Username or Password";
        } else if (user.get("IsActive").getAsInt() != 1) {
            msg = "User is not active";
        } else {
            msg = "Login Successfully";
            JsonObject branch = store.find("branches", "BranchID", user.get("BranchID"));
            detail = pick(user, "UserName", "Name", "MobileNo", "Email", "EmpID", "Address", "IsActive");
            for (String[] k : new String[][]{{"UserName", "UM_UserName"}, {"Name", "UM_Name"}, {"MobileNo", "UM_PhoneNo1"},
                    {"Email", "UM_UserEmail"}, {"EmpID", "UM_EmpID"}, {"Address", "UM_Address"}, {"IsActive", "UM_IsActive"}}) {
                if (detail.has(k[0])) detail.add(k[1], detail.remove(k[0]));
            }
            detail.addProperty("UM_UserID", user.get("UserID").getAsInt());
            detail.addProperty("UM_MarketingUser", 0);
            if (branch != null) detail.addProperty("CM_CityID", branch.get("CityID").getAsInt());
            int askOtp = user.get("AskOTPInAdminLogin").getAsInt();
            detail.addProperty("IsOTPRequired", askOtp);
            if (askOtp == 1) {
                String otp = newOtp(store, user, "AdminLogin");
                String phone = user.get("MobileNo").getAsString();
                detail.addProperty("OTP", otp);
                detail.addProperty("OTPMessage", "OTP sent to " + "*".repeat(phone.length() - 4) + phone.substring(phone.length() - 4));
                detail.addProperty("OTPNotes", "Enter the OTP sent to your registered mobile number");
                detail.addProperty("SMS_String", "Your admin login OTP is " + otp);
            } else {
                detail.addProperty("OTP", "");
            }
        }
        boolean ok = msg.equals("Login Successfully");
        detail.addProperty("Status", ok ? 1 : 0);
        if (!ok) detail.addProperty("IsOTPRequired", 0);
        detail.addProperty("LoginStatus", msg);
        JsonObject data = new JsonObject();
        data.add("adminLoginDetails", one(detail));
        return reply(1, msg, data);
    }

    /** CrashReport -> the report kept in the "exceptions" table with its new id. */
    static Object insertException(JsonObject body, Store store) {
        JsonObject report = store.insert("exceptions", body.deepCopy(), "ExceptionID");
        return reply(1, "Exception Saved", one(report));
    }

    // ---- helpers ----

    /** First row whose text value of {@code key} equals {@code value} ignoring case, or null. */
    private static JsonObject first(Iterable<? extends JsonElement> rows, String key, String value) {
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray statusRow(String idKey, long id, String msg) {
        JsonObject row = new JsonObject();
        row.addProperty(idKey, id);
        row.addProperty("StatusMsg", msg);
        return one(row);
    }

    /** Cities touched by the company's routes (from, via, to), in id order. */
    private static JsonArray routeCities(Store store, int companyId) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (JsonObject r : store.where("routes", "CompanyID", companyId)) {
            ids.add(r.get("FromCityID").getAsInt());
            ids.add(r.get("ToCityID").getAsInt());
            if (r.has("ViaCityIDs")) r.getAsJsonArray("ViaCityIDs").forEach(v -> ids.add(v.getAsInt()));
        }
        JsonArray out = new JsonArray();
        for (int id : ids) {
            JsonObject c = store.find("cities", "CM_CityID", id);
            if (c != null) out.add(c);
        }
        return out;
    }

    private static String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** Issues an OTP for the user and records it in the "otps" table. */
    private static String newOtp(Store store, JsonObject user, String purpose) {
        JsonObject row = new JsonObject();
        row.addProperty("UserID", user.get("UserID").getAsInt());
        row.addProperty("Purpose", purpose);
        row.addProperty("MobileNo", user.get("MobileNo").getAsString());
        row.addProperty("OTP", code(6));
        store.insert("otps", row, "OtpID");
        return row.get("OTP").getAsString();
    }
}
