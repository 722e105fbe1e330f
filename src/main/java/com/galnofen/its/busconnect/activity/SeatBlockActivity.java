/*
 * Shows a bus seat map for one trip and lets the user block or unblock chosen seats for a custom
 * date range, permanently, or for the current chart. onCreate reads the trip ids from the intent,
 * wires the form controls and calls loadSeatArrangement. Its Retrofit callback copies each seat
 * record into parallel arrays indexed by seat position, computes the summary counts and draws
 * buttons through layoutSmallSeats or layoutLargeSeats. Tapping a seat reaches onClick, which uses
 * the button id as that array index to toggle the seat in selectedSeatNames and passengerList. The
 * block and unblock buttons check the form, send a SeatBlockRequest and on success reopen
 * SeatArrangementActivity, while the previous and next links step through routes stored in the
 * local database and reload the map.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.api.response.StatusReportResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.NetworkChecker;
import com.galnofen.its.busconnect.more.SeatBooking;
import com.galnofen.its.busconnect.more.TripFareDetails;

import app.network.ApiClient;
import app.request.SeatBlockRequest;
import app.request.SeatMapRequest;
import app.session.SessionPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The per-seat arrays below are allocated together in loadSeatArrangement with one slot per record
 * of the response table, so index i in any of them describes the same seat. The layout methods
 * give each seat button the id i, which is how onClick and the select-all handler read a button's
 * data back.
 */
public class SeatBlockActivity extends BaseActivity implements View.OnClickListener {
	private final String screenTitle = "Seat Block Activity";
	/**
	 * A separate BaseActivity object created with new, not this activity. It holds the back
	 * button, the previous and next links and the refresh icon that onCreate looks up. Those
	 * fields must be set before the response callback or a layout method uses them.
	 */
	private final BaseActivity header = new BaseActivity();
	private RadioGroup reportBookGroup;
	private int seatTotal;
	private int bookedCount;
	private int bookedSeatCount;
	private int totalSeatCount;
	private int availableCount;
	private int branchId;
	private int companyId;
	private int routeId;
	private int timeId;
	private int pickupId;
	private int fromCityId;
	private int toCityId;
	/**
	 * Holds each record's journey-from value. The layout methods compare it with fromCityId to
	 * decide which copy of a repeated seat number gets drawn.
	 */
	private int[] seatIds;
	private String[] seatNumbers;
	private int[] seatCategories;
	private int[] seatCategoryCodes;
	/**
	 * Comma-separated seat numbers taken from the ReportedSeatDetail extra. When hasReportedDetail
	 * is true, records whose seat number appears in this list get chart finish status 1 before the
	 * reported counts are taken.
	 */
	private String reportedSeatDetail;
	private boolean hasReportedDetail;
	private int[] seatBookedFlags;
	private int[] seatDecks;
	private int[] seatLockedFlags;
	private String[] seatNames;
	private String[] seatGenders, seatBookingRefs;
	private String[] seatStartStops;
	private String[] seatEndStops, seatFromCities, seatToCities;
	private int[] seatColumns;
	private int[] seatRows;
	private int[] seatSpanX;
	private int[] seatWideFlags;

	private int[] seatBranchIds;
	private String[] seatTimes;
	private double[] seatFares;

	private int[] seatReportedFlags;
	private String[] seatPaymentIds, seatContacts; 
	private int[] seatBoardingIds;
	private int[] seatRouteIds;
	private int[] seatRemarkFlags;
	private int[] seatReservationIds;
	private double[] seatRates, seatOtherFares;
	private String[] seatNotes;

	private ArrayList<Button> seatButtons;
	private RadioButton reportingRadio, bookingRadio;
	private RelativeLayout seatLayout;
	private RelativeLayout upperLowerLayout;
	/**
	 * blockDayFilter holds weekday codes from the day checkboxes, Sunday "0" through Saturday "6",
	 * in the order they were ticked. Block and unblock join it with commas into blockFilter.
	 * otherBranchSeats gathers seat numbers parsed from each record's reported string; it is
	 * appended to, not replaced.
	 */
	private List<String> otherBranchSeats, blockDayFilter;
	/**
	 * Receives the seat numbers from the pending strings whose entry matches the record's own seat
	 * and whose from city equals fromCityName.
	 */
	private List<String> pendingSeatList;
	/**
	 * When true, the next seat number appended to seatNumberList goes in without a leading comma,
	 * and the flag is then cleared.
	 */
	private boolean firstSeatPending;
	/**
	 * Largest column number in the current map. A value below 9 selects layoutSmallSeats and
	 * anything else selects layoutLargeSeats.
	 */
	private int maxSeatColumn;
	private int seatUserId = 0;
	private int reportedSeatCount, reportedCount = 0, nonReportedCount = 0,
			pendingCount = 0;
	/**
	 * Booking type ids split from the session, paired by index with seatTypeColorList. A seat
	 * whose seatTypeIds entry equals key k is painted with color k.
	 */
	private String[] seatTypeKeyList;
	private String[] seatTypeColorList;
	/**
	 * Ends up holding the stop-booking value of the last record in the response. A value of 1
	 * hides stopBookingButton.
	 */
	private int seatStatusFlag = 0;
	private String seatCityLabel = "";
	private int schedulePosition = 0;
	private NetworkChecker networkChecker;
	private int branchUserId;
	private String busNo;
	private String fromCityName;
	private String toCityName;
	private String fromCityLabel;
	private String routeName, routeTime;
	/**
	 * journeyDate is parsed as dd-MM-yyyy by the block handlers. fromDateIso and toDateIso carry
	 * yyyy-MM-dd strings for the request. blockType is "0", "1" or "2" depending on the block-type
	 * radio that was chosen.
	 */
	private String journeyDate, selectedSeatsCsv, blockFilter, blockType,
			selectedSeatName = "", fromActivity = "", seatTypeKeys = "",
			seatTypeColors = "", seatTypeLabels,
			fromDateIso, toDateIso, busId;
	/**
	 * Seats chosen on this screen, one TripFareDetails per seat as filled by addPassenger. Entries
	 * are found again by comparing getTravelDate with the seat number, because that is where
	 * addPassenger stores it.
	 */
	private List<TripFareDetails> passengerList;
	private Spinner boardingSpinner, reportSpinner;
	private Button fareChangeButton, cancelButton; 
	private Button stopBookingButton, blockSeatButton, unblockSeatButton;
	private int reportingAccess;
	private TextView totalSeatCountText, pendingSeatText, reportedSeatText,
			nonReportedSeatText;

	private TextView busDetailText, totalSeatsText, availableSeatText,
			bookedSeatsText, otherBookedText;
	private CheckBox sundayCheckBox, mondayCheckBox, tuesdayCheckBox,
			wednesdayCheckBox, thursdayCheckBox, fridayCheckBox,
			saturdayCheckBox, selectAllCheckBox;
	private RadioGroup blockTypeGroup;
	private EditText remarksEdit;
	private TextView fromDateText, toDateText, selectedSeatsText;
	private LinearLayout customDateLayout;
	private final int strokeColor = Color.parseColor("#FF0000");
	/**
	 * boardingPosition comes from the intent and is reset to 0 after each load. tempRefreshFlag
	 * holds the temprefresh extra; a value of 1 makes onCreate hand off to SeatArrangementActivity
	 * straight away.
	 */
	private int boardingPosition = 0, tempRefreshFlag = 0;
	private Bundle extrasBundle;
	private BusConnectDatabase database;
	private ScheduleResponse.RouteDetail selectedRoute;
	private SessionPrefs session;
	private ApiInterface apiService;
	private List<BookingResponse.BookingRecord> seatList;
	/**
	 * Indexes of seat buttons that received the blink animation in the last layout pass. The route
	 * links and the empty-seat branches use it to stop those animations.
	 */
	private List<Integer> animatedSeatIds;
	private final LoadingDialog loadingDialog = new LoadingDialog(this);
	/**
	 * When true, onClick refuses seats whose seatLockedFlags entry is 1. The previous and next
	 * links set it back to false.
	 */
	boolean seatLockActive = false;
	private DatePickerDialog datePicker = null;
	/**
	 * Seat numbers currently selected, in selection order. Its comma-joined form is both the
	 * on-screen selection text and the seat list sent with block and unblock.
	 */
	private List<String> selectedSeatNames;

	/**
	 * True once a response has filled seatNumbers with at least one entry. The response callback
	 * checks it before drawing anything.
	 */
	private boolean hasSeatData() {
		return seatNumbers != null && seatNumbers.length > 0;
	}

	/**
	 * Requests the seat map for the current company, branch, route, time, cities and journeyDate,
	 * then rebuilds all per-seat state from the reply. The loading dialog shown here is dismissed
	 * in both callbacks. Drawing only adds views, so callers that switch routes clear seatLayout
	 * first. Each caller in this class sets pickupId to 0 beforehand.
	 */
	private void loadSeatArrangement() {
		loadingDialog.show();  
		SeatMapRequest request = new SeatMapRequest(companyId, branchId,
				branchUserId, routeId, timeId, fromCityId, toCityId,
				journeyDate, "YOUR_API_KEY",
				session.getIsSameDay());
		apiService.Get_Arrangement_V2(request).enqueue(
				new Callback<BookingResponse>() {

					@Override
					public void onFailure(Call<BookingResponse> call,
							Throwable t) {
						// On a network failure the arrays from any earlier load stay as they were,
						// so buttons already on screen still map to valid indexes.
						loadingDialog.dismiss();
						Toast.makeText(SeatBlockActivity.this,
								"Oops seats detail unavailable !!!",
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void onResponse(Call<BookingResponse> call,
							Response<BookingResponse> response) {
						loadingDialog.dismiss();
						// The route label is blanked and earlier passenger picks are dropped,
						// because they point at indexes of the previous map. Any error while
						// clearing is ignored.
						seatCityLabel = "";
						try {
							if (passengerList != null && passengerList.size() > 0) {
								passengerList.clear();
							}
						} catch (Exception exception) {
						}
						// seatList is replaced even when the reply fails the checks below, so it
						// stays empty until a usable table arrives.
						seatList = new ArrayList<>();
						if (response.isSuccessful()
								&& response.body() != null) {
							// A map is rebuilt only when status is 1 and the first table has rows.
							// Any other successful reply shows the server message instead.
							if (response.body().getStatus() == 1
									&& response.body().getData() != null
									&& response.body().getData().getTable() != null
									&& response.body().getData().getTable().size() > 0) {
								seatList = response.body().getData().getTable();
								// Starting value for the running maximum column. It is refined
								// inside the loop and recomputed from seatColumns after the loop.
								maxSeatColumn = seatList.get(0).getCADCell();
								// The per-seat arrays are reallocated to the table size here.
								// Indexes from an earlier map mean nothing after this point.
								seatNumbers = new String[seatList.size()];
								seatIds = new int[seatList.size()];
								seatGenders = new String[seatList.size()];
								seatBookedFlags = new int[seatList.size()];
								seatCategoryCodes = new int[seatList.size()];
								seatDecks = new int[seatList.size()];
								seatRows = new int[seatList.size()];
								seatColumns = new int[seatList.size()];
								seatSpanX = new int[seatList.size()];
								seatWideFlags = new int[seatList.size()];
								seatCategories = new int[seatList.size()];
								seatNames = new String[seatList.size()];
								seatFromCities = new String[seatList.size()];
								seatToCities = new String[seatList.size()];
								seatStartStops = new String[seatList.size()];
								seatEndStops = new String[seatList.size()];
								seatBranchIds = new int[seatList.size()];
								seatTimes = new String[seatList.size()];
								seatReportedFlags = new int[seatList.size()];
								seatLockedFlags = new int[seatList.size()];
								seatFares = new double[seatList.size()];
								seatTypeIds = new String[seatList.size()];
								seatPaymentIds = new String[seatList.size()];
								seatBoardingIds = new int[seatList.size()];
								seatRouteIds = new int[seatList.size()];
								seatReservationIds = new int[seatList.size()];
								seatBookingRefs = new String[seatList.size()];
								seatContacts = new String[seatList.size()];
								seatRates = new double[seatList.size()];
								seatOrdinals = new int[seatList.size()];
								seatCategoryIds = new int[seatList.size()];
								seatOtherFares = new double[seatList.size()];
								seatNotes = new String[seatList.size()];
								seatRemarkFlags = new int[seatList.size()];
								// The first row of the second table carries totals for the whole
								// trip. When it is missing, totalSeatCount and bookedSeatCount
								// keep their previous values, which is why the route links zero
								// them before reloading.
								if (response.body().getData().getTable1() != null
										&& response.body().getData().getTable1().size() > 0) {
									totalSeatCount = response.body().getData().getTable1().get(0).getTotalSeat(); 
									bookedSeatCount = response.body().getData().getTable1().get(0).getTotalBookedSeat();
								}
								// Counters start from zero for this reply. bookedCount is only
								// raised later, by the layout methods, for seats of the selected
								// pickup.
								reportedSeatCount = 0;
								reportedCount = 0;
								nonReportedCount = 0;
								pendingCount = 0;
								bookedCount = 0;
								for (int i = 0; i < seatList.size(); i++) {
									BookingResponse.BookingRecord seatData = seatList.get(i);
									// These fields are overwritten on every pass. After the loop
									// they hold the last record's stop-booking flag, route name,
									// user id, reported, non-reported and pending strings, and bus
									// id.
									seatStatusFlag = seatData.getIsStopBooking();
									seatCityLabel = seatData.getRouteName();
									seatStatusFlag = seatData.getIsStopBooking();
									seatUserId = seatData.getUMUserID();
									reportedSeats = seatData.getReported();
									nonReportedSeats = seatData.getNonReported();
									pendingSeats = seatData.getPending();
									busId = seatData.getBusID();
									// Copies one record into slot i of each array. If a getter
									// throws, the remaining slots for this index keep their
									// defaults (0 or null) and the loop moves on to the next seat.
									try {
										seatNumbers[i] = seatData.getBADSeatNo();
										seatIds[i] = seatData.getJMJourneyFrom();
										seatGenders[i] = seatData.getJPGender();
										seatBookedFlags[i] = seatData.getSeatStatus();
										seatCategoryCodes[i] = seatData.getCADSeatType();
										seatDecks[i] = seatData.getCADUDType();
										seatRows[i] = seatData.getCADRow();
										seatSpanX[i] = seatData.getCADRowSpan();
										seatColumns[i] = seatData.getCADCell();
										seatCategories[i] = seatData.getCADBlockType();
										seatWideFlags[i] = seatData.getCADColspan();
										seatNames[i] = seatData.getJMPassengerName();
										seatFromCities[i] = seatData.getFromCity();
										seatStartStops[i] = seatData.getPickUPTime();
										seatEndStops[i] = seatData.getDropTime();
										seatBranchIds[i] = seatData.getPMPickupID();
										seatTimes[i] = seatData.getBookingDateTime();
										seatFares[i] = seatData.getBaseFare();
										seatLockedFlags[i] = seatData.getIsAllowProcess();
										seatReportedFlags[i] = seatData.getJPChartFinishStatus();
										seatToCities[i] = seatData.getToCity();
										seatTypeIds[i] = seatData.getBookingTypeID();
										seatRouteIds[i] = seatData.getArrangementID();
										seatPaymentIds[i] = seatData.getWalletTypeID();
										seatReservationIds[i] = seatData.getOrderBy();
										seatContacts[i] = seatData.getDMPhoneNo();
										seatBoardingIds[i] = seatData.getFromSrNo();
										seatCategoryIds[i] = seatData.getCADBusType();
										seatOrdinals[i] = seatData.getOrderBy();
										seatOtherFares[i] = seatData.getServiceTax();
										seatNotes[i] = seatData.getRemarks();
										seatRemarkFlags[i] = seatData.getIsLowPrice();
										seatBookingRefs[i] = seatData.getJMPNRNO();
										seatRates[i] = seatData.getServiceTaxRate();
									} catch (Exception exception) {
									}
									// Counts records whose from city equals fromCityName. The
									// total is shown later as "Total Seats".
									if (!TextUtils.isEmpty(seatData.getFromCity()) && seatData.getFromCity().equals(fromCityName)) {
										reportedSeatCount++;
									}
									try {  
										// Seats named in reportedSeatDetail get chart finish
										// status 1 on their record. seatReportedFlags[i] was
										// copied before this step, so the change reaches the
										// counts that read getJPChartFinishStatus but not the
										// blink, which reads the array.
										if (hasReportedDetail) {
											String[] reportedSeats = reportedSeatDetail
													.split(",");
											for (int ab = 0; ab < reportedSeats.length; ab++) {
												if (reportedSeats[ab]
														.equals(seatData
																.getBADSeatNo())) {
													seatData.setJPChartFinishStatus(1);
												}
											}
										}
									} catch (Exception exception) {
									}
									// The non-reported string has the form label:seats, where
									// seats is comma-separated. For "X:4,7" the split on ":" gives
									// "X" and "4,7". Each trimmed entry equal to this record's
									// seat number, for a record from fromCityName, adds one to
									// nonReportedCount. A string without a colon throws on index
									// 1, and that exception is swallowed, leaving the count
									// unchanged.
									try {
										String[] pendingSeatsArray = seatData.getNonReported()
												.split(":");
										if (pendingSeatsArray[1].contains(",")) {
											String[] pendingSeatsArray1 = pendingSeatsArray[1]
													.split(",");
											for (int ab = 0; ab < pendingSeatsArray1.length; ab++) {
												if (pendingSeatsArray1[ab].trim().equals(seatData.getBADSeatNo())
														&& seatData.getFromCity().equals(fromCityName)) {
													nonReportedCount++;
												}
											}
										} else {  
											// With a single entry the count is set to 1 rather
											// than increased.
											if (seatData.getBADSeatNo().equals(pendingSeatsArray[1].trim())
													&& seatData.getFromCity().equals(fromCityName)) {
												nonReportedCount = 1;
											}
										}
									} catch (Exception exception) {
									}
									// The same label:seats parsing applied to the pending string.
									// Matching entries also go into pendingSeatList, untrimmed as
									// they appeared after the split.
									try {
										String[] nonReportedSeatsArray = seatData.getPending()
												.split(":");
										if (nonReportedSeatsArray[1].contains(",")) {
											String[] nonReportedSeatsArray1 = nonReportedSeatsArray[1]
													.split(",");
											for (int ab = 0; ab < nonReportedSeatsArray1.length; ab++) {
												if (nonReportedSeatsArray1[ab].trim()
														.equals(seatData.getBADSeatNo())
														&& seatData.getFromCity()
																.equals(fromCityName)) {
													pendingCount++;
													pendingSeatList
															.add(nonReportedSeatsArray1[ab]);
												}
											}
										} else {
											if (seatData.getBADSeatNo().equals(
													nonReportedSeatsArray[1]
															.trim())
													&& seatData.getFromCity()
															.equals(fromCityName)) {
												pendingCount = 1;
												pendingSeatList
														.add(nonReportedSeatsArray[1]);
											}
										}
									} catch (Exception exception) {
									}
									// Keeps the running maximum column across records.
									if (maxSeatColumn < seatData.getCADCell()) {
										maxSeatColumn = seatData.getCADCell();
									}
									// First pass at reportedCount. It is recounted after the seats
									// are drawn.
									if (seatData.getJPChartFinishStatus() == 1) {
										if (seatData.getFromCity().equalsIgnoreCase(fromCityName)) {
											reportedCount++;
										}
									}
									// Parses the reportedSeats field, which was set from this
									// record just above. The seat part after the colon, whether
									// one entry or a comma list, is appended to otherBranchSeats.
									// An empty seat part adds nothing.
									if (!TextUtils.isEmpty(seatData.getReported())) {
										try {
											String[] reportedSeatsArray = reportedSeats
													.split(":");
											if (reportedSeatsArray.length > 0 && reportedSeatsArray[1].trim()
															.length() > 0) {

												if (reportedSeatsArray[1]
														.contains(",")) {
													String[] reportedSeatsArray1 = reportedSeatsArray[1]
															.split(",");
													List<String> tempList = Arrays
															.asList(reportedSeatsArray1);
													otherBranchSeats
															.addAll(tempList);
												} else {
													otherBranchSeats
															.add(reportedSeatsArray[1]);
												}
											}
										} catch (Exception exception) {
										}
									}
								}
								// The previous and next links are enabled only after a reply with
								// a usable table.
								header.secondLinkText.setEnabled(true);
								header.firstLinkText.setEnabled(true);
								if (hasSeatData()) { 
									// Selections from the prior map are cleared because their seat
									// numbers may not exist in the new one.
									selectedSeatNames.clear();
									loadingDialog.dismiss();
									// A stop-booking value of 1 on the last record hides the
									// button. Otherwise the button shows only when the session
									// allows stop booking (reportingAccess equals 1).
									if (seatStatusFlag == 1) {
										stopBookingButton
												.setVisibility(View.GONE);
									} else {
										if (reportingAccess == 1) {
											stopBookingButton
													.setVisibility(View.VISIBLE);
										} else {
											stopBookingButton
													.setVisibility(View.GONE);
										}
									}
									// The maximum is recomputed from the filled seatColumns array.
									// For columns {2, 5, 3} it becomes 5, which selects the small
									// layout.
									maxSeatColumn = seatColumns[0];
									for (int seatColumnIndex = 1; seatColumnIndex < seatColumns.length; seatColumnIndex++) {
										if (seatColumns[seatColumnIndex] > maxSeatColumn) {
											maxSeatColumn = seatColumns[seatColumnIndex];
										}
									}
									// Maps with fewer than 9 columns use the larger buttons of
									// layoutSmallSeats. For example, 8 columns draw small, and 9
									// or 10 draw large.
									if (maxSeatColumn < 9) {
										layoutSmallSeats();
									} else {
										layoutLargeSeats();
									}
									// Recounts reported seats from the records after any
									// ReportedSeatDetail overrides: status 1 and a from city
									// matching fromCityName, ignoring case.
									reportedCount = 0;
									for (int i = 0; i < seatReportedFlags.length; i++) {
										if (seatList.get(i).getJPChartFinishStatus() == 1 && seatFromCities[i].equalsIgnoreCase(fromCityName)) {
											reportedCount++;
										}
									}
									// With a pickup selected the summary splits bookings by
									// branch. For example, total 40, booked 25 and this pickup's
									// bookedCount 10 show other-branch booked 15 and available 15.
									if (pickupId > 0) {
										otherBookedText.setVisibility(View.VISIBLE);
										totalSeatsText.setText(" Total Seats : "
												+ totalSeatCount);
										otherBookedText
												.setText(" Other Branch Booked Seats : "
														+ (bookedSeatCount - bookedCount));
										availableSeatText
												.setText(" Available Seats : "
														+ (totalSeatCount - bookedSeatCount));
										// A spinner item such as "X|Stop" is split on the pipe,
										// and the part after it labels the booked count. Without a
										// pipe the whole item text is used.
										if (boardingSpinner.getSelectedItem()
												.toString().contains("|")) {
											String[] boardingPointArray = boardingSpinner
													.getSelectedItem()
													.toString().split("\\|");
											bookedSeatsText
													.setText(boardingPointArray[1]
															+ " Booked Seats : "
															+ bookedCount);
										} else {
											bookedSeatsText
													.setText(boardingSpinner
															.getSelectedItem()
															.toString()
															+ " Booked Seats : "
															+ bookedCount);
										}
									} else {
										// Without a pickup, the trip-wide booked count is shown
										// and the other-branch line is hidden.
										totalSeatsText.setText(" Total Seats : "
												+ totalSeatCount);
										bookedSeatsText.setText(" Booked Seats : "
												+ bookedSeatCount);
										otherBookedText.setVisibility(View.GONE);
										availableSeatText
												.setText(" Available Seats : "
														+ (totalSeatCount - bookedSeatCount));
									} 
									 
									boardingPosition = 0;
									int reportedLength = 0;
									int pendingLength = 0, nonReportedLength = 0;
									String[] reportedSeatsArray1 = reportedSeats
											.split(":", -1);
									String[] nonReportedSeatsArray1 = nonReportedSeats
											.split(":", -1);
									String[] pendingSeatsArray1 = pendingSeats
											.split(":", -1);
									if (reportedSeatsArray1[1].trim().length() != 0) {
										reportedLength = reportedSeatsArray1[1]
												.split(",").length;
									}
									if (nonReportedSeatsArray1[1].trim().length() != 0) {
										nonReportedLength = nonReportedSeatsArray1[1]
												.split(",").length;
									}
									if (pendingSeatsArray1[1].trim().length() != 0) {
										pendingLength = pendingSeatsArray1[1].split(",").length;
									} 
									// Summary labels: reported and total use the recounted values,
									// while the non-reported and pending labels use the counts
									// from the parsing loop.
									reportedSeatText.setText("Reported Seat :"
											+ reportedCount);
									nonReportedSeatText
											.setText("NonReported Seat : "
													+ nonReportedCount);
									pendingSeatText.setText("Pending Seat : "
											+ pendingCount);
									totalSeatCountText
											.setText("Total Seats : "
													+ reportedSeatCount);
								}

							} else { 
								// Reached on a successful HTTP reply whose status is not 1 or
								// whose table is empty.
								Toast.makeText(SeatBlockActivity.this,
										response.body().getMessage(), Toast.LENGTH_LONG)
										.show();
							}
						} else {
							// Reached on an unsuccessful HTTP code or a missing body.
							Toast.makeText(SeatBlockActivity.this,
									"Oops seats detail unavailable !!!",
									Toast.LENGTH_LONG).show();
						}
					}
				});
	} 
	/**
	 * Draws one button per seat into seatLayout for maps with fewer than 9 columns, positions each
	 * from its row and column, colors it by booking type and mode, and adds deck markers. It
	 * expects the per-seat arrays from the latest response and seatTypeKeyList from the session.
	 * It also points the back button at a confirm-and-return dialog, replacing any listener an
	 * earlier layout set.
	 */
	public  void layoutSmallSeats() { 
		seatButtons = new ArrayList<Button>(); 
		// Counts how often each seat number occurs. For seatNumbers {"5","6","5"} the map holds
		// 5→2 and 6→1, so only "5" is treated as duplicated.
		Map<String, Integer> occurrences = new HashMap<String, Integer>();
		for (String word : seatNumbers) {
			Integer oldCount = occurrences.get(word);
			if (oldCount == null) {
				oldCount = 0;
			}
			occurrences.put(word, ++oldCount);
		} 
		List<String> duplicatedWords = new ArrayList<String>();
		java.util.Iterator it = occurrences.entrySet().iterator();
		while (it.hasNext()) {
			String currentSeatNumber = "";
			Map.Entry pair = (Map.Entry) it.next();
			currentSeatNumber = (String) pair.getKey();
			if ((Integer) pair.getValue() > 1) {   
				duplicatedWords.add(currentSeatNumber);
			}
		}
		// For each duplicated number, lists passenger names in array order. With the names
		// {"A","B","C"} above, "5" maps to ["A","C"], and the first name decides which copy is
		// drawn.
		HashMap<String, ArrayList<String>> pickups = new HashMap<String, ArrayList<String>>();
		for (String seatNumber : duplicatedWords) {
			ArrayList<String> pickupName = new ArrayList<String>();
			for (int i = 0; i < seatNames.length; i++) {
				if (seatNumber.equals(seatNumbers[i])) {
					pickupName.add(seatNames[i]);
				}
			} 
			pickups.put(seatNumber, pickupName);
		}


		// Here the marker row turns on when any seat has deck value 0.
		int hasUpperBirthSeat = 0; 
		animatedSeatIds = new ArrayList<>();
		for (int i = 0; i < seatDecks.length; i++) {
			if (seatDecks[i] == 0) {
				hasUpperBirthSeat = 1;
				break;
			}
		}
		for (int i = 0; i < seatNumbers.length; i++) {
			final Button seatChart = new Button(this);
			// Sizes scale with screen width. At 1080 pixels, wideSize is 270, buttonsize 120,
			// margin 134 and fontSize 1080/6/4-5 = 40, which is capped to 39.
			Display dis = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			int ww = dis.getWidth();
			int wideSize = ww / 4;
			int buttonsize = ww / 9;
			int margin = ww / 8 - 1;
			int fontSize = ww / 6 / 4 - 5;
			seatChart.setPadding(-4, -4, -4, -4);
			if (fontSize > 39) {
				fontSize = 39;
			}

			// A category 3 seat that is not booked is skipped when the session's
			// display-table-seat setting is "0". No button is created for it.
			if (seatCategories[i] == 3 && seatBookedFlags[i] == 0 && session.getDisplayTableSeat().equals("0")) {
			} else {
				RelativeLayout.LayoutParams myLayoutParams;
				// A positive colspan gives a wide button (wideSize by buttonsize) and a positive
				// rowspan gives a tall one. A seat at column 3, row 2 at 1080 pixels sits at left
				// 10+2×134 = 278 and top 134+10 = 144.
				if (seatWideFlags[i] > 0) {
					myLayoutParams = new RelativeLayout.LayoutParams(
							wideSize, buttonsize);
					myLayoutParams.setMargins(
							10 + ((seatColumns[i] - 1) * margin),
							(seatRows[i] - 1) * margin + 10, 0, 0);
				} else if (seatSpanX[i] > 0) {
					myLayoutParams = new RelativeLayout.LayoutParams(
							buttonsize, wideSize);
					myLayoutParams.setMargins(
							10 + ((seatColumns[i] - 1) * margin),
							(seatRows[i] - 1) * margin + 10, 0, 0);
				} else {
					myLayoutParams = new RelativeLayout.LayoutParams(
							buttonsize, buttonsize);
					myLayoutParams.setMargins(
							10 + ((seatColumns[i] - 1) * margin),
							(seatRows[i] - 1) * margin + 10, 0, 0);
				} 
				// The id is the array index. onClick and the select-all handler depend on this to
				// find the seat's data.
				seatChart.setId(i);
				seatChart.setLayoutParams(myLayoutParams);
				seatChart.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
				seatChart.setTypeface(null, Typeface.BOLD);

				seatChart.setText(seatNumbers[i]);
				seatChart.setTextColor(Color.BLACK);
				// A recycled layout pass may reuse animation state, so each new button starts with
				// no animation.
				seatChart.clearAnimation();
				int seatColor = 0;
				// Only the first type key equal to the seat's booking type id is used; the break
				// below stops the search. A seat whose type is not in the list keeps the default
				// button background.
				for (int k = 0; k < seatTypeKeyList.length; k++) {
					if (seatTypeKeyList[k].equals(seatTypeIds[i])) {
						// In mode "1" with no pickup, every seat of a known type shows its type
						// color. With a pickup, only booked seats of that pickup do, and the rest
						// show the session's empty-seat color.
						if (session.getRadioPrefBookReport()
								.equals("1")) {
							if (pickupId == 0) {
								seatColor = Color
										.parseColor(seatTypeColorList[k]);
								int[] gradientColors = {seatColor, seatColor};
								GradientDrawable gd = new GradientDrawable(
										GradientDrawable.Orientation.LEFT_RIGHT,
										gradientColors);
								gd.setStroke(2, strokeColor);
								seatChart.setBackgroundDrawable(gd);
								 
								// Seats with reported flag 1 blink, and their index is recorded so
								// the animation can be stopped when the map is cleared.
								if (seatReportedFlags[i] == 1) { 
									try {
										Animation blink = AnimationUtils
												.loadAnimation(
														SeatBlockActivity.this,
														R.anim.seat_blink);
										seatChart.setAnimation(blink);

									} catch (Exception e) {
									}
									animatedSeatIds.add(i);
								}
							} else if (seatBranchIds[i] == pickupId
									&& seatBookedFlags[i] == 1) {
								seatColor = Color
										.parseColor(seatTypeColorList[k]);
								int[] color = {seatColor, seatColor};
								GradientDrawable gd = new GradientDrawable(
										GradientDrawable.Orientation.LEFT_RIGHT,
										color);
								gd.setStroke(2, strokeColor);
								seatChart.setBackgroundDrawable(gd);
 
								if (seatReportedFlags[i] == 1) { 
									try {
										Animation blink = AnimationUtils
												.loadAnimation(
														SeatBlockActivity.this,
														R.anim.seat_blink);
										seatChart.setAnimation(blink);

									} catch (Exception e) {
									}
									animatedSeatIds.add(i);
								}
							} else { 
								// Unmatched seats get the empty-seat color, and any blink recorded
								// for this id is stopped. The check only runs once seatLayout
								// already has children.
								seatColor = Color.parseColor(session
										.getEmptySeatColor());
								int[] color = {seatColor, seatColor};

								GradientDrawable gd = new GradientDrawable(
										GradientDrawable.Orientation.LEFT_RIGHT,
										color);
								gd.setStroke(2, strokeColor);
								seatChart.setBackgroundDrawable(gd);
								try { 
									// Stop the blink of a seat that was animated before
									if (seatLayout.getChildCount() > 0) {
										for (int j = 0; j < animatedSeatIds
												.size(); j++) {
											if (animatedSeatIds
													.get(j) == seatChart
															.getId()) {
												seatChart.clearAnimation();
												break;
											}
										}
									}
								} catch (Exception e) {
								}

							}
						} else if (pickupId == 0
								&& session.getRadioPrefBookReport()
										.equals("2")
								&& seatFromCities[i]
										.equals(fromCityName)) {
							seatColor = Color
									.parseColor(seatTypeColorList[k]);
							int[] color = {seatColor, seatColor};
							GradientDrawable gd = new GradientDrawable(
									GradientDrawable.Orientation.LEFT_RIGHT,
									color);
							gd.setStroke(2, strokeColor);
							seatChart.setBackgroundDrawable(gd);
							 
							if (seatReportedFlags[i] == 1) { 
								try {
									Animation blink = AnimationUtils
											.loadAnimation(
													SeatBlockActivity.this,
													R.anim.seat_blink);
									seatChart.setAnimation(blink);

								} catch (Exception e) {
								}
								animatedSeatIds.add(i);
							}
						} else if (seatBranchIds[i] == pickupId
								&& seatBookedFlags[i] == 1
								&& session.getRadioPrefBookReport()
										.equals("2")
								&& seatFromCities[i]
										.equals(fromCityName)) {
							seatColor = Color
									.parseColor(seatTypeColorList[k]);
							int[] color = {seatColor, seatColor};
							GradientDrawable gd = new GradientDrawable(
									GradientDrawable.Orientation.LEFT_RIGHT,
									color);
							gd.setStroke(2, strokeColor);
							seatChart.setBackgroundDrawable(gd);
							 
							if (seatReportedFlags[i] == 1) { 
								try {
									Animation blink = AnimationUtils
											.loadAnimation(
													SeatBlockActivity.this,
													R.anim.seat_blink);
									seatChart.setAnimation(blink);

								} catch (Exception e) {
								}
								animatedSeatIds.add(i);
							}
						} else { 
							seatColor = Color.parseColor(session
									.getEmptySeatColor());
							int[] color = {seatColor, seatColor};

							GradientDrawable gd = new GradientDrawable(
									GradientDrawable.Orientation.LEFT_RIGHT,
									color);
							gd.setStroke(2, strokeColor);
							seatChart.setBackgroundDrawable(gd);
							try { 
								if (seatLayout.getChildCount() > 0) {
									for (int j = 0; j < animatedSeatIds.size(); j++) {
										if (animatedSeatIds.get(j) == seatChart
												.getId()) {
											seatChart.clearAnimation();
											break;
										}
									}
								}
							} catch (Exception e) {
							}

						}
						break;
					}
				} 
				// Booked seats get their label and a local SeatBooking filled from the arrays. A
				// female booking shows as, for example, "12-F".
				if (seatBookedFlags[i] == 1) {
					SeatBooking seatbooking = new SeatBooking();
					if (pickupId == 0) {
						if (pickupId == 0) {
							if ((seatGenders[i].equalsIgnoreCase("F"))
									&& (seatReportedFlags[i] == 0)) {
								seatChart.setText(seatNumbers[i] + "-F");
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							} else if ((seatGenders[i].length() > 0)
									&& (seatGenders[i].equalsIgnoreCase("F"))
									&& (seatReportedFlags[i] == 1)) {
								seatChart.setText(seatNumbers[i] + "-F");
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							} else if ((seatReportedFlags[i] != 0)
									&& (seatReportedFlags[i] != 1)) {
								if (seatCategories[i] == 3) {
									seatbooking.bookingName = seatNames[i];
									seatbooking.bookingPnrNo = seatBookingRefs[i];
									seatbooking.bookingSeatTotal = "1";
									seatbooking.bookingSeatDetail = seatNumbers[i];
									seatbooking.bookingToCity = seatToCities[i];
									seatbooking.bookingRouteName = seatFromCities[i]
											+ " To " + seatToCities[i];
									seatbooking.bookingPickupName = seatStartStops[i];
									seatbooking.bookingDropupName = seatEndStops[i];
									seatbooking.bookingPhone = seatTimes[i];
									seatbooking.bookingPnrNo = seatBookingRefs[i];
									if (firstSeatPending) {
										seatNumberList = seatNumberList
												+ seatNumbers[i];
										firstSeatPending = false;
									} else {
										seatNumberList = seatNumberList + ","
												+ seatNumbers[i];
									}

								}
							} else {

								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							}
						}

					} else {
						// With a pickup selected, every booked seat of that pickup adds one to
						// bookedCount whatever its gender or reported flag. Seats of other pickups
						// are not counted.
						if (seatBranchIds[i] == pickupId) {

							if ((seatGenders[i].length() > 0)
									&& (seatGenders[i].equalsIgnoreCase("F"))
									&& (seatReportedFlags[i] == 0)) {
								bookedCount++;
								seatChart.setText(seatNumbers[i] + "-F");
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingTypeId = seatTypeIds[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							} else if ((seatGenders[i].length() > 0)
									&& (seatGenders[i].equalsIgnoreCase("F"))
									&& (seatReportedFlags[i] == 1)) {
								bookedCount++;
								seatChart.setText(seatNumbers[i] + "-F");
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingTypeId = seatTypeIds[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							} else if ((seatReportedFlags[i] != 0)
									&& (seatReportedFlags[i] != 1)) {
								bookedCount++;
							} else {
								bookedCount++;
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							}
							// Category 3 seats of the pickup are appended to seatNumberList, comma
							// first unless firstSeatPending is set. Starting from "  ,  ", seat 7
							// makes "  ,  ,7".
							if (seatCategories[i] == 3) {
								if (!firstSeatPending) {
									seatNumberList = seatNumberList + ","
											+ seatNumbers[i];
								} else {
									seatNumberList = seatNumberList
											+ seatNumbers[i];
									firstSeatPending = false;
								}
							}
						}
					}
				}
				// Recomputed on every drawn seat. After the loop, availableCount is the number of
				// array entries minus the pickup's bookedCount.
				seatTotal = seatBookedFlags.length;
				availableCount = seatTotal - bookedCount;
				seatChart.setOnClickListener(this);
				// A repeated seat number counts as this seat's own copy when its journey-from
				// value equals fromCityId.
				boolean isDuplicateSeat = false;
				for (String seatNumber : duplicatedWords) {

					if (seatNumbers[i].equals(seatNumber)
							&& seatIds[i] == fromCityId) {
						isDuplicateSeat = true;
					}
				}

				// A copy is skipped when its number is repeated, its journey-from differs from
				// fromCityId and its name is not the first recorded name. In the {"A","C"}
				// example, A's entry is drawn and C's is skipped.
				if (!(pickups.get(seatNumbers[i]) != null && isDuplicateSeat == false && !seatNames[i]
						.equals(pickups.get(seatNumbers[i]).get(0)))) {
					// Category 3 seats with no pickup id, and seats with gender "MF", get fixed
					// backgrounds that override the type color chosen above.
					if (seatCategories[i] == 3 && seatBranchIds[i] <= 0) {

						int colorDefault = Color.parseColor("#EAEAEA");
						int[] gradientColors = {colorDefault, colorDefault};
						GradientDrawable gd = new GradientDrawable(
								GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
						gd.setStroke(2, strokeColor);
						seatChart.setBackgroundDrawable(gd);
					}
					if (seatGenders[i].equalsIgnoreCase("MF")) {
						int colorDefault = Color.parseColor("#6e61a5");
						int[] gradientColors = {colorDefault, colorDefault};
						GradientDrawable gd = new GradientDrawable(
								GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
						gd.setStroke(2, strokeColor);
						seatChart.setBackgroundDrawable(gd);
					} 
					// A seat with notes gains "*", and one with a positive remark flag gains "#".
					// A female booking with both reads "12-F*#".
					if (seatNotes[i] != null && !seatNotes[i].equals("")
							&& seatNotes[i].length() > 0) {
						seatChart.setText(seatChart.getText().toString().trim() + "*");
					}
					if (seatRemarkFlags[i] != 0 && seatRemarkFlags[i] > 0) {
						seatChart.setText(seatChart.getText().toString().trim() + "#");
					}
					// Each drawn seat adds a transparent marker button. Only row 1 seats get an
					// image and a position: arr_ub for deck 0 and arr_lb otherwise.
					Button seatIndicator = new Button(getApplicationContext());
					seatIndicator.setBackgroundResource(android.R.color.transparent);
					if ((seatRows[i] == 1) && (hasUpperBirthSeat > 0)) {
						RelativeLayout.LayoutParams paramsSeatMarker = new RelativeLayout.LayoutParams(
								buttonsize, buttonsize);
						paramsSeatMarker.leftMargin = 10 + (seatColumns[i] - 1)
								* margin;
						paramsSeatMarker.topMargin = 0;
						paramsSeatMarker.rightMargin = 0;
						paramsSeatMarker.bottomMargin = 0;
						if (seatDecks[i] == 0) {
							seatIndicator
									.setBackgroundResource(R.drawable.arr_ub);
							seatIndicator.setLayoutParams(paramsSeatMarker);
						} else if (hasUpperBirthSeat > 0) {
							seatIndicator
									.setBackgroundResource(R.drawable.arr_lb);
							seatIndicator.setLayoutParams(paramsSeatMarker);
						} 
					}
					// The marker row is shown only when some seat met the deck test above.
					if (hasUpperBirthSeat > 0) {
						upperLowerLayout.addView(seatIndicator);
						upperLowerLayout.setVisibility(View.VISIBLE);
					} else {
						upperLowerLayout.setVisibility(View.GONE);
					} 
					seatLayout.addView(seatChart);
					seatButtons.add(seatChart);

				}
			}
		}
		// Back asks for confirmation. YES reopens SeatArrangementActivity on top of the back stack
		// with the current trip ids and the spinner position, then finishes this screen.
		header.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						SeatBlockActivity.this);
				builder.setMessage("Are You Sure Want To Exit?")
						.setCancelable(false)
						.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {
										dialog.cancel();
										Intent intent = new Intent(
												SeatBlockActivity.this,
												SeatArrangementActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										intent.putExtra("FROMCITY_NAME",
												fromCityName);
										intent.putExtra("TOCITY_NAME",
												toCityName);
										intent.putExtra("COMPANY_ID",
												companyId);
										intent.putExtra("ROUTE_ID", routeId);
										intent.putExtra("TIME_ID", timeId);
										intent.putExtra("FROMCITY_ID",
												fromCityId);
										intent.putExtra("TOCITY_ID", toCityId);
										intent.putExtra("BRANCH_ID", branchId);
										intent.putExtra("BRANCHUSER_ID",
												branchUserId);
										intent.putExtra("ROUTE_NAME",
												routeName);
										intent.putExtra("BUS_NO", busNo);
										intent.putExtra("ROUTE_TIME",
												routeTime);
										intent.putExtra("JOURNEY_DATE",
												journeyDate);
										intent.putExtra("PICKUP_ID", pickupId);
										intent.putExtra("PICKUP_POSITION",
												boardingSpinner
														.getSelectedItemPosition());
										startActivity(intent);
										SeatBlockActivity.this.finish();
									}
								});
				builder.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(
									final DialogInterface dialog,
									final int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}
	/**
	 * Same drawing steps as layoutSmallSeats, used for maps of 9 or more columns. The differences
	 * are smaller sizes, the marker row turning on for deck value 1, the mode "1" pickup branch
	 * also requiring reported flag 1, and a back button that returns according to the FromActivity
	 * extra instead of asking.
	 */
	public void layoutLargeSeats() {
		seatButtons = new ArrayList<Button>();

		Map<String, Integer> occurrences = new HashMap<String, Integer>();
		for (String word : seatNumbers) {

			Integer oldCount = occurrences.get(word);
			if (oldCount == null) {
				oldCount = 0;
			}
			occurrences.put(word, ++oldCount);
		}

		List<String> duplicatedWords = new ArrayList<String>();
		java.util.Iterator it = occurrences.entrySet().iterator();
		while (it.hasNext()) {
			String currentSeatNumber = "";
			Map.Entry pair = (Map.Entry) it.next();
			currentSeatNumber = (String) pair.getKey();
			if ((Integer) pair.getValue() > 1) {   
				duplicatedWords.add(currentSeatNumber);
			}
		}
		HashMap<String, ArrayList<String>> pickups = new HashMap<String, ArrayList<String>>();
		for (String seatNumber : duplicatedWords) {
			ArrayList<String> pickupName = new ArrayList<String>();
			for (int i = 0; i < seatNames.length; i++) {
				if (seatNumber.equals(seatNumbers[i])) {
					pickupName.add(seatNames[i]);
				}
			} 
			pickups.put(seatNumber, pickupName);
		}

		int hasUpperBirthSeat = 0; 
		// Unlike the small layout, the marker row here turns on when any seat has deck value 1.
		for (int i = 0; i < seatDecks.length; i++) {
			if (seatDecks[i] == 1) {
				hasUpperBirthSeat = 1;
				break;
			}
		}
		animatedSeatIds = new ArrayList<>();
		for (int i = 0; i < seatNumbers.length; i++) {

			final Button seatChart = new Button(this);

			Display dis = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			// At 1080 pixels, wideSize is 216, buttonsize 108, margin 119 and fontSize 1080/6/4-10
			// = 35. A seat at column 3, row 2 sits at left 10+2×119 = 248 and top 119+10 = 129.
			int ww = dis.getWidth();
			int wideSize = ww / 5;
			int buttonsize = ww / 10;
			int margin = ww / 9 - 1;
			int fontSize = ww / 6 / 4 - 10;
			seatChart.setPadding(-4, -4, -4, -4);
			if (fontSize > 39) {
				fontSize = 39;
			}

			if (seatCategories[i] == 3 && seatBookedFlags[i] == 0
					&& session.getDisplayTableSeat().equals("0")) {

			} else {

				RelativeLayout.LayoutParams myLayoutParams;
				if (seatWideFlags[i] > 0) {
					myLayoutParams = new RelativeLayout.LayoutParams(
							wideSize, buttonsize);
					myLayoutParams.setMargins(
							10 + ((seatColumns[i] - 1) * margin),
							(seatRows[i] - 1) * margin + 10, 0, 0);
				} else if (seatSpanX[i] > 0) {
					myLayoutParams = new RelativeLayout.LayoutParams(
							buttonsize, wideSize);
					myLayoutParams.setMargins(
							10 + ((seatColumns[i] - 1) * margin),
							(seatRows[i] - 1) * margin + 10, 0, 0);
				} else {
					myLayoutParams = new RelativeLayout.LayoutParams(
							buttonsize, buttonsize);
					myLayoutParams.setMargins(
							10 + ((seatColumns[i] - 1) * margin),
							(seatRows[i] - 1) * margin + 10, 0, 0);
				} 
				seatChart.setId(i);
				seatChart.setLayoutParams(myLayoutParams);
				seatChart.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
				seatChart.setTypeface(null, Typeface.BOLD);

				seatChart.setText(seatNumbers[i]);
				seatChart.setTextColor(Color.BLACK);
				seatChart.clearAnimation();
				int seatColor = 0;
				for (int k = 0; k < seatTypeKeyList.length; k++) {
					if (seatTypeKeyList[k].equals(seatTypeIds[i])) {
						if (session.getRadioPrefBookReport()
								.equals("1")) {
							if (pickupId == 0) {

								seatColor = Color
										.parseColor(seatTypeColorList[k]);
								int[] gradientColors = {seatColor, seatColor};

								GradientDrawable gd = new GradientDrawable(
										GradientDrawable.Orientation.LEFT_RIGHT,
										gradientColors);
								gd.setStroke(2, strokeColor);
								seatChart.setBackgroundDrawable(gd);
								 
								if (seatReportedFlags[i] == 1) { 
									try {
										Animation blink = AnimationUtils
												.loadAnimation(
														SeatBlockActivity.this,
														R.anim.seat_blink);
										seatChart.setAnimation(blink);

									} catch (Exception e) {
									}
									animatedSeatIds.add(i);
								}
							} else if (seatBranchIds[i] == pickupId
									&& seatBookedFlags[i] == 1
									&& seatReportedFlags[i] == 1) {

								// This pickup branch is taken only for booked, reported seats of
								// the selected pickup. Other seats of the pickup fall to the
								// empty-seat color.
								seatColor = Color
										.parseColor(seatTypeColorList[k]);
								int[] color = {seatColor, seatColor};
								GradientDrawable gd = new GradientDrawable(
										GradientDrawable.Orientation.LEFT_RIGHT,
										color);
								gd.setStroke(2, strokeColor);
								seatChart.setBackgroundDrawable(gd);
								 
								if (seatReportedFlags[i] == 1) { 
									try {
										Animation blink = AnimationUtils
												.loadAnimation(
														SeatBlockActivity.this,
														R.anim.seat_blink);
										seatChart.setAnimation(blink);

									} catch (Exception e) {
									}
									animatedSeatIds.add(i);
								}
							} else { 
								seatColor = Color.parseColor(session
										.getEmptySeatColor());
								int[] color = {seatColor, seatColor};

								GradientDrawable gd = new GradientDrawable(
										GradientDrawable.Orientation.LEFT_RIGHT,
										color);
								gd.setStroke(2, strokeColor);
								seatChart.setBackgroundDrawable(gd);
								try { 
									// Stop the blink of a seat that was animated before
									if (seatLayout.getChildCount() > 0) {
										for (int j = 0; j < animatedSeatIds
												.size(); j++) {
											if (animatedSeatIds
													.get(j) == seatChart
															.getId()) {
												seatChart.clearAnimation();
												break;
											}
										}
									}
								} catch (Exception e) {
								}

							}
						} else if (pickupId == 0
								&& session.getRadioPrefBookReport()
										.equals("2")
								&& seatFromCities[i]
										.equals(fromCityName)) {

							seatColor = Color
									.parseColor(seatTypeColorList[k]);
							int[] color = {seatColor, seatColor};
							GradientDrawable gd = new GradientDrawable(
									GradientDrawable.Orientation.LEFT_RIGHT,
									color);
							gd.setStroke(2, strokeColor);
							seatChart.setBackgroundDrawable(gd);
							 
							if (seatReportedFlags[i] == 1) { 
								try {
									Animation blink = AnimationUtils
											.loadAnimation(
													SeatBlockActivity.this,
													R.anim.seat_blink);
									seatChart.setAnimation(blink);

								} catch (Exception e) {
								}
								animatedSeatIds.add(i);
							}
						} else if (seatBranchIds[i] == pickupId
								&& seatBookedFlags[i] == 1
								&& session.getRadioPrefBookReport()
										.equals("2")
								&& seatFromCities[i]
										.equals(fromCityName)) {

							seatColor = Color
									.parseColor(seatTypeColorList[k]);
							int[] color = {seatColor, seatColor};
							GradientDrawable gd = new GradientDrawable(
									GradientDrawable.Orientation.LEFT_RIGHT,
									color);
							gd.setStroke(2, strokeColor);
							seatChart.setBackgroundDrawable(gd);
							 
							if (seatReportedFlags[i] == 1) { 
								try {
									Animation blink = AnimationUtils
											.loadAnimation(
													SeatBlockActivity.this,
													R.anim.seat_blink);
									seatChart.setAnimation(blink);

								} catch (Exception e) {
								}
								animatedSeatIds.add(i);
							}
						} else { 
							seatColor = Color.parseColor(session
									.getEmptySeatColor());
							int[] color = {seatColor, seatColor};

							GradientDrawable gd = new GradientDrawable(
									GradientDrawable.Orientation.LEFT_RIGHT,
									color);
							gd.setStroke(2, strokeColor);
							seatChart.setBackgroundDrawable(gd);
							try { 
								if (seatLayout.getChildCount() > 0) {
									for (int j = 0; j < animatedSeatIds.size(); j++) {
										if (animatedSeatIds.get(j) == seatChart
												.getId()) {
											seatChart.clearAnimation();
											break;
										}
									}
								}
							} catch (Exception e) {
							}

						}
						break;
					}
				} 
				// Labeling and pickup booking counts follow the same rules as in layoutSmallSeats.
				if (seatBookedFlags[i] == 1) {
					SeatBooking seatbooking = new SeatBooking();
					if (pickupId == 0) {
						if (pickupId == 0) {
							if ((seatGenders[i].equalsIgnoreCase("F"))
									&& (seatReportedFlags[i] == 0)) {
								seatChart.setText(seatNumbers[i] + "-F");
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							} else if ((seatGenders[i].length() > 0)
									&& (seatGenders[i].equalsIgnoreCase("F"))
									&& (seatReportedFlags[i] == 1)) {
								seatChart.setText(seatNumbers[i] + "-F");
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							} else if ((seatReportedFlags[i] != 0)
									&& (seatReportedFlags[i] != 1)) {
								if (seatCategories[i] == 3) {
									seatbooking.bookingName = seatNames[i];
									seatbooking.bookingPnrNo = seatBookingRefs[i];
									seatbooking.bookingSeatTotal = "1";
									seatbooking.bookingSeatDetail = seatNumbers[i];
									seatbooking.bookingToCity = seatToCities[i];
									seatbooking.bookingRouteName = seatFromCities[i]
											+ " To " + seatToCities[i];
									seatbooking.bookingPickupName = seatStartStops[i];
									seatbooking.bookingDropupName = seatEndStops[i];
									seatbooking.bookingPhone = seatTimes[i];
									seatbooking.bookingPnrNo = seatBookingRefs[i];
									if (firstSeatPending) {
										seatNumberList = seatNumberList
												+ seatNumbers[i];
										firstSeatPending = false;
									} else {
										seatNumberList = seatNumberList + ","
												+ seatNumbers[i];
									}

								}
							} else {

								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							}
						}
					} else {
						if (seatBranchIds[i] == pickupId) {

							if ((seatGenders[i].length() > 0)
									&& (seatGenders[i].equalsIgnoreCase("F"))
									&& (seatReportedFlags[i] == 0)) {
								bookedCount++;
								seatChart.setText(seatNumbers[i] + "-F");
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingTypeId = seatTypeIds[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							} else if ((seatGenders[i].length() > 0)
									&& (seatGenders[i].equalsIgnoreCase("F"))
									&& (seatReportedFlags[i] == 1)) {
								bookedCount++;
								seatChart.setText(seatNumbers[i] + "-F");
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingTypeId = seatTypeIds[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							} else if ((seatReportedFlags[i] != 0)
									&& (seatReportedFlags[i] != 1)) {
								bookedCount++;
							} else {
								bookedCount++;
								seatbooking.bookingName = seatNames[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
								seatbooking.bookingSeatTotal = "1";
								seatbooking.bookingSeatDetail = seatNumbers[i];
								seatbooking.bookingToCity = seatToCities[i];
								seatbooking.bookingRouteName = seatFromCities[i] + " To "
										+ seatToCities[i];
								seatbooking.bookingPickupName = seatStartStops[i];
								seatbooking.bookingDropupName = seatEndStops[i];
								seatbooking.bookingPhone = seatTimes[i];
								seatbooking.bookingPnrNo = seatBookingRefs[i];
							}
							if (seatCategories[i] == 3) {
								if (!firstSeatPending) {
									seatNumberList = seatNumberList + ","
											+ seatNumbers[i];
								} else {
									seatNumberList = seatNumberList
											+ seatNumbers[i];
									firstSeatPending = false;
								}
							}
						}
					}

				}
				seatTotal = seatBookedFlags.length;
				availableCount = seatTotal - bookedCount;
				seatChart.setOnClickListener(this);
				boolean isDuplicateSeat = false;
				for (String seatNumber : duplicatedWords) {
					if (seatNumbers[i].equals(seatNumber)
							&& seatIds[i] == fromCityId) {
						isDuplicateSeat = true;
					}
				}

				// The duplicate-seat rule is the same as in layoutSmallSeats: a repeated number
				// whose journey-from differs from fromCityId is drawn only for the first recorded
				// name.
				if (!(pickups.get(seatNumbers[i]) != null
						&& isDuplicateSeat == false && !seatNames[i]
						.equals(pickups.get(seatNumbers[i]).get(0)))) {

					if (seatCategories[i] == 3 && seatBranchIds[i] <= 0) {
						int colorDefault = Color.parseColor("#EAEAEA");
						int[] gradientColors = {colorDefault, colorDefault};
						GradientDrawable gd = new GradientDrawable(
								GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
						gd.setStroke(2, strokeColor);
						seatChart.setBackgroundDrawable(gd);
					}
					if (seatGenders[i].equalsIgnoreCase("MF")) {
						int colorDefault = Color.parseColor("#6e61a5");
						int[] gradientColors = {colorDefault, colorDefault};
						GradientDrawable gd = new GradientDrawable(
								GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
						gd.setStroke(2, strokeColor);
						seatChart.setBackgroundDrawable(gd);
					}
					if (seatNotes[i] != null && !seatNotes[i].equals("")
							&& seatNotes[i].length() > 0) {
						seatChart.setText(seatChart.getText().toString().trim() + "*");
					}
					if (seatRemarkFlags[i] != 0 && seatRemarkFlags[i] > 0) {
						seatChart.setText(seatChart.getText().toString().trim() + "#");
					}

					Button seatIndicator = new Button(getApplicationContext());
					seatIndicator.setBackgroundResource(android.R.color.transparent);
					if ((seatRows[i] == 1) && (hasUpperBirthSeat > 0)) {
						RelativeLayout.LayoutParams paramsSeatMarker = new RelativeLayout.LayoutParams(
								buttonsize, buttonsize);
						paramsSeatMarker.leftMargin = 10 + (seatColumns[i] - 1)
								* margin;
						paramsSeatMarker.topMargin = 0;
						paramsSeatMarker.rightMargin = 0;
						paramsSeatMarker.bottomMargin = 0;
						if (seatDecks[i] == 0) {
							seatIndicator
									.setBackgroundResource(R.drawable.arr_ub);
							seatIndicator.setLayoutParams(paramsSeatMarker);
						} else if (hasUpperBirthSeat > 0) {
							seatIndicator
									.setBackgroundResource(R.drawable.arr_lb);
							seatIndicator.setLayoutParams(paramsSeatMarker);
						} 
					}
					if (hasUpperBirthSeat > 0) {
						upperLowerLayout.addView(seatIndicator);
						upperLowerLayout.setVisibility(View.VISIBLE);
					} else {
						upperLowerLayout.setVisibility(View.GONE);
					} 
					seatLayout.addView(seatChart);
					seatButtons.add(seatChart);

				}
			}
		}
		// If the screen was opened from SetPickupActivity or BusScheduleActivity, back starts
		// NavigationDrawerActivity in a new, cleared task with the company, branch, user and city
		// ids. Otherwise it just finishes.
		header.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (getIntent().hasExtra("FromActivity")) {
					if (fromActivity.equals("SetPickupActivity")
							|| fromActivity.equals("BusScheduleActivity")) {
						Intent intent = new Intent(SeatBlockActivity.this,
								NavigationDrawerActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra("COMPANY_ID", companyId);
						intent.putExtra("BRANCH_ID", branchId);
						intent.putExtra("BRANCHUSER_ID", branchUserId);
						intent.putExtra("FROMCITY_ID", fromCityId);
						intent.putExtra("TOCITY_ID", toCityId);
						intent.putExtra("FROMCITY_NAME", fromCityLabel);
						startActivity(intent);
					} else {
						SeatBlockActivity.this.finish();
					}

				} else {
					SeatBlockActivity.this.finish();
				}
			}
		});

	}

	/**
	 * seatTypeIds holds each seat's booking type id, compared against seatTypeKeyList for colors.
	 * seatOrdinals and seatCategoryIds are filled per seat by the response loop.
	 */
	private String[] seatTypeIds;
	private int[] seatCategoryIds;
	private int[] seatOrdinals;
	/**
	 * Category 3 seat numbers are appended to this string during layout, starting from the
	 * two-space, comma, two-space text.
	 */
	private String seatNumberList = "  ,  ";
	/**
	 * Raw label:seats strings of the last record in the response. The summary step and the
	 * otherBranchSeats parsing split them on the colon.
	 */
	private String reportedSeats, nonReportedSeats, pendingSeats;

	/**
	 * Packs seat i into a TripFareDetails and adds it to passengerList. The setters do not match
	 * the data they receive: travel date holds the seat number, dropping point the gender, seat
	 * numbers the pickup time, boarding point the drop time, adult count the pickup id, and min
	 * age the category code. Lookups in onClick rely on getTravelDate returning the seat number.
	 */
	void addPassenger(final int i, final String gender) {
		TripFareDetails passengerInfo = new TripFareDetails();
		passengerInfo.setTravelDate(seatNumbers[i]);
		passengerInfo.setLuggageCount(seatBookedFlags[i]);
		passengerInfo.setMinAge(seatCategoryCodes[i]);
		passengerInfo.setChildCount(seatCategories[i]);
		passengerInfo.setPassengerName(seatNames[i]);
		passengerInfo.setSeatNumbers(seatStartStops[i]);
		passengerInfo.setBoardingPoint(seatEndStops[i]);
		passengerInfo.setAdultCount(seatBranchIds[i]);
		passengerInfo.setDroppingPoint(gender);
		passengerInfo.setAdultCount(seatBranchIds[i]);
		passengerInfo.setMinAge(seatCategoryCodes[i]);
		passengerInfo.setTicketPrice(seatFares[i]);
		passengerInfo.setPnr(seatBookingRefs[i]);
		passengerList.add(passengerInfo);
	}
	/**
	 * Back asks for confirmation. YES finishes the activity, and NO only closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(SeatBlockActivity.this);
		builder.setMessage("Are You Sure Want To Exit?")
				.setCancelable(false)
				.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int id) {
								dialog.cancel();
								SeatBlockActivity.this.finish();
							}
						});
		builder.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Seat taps arrive here with the button id as the array index. Categories 1 and 2 are ignored.
	 * Locked seats are refused while seatLockActive is set. Seats with gender M or F are left
	 * alone. Any other seat is toggled in or out of the selection.
	 */
	@Override
	public void onClick(final View v) {
		selectedSeatName = seatNames[v.getId()];
		final String notes = seatNotes[v.getId()];
		if (seatCategories[v.getId()] == 1
				|| seatCategories[v.getId()] == 2) {

		} else if (seatLockActive && seatLockedFlags[v.getId()] == 1) {
			// Reached only when seatLockActive is true and the seat's locked flag is 1.
			Toast.makeText(SeatBlockActivity.this, "Seat Already Booked",
					Toast.LENGTH_SHORT).show();
		} else if (seatGenders[v.getId()].equalsIgnoreCase("M")
				|| seatGenders[v.getId()].equalsIgnoreCase("F")) {

		} else {

			try {
				// A selected seat is deselected. The builder prepared below holds gender-change
				// choices, while the steps after it drop the seat from passengerList and
				// selectedSeatNames and repaint it.
				if (v.isSelected()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							SeatBlockActivity.this);
					builder.setTitle("Seat Selection");
					builder.setMessage("Deselect or Change Gender For Seat No: "
							+ seatNumbers[v.getId()]
							+ "\nSeat Rate: "
							+ seatFares[v.getId()]);
					builder.setPositiveButton("Male",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										final DialogInterface dialog,
										final int which) {
									for (int z = 0; z < passengerList
											.size(); z++) {
										TripFareDetails passengerInfo = passengerList
												.get(z);
										if (seatNumbers[v
												.getId()]
												.equals(passengerInfo
														.getTravelDate())) {
											passengerList
													.get(z)
													.setDroppingPoint(
															"M");
										}
									}
									v.setSelected(true);
									v.setBackgroundResource(R.drawable.btn_seat_blue);

								}
							});
					builder.setNeutralButton("Female",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										final DialogInterface dialog,
										final int which) {
									for (int z = 0; z < passengerList
											.size(); z++) {
										TripFareDetails passengerInfo = passengerList
												.get(z);
										if (seatNumbers[v
												.getId()]
												.equals(passengerInfo
														.getTravelDate())) {
											passengerList
													.get(z)
													.setDroppingPoint(
															"F");
										}
									}
									v.setSelected(true);
									v.setBackgroundResource(R.drawable.btn_seat_blue);

								}
							});
					builder.setNegativeButton("Deselect",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										final DialogInterface dialog,
										final int which) {

								}
							});
					// Entries are matched by seat number, which addPassenger stored as the travel
					// date.
					for (int z = 0; z < passengerList.size(); z++) {
						TripFareDetails passengerInfo = passengerList
								.get(z);
						if (seatNumbers[v.getId()]
								.equals(passengerInfo
										.getTravelDate())) {
							passengerList.remove(passengerList.get(z));
							selectedSeatNames
									.remove(seatNumbers[v.getId()]);
						}
					}
					// The selection text is rebuilt from the remaining seat numbers, for example
					// "3,9" after removing 5 from "3,5,9".
					selectedSeatsText.setText(TextUtils.join(",",
							selectedSeatNames));

					// The type color is restored and the button is marked unselected. The category
					// 3 and "MF" overrides below replace it where they apply, matching the colors
					// the layout gave them.
					for (int i = 0; i < seatTypeKeyList.length; i++) {
						if (seatTypeKeyList[i]
								.equals(seatTypeIds[v.getId()])) {

							int typeColor = Color.parseColor(seatTypeColorList[i]);
							int[] color = { typeColor, typeColor };

							GradientDrawable gd = new GradientDrawable(
									GradientDrawable.Orientation.LEFT_RIGHT,
									color);
							gd.setStroke(2, strokeColor);
							v.setBackgroundDrawable(gd);
							v.setSelected(false);
							break;
						}
					}
					if (seatCategories[v.getId()] == 3
							&& seatBranchIds[v.getId()] <= 0) {
						int colorDefault = Color.parseColor("#EAEAEA");
						int[] color = {colorDefault, colorDefault};
						GradientDrawable gd = new GradientDrawable(
								GradientDrawable.Orientation.LEFT_RIGHT, color);
						gd.setStroke(2, strokeColor);
						v.setBackgroundDrawable(gd);
					}
					if (seatGenders[v.getId()].equalsIgnoreCase("MF")) {
						int colorDefault = Color.parseColor("#6e61a5");
						int[] color = {colorDefault, colorDefault};
						GradientDrawable gd = new GradientDrawable(
								GradientDrawable.Orientation.LEFT_RIGHT, color);
						gd.setStroke(2, strokeColor);
						v.setBackgroundDrawable(gd);
					}
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							SeatBlockActivity.this);
					builder.setTitle("Seat Selection");
					builder.setMessage("Set Gender For Seat No: "
							+ seatNumbers[v.getId()]
							+ "\nSeat Rate: "
							+ seatFares[v.getId()]);
					builder.setPositiveButton("Male",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										final DialogInterface dialog,
										final int which) {
									v.setSelected(true);
									v.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
					builder.setNeutralButton("Female",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										final DialogInterface dialog,
										final int which) {
									addPassenger(v.getId(), "F");
									v.setSelected(true);
									v.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										final DialogInterface dialog,
										final int which) {
								}
							});
					// The seat is selected at once: painted blue, added to passengerList with
					// gender M and appended to selectedSeatNames, whose comma-joined form is
					// shown.
					v.setSelected(true);
					v.setBackgroundResource(R.drawable.btn_seat_blue);
					addPassenger(v.getId(), "M");
					selectedSeatNames.add(seatNumbers[v.getId()]);
					selectedSeatsText.setText(TextUtils.join(",",
							selectedSeatNames));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	/**
	 * Inflates the screen into the base content container, installs the crash handler, creates the
	 * API, database and session helpers, wires every form control, reads the trip from the intent
	 * and starts the first seat load. Several steps depend on order: the header back button must
	 * be found before any layout runs, and seat type lists must be parsed before a response is
	 * drawn.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.activity_seat_block, contentContainer, true);
		// Uncaught exceptions on any thread go to CrashReportHandler, tagged with this screen's
		// title.
		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(
				SeatBlockActivity.this, screenTitle));
		apiService = ApiClient.getRetrofit().create(ApiInterface.class);
		database = BusConnectDatabase.getInstance(this);
		session = new SessionPrefs(this);
		networkChecker = new NetworkChecker(this);
		stopBookingButton = findViewById(R.id.btnstopbooking);
		 
		header.firstLinkText =  findViewById(R.id.txtPrevDate);
		header.secondLinkText = findViewById(R.id.txtNextDate);  

		header.firstLinkText.setVisibility(View.VISIBLE);
		header.secondLinkText.setVisibility(View.VISIBLE);
		// Reporting Setting
		reportingRadio = findViewById(R.id.Radio_Reporting);
		bookingRadio = findViewById(R.id.Radio_Booking);

		reportBookGroup = findViewById(R.id.radion_group_book_repo);
		upperLowerLayout = findViewById(R.id.li_UpLower);
		pendingSeatList = new ArrayList<>();
		otherBranchSeats = new ArrayList<>();
		reportedSeatText = findViewById(R.id.Reported_seat);
		nonReportedSeatText = findViewById(R.id.Non_reported_seat);
		pendingSeatText = findViewById(R.id.Pending_seat);
		totalSeatCountText = findViewById(R.id.Total_seat);

		fareChangeButton = findViewById(R.id.btn_fare_change);
		toDateText = findViewById(R.id.txt_to_date);
		fromDateText = findViewById(R.id.txt_from_date);
		customDateLayout = findViewById(R.id.ll_custom_Date_selection);
		sundayCheckBox = findViewById(R.id.chk_sunday);
		mondayCheckBox = findViewById(R.id.chk_monday);
		tuesdayCheckBox = findViewById(R.id.chk_tuesday);
		wednesdayCheckBox = findViewById(R.id.chk_wednesday);
		thursdayCheckBox = findViewById(R.id.chk_thursday);
		fridayCheckBox = findViewById(R.id.chk_friday);
		saturdayCheckBox = findViewById(R.id.chk_saturday);
		blockTypeGroup = findViewById(R.id.radio_grp_block_Seat);
		blockSeatButton = findViewById(R.id.btn_seat_block);
		unblockSeatButton = findViewById(R.id.btn_unblock_Seat);
		cancelButton = findViewById(R.id.btn_cancel);
		selectAllCheckBox = findViewById(R.id.chk_select_unselect_all_Seats);
		remarksEdit = findViewById(R.id.edt_remarks);
		selectedSeatsText = findViewById(R.id.txt_selected_seats);

		// Choosing the custom block type shows the date range fields. Switching in either
		// direction clears both ISO dates, so a range picked for one type is not reused for
		// another.
		final RadioButton chartRadio = findViewById(R.id.Radio_custom);
		chartRadio
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							fromDateIso = "";
							toDateIso = "";
							customDateLayout.setVisibility(View.VISIBLE);
						} else {
							customDateLayout.setVisibility(View.GONE);
							fromDateIso = "";
							toDateIso = "";
						}
					}
				});
		blockDayFilter = new ArrayList<>();
		selectedSeatNames = new ArrayList<String>();
		// Each day checkbox adds or removes its code as a String object, so unticking removes the
		// matching entry. Ticking Wednesday then Monday produces the filter "3,1".
		mondayCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							blockDayFilter.add("1");
						} else {
							blockDayFilter.remove("1");
						}
					}
				});
		sundayCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							blockDayFilter.add("0");
						} else {
							blockDayFilter.remove("0");
						}
					}
				});
		tuesdayCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							blockDayFilter.add("2");
						} else {
							blockDayFilter.remove("2");
						}
					}
				});
		wednesdayCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							blockDayFilter.add("3");
						} else {
							blockDayFilter.remove("3");
						}
					}
				});
		thursdayCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							blockDayFilter.add("4");
						} else {
							blockDayFilter.remove("4");
						}
					}
				});
		fridayCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							blockDayFilter.add("5");
						} else {
							blockDayFilter.remove("5");
						}
					}
				});

		saturdayCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							blockDayFilter.add("6");
						} else {
							blockDayFilter.remove("6");
						}
					}
				});

		// Picks the block start date. The picker's month is zero-based, so month index 2 becomes 3
		// and the MM-dd-yyyy parse reads the right month. The result is shown as dd-MM-yyyy and
		// stored as yyyy-MM-dd in fromDateIso.
		fromDateText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) { 
				Calendar calendar = Calendar.getInstance();
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				try {
					datePicker = new DatePickerDialog(SeatBlockActivity.this,
							R.style.DateDialogTheme,
							new DatePickerDialog.OnDateSetListener() {
								@Override
								public void onDateSet(final DatePicker view,
										final int year, final int month, final int dayOfMonth) {
									String displayTextString = "",
											dateString = month + 1 + "-"
													+ dayOfMonth + "-" + year
													+ " ";
									SimpleDateFormat format1 = new SimpleDateFormat(
											"MM-dd-yyyy", Locale.getDefault());
									SimpleDateFormat format2 = new SimpleDateFormat(
											"dd-MM-yyyy", Locale.getDefault());
									SimpleDateFormat format3 = new SimpleDateFormat(
											"yyyy-MM-dd", Locale.getDefault());
									try {
										Date date = format1.parse(dateString);
										displayTextString = format2.format(date);
										fromDateIso = format3.format(date);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									fromDateText.setText(displayTextString);
								}
							}, year, month, day);
					// Days before the current moment cannot be picked.
					try {
						datePicker.getDatePicker().setMinDate(
								System.currentTimeMillis());
					} catch (Exception e) {
						e.printStackTrace();
					}
					datePicker.show();
				} catch (Exception e) {
				}
			}
		});
		toDateText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Calendar calendar = Calendar.getInstance();
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				try {
					datePicker = new DatePickerDialog(SeatBlockActivity.this,
							R.style.DateDialogTheme,
							new DatePickerDialog.OnDateSetListener() {
								@Override
								public void onDateSet(final DatePicker view,
										final int year, final int month, final int day) {
									String displayTextString = "", dateString = month + 1
											+ "-" + day + "-" + year
											+ " ";
									SimpleDateFormat format1 = new SimpleDateFormat(
											"MM-dd-yyyy", Locale.getDefault());
									SimpleDateFormat format2 = new SimpleDateFormat(
											"dd-MM-yyyy", Locale.getDefault());
									SimpleDateFormat format3 = new SimpleDateFormat(
											"yyyy-MM-dd", Locale.getDefault());
									try {
										Date date = format1.parse(dateString);
										displayTextString = format2.format(date);
										toDateIso = format3.format(date);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									toDateText.setText(displayTextString);
								}
							}, year, month, day);
					// The end date picker cannot go earlier than the chosen start date. If
					// fromDateIso is empty or null the parse throws, the error is printed, and no
					// minimum is set.
					try {
						// fromDateIso holds the from date as yyyy-MM-dd
						SimpleDateFormat format1 = new SimpleDateFormat(
								"yyyy-MM-dd", Locale.getDefault());
						Date selectedDate = format1.parse(fromDateIso);
						if (selectedDate != null) {
							datePicker.getDatePicker().setMinDate(
									selectedDate.getTime());
						}
					} catch (Exception e) {
						e.printStackTrace();

					}
					datePicker.show();
				} catch (Exception e) {
				}
			}
		});
		// Blocks the selected seats. It maps the block-type radio to a code, checks seats and
		// dates, derives the date range, sends SeatBlockRequest with action 1 and handles the
		// reply.
		blockSeatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Radio labels map to codes: Custom to "0", Permanent to "1" and Current Chart to
				// "2". No checked radio gives a null RadioButton and a toast.
				int selectedId = blockTypeGroup
						.getCheckedRadioButtonId();
				RadioButton radioButton = findViewById(selectedId);
				if (radioButton == null) {
					Toast.makeText(SeatBlockActivity.this,
							"Select Block Type", Toast.LENGTH_SHORT)
							.show();
				} else if (radioButton.getText().toString()
						.equalsIgnoreCase("Custom")) {
					blockType = "0";
				} else if (radioButton.getText().toString()
						.equalsIgnoreCase("Permanent")) {
					blockType = "1";
				} else if (radioButton.getText().toString()
						.equalsIgnoreCase("Current Chart")) {
					blockType = "2";
				}
				// blockType is a field, so this check sees the value set just above or one left by
				// an earlier press.
				if (blockType == null || blockType.equals("")) {
					Toast.makeText(SeatBlockActivity.this,
							"Select Block Type", Toast.LENGTH_SHORT)
							.show();
				} else {
					// Checks run in order: at least one seat, then a start date and an end date,
					// both required only for custom blocks.
					if (selectedSeatNames == null
							|| selectedSeatNames.size() <= 0) {
						Toast.makeText(SeatBlockActivity.this,
								"Select Seat", Toast.LENGTH_SHORT).show();
					} else if (blockType.equals("0")
							&& (fromDateIso == null || fromDateIso
									.equals(""))) {
						Toast.makeText(SeatBlockActivity.this,
								"Select From Journey Date",
								Toast.LENGTH_SHORT).show();
					} else if (blockType.equals("0")
							&& (toDateIso == null || toDateIso.equals(""))) {
						Toast.makeText(SeatBlockActivity.this,
								"Select To Journey Date", Toast.LENGTH_SHORT)
								.show();
					} else {
						// Permanent and current-chart blocks both use journeyDate as the start and
						// end of the range, converted from dd-MM-yyyy to yyyy-MM-dd and echoed
						// into the date fields.
						if (blockType.equals("1")) {
							try {
								final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
										"yyyy-MM-dd", Locale.getDefault());
								SimpleDateFormat date = new SimpleDateFormat(
										"dd-MM-yyyy", Locale.getDefault());
								Date date1 = date.parse(journeyDate);
								fromDateIso = simpleDateFormat.format(date1);
								Date date2 = date.parse(journeyDate);
								toDateIso = simpleDateFormat.format(date2);
								fromDateText.setText(date.format(date1));
								toDateText.setText(date.format(date2));
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (blockType.equals("2")) {
							SimpleDateFormat format1 = new SimpleDateFormat(
									"yyyy-MM-dd", Locale.getDefault());
							SimpleDateFormat format2 = new SimpleDateFormat(
									"dd-MM-yyyy", Locale.getDefault());
							Date fromDate = null;
							try {
								fromDate = format2.parse(journeyDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							fromDateIso = format1.format(fromDate);
							Date toDate = null;
							try {
								toDate = format2.parse(journeyDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							toDateIso = format1.format(toDate);
							fromDateText.setText(format2.format(fromDate));
							toDateText.setText(format2.format(toDate));
						}
						// No ticked day gives an empty filter. Otherwise codes are joined in tick
						// order, for example "0,6".
						if (blockDayFilter == null || blockDayFilter.size() <= 0) {
							blockFilter = "";
						} else {
							blockFilter = TextUtils.join(",", blockDayFilter);
						}
						selectedSeatsCsv = TextUtils.join(",",
								selectedSeatNames);
						loadingDialog.show();
						SimpleDateFormat format1 = new SimpleDateFormat(
								"yyyy-MM-dd", Locale.getDefault());
						SimpleDateFormat format2 = new SimpleDateFormat(
								"dd-MM-yyyy", Locale.getDefault());
						Date strDate = null;
						try {
							strDate = format2.parse(journeyDate);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// The 1 after blockType marks this as a block. The unblock handler sends 0
						// with otherwise identical fields. journeyDate goes in as yyyy-MM-dd,
						// routeTime fills two slots, and the remark text is trimmed.
						SeatBlockRequest request = new SeatBlockRequest(
								companyId,
								session.getBranchId(),
								session.getBranchUserId(), routeId, timeId,
								fromCityId, toCityId, blockType, 1,
								format1.format(strDate), routeTime, routeTime,
								fromDateIso, toDateIso, blockFilter,
								selectedSeatsCsv, remarksEdit.getText()
										.toString().trim(),
								session.getIsSameDay(), session.getOsDeviceId(),
								session.getRegId());
						apiService.SeatBlock(request).enqueue(
								new Callback<StatusReportResponse>() {
									@Override
									public void onFailure(
											final Call<StatusReportResponse> call,
											final Throwable t) {
										loadingDialog.dismiss();
										Toast.makeText(
												SeatBlockActivity.this,
												"Oops request can't process , try again !!!",
												Toast.LENGTH_LONG).show();
									}
									@Override
									public void onResponse(
											final Call<StatusReportResponse> call,
											final Response<StatusReportResponse> response) {
										loadingDialog.dismiss();
										if (response.isSuccessful()
												&& response.body() != null) {
											// Success needs status 1 and at least one data row.
											// The first row's status message is shown in a dialog
											// that cannot be dismissed without OK.
											if (response.body().getStatus() == 1
													&& response.body().getData() != null
													&& response.body().getData().size() > 0) {
												AlertDialog.Builder builder = new AlertDialog.Builder(
														SeatBlockActivity.this);
												builder.setMessage(
														response.body()
																.getData()
																.get(0)
																.getStatusMSG())
														.setCancelable(false)
														.setPositiveButton(
																"OK",
																new DialogInterface.OnClickListener() {
																	public void onClick(
																			final DialogInterface dialog,
																			final int id) {
																		// OK reopens SeatArrangementActivity with the same
																		// trip ids and spinner position, clearing activities
																		// above it, and finishes this screen.
																		Intent intent = new Intent(
																				SeatBlockActivity.this,
																				SeatArrangementActivity.class);
																		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
																		intent.putExtra(
																				"FROMCITY_NAME",
																				fromCityName);
																		intent.putExtra(
																				"TOCITY_NAME",
																				toCityName);
																		intent.putExtra(
																				"COMPANY_ID",
																				companyId);
																		intent.putExtra(
																				"ROUTE_ID",
																				routeId);
																		intent.putExtra(
																				"TIME_ID",
																				timeId);
																		intent.putExtra(
																				"FROMCITY_ID",
																				fromCityId);
																		intent.putExtra(
																				"TOCITY_ID",
																				toCityId);
																		intent.putExtra(
																				"BRANCH_ID",
																				branchId);
																		intent.putExtra(
																				"BRANCHUSER_ID",
																				branchUserId);
																		intent.putExtra(
																				"ROUTE_NAME",
																				routeName);
																		intent.putExtra(
																				"BUS_NO",
																				busNo);
																		intent.putExtra(
																				"ROUTE_TIME",
																				routeTime);
																		intent.putExtra(
																				"JOURNEY_DATE",
																				journeyDate);
																		intent.putExtra(
																				"PICKUP_ID",
																				pickupId);
																		intent.putExtra(
																				"PICKUP_POSITION",
																				boardingSpinner
																						.getSelectedItemPosition());
																		startActivity(intent);
																		SeatBlockActivity.this
																				.finish();
																	}
																});
												AlertDialog alert = builder
														.create();
												alert.show();
											} else {
												// A non-success status shows the server's message
												// and leaves the form as it is for another try.
												Toast.makeText(
														SeatBlockActivity.this,
														response.body()
																.getMessage(),
														Toast.LENGTH_LONG)
														.show();
											}
										} else {
											Toast.makeText(
													SeatBlockActivity.this,
													"Oops request can't process , try again !!!",
													Toast.LENGTH_LONG)
													.show();
										}
									}
								});
					}
				}
			}
		});
		// Unblocks the selected seats, using the same checks and date derivation as the block
		// button but sending action 0.
		unblockSeatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				int selectedId = blockTypeGroup
						.getCheckedRadioButtonId();
				RadioButton radioButton = findViewById(selectedId);
				if (radioButton == null) {
					Toast.makeText(SeatBlockActivity.this,
							"Select Block Type", Toast.LENGTH_SHORT)
							.show();
				} else if (radioButton.getText().toString()
						.equalsIgnoreCase("Custom")) {
					blockType = "0";
				} else if (radioButton.getText().toString()
						.equalsIgnoreCase("Permanent")) {
					blockType = "1";
				} else if (radioButton.getText().toString()
						.equalsIgnoreCase("Current Chart")) {
					blockType = "2";
				}
				if (blockType == null || blockType.equals("")) {
					Toast.makeText(SeatBlockActivity.this,
							"Select Block Type", Toast.LENGTH_SHORT)
							.show();
				} else {
					if (selectedSeatNames == null
							|| selectedSeatNames.size() <= 0) {
						Toast.makeText(SeatBlockActivity.this,
								"Select Seat", Toast.LENGTH_SHORT).show();
					} else if (blockType.equals("0")
							&& (fromDateIso == null || fromDateIso
									.equals(""))) {
						Toast.makeText(SeatBlockActivity.this,
								"Select From Journey Date",
								Toast.LENGTH_SHORT).show();
					} else if (blockType.equals("0")
							&& (toDateIso == null || toDateIso.equals(""))) {
						Toast.makeText(SeatBlockActivity.this,
								"Select To Journey Date", Toast.LENGTH_SHORT)
								.show();
					} else {
						if (blockType.equals("1")) {
							try {
								final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
										"yyyy-MM-dd", Locale.getDefault());
								SimpleDateFormat date = new SimpleDateFormat(
										"dd-MM-yyyy", Locale.getDefault());
								Date date1 = date.parse(journeyDate);
								fromDateIso = simpleDateFormat.format(date1);
								Date date2 = date.parse(journeyDate);
								toDateIso = simpleDateFormat.format(date2);
								fromDateText.setText(date.format(date1));
								toDateText.setText(date.format(date2));
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (blockType.equals("2")) {
							SimpleDateFormat format1 = new SimpleDateFormat(
									"yyyy-MM-dd", Locale.getDefault());
							SimpleDateFormat format2 = new SimpleDateFormat(
									"dd-MM-yyyy", Locale.getDefault());
							Date fromDate = null;
							try {
								fromDate = format2.parse(journeyDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							fromDateIso = format1.format(fromDate);
							Date toDate = null;
							try {
								toDate = format2.parse(journeyDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							toDateIso = format1.format(toDate);
							fromDateText.setText(format2.format(fromDate));
							toDateText.setText(format2.format(toDate));
						}
						if (blockDayFilter == null || blockDayFilter.size() <= 0) {
							blockFilter = "";
						} else {
							blockFilter = TextUtils.join(",", blockDayFilter);
						}
						selectedSeatsCsv = TextUtils.join(",",
								selectedSeatNames);
						loadingDialog.show();
						SimpleDateFormat format1 = new SimpleDateFormat(
								"yyyy-MM-dd", Locale.getDefault());
						SimpleDateFormat format2 = new SimpleDateFormat(
								"dd-MM-yyyy", Locale.getDefault());
						Date strDate = null;
						try {
							strDate = format2.parse(journeyDate);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// Action 0 tells the server to unblock. Every other field matches the
						// block request.
						SeatBlockRequest request = new SeatBlockRequest(
								companyId,
								session.getBranchId(),
								session.getBranchUserId(), routeId, timeId,
								fromCityId, toCityId, blockType, 0,
								format1.format(strDate), routeTime, routeTime,
								fromDateIso, toDateIso, blockFilter,
								selectedSeatsCsv, remarksEdit.getText()
								.toString().trim(),
								session.getIsSameDay(), session.getOsDeviceId(),
								session.getRegId());
						apiService.SeatBlock(request).enqueue(
								new Callback<StatusReportResponse>() {
									@Override
									public void onFailure(
											final Call<StatusReportResponse> call,
											final Throwable t) {
										loadingDialog.dismiss();
										Toast.makeText(
												SeatBlockActivity.this,
												"Oops request can't process , try again !!!",
												Toast.LENGTH_LONG).show();
									}
									@Override
									public void onResponse(
											final Call<StatusReportResponse> call,
											final Response<StatusReportResponse> response) {
										loadingDialog.dismiss();
										if (response.isSuccessful()
												&& response.body() != null) {
											if (response.body().getStatus() == 1
													&& response.body().getData() != null
													&& response.body().getData().size() > 0) {
												AlertDialog.Builder builder = new AlertDialog.Builder(
														SeatBlockActivity.this);
												builder.setMessage(
														response.body()
																.getData()
																.get(0)
																.getStatusMSG())
														.setCancelable(false)
														.setPositiveButton(
																"OK",
																new DialogInterface.OnClickListener() {
																	public void onClick(
																			final DialogInterface dialog,
																			final int id) {
																		Intent intent = new Intent(
																				SeatBlockActivity.this,
																				SeatArrangementActivity.class);
																		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
																		intent.putExtra(
																				"FROMCITY_NAME",
																				fromCityName);
																		intent.putExtra(
																				"TOCITY_NAME",
																				toCityName);
																		intent.putExtra(
																				"COMPANY_ID",
																				companyId);
																		intent.putExtra(
																				"ROUTE_ID",
																				routeId);
																		intent.putExtra(
																				"TIME_ID",
																				timeId);
																		intent.putExtra(
																				"FROMCITY_ID",
																				fromCityId);
																		intent.putExtra(
																				"TOCITY_ID",
																				toCityId);
																		intent.putExtra(
																				"BRANCH_ID",
																				branchId);
																		intent.putExtra(
																				"BRANCHUSER_ID",
																				branchUserId);
																		intent.putExtra(
																				"ROUTE_NAME",
																				routeName);
																		intent.putExtra(
																				"BUS_NO",
																				busNo);
																		intent.putExtra(
																				"ROUTE_TIME",
																				routeTime);
																		intent.putExtra(
																				"JOURNEY_DATE",
																				journeyDate);
																		intent.putExtra(
																				"PICKUP_ID",
																				pickupId);
																		intent.putExtra(
																				"PICKUP_POSITION",
																				boardingSpinner
																						.getSelectedItemPosition());
																		startActivity(intent);
																		SeatBlockActivity.this
																				.finish();
																	}
																});
												AlertDialog alert = builder
														.create();
												alert.show();
											} else {
												Toast.makeText(
														SeatBlockActivity.this,
														response.body()
																.getMessage(),
														Toast.LENGTH_LONG)
														.show();
											}
										} else {
											Toast.makeText(
													SeatBlockActivity.this,
													"Oops request can't process , try again !!!",
													Toast.LENGTH_LONG)
													.show();
										}
									}
								});
					}
				}
			}
		});
		// Cancel asks for confirmation before finishing, the same as the system back key.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						SeatBlockActivity.this);
				builder.setMessage("Are You Sure Want To Exit?")
						.setCancelable(false)
						.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											final DialogInterface dialog,
											final int id) {
										dialog.cancel();
										SeatBlockActivity.this.finish();
									}
								});
						builder.setNegativeButton("NO",
								new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int id) {
								dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
				alert.show();
			}
		});
		// Ticking selects every drawn seat whose gender is neither F nor M: each is painted blue,
		// added to passengerList as M and listed by seat number. Unticking clears the list and
		// restores each such seat's type, category 3 or "MF" color.
		selectAllCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(
							final CompoundButton buttonView,
							final boolean isChecked) {
						if (isChecked) {
							selectedSeatNames.clear();
							// Adds the entry in seatNumbers, not the button's visible text.
							for (int loopa = 0; loopa < seatButtons.size(); loopa++) {
								if (seatGenders[seatButtons.get(loopa)
										.getId()]
										.equalsIgnoreCase("F")
										|| seatGenders[seatButtons.get(
												loopa).getId()]
												.equalsIgnoreCase("M")) {

								} else {
									try {
										seatButtons.get(loopa).setSelected(
										true);
								seatButtons.get(loopa)
								.setBackgroundResource(
										R.drawable.btn_seat_blue);
								addPassenger(
										seatButtons.get(loopa)
												.getId(),
										"M");
														selectedSeatNames
								.add(seatNumbers[seatButtons.get(
										loopa).getId()]);
							} catch (Exception e) {
										e.printStackTrace();
							}
								}
							}
						} else {
							// The list is emptied before the loop, so the remove calls inside find
							// nothing. The loop's work is repainting the buttons.
							selectedSeatNames.clear();
							for (int loopa = 0; loopa < seatButtons.size(); loopa++) {
								if (seatGenders[seatButtons.get(loopa)
										.getId()]
										.equalsIgnoreCase("F")
										|| seatGenders[seatButtons.get(
												loopa).getId()]
												.equalsIgnoreCase("M")) {

								} else {
									try {

										selectedSeatNames
												.remove(seatNumbers[seatButtons
														.get(loopa).getId()]);

										for (int i = 0; i < seatTypeKeyList.length; i++) {
											if (seatTypeKeyList[i]
													.equals(seatTypeIds[seatButtons
															.get(loopa)
															.getId()])) {

												int typeColor = Color.parseColor(seatTypeColorList[i]);
												int[] color = {typeColor, typeColor};

												GradientDrawable gd = new GradientDrawable(
														GradientDrawable.Orientation.LEFT_RIGHT,
														color);
												gd.setStroke(2, strokeColor);
												seatButtons
														.get(loopa)
														.setBackgroundDrawable(
																gd);
												seatButtons.get(loopa)
														.setSelected(false);
												break;
											}
										}

										if (seatCategories[seatButtons.get(loopa).getId()] == 3
												&& seatBranchIds[seatButtons.get(loopa).getId()] <= 0) {
											int colorDefault = Color
													.parseColor("#EAEAEA");
											int[] color = {colorDefault,
													colorDefault};
											GradientDrawable gd = new GradientDrawable(
													GradientDrawable.Orientation.LEFT_RIGHT,
													color);
											gd.setStroke(2, strokeColor);
											seatButtons.get(loopa)
													.setBackground(gd);
										}
										if (seatGenders[seatButtons.get(loopa).getId()]
												.equalsIgnoreCase("MF")) {
											int colorDefault = Color
													.parseColor("#6e61a5");
											int[] color = {colorDefault,
													colorDefault};
											GradientDrawable gd = new GradientDrawable(
													GradientDrawable.Orientation.LEFT_RIGHT,
													color);
											gd.setStroke(2, strokeColor);
											seatButtons.get(loopa)
													.setBackground(gd);
										}

					} catch (Exception e) {
										e.printStackTrace();
									}
								}
							} 
						}
						selectedSeatsText.setText(TextUtils.join(",",
								selectedSeatNames));
					}
				});

		// Reads the trip from the intent extras. If the extras are missing, the first getExtras
		// call throws and all these fields keep their defaults, because the exception is
		// swallowed.
		try {
			fromCityName = getIntent().getExtras().getString(
					"FROMCITY_NAME");
			toCityName = getIntent().getExtras().getString("TOCITY_NAME");
			companyId = getIntent().getExtras().getInt("COMPANY_ID");
			routeId = getIntent().getExtras().getInt("ROUTE_ID");
			timeId = getIntent().getExtras().getInt("TIME_ID");
			fromCityId = getIntent().getExtras().getInt("FROMCITY_ID");
			toCityId = getIntent().getExtras().getInt("TOCITY_ID");
			branchId = getIntent().getExtras().getInt("BRANCH_ID");
			branchUserId = getIntent().getExtras().getInt("BRANCHUSER_ID");
			routeName = getIntent().getExtras().getString("ROUTE_NAME");
			routeTime = getIntent().getExtras().getString("ROUTE_TIME");
			fromCityLabel = getIntent().getExtras().getString(
					"FROMCITY_NAME");
			busNo = getIntent().getExtras().getString("BUS_NO");
			journeyDate = getIntent().getExtras().getString("JOURNEY_DATE");
			fromActivity = getIntent().getExtras().getString("FromActivity");
			schedulePosition = getIntent().getExtras().getInt(
					"ITSBusSchedulePostion");
			if (getIntent().hasExtra("SP_BOARDINGPOINT_POSITION")) {
				boardingPosition = getIntent().getExtras().getInt(
						"SP_BOARDINGPOINT_POSITION");
			}
			// When both position extras are present, PICKUP_POSITION wins because it is read
			// second.
			if (getIntent().hasExtra("PICKUP_POSITION")) {
				boardingPosition = getIntent().getExtras().getInt(
						"PICKUP_POSITION");
			}
			if (getIntent().hasExtra("ReportedSeatDetail")) {
				reportedSeatDetail = getIntent().getExtras()
						.getString("ReportedSeatDetail");
				hasReportedDetail = true;
			} else {
				hasReportedDetail = false;
			}
			busId = getIntent().getExtras().getString("BusID");
		} catch (Exception exception) {

		}
		// passengerList is created here, before any response can reach addPassenger or the
		// clearing step in the callback.
		passengerList = new LinkedList<TripFareDetails>(); 
		// Booking type ids, colors and names come from the session as parallel comma-separated
		// strings. "1,2" with "#111111,#222222" gives key "1" the first color. A value without
		// commas becomes a one-element list, and all three strings must be non-empty for any list
		// to be set.
		seatTypeKeys = session.getItsBookingTypeId();
		seatTypeColors = session.getItsBookingTypeColor();
		seatTypeLabels = session.getItsBookingTypeName();
		if (seatTypeKeys != null && seatTypeKeys.length() > 0) {
			if (seatTypeColors != null && seatTypeColors.length() > 0) {
				if (seatTypeLabels != null && seatTypeLabels.length() > 0) {
					if (seatTypeKeys.contains(",")) {
						seatTypeKeyList = seatTypeKeys.split(",");
						seatTypeColorList = seatTypeColors.split(",");
						// The type names are stored in seatBookingRefs until a seat-map response
						// allocates that array again.
						seatBookingRefs = seatTypeLabels.split(",");
					} else {
						seatTypeKeyList = new String[1];
						seatTypeKeyList[0] = seatTypeKeys;

						seatTypeColorList = new String[1];
						seatTypeColorList[0] = seatTypeColors;

						seatBookingRefs = new String[1];
						seatBookingRefs[0] = seatTypeLabels;
					}
				}
			}
		}
		// The back button is found here, which happens before the async seat load can call a
		// layout method that sets its listener.
		header.backButton = findViewById(R.id.back_btn);  
		header.backButton.setImageResource(R.drawable.ic_action_back);
		
		busDetailText = findViewById(R.id.tv_busDetail);
		totalSeatsText = findViewById(R.id.tv_total);
		bookedSeatsText = findViewById(R.id.tv_booked);
		otherBookedText = findViewById(R.id.tv_otherbooked);
		availableSeatText = findViewById(R.id.tv_available);
		seatLayout = findViewById(R.id.li_Arrangement);
		busDetailText.setText(busNo + "\t\t" + routeTime + " || " + routeName
				+ " || " + journeyDate);
		// The temprefresh extra is read from the same bundle and defaults to 0 when absent.
		extrasBundle = getIntent().getExtras();
		if (extrasBundle != null) {
			tempRefreshFlag = extrasBundle.getInt("temprefresh");
		}
		 
		// A stop-booking permission of 1 lets the stop booking button appear. The session's
		// schedule position replaces any value read from the intent.
		reportingAccess = session.getIsAllowStopBooking();
		schedulePosition = session.getItsBusSchedulePosition();
		// Steps to the previous route in the stored schedule. It needs a positive position and
		// network access, then loads the route stored at position - 1 and accepts it only if its
		// own position is lower than the current one.
		header.firstLinkText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				seatLockActive = false;
				schedulePosition = session.getItsBusSchedulePosition();
				if (schedulePosition <= 0) {
					Toast.makeText(SeatBlockActivity.this,
							"No previous route available", Toast.LENGTH_LONG).show();
				} else {
					if (networkChecker.isNetworkConnected()) {
						selectedRoute = database.getBusConnectDao()
								.getRouteByPosition(schedulePosition - 1);
						if (selectedRoute.getRouteName().length() > 0
								&& selectedRoute.getRouteSelectPosition() < schedulePosition) {
							schedulePosition = selectedRoute
									.getRouteSelectPosition();
							session.setItsBusSchedulePosition(schedulePosition);
							try {
								// Running blinks are stopped before the views are removed, then
								// both the seat and marker layouts are emptied so the next load
								// starts from a blank map.
								if (seatLayout.getChildCount() > 0) {
									for (int i = 0; i < seatLayout
											.getChildCount(); i++) {
										View seatView = seatLayout.getChildAt(i);
										for (int aniindex = 0;
												aniindex < animatedSeatIds
														.size(); aniindex++) {
											if (animatedSeatIds.get(aniindex) == seatView
													.getId()) {
												try {
													seatView.clearAnimation();
												} catch (Exception e) {
												}
												break;
											}
										}
									}
									seatLayout.removeAllViews();
									upperLowerLayout.removeAllViews();
								}
							} catch (Exception e) {
							}
							// Totals are zeroed because a reply without trip totals would
							// otherwise leave the old route's numbers on screen.
							totalSeatCount = 0;
							bookedSeatCount = 0;
							busNo = selectedRoute.getBusNo();
							routeTime = selectedRoute.getRouteTime();
							routeName = selectedRoute.getRouteName();
							busDetailText.setText(busNo + "\t\t" + routeTime
									+ " || " + routeName + " || " + journeyDate);
							routeId = selectedRoute.getRouteID();
							timeId = selectedRoute.getRouteTimeID();
							pickupId = 0;
							loadSeatArrangement();
							selectedSeatsText.setText("");
						} else {
							Toast.makeText(SeatBlockActivity.this,
									"No previous data", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(SeatBlockActivity.this,
								getResources().getString(
										R.string.interneterror),
								Toast.LENGTH_LONG).show();
					}
				}

			}
		});
		// Steps to the next route, the mirror of the previous link. It loads the route stored at
		// position + 1 and accepts it only if it exists, has a name and its position is higher.
		header.secondLinkText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				seatLockActive = false;
				schedulePosition = session.getItsBusSchedulePosition();
				if (networkChecker.isNetworkConnected()) {
					selectedRoute = database.getBusConnectDao()
							.getRouteByPosition(schedulePosition + 1);

					if (selectedRoute != null
							&& selectedRoute.getRouteName().length() > 0
							&& selectedRoute.getRouteSelectPosition() > schedulePosition) {
						schedulePosition = selectedRoute
								.getRouteSelectPosition();
						session.setItsBusSchedulePosition(schedulePosition);
						try {
							if (seatLayout.getChildCount() > 0) {
								for (int i = 0; i < seatLayout.getChildCount(); i++) {
									View seatView = seatLayout.getChildAt(i);
									for (int aniindex = 0; aniindex < animatedSeatIds
											.size(); aniindex++) {
										if (animatedSeatIds.get(aniindex) == seatView
												.getId()) {
											try {
												seatView.clearAnimation();
											} catch (Exception e) {
											}
											break;
										}
									}
								}

								seatLayout.removeAllViews();

								upperLowerLayout.removeAllViews();
							}
						} catch (Exception e) {
						}
						totalSeatCount = 0;
						bookedSeatCount = 0;
						busNo = selectedRoute.getBusNo();
						routeTime = selectedRoute.getRouteTime();
						routeName = selectedRoute.getRouteName();
						busDetailText.setText(busNo + "\t\t" + routeTime
								+ " || " + routeName + " || " + journeyDate);
						routeId = selectedRoute.getRouteID();
						timeId = selectedRoute.getRouteTimeID();
						pickupId = 0;
						loadSeatArrangement();
						selectedSeatsText.setText("");
					} else {
						Toast.makeText(SeatBlockActivity.this,
								"No next route available", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(SeatBlockActivity.this, getResources()
							.getString(R.string.interneterror),
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// With network access the first load starts at once with no pickup selected. Without it, a
		// toast is shown and the screen closes.
		if (networkChecker.isNetworkConnected()) {
			pickupId = 0;
			loadSeatArrangement();
			// A temprefresh of 1 hands straight off to SeatArrangementActivity with the trip ids
			// and finishes this screen, while the load started above is still in flight.
			if (tempRefreshFlag == 1) {
				Intent intent = new Intent(SeatBlockActivity.this,
						SeatArrangementActivity.class);
				intent.putExtra("FROMCITY_NAME", fromCityName);
				intent.putExtra("TOCITY_NAME", toCityName);
				intent.putExtra("COMPANY_ID", companyId);
				intent.putExtra("ROUTE_ID", routeId);
				intent.putExtra("TIME_ID", timeId);
				intent.putExtra("FROMCITY_ID", fromCityId);
				intent.putExtra("TOCITY_ID", toCityId);
				intent.putExtra("BRANCH_ID", branchId);
				intent.putExtra("BRANCHUSER_ID", branchUserId);
				intent.putExtra("ROUTE_NAME", routeName);
				intent.putExtra("BUS_NO", busNo);
				intent.putExtra("ROUTE_TIME", routeTime);
				intent.putExtra("JOURNEY_DATE", journeyDate);
				intent.putExtra("PICKUP_ID", pickupId);
				startActivity(intent);
				SeatBlockActivity.this.finish();
			}
		} else {
			Toast.makeText(SeatBlockActivity.this,
					getResources().getString(R.string.interneterror),
					Toast.LENGTH_LONG).show();
			SeatBlockActivity.this.finish();// Finishing Current Activity If No
											// Internet Found
		}

		// The spinners are found after the load has been queued. Retrofit on Android delivers
		// callbacks on the main thread after onCreate returns, so the callback sees them assigned.
		boardingSpinner = findViewById(R.id.sp_BoardingPointdata);
		reportSpinner = findViewById(R.id.sp_ReportName);

		header.notificationIcon = findViewById(R.id.img_referesh);

		header.notificationIcon.setVisibility(View.VISIBLE);

		// Refresh restarts this screen with the current trip ids and spinner position, then
		// finishes the current instance.
		header.notificationIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Intent intent = new Intent(SeatBlockActivity.this,
						SeatBlockActivity.class);
				intent.putExtra("FROMCITY_NAME", fromCityName);
				intent.putExtra("TOCITY_NAME", toCityName);
				intent.putExtra("COMPANY_ID", companyId);
				intent.putExtra("ROUTE_ID", routeId);
				intent.putExtra("TIME_ID", timeId);
				intent.putExtra("FROMCITY_ID", fromCityId);
				intent.putExtra("TOCITY_ID", toCityId);
				intent.putExtra("BRANCH_ID", branchId);
				intent.putExtra("BRANCHUSER_ID", branchUserId);
				intent.putExtra("ROUTE_NAME", routeName);
				intent.putExtra("BUS_NO", busNo);
				intent.putExtra("ROUTE_TIME", routeTime);
				intent.putExtra("JOURNEY_DATE", journeyDate);
				intent.putExtra("PICKUP_ID", pickupId);
				intent.putExtra("PICKUP_POSITION", boardingSpinner
						.getSelectedItemPosition());
				startActivity(intent);
				SeatBlockActivity.this.finish();
			}
		});
	}

	/**
	 * The loading dialog is dismissed first so it is not left attached to a window that is going
	 * away.
	 */
	@Override
	protected void onDestroy() {
		loadingDialog.dismiss();
		super.onDestroy();
	}
}
