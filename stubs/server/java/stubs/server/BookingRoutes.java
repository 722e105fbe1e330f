// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static stubs.server.StubServer.reply;
import static stubs.server.StubServer.str;

/**
 * Booking and payment (Activity_BookTicket, SeatBlockActivity, the QR payment).
 * A confirmed booking is a row of table "bookings" in the seed's shape (one passenger per seat), so
 * the seat charts that read that table show its seats as booked. Blocked seats go to "seatBlocks".
 *
 * The QR payment gateway can't be had: its stand-in here keeps each payment order in "qrPayments"
 * and answers every status poll with the order's status, which it never changes itself: an order
 * stays unpaid ("2") unless a test sets it paid. A booking sent as QR-paid is refused until its
 * order is paid. The PNR the app then reports to the status's update URL is kept on the order.
 */
final class BookingRoutes {
    static final String QR_HANDLER = "QRPayRequestHandler.aspx/RequestHandler";
    static final String QR_STATUS = "QRPaymentStatus/";
    static final String QR_UPDATE = "QRUpdatePNR/";
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private BookingRoutes() {
    }

    static void register(StubServer s) {
        s.route("ConfirmBookingV5", BookingRoutes::confirmBooking);
        s.route("GetActiveBranchUser", BookingRoutes::activeBranchUsers);
        s.route("GetAllAgentCityWiseList", BookingRoutes::agentsOfCity);
        s.route("SeatBlock", BookingRoutes::seatBlock);
        s.route(QR_HANDLER, (body, store) -> qrPaymentRequest(s, body, store));
    }

    /**
     * ConfirmBookingRequest -> TicketListResponse. SeatName is "seat,gender,fare" joined with "|".
     * Item Status 1 is booked, 0 a refusal with its message, -2 "pay by QR first" (IsQRCode with
     * IsValidationForQRCodeBooking: the seats are free, nothing is stored).
     */
    static Object confirmBooking(JsonObject body, Store store) {
        String routeTimeId = str(body, "RouteTimeID");
        String journeyDate = str(body, "JourneyDate");
        JsonObject routeTime = store.find("routeTimes", "RouteTimeID", routeTimeId);
        List<String[]> seats = new java.util.ArrayList<>();
        for (String part : str(body, "SeatName").split("\\|")) {
            String[] f = part.split(",");
            if (f.length >= 3 && !f[0].isBlank()) seats.add(f);
        }
        String refusal = routeTime == null ? "Route time not found"
                : parse(journeyDate) == null ? "Invalid journey date"
                : seats.isEmpty() ? "No seat selected"
                : str(body, "PassengerName").isEmpty() ? "Passenger name is required"
                : !str(body, "PhoneNo").matches("[0-9]{10}") ? "Enter valid mobile number"
                : null;
        if (refusal == null) {
            Set<String> taken = bookedSeats(store, routeTimeId, journeyDate);
            Set<String> blocked = blockedSeats(store, routeTimeId, journeyDate);
            for (String[] seat : seats) {
                if (taken.contains(seat[0]) || blocked.contains(seat[0])) {
                    refusal = "Seat " + seat[0] + (taken.contains(seat[0]) ? " is already booked" : " is blocked");
                    break;
                }
            }
        }
        boolean qr = "1".equals(str(body, "IsQRCode"));
        if (refusal == null && qr && "1".equals(str(body, "IsValidationForQRCodeBooking"))) {
            return ticket(-2, "", "Seats are available, complete the QR payment");
        }
        if (refusal == null && qr) {
            JsonObject order = store.find("qrPayments", "OrderID", str(body, "JM_B2C_OrderNo"));
            if (order == null || !"1".equals(order.get("Status").getAsString())) refusal = "Payment not received";
        }
        if (refusal != null) return ticket(0, "", refusal);

        JsonObject booking = new JsonObject();
        booking.addProperty("PNR", "");
        booking.addProperty("CompanyID", num(body, "CompanyID"));
        booking.addProperty("RouteTimeID", Long.parseLong(routeTimeId));
        booking.addProperty("JourneyDate", journeyDate);
        booking.addProperty("FromCityID", num(body, "FromCityID"));
        booking.addProperty("ToCityID", num(body, "ToCityID"));
        booking.addProperty("PickupID", num(body, "PickupID"));
        booking.addProperty("DropID", num(body, "DropID"));
        booking.addProperty("BookingTypeID", str(body, "BookingType"));
        booking.addProperty("BranchID", num(body, "BranchID"));
        booking.addProperty("AgentID", num(body, "AgentID"));
        booking.addProperty("BookedByUserID", num(body, "UserID"));
        booking.addProperty("BookingDate", LocalDate.now().format(DMY));
        booking.addProperty("Mobile", str(body, "PhoneNo"));
        booking.addProperty("Email", str(body, "EmailID"));
        booking.addProperty("Remarks", str(body, "Remarks"));
        booking.addProperty("IDProofString", str(body, "IDProofString"));
        booking.addProperty("PaymentMode", qr ? "19" : "1");
        JsonArray passengers = new JsonArray();
        for (String[] seat : seats) {
            JsonObject p = new JsonObject();
            p.addProperty("Name", str(body, "PassengerName"));
            p.addProperty("Gender", seat[1]);
            p.addProperty("SeatNo", seat[0]);
            double fare = Double.parseDouble(seat[2]);
            p.addProperty("Fare", fare);
            passengers.add(p);
        }
        booking.add("passengers", passengers);
        // The amounts the booking screen sent: the seat fares (any seat discount already taken
        // off, so no discount is sent), the GST and the round-up of each seat's total.
        double total = TicketRoutes.num(body, "TotalAmount"), tax = TicketRoutes.num(body, "ServiceTax"), roundUp = TicketRoutes.num(body, "RoundUP");
        booking.addProperty("TotalAmount", total);
        booking.addProperty("Discount", 0);
        booking.addProperty("ServiceTax", tax);
        booking.addProperty("RoundUP", roundUp);
        booking.addProperty("NetAmount", total + tax + roundUp);
        boolean phone = "2".equals(str(body, "BookingType"));
        booking.addProperty("Status", phone ? "Phone" : "Confirmed");
        if (phone) {
            booking.addProperty("PhoneCancelHour", str(body, "AuotPhoneDeleteHour"));
            booking.addProperty("PhoneCancelMinute", str(body, "AuotPhoneDeleteMinute"));
        }
        if (qr) booking.addProperty("QROrderID", str(body, "JM_B2C_OrderNo"));
        store.insert("bookings", booking, "BookingID");
        String pnr = "GT" + (1000 + booking.get("BookingID").getAsLong());
        booking.addProperty("PNR", pnr);
        return ticket(1, pnr, "Ticket booked successfully");
    }

    /** Seat numbers already sold (any booking not cancelled) on one route time and journey date. */
    static Set<String> bookedSeats(Store store, String routeTimeId, String journeyDate) {
        Set<String> taken = new LinkedHashSet<>();
        for (JsonObject b : store.where("bookings", "RouteTimeID", routeTimeId)) {
            if (!b.get("JourneyDate").getAsString().equals(journeyDate) || "Cancelled".equals(str(b, "Status"))) continue;
            for (JsonElement p : b.getAsJsonArray("passengers")) {
                taken.add(p.getAsJsonObject().get("SeatNo").getAsString());
            }
        }
        return taken;
    }

    /** The seats blocked on "Seat Block" for the trip and date. */
    static Set<String> blockedSeats(Store store, String routeTimeId, String journeyDate) {
        Set<String> blocked = new LinkedHashSet<>();
        for (JsonObject row : store.where("seatBlocks", "RouteTimeID", routeTimeId)) {
            if (str(row, "JourneyDate").equals(journeyDate)) blocked.add(str(row, "SeatNo"));
        }
        return blocked;
    }

    private static JsonObject ticket(int status, String pnr, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("Status", status);
        item.addProperty("PNRNO", pnr);
        item.addProperty("Message", message);
        item.addProperty("TicketPrintURL", "");
        JsonArray data = new JsonArray();
        data.add(item);
        return reply(1, "Success", data);
    }

    /** BranchRequest -> BranchUserResponse: the active users of the branch. */
    static Object activeBranchUsers(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject u : store.where("users", "BranchID", str(body, "BranchID"))) {
            if (!str(u, "CompanyID").equals(str(body, "CompanyID")) || u.get("IsActive").getAsInt() != 1) continue;
            JsonObject row = new JsonObject();
            row.addProperty("BranchID", u.get("BranchID").getAsInt());
            row.addProperty("BranchUserID", u.get("UserID").getAsString());
            row.addProperty("FullName", u.get("Name").getAsString());
            row.addProperty("BranchUserName", u.get("UserName").getAsString());
            data.add(row);
        }
        return data.isEmpty() ? reply(0, "No active user in this branch", data) : reply(1, "Success", data);
    }

    /** CompanyCityAgent -> AgentCityListResponse: the company's agents of one city (all cities for CityID 0). */
    static Object agentsOfCity(JsonObject body, Store store) {
        String city = str(body, "CM_CityID");
        JsonArray list = new JsonArray();
        for (JsonObject a : store.where("agents", "CompanyID", str(body, "CM_CompanyID"))) {
            if (!city.isEmpty() && !city.equals("0") && !str(a, "CityID").equals(city)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("AgentID", a.get("AgentID").getAsString());
            row.addProperty("AgentName", a.get("AgentName").getAsString());
            row.addProperty("CAM_IsOnline", "0");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("AgentCityWiseList", list);
        return list.isEmpty() ? reply(0, "No agent found", data) : reply(1, "Success", data);
    }

    /**
     * SeatBlockRequest -> StatusReportResponse. TransStatus 1 blocks the seats of SeatListCSV on the
     * route time for each date from BlockFromDate to BlockToDate (yyyy-MM-dd) whose weekday is in
     * daysCSV (0 Sunday .. 6 Saturday; empty means every day); 0 unblocks them. A seat sold on one
     * of those dates can't be blocked.
     */
    static Object seatBlock(JsonObject body, Store store) {
        String routeTimeId = str(body, "RouteTimeID");
        LocalDate from = parseIso(str(body, "BlockFromDate"));
        LocalDate to = parseIso(str(body, "BlockToDate"));
        List<String> seats = Arrays.asList(str(body, "SeatListCSV").split(","));
        List<String> days = Arrays.asList(str(body, "daysCSV").split(","));
        String message;
        int status = 0;
        if (store.find("routeTimes", "RouteTimeID", routeTimeId) == null) {
            message = "Route time not found";
        } else if (from == null || to == null || to.isBefore(from)) {
            message = "Invalid date range";
        } else if (seats.get(0).isBlank()) {
            message = "No seat selected";
        } else {
            boolean block = "1".equals(str(body, "TransStatus"));
            List<LocalDate> dates = new java.util.ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                if (days.get(0).isBlank() || days.contains(String.valueOf(d.getDayOfWeek().getValue() % 7))) dates.add(d);
            }
            message = null;
            for (LocalDate d : dates) {
                Set<String> taken = bookedSeats(store, routeTimeId, d.format(DMY));
                for (String seat : seats) {
                    if (block && message == null && taken.contains(seat)) message = "Seat " + seat + " is booked on " + d.format(DMY);
                }
            }
            if (message == null) {
                int changed = 0;
                for (LocalDate d : dates) {
                    for (String seat : seats) {
                        JsonObject existing = null;
                        for (JsonObject row : store.where("seatBlocks", "RouteTimeID", routeTimeId)) {
                            if (str(row, "JourneyDate").equals(d.format(DMY)) && str(row, "SeatNo").equals(seat)) existing = row;
                        }
                        if (block && existing == null) {
                            JsonObject row = new JsonObject();
                            row.addProperty("RouteTimeID", Long.parseLong(routeTimeId));
                            row.addProperty("JourneyDate", d.format(DMY));
                            row.addProperty("SeatNo", seat);
                            row.addProperty("SeatBlockType", str(body, "SeatBlockType"));
                            row.addProperty("Remarks", str(body, "Remarks"));
                            row.addProperty("BlockedByUserID", num(body, "UserID"));
                            store.insert("seatBlocks", row, "SeatBlockID");
                            changed++;
                        } else if (!block && existing != null) {
                            store.table("seatBlocks").remove(existing);
                            changed++;
                        }
                    }
                }
                status = 1;
                message = changed + (block ? " seat(s) blocked" : " seat(s) unblocked");
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("Status", status);
        item.addProperty("StatusMSG", message);
        JsonArray data = new JsonArray();
        data.add(item);
        return reply(1, "Success", data);
    }

    /**
     * QrPaymentRequest -> QrPaymentResponse ({"d": payload}). Opens an unpaid order for Amount and
     * answers its id, the callback URL that reports its status (TripleDES keyed by the client's
     * TransactionID, Base64), the time the QR stays valid and the poll interval.
     */
    static Object qrPaymentRequest(StubServer server, JsonObject body, Store store) throws Exception {
        String transactionId = str(body, "TransactionID");
        double amount = body.has("Amount") ? body.get("Amount").getAsDouble() : 0;
        if (transactionId.isEmpty() || amount <= 0) {
            JsonObject refused = new JsonObject();
            refused.add("d", null);
            return refused;
        }
        JsonObject order = new JsonObject();
        order.addProperty("TransactionID", transactionId);
        order.addProperty("Amount", amount);
        order.addProperty("PhoneNo", str(body, "PhoneNo"));
        order.addProperty("SeatName", str(body, "SeatName"));
        order.add("BookingDate", body.get("BookingDate"));
        order.addProperty("Status", "2");
        store.insert("qrPayments", order, "QRPaymentID");
        String orderId = "QR" + order.get("QRPaymentID").getAsLong();
        order.addProperty("OrderID", orderId);
        // the gateway's address is the app's payment setting, which points at this server
        String update = System.getProperty("busconnect.pay.url", server.url()) + QR_UPDATE + orderId;
        server.route(QR_STATUS + orderId, (b, st) -> qrStatus(orderId, update, st));
        server.route(QR_UPDATE + orderId, (b, st) -> qrUpdatePnr(orderId, b, st));

        JsonObject payload = new JsonObject();
        payload.addProperty("orderID", orderId);
        payload.addProperty("imageURL", "");
        payload.addProperty("deviceImageURL", "");
        payload.addProperty("callbackURL", encrypt(transactionId, server.url() + QR_STATUS + orderId));
        payload.addProperty("TimeoutSeconds", "300");
        payload.addProperty("CallbackURLHit", "5");
        JsonObject reply = new JsonObject();
        reply.addProperty("d", payload.toString());
        return reply;
    }

    /**
     * The order's status as the app's QRRequest reads it: encrypted with the order id, then with the transaction id.
     * updatePNRURL is where the app reports the PNR booked for the order (QRUpdatePaymentRequest).
     */
    static Object qrStatus(String orderId, String updateUrl, Store store) throws Exception {
        JsonObject order = store.find("qrPayments", "OrderID", orderId);
        String status = order.get("Status").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("orderID", orderId);
        info.addProperty("status", status);
        info.addProperty("statusMessage", status.equals("1") ? "Paid" : status.equals("0") ? "Failed" : "Pending");
        info.addProperty("amount", order.get("Amount").getAsString());
        info.addProperty("updatePNRURL", updateUrl);
        return encrypt(order.get("TransactionID").getAsString(), encrypt(orderId, info.toString()));
    }

    /**
     * QRUpdatePaymentRequest: {"data": {"JM_PNRNO": "PNR,order id", "QRorderID"} encrypted with the transaction id,
     * then with the order id}. Records the PNR against the order.
     */
    static Object qrUpdatePnr(String orderId, JsonObject body, Store store) throws Exception {
        JsonObject order = store.find("qrPayments", "OrderID", orderId);
        String request = decrypt(order.get("TransactionID").getAsString(), decrypt(orderId, str(body, "data")));
        order.addProperty("PNR", str(JsonParser.parseString(request).getAsJsonObject(), "JM_PNRNO").split(",")[0]);
        return reply(1, "PNR updated", null);
    }

    /** Base64 of DESede/ECB/PKCS5 with the MD5 of key as a two-part key, as the app's TripleDesCipher reads it. */
    static String encrypt(String key, String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** What the app's TripleDesCipher encrypts (Base64 in lines), decrypted. */
    static String decrypt(String key, String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] key24 = Arrays.copyOf(md5, 24);
        System.arraycopy(md5, 0, key24, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key24, "DESede"));
        return cipher;
    }

    private static LocalDate parse(String dmy) {
        try {
            return LocalDate.parse(dmy, DMY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDate parseIso(String ymd) {
        try {
            return LocalDate.parse(ymd);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static long num(JsonObject body, String key) {
        String v = str(body, key);
        try {
            return v.isEmpty() ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
