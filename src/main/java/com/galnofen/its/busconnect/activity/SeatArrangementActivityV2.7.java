package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.more.TripFareDetails;
import java.util.List;

import app.session.SessionPrefs;

/**
 * Seat map for one trip. Tapping a seat button shows hold details, opens the booking on a booked
 * seat, or selects a free seat with a gender. The update-booking button sends the selection on to
 * Activity_BookTicket.
 */
public class SeatArrangementActivityV2 extends BaseActivity implements
		View.OnClickListener, View.OnLongClickListener {

	final BaseActivity baseHelper = new BaseActivity();
	SessionPrefs session;

	private TextView txtBoard, txtBookingStatus;
	private String fromCityName;
	private String boardingDroppingData = "";
	private String toCityName;
	private String mfSeatNo;
	private String passengerName = "";
	private int companyId;
	private int fromCityId;
	private int toCityId;
	private int routeId;
	private int timeId;
	/**
	 * 1 stops booking on the route; only 0 lets a selection go on to booking.
	 */
	private int bookingStatus = 0;
	private int branchId;
	private String journeyDate;
	private String journeyDate2;
	int branchUserId;
	private String kilometer;
	String busId;
	private String busNo;
	private String routeName;
	private String startTime;
	private String layoutName;
	private int arrangementId = 0;
	private int boardingPosition = 0;
	private int boardingPointPosition = 0;
	private String boardingPoint;
	private int branchCount;

	private List<BookingResponse.BookingRecord> seatList;
	/**
	 * Read by index together with filterIds when PICKUPDATA is built, so both lists must stay the
	 * same length and order.
	 */
	private List<String> filterLabels;
	private List<Integer> filterIds;
	/**
	 * Seats picked on this screen, one entry per seat in the order chosen; the update-booking path
	 * sends them in this order.
	 */
	private List<TripFareDetails> arrangedSeats;

	/**
	 * Colour strings parallel to boardingPointIds, used to restore a seat's booking-type colour
	 * after deselection.
	 */
	private String[] seatLabels;
	private String[] seatLabels2;
	private String[] boardingPointIds;

	private StringBuilder priceBuilder;
	private StringBuilder pickupData;
	private final StringBuilder tableSeatBuilder = new StringBuilder();

	/**
	 * Border colour of a seat restored to its booking-type colour after deselection.
	 */
	private final int redColor = Color.parseColor("#FF0000");
	private Spinner pickupSpinner;

	private TextView bookedSeatsText;
	private AlertDialog activeDialog;

	private boolean bookedOnly = false;
	/**
	 * Seat taps are answered only once this is true.
	 */
	private boolean seatsLoaded = false;

	private Button stopBookingButton;

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btnUpdateBooking) {
			// Status 1 stops booking on the route, so nothing is sent on.
			if (bookingStatus == 1) {
				Toast.makeText(this, "Route Stop Booking", Toast.LENGTH_SHORT)
						.show();
			} else {
				StringBuilder seatNoBuilder = new StringBuilder();
				StringBuilder seatTypeBuilder = new StringBuilder();
				StringBuilder seatRateBuilder = new StringBuilder();
				StringBuilder seatNumberBuilder = new StringBuilder();
				StringBuilder seatGenderBuilder = new StringBuilder();
				int passengerCount = 0;
				if (arrangedSeats != null && arrangedSeats.size() > 0) {

					// Only the first seatList record's service tax rate decides this. When it is
					// 4, the adjustment runs before the loop, so the prices read below are already
					// adjusted. Moving it after the loop would send the unadjusted rates.
					if (this.seatList.get(0).getServiceTaxRate() == 4)
						applyFareAdjustments();
					for (int i = 0; i < arrangedSeats.size(); i++) {
						TripFareDetails seat = arrangedSeats.get(i);
						passengerCount++;
						if (i == 0) {
							// Each selected seat becomes "seat,gender,price", and seats are joined
							// with " | ". Seats A1 male at 500 and A2 female at 450 give "A1,M,500
							// | A2,F,450". The other builders keep the same order with plain
							// commas, e.g. SeatNumber "A1,A2" and Seat_Gender "M,F", so entries
							// pair up by position.
							seatNoBuilder.append(seat.getTravelDate())
									.append(",")
									.append(seat.getDroppingPoint())
									.append(",").append(seat.getTicketPrice());
							seatTypeBuilder.append(seat.getMinAge());
							seatRateBuilder.append(seat.getTicketPrice());
							seatNumberBuilder.append(seat.getTravelDate());
							// getDroppingPoint() holds the "M" or "F" chosen in the seat gender
							// dialog.
							seatGenderBuilder.append(seat.getDroppingPoint());
							// branchCount is taken from the first selected seat only.
							branchCount = seat.getAdultCount();
						} else {
							seatNoBuilder.append(" | ").append(seat.getTravelDate()).append(",")
									.append(seat.getDroppingPoint()).append(",")
									.append(seat.getTicketPrice());
							seatTypeBuilder.append(",").append(seat.getMinAge());
							seatRateBuilder.append(",").append(seat.getTicketPrice());
							seatNumberBuilder.append(",").append(seat.getTravelDate());
							seatGenderBuilder.append(",").append(seat.getDroppingPoint());
						}
					}
				}
				// Any bookingStatus other than 0 also ends at this toast, even with seats
				// selected.
				if (passengerCount > 0 && bookingStatus == 0) {
					Intent intent = new Intent(this, Activity_BookTicket.class);
					intent.putExtra("FROMCITY_NAME", fromCityName);
					intent.putExtra("TOCITY_NAME", toCityName);
					intent.putExtra("COMPANY_ID", companyId);
					intent.putExtra("BRANCH_ID", branchId);
					intent.putExtra("BRANCHUSER_ID", branchUserId);
					intent.putExtra("ROUTE_ID", routeId);
					intent.putExtra("TIME_ID", timeId);
					intent.putExtra("FROMCITY_ID", fromCityId);
					intent.putExtra("TOCITY_ID", toCityId);
					intent.putExtra("Seat_No", seatNoBuilder.toString());
					intent.putExtra("Seat_Gender", seatGenderBuilder.toString());
					intent.putExtra("SeatNumber", seatNumberBuilder.toString());
					intent.putExtra("SeatType", seatTypeBuilder.toString());
					intent.putExtra("TotalPax", passengerCount);
					intent.putExtra("SeatRate", seatRateBuilder.toString());
					intent.putExtra("JOURNEY_DATE", journeyDate2);
					intent.putExtra("RouteName", routeName);
					intent.putExtra("ROUTE_TIME", journeyDate);
					intent.putExtra("BUS_NO", busNo);
					intent.putExtra("ArrangementId", arrangementId);
					intent.putExtra("CityTime", startTime);
					intent.putExtra("ITSBusSchedulePostion", boardingPosition);
					intent.putExtra("SP_BOARDINGPOINT_POSITION", boardingPointPosition);
					intent.putExtra("BoardingDroppingData", boardingDroppingData);
					startActivity(intent);
				} else {
					Toast.makeText(getApplicationContext(), "Please Select Atleast One Seat", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// Seat taps only show a reload message until the seats are loaded and their statuses
			// are present.
			if (seatsLoaded && hasSeatStatuses()) {
				if (seatList != null && seatList.size() > 0) {
					// Seat buttons use their index in seatList as their view id. Every
					// seatList.get(view.getId()) below therefore reads the record of the tapped
					// seat, and an id outside the list's range throws IndexOutOfBoundsException.
					passengerName = seatList.get(view.getId()).getPnrNo();
					String remarks = seatList.get(view.getId()).getRemarks();
					// Block types 1 and 2 make the seat inert: no dialog, toast or change of
					// selection.
					if (seatList.get(view.getId()).getCADBlockType() == 1
							|| seatList.get(view.getId()).getCADBlockType() == 2) {
						return;
					} else if (!(bookedOnly && seatList.get(view.getId()).getIsAllowProcess() == 1)) {
						AlertDialog.Builder builder;
						if (seatList.get(view.getId()).getJPGender()
								.equalsIgnoreCase("MF")) { // held seat: show hold details
							builder = new AlertDialog.Builder(
									this);
							builder.setTitle("Hold Seat Details");
							builder.setMessage(seatList.get(view.getId())
									.getSeatHoldBy()
									+ "\n\nPassenger Name : "
									+ seatList.get(view.getId())
											.getJMPassengerName()
									+ "\nPhone No : "
									+ seatList.get(view.getId()).getJMPhone1()
									+ "\nEmail ID : "
									+ seatList.get(view.getId()).getEmailID()
									+ "\nRoute : "
									+ seatList.get(view.getId()).getFromCity()
									+ " To "
									+ seatList.get(view.getId()).getToCity()
									+ "\nRelease Time : "
									+ seatList.get(view.getId())
											.getHoldReleaseDateTime()
									+ "\nPickup : "
									+ seatList.get(view.getId()).getPickUPTime()
									+ "\n");
							builder.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface arg0, int arg1) {

										}
									});
						} else {
							if (bookingStatus == 1) {
								builder = new AlertDialog.Builder(
										this);
								builder.setTitle("Route Stop Booking");
								builder.setMessage("This Route Is Stop Booking");
								builder.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {

											}
										});
								builder.setNegativeButton("Release",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface arg0,
													int i) {
												// Release dismisses the dialog and reuses the
												// stop-booking button's click handler.
												// stopBookingButton must be set up before a seat can
												// be tapped while bookingStatus is 1.
												arg0.dismiss();
												stopBookingButton
														.performClick();
											}
										});
							} else {
								// isAllowProcess 1 opens SetPickupActivity for the booking on this
								// seat. Any other value treats the seat as free and goes to seat
								// selection below.
								if (seatList.get(view.getId())
										.getIsAllowProcess() == 1) {
									Intent intent = null;
									boolean hideBtn;
									// Booking type "2" opens the booking details for every user.
									// For other types the session's seat access flag decides. "1"
									// opens any booking, "0" opens only bookings of the user's own
									// branch, and a null, empty or other flag returns with nothing
									// shown. All three branches build the same extras, so a key
									// added or renamed in one must be changed in the others.
									if (seatList.get(view.getId()).getBookingTypeID().equals("2")) {
										// priceBuilder and pickupData are fields rebuilt on each
										// tap, so afterwards they hold the values of the last
										// booking opened.
										priceBuilder = new StringBuilder();
										pickupData = new StringBuilder();
										StringBuilder seatgenderBuilder = new StringBuilder();
										StringBuilder seatrateBuilder = new StringBuilder();
										StringBuilder serviceTaxBuilder = new StringBuilder();

										// Collects every seat whose PNR matches the tapped seat's,
										// ignoring case. For a PNR on seats 3 and 4 at 500 each,
										// SEATDETAIL becomes "3,4" and SEATRATE "500,500".
										// SEATGENDER and IncludeServiceText follow the same seat
										// order.
										for (int index = 0; index < seatList
												.size(); index++) {
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getPnrNo())) {
												if (TextUtils
														.isEmpty(priceBuilder
																.toString()))
													priceBuilder
															.append(seatList
																	.get(index)
																	.getBADSeatNo());
												else
													priceBuilder
															.append(",")
															.append(seatList
																	.get(index)
																	.getBADSeatNo());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getPnrNo())) {
												if (!TextUtils
														.isEmpty(seatrateBuilder))
													seatrateBuilder.append(",");
												seatrateBuilder.append(seatList
														.get(index)
														.getSeatRate());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getPnrNo())) {
												if (!TextUtils
														.isEmpty(serviceTaxBuilder))
													serviceTaxBuilder
															.append(",");
												serviceTaxBuilder
														.append(seatList
																.get(index)
																.getIsIncludeTax());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getPnrNo())) {
												if (!TextUtils
														.isEmpty(seatgenderBuilder))
													seatgenderBuilder
															.append(",");
												seatgenderBuilder
														.append(seatList
																.get(index)
																.getJPGender());
											}
										}
										// Pickup entries are "id @ label" joined with "#". Ids 11
										// and 12 with labels X and Y give "11 @ X#12 @ Y".
										// filterLabels must have at least as many entries as
										// filterIds.
										if (filterIds != null
												&& filterIds.size() > 0) {
											for (int index = 0; index < filterIds
													.size(); index++) {
												if (TextUtils.isEmpty(pickupData
														.toString()))
													pickupData
															.append(filterIds
																	.get(index))
															.append(" @ ")
															.append(filterLabels
																	.get(index));
												else
													pickupData
															.append("#")
															.append(filterIds
																	.get(index))
															.append(" @ ")
															.append(filterLabels
																	.get(index));
											}
										}

										intent = new Intent(this,
												SetPickupActivity.class);
										intent.putExtra("BUS_NO", busNo);
										intent.putExtra("IncludeServiceText",
												serviceTaxBuilder.toString());
										intent.putExtra("COMPANY_ID",
												companyId);
										intent.putExtra("FROMCITY_NAME",
												fromCityName);
										intent.putExtra("TOCITY_NAME",
												toCityName);
										intent.putExtra("TOCITY_NAME_MID",
												seatList.get(view.getId())
														.getToCity());
										intent.putExtra("FROMCITY_NAME_MID",
												seatList.get(view.getId())
														.getFromCity());
										// TOCITY_ID_MID is always 0 here, while the mid-route city
										// names come from the tapped seat.
										intent.putExtra("TOCITY_ID_MID", 0);
										intent.putExtra("BRANCH_ID", branchId);
										intent.putExtra("BRANCHUSER_ID",
												branchUserId);
										intent.putExtra("FROMCITY_ID",
												fromCityId);
										intent.putExtra("TOCITY_ID", toCityId);
										intent.putExtra("ROUTE_ID", routeId);
										intent.putExtra("TIME_ID", timeId);
										intent.putExtra("START_TIME", startTime);
										intent.putExtra("SEAT", seatList
												.get(view.getId())
												.getBADSeatNo());
										intent.putExtra("PNRNO", seatList.get(
												view.getId()).getPnrNo());
										intent.putExtra("PAX_NAME", seatList
												.get(view.getId())
												.getJMPassengerName());
										intent.putExtra("PICKUP_NAME", seatList
												.get(view.getId())
												.getPickUPTime());
										intent.putExtra("PAX_NUM", seatList.get(
												view.getId()).getJMPhone1());
										intent.putExtra("PICKUP_ID", seatList
												.get(view.getId())
												.getPMPickupID());
										intent.putExtra("ROUTE_NAME",
												routeName);
										intent.putExtra("ROUTE_TIME",
												journeyDate);
										intent.putExtra("ISALLOWPROCESS",
												seatList.get(view.getId())
														.getIsAllowProcess());
										intent.putExtra("tableSeatNo",
												tableSeatBuilder.toString());
										intent.putExtra("JOURNEY_DATE",
												journeyDate2);

										intent.putExtra(
												"BOOKINGTYPENAME",
												seatList.get(view.getId())
														.getBookingTypeName());
										intent.putExtra("SEATDETAIL",
												priceBuilder.toString());
										intent.putExtra("SEATGENDER",
												seatgenderBuilder.toString());
										intent.putExtra("SEATRATE",
												seatrateBuilder.toString());
										intent.putExtra("PICKUPDATA",
												pickupData.toString());

										intent.putExtra("BOOKINGUSER",
												seatList.get(view.getId())
														.getBookingUser());
										intent.putExtra("TOTALAMOUNT",
												seatList.get(view.getId())
														.getTotalAmount());
										intent.putExtra("BOOKINGTYPEID",
												seatList.get(view.getId())
														.getBookingTypeID());
										// getIntent().getExtras() must not be null on this path.
										// The screen has to be started with a bundle, and a
										// missing COMPANY_NAME, BRANCH_NAME or BRANCH_CODE key is
										// passed on as null.
										intent.putExtra("COMPANY_NAME",
												getIntent().getExtras()
														.getString(
																"COMPANY_NAME"));
										intent.putExtra("BRANCH_NAME",
												getIntent().getExtras()
														.getString(
																"BRANCH_NAME"));
										intent.putExtra("BRANCH_CODE",
												getIntent().getExtras()
														.getString(
																"BRANCH_CODE"));
										intent.putExtra("RouteName", routeName);
										intent.putExtra("Remarks", remarks);
										intent.putExtra("ArrangementID",
												arrangementId);
										intent.putExtra(
												"ITSBusSchedulePostion",
												boardingPosition);
										intent.putExtra("ReportedSeatString",
												boardingPoint);
										// Here the position is read live from pickupSpinner, while
										// the update-booking path sends the stored
										// boardingPointPosition.
										intent.putExtra(
												"SP_BOARDINGPOINT_POSITION",
												pickupSpinner
														.getSelectedItemPosition());

										intent.putExtra(
												"ISonHoldUnhold",
												seatList.get(view.getId())
														.getJMPhoneOnHold());
										intent.putExtra(
												"BookingDateTime",
												seatList.get(view.getId())
														.getBookingDateTime());
										intent.putExtra("B2COrderNo",
												seatList.get(view.getId())
														.getB2COrderNo());
										intent.putExtra(
												"WalletTypeID",
												seatList.get(view.getId())
														.getWalletTypeID());
										intent.putExtra(
												"JourneyDate",
												seatList.get(view.getId())
														.getJourneyDate());

										// Hide_Button is true only for a seat with block type 0
										// whose chart finish status is 1.
										if ((seatList.get(view.getId())
												.getCADBlockType() == 0)
												&& (seatList.get(view.getId())
														.getJPChartFinishStatus() == 1)) {
											hideBtn = true;
										} else {
											hideBtn = false;
										}
									} else if ((!seatList.get(view.getId())
											.getBookingTypeID().equals("2"))
											&& (session.getSeatAccessFlag() != null)
											&& !(session.getSeatAccessFlag().equals(""))
											&& (session.getSeatAccessFlag().equals("1"))) {
										priceBuilder = new StringBuilder();
										pickupData = new StringBuilder();
										StringBuilder seatgenderBuilder = new StringBuilder();
										StringBuilder seatrateBuilder = new StringBuilder();
										StringBuilder serviceTaxBuilder = new StringBuilder();

										for (int index = 0; index < seatList
												.size(); index++) {
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getPnrNo())) {
												if (TextUtils
														.isEmpty(priceBuilder
																.toString()))
													priceBuilder
															.append(seatList
																	.get(index)
																	.getBADSeatNo());
												else
													priceBuilder
															.append(",")
															.append(seatList
																	.get(index)
																	.getBADSeatNo());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getPnrNo())) {
												if (!TextUtils
														.isEmpty(seatrateBuilder))
													seatrateBuilder.append(",");
												seatrateBuilder.append(seatList
														.get(index)
														.getSeatRate());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getPnrNo())) {
												if (!TextUtils
														.isEmpty(serviceTaxBuilder))
													serviceTaxBuilder
															.append(",");
												serviceTaxBuilder
														.append(seatList
																.get(index)
																.getIsIncludeTax());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getPnrNo())) {
												if (!TextUtils
														.isEmpty(seatgenderBuilder))
													seatgenderBuilder
															.append(",");
												seatgenderBuilder
														.append(seatList
																.get(index)
																.getJPGender());
											}
										}
										if (filterIds != null
												&& filterIds.size() > 0) {
											for (int index = 0; index < filterIds
													.size(); index++) {
												if (TextUtils.isEmpty(pickupData
														.toString()))
													pickupData
															.append(filterIds
																	.get(index))
															.append(" @ ")
															.append(filterLabels
																	.get(index));
												else
													pickupData
															.append("#")
															.append(filterIds
																	.get(index))
															.append(" @ ")
															.append(filterLabels
																	.get(index));

											}
										}

										intent = new Intent(this,
												SetPickupActivity.class);
										intent.putExtra("BUS_NO", busNo);
										intent.putExtra("IncludeServiceText",
												serviceTaxBuilder.toString());
										intent.putExtra("COMPANY_ID",
												companyId);
										intent.putExtra("FROMCITY_NAME",
												fromCityName);
										intent.putExtra("TOCITY_NAME",
												toCityName);
										intent.putExtra("TOCITY_NAME_MID",
												seatList.get(view.getId())
														.getToCity());
										intent.putExtra("FROMCITY_NAME_MID",
												seatList.get(view.getId())
														.getFromCity());
										intent.putExtra("TOCITY_ID_MID", 0);
										intent.putExtra("BRANCH_ID", branchId);
										intent.putExtra("BRANCHUSER_ID",
												branchUserId);
										intent.putExtra("FROMCITY_ID",
												fromCityId);
										intent.putExtra("TOCITY_ID", toCityId);
										intent.putExtra("ROUTE_ID", routeId);
										intent.putExtra("TIME_ID", timeId);
										intent.putExtra("START_TIME", startTime);
										intent.putExtra("SEAT", seatList
												.get(view.getId())
												.getBADSeatNo());
										intent.putExtra("PNRNO", seatList.get(
												view.getId()).getPnrNo());
										intent.putExtra("PAX_NAME", seatList
												.get(view.getId())
												.getJMPassengerName());
										intent.putExtra("PICKUP_NAME", seatList
												.get(view.getId())
												.getPickUPTime());
										intent.putExtra("PAX_NUM", seatList.get(
												view.getId()).getJMPhone1());
										intent.putExtra("PICKUP_ID", seatList
												.get(view.getId())
												.getPMPickupID());
										intent.putExtra("ROUTE_NAME",
												routeName);
										intent.putExtra("ROUTE_TIME",
												journeyDate);
										intent.putExtra("ISALLOWPROCESS",
												seatList.get(view.getId())
														.getIsAllowProcess());
										intent.putExtra("tableSeatNo",
												tableSeatBuilder.toString());
										intent.putExtra("JOURNEY_DATE",
												journeyDate2);

										intent.putExtra(
												"BOOKINGTYPENAME",
												seatList.get(view.getId())
														.getBookingTypeName());
										intent.putExtra("SEATDETAIL",
												priceBuilder.toString());
										intent.putExtra("SEATGENDER",
												seatgenderBuilder.toString());
										intent.putExtra("SEATRATE",
												seatrateBuilder.toString());
										intent.putExtra("PICKUPDATA",
												pickupData.toString());

										intent.putExtra("BOOKINGUSER",
												seatList.get(view.getId())
														.getBookingUser());
										intent.putExtra("TOTALAMOUNT",
												seatList.get(view.getId())
														.getTotalAmount());
										intent.putExtra("BOOKINGTYPEID",
												seatList.get(view.getId())
														.getBookingTypeID());
										intent.putExtra("COMPANY_NAME",
												getIntent().getExtras()
														.getString(
																"COMPANY_NAME"));
										intent.putExtra("BRANCH_NAME",
												getIntent().getExtras()
														.getString(
																"BRANCH_NAME"));
										intent.putExtra("BRANCH_CODE",
												getIntent().getExtras()
														.getString(
																"BRANCH_CODE"));
										intent.putExtra("RouteName", routeName);
										intent.putExtra("Remarks", remarks);
										intent.putExtra("ArrangementID",
												arrangementId);
										intent.putExtra(
												"ITSBusSchedulePostion",
												boardingPosition);
										intent.putExtra("ReportedSeatString",
												boardingPoint);
										intent.putExtra(
												"SP_BOARDINGPOINT_POSITION",
												pickupSpinner
														.getSelectedItemPosition());
										intent.putExtra(
												"ISonHoldUnhold",
												seatList.get(view.getId())
														.getJMPhoneOnHold());
										intent.putExtra(
												"BookingDateTime",
												seatList.get(view.getId())
														.getBookingDateTime());
										intent.putExtra("B2COrderNo",
												seatList.get(view.getId())
														.getB2COrderNo());
										intent.putExtra(
												"WalletTypeID",
												seatList.get(view.getId())
														.getWalletTypeID());
										intent.putExtra(
												"JourneyDate",
												seatList.get(view.getId())
														.getJourneyDate());

										if ((seatList.get(view.getId())
												.getCADBlockType() == 0)
												&& (seatList.get(view.getId())
														.getJPChartFinishStatus() == 1)) {
											hideBtn = true;
										} else {
											hideBtn = false;
										}

									} else if ((!seatList.get(view.getId())
											.getBookingTypeID().equals("2"))
											&& (session.getSeatAccessFlag() != null)
											&& !(session.getSeatAccessFlag().equals(""))
											&& (session.getSeatAccessFlag().equals("0"))) {

										// only seats booked by the user's own branch
										if ((seatList.get(view.getId())
												.getBMBranchID() != null)
												&& (!seatList.get(view.getId())
														.getBMBranchID().equals(""))
												&& (session.getBranchId() == Integer
														.parseInt(seatList
																.get(view
																		.getId())
																.getBMBranchID()))) {

											// Reached only when the seat's BMBranchID equals the
											// session's branch id. The id must hold digits, since
											// Integer.parseInt throws on any other text. A null or
											// empty id returns with nothing shown.
											priceBuilder = new StringBuilder();
											pickupData = new StringBuilder();
											StringBuilder seatgenderBuilder = new StringBuilder();
											StringBuilder seatrateBuilder = new StringBuilder();
											StringBuilder serviceTaxBuilder = new StringBuilder();

											for (int index = 0; index < seatList
													.size(); index++) {
												if (passengerName
														.equalsIgnoreCase(seatList
																.get(index)
																.getPnrNo())) {
													if (TextUtils
															.isEmpty(priceBuilder
																	.toString()))
														priceBuilder
																.append(seatList
																		.get(index)
																		.getBADSeatNo());
													else
														priceBuilder
																.append(",")
																.append(seatList
																		.get(index)
																		.getBADSeatNo());
												}
												if (passengerName
														.equalsIgnoreCase(seatList
																.get(index)
																.getPnrNo())) {
													if (!TextUtils
															.isEmpty(seatrateBuilder))
														seatrateBuilder
																.append(",");
													seatrateBuilder
															.append(seatList
																	.get(index)
																	.getSeatRate());
												}
												if (passengerName
														.equalsIgnoreCase(seatList
																.get(index)
																.getPnrNo())) {
													if (!TextUtils
															.isEmpty(serviceTaxBuilder))
														serviceTaxBuilder
																.append(",");
													serviceTaxBuilder
															.append(seatList
																	.get(index)
																	.getIsIncludeTax());
												}
												if (passengerName
														.equalsIgnoreCase(seatList
																.get(index)
																.getPnrNo())) {
													if (!TextUtils
															.isEmpty(seatgenderBuilder))
														seatgenderBuilder
																.append(",");
													seatgenderBuilder
															.append(seatList
																	.get(index)
																	.getJPGender());
												}
											}
											if (filterIds != null
													&& filterIds.size() > 0) {
												for (int index = 0; index < filterIds
														.size(); index++) {
													if (TextUtils
															.isEmpty(pickupData
																	.toString()))
														pickupData
																.append(filterIds
																		.get(index))
																.append(" @ ")
																.append(filterLabels
																		.get(index));

													else
														pickupData
																.append("#")
																.append(filterIds
																		.get(index))
																.append(" @ ")
																.append(filterLabels
																		.get(index));
												}
											}

											intent = new Intent(this,
													SetPickupActivity.class);
											intent.putExtra("BUS_NO", busNo);
											intent.putExtra(
													"IncludeServiceText",
													serviceTaxBuilder
															.toString());
											intent.putExtra("COMPANY_ID",
													companyId);
											intent.putExtra("FROMCITY_NAME",
													fromCityName);
											intent.putExtra("TOCITY_NAME",
													toCityName);
											intent.putExtra("TOCITY_NAME_MID",
													seatList.get(view.getId())
															.getToCity());
											intent.putExtra(
													"FROMCITY_NAME_MID",
													seatList.get(view.getId())
															.getFromCity());
											intent.putExtra("TOCITY_ID_MID", 0);
											intent.putExtra("BRANCH_ID",
													branchId);
											intent.putExtra("BRANCHUSER_ID",
													branchUserId);
											intent.putExtra("FROMCITY_ID",
													fromCityId);
											intent.putExtra("TOCITY_ID",
													toCityId);
											intent.putExtra("ROUTE_ID", routeId);
											intent.putExtra("TIME_ID", timeId);
											intent.putExtra("START_TIME",
													startTime);
											intent.putExtra("SEAT", seatList
													.get(view.getId())
													.getBADSeatNo());
											intent.putExtra("PNRNO", seatList
													.get(view.getId())
													.getPnrNo());
											intent.putExtra("PAX_NAME",
													seatList.get(view.getId())
															.getJMPassengerName());
											intent.putExtra("PICKUP_NAME",
													seatList.get(view.getId())
															.getPickUPTime());
											intent.putExtra("PAX_NUM", seatList
													.get(view.getId())
													.getJMPhone1());
											intent.putExtra("PICKUP_ID",
													seatList.get(view.getId())
															.getPMPickupID());
											intent.putExtra("ROUTE_NAME",
													routeName);
											intent.putExtra("ROUTE_TIME",
													journeyDate);
											intent.putExtra(
													"ISALLOWPROCESS",
													seatList.get(view.getId())
															.getIsAllowProcess());
											intent.putExtra("tableSeatNo",
													tableSeatBuilder.toString());
											intent.putExtra("JOURNEY_DATE",
													journeyDate2);

											intent.putExtra(
													"BOOKINGTYPENAME",
													seatList.get(view.getId())
															.getBookingTypeName());
											intent.putExtra("SEATDETAIL",
													priceBuilder.toString());
											intent.putExtra("SEATGENDER",
													seatgenderBuilder
															.toString());
											intent.putExtra("SEATRATE",
													seatrateBuilder.toString());
											intent.putExtra("PICKUPDATA",
													pickupData.toString());
											intent.putExtra("BOOKINGUSER",
													seatList.get(view.getId())
															.getBookingUser());
											intent.putExtra("TOTALAMOUNT",
													seatList.get(view.getId())
															.getTotalAmount());
											intent.putExtra(
													"BOOKINGTYPEID",
													seatList.get(view.getId())
															.getBookingTypeID());
											intent.putExtra("COMPANY_NAME",
													getIntent().getExtras()
															.getString(
																	"COMPANY_NAME"));
											intent.putExtra("BRANCH_NAME",
													getIntent().getExtras()
															.getString(
																	"BRANCH_NAME"));
											intent.putExtra("BRANCH_CODE",
													getIntent().getExtras()
															.getString(
																	"BRANCH_CODE"));
											intent.putExtra("RouteName",
													routeName);
											intent.putExtra("Remarks", remarks);
											intent.putExtra("ArrangementID",
													arrangementId);
											intent.putExtra(
													"ITSBusSchedulePostion",
													boardingPosition);
											intent.putExtra(
													"ReportedSeatString",
													boardingPoint);
											intent.putExtra(
													"SP_BOARDINGPOINT_POSITION",
													pickupSpinner
															.getSelectedItemPosition());
											intent.putExtra(
													"ISonHoldUnhold",
													seatList.get(view.getId())
															.getJMPhoneOnHold());
											intent.putExtra(
													"BookingDateTime",
													seatList.get(view.getId())
															.getBookingDateTime());
											intent.putExtra("B2COrderNo",
													seatList.get(view.getId())
															.getB2COrderNo());
											intent.putExtra(
													"WalletTypeID",
													seatList.get(view.getId())
															.getWalletTypeID());
											intent.putExtra(
													"JourneyDate",
													seatList.get(view.getId())
															.getJourneyDate());

											if ((seatList.get(view.getId())
													.getCADBlockType() == 0)
													&& (seatList
															.get(view.getId())
															.getJPChartFinishStatus() == 1)) {
												hideBtn = true;
											} else {
												hideBtn = false;
											}
										} else {
											return;
										}
									} else {
										return;
									}

									intent.putExtra("Hide_Button", hideBtn);
									// Request code 1 identifies this launch when its result comes
									// back.
									startActivityForResult(intent, 1);
								} else {
									try {
										if (!view.isSelected()) {
											AlertDialog.Builder seatDialog;
											// The limit is checked before the new seat is added.
											// With the flag at "1", a list of 7 still opens the
											// gender dialog and allows an eighth seat, and only at
											// 8 does the alert appear. Without the flag, the same
											// rule stops the list at 12.
											if (session.getSeatLimitFlag().equals("1")
													&& arrangedSeats.size() > 7) {
												seatDialog = new AlertDialog.Builder(
														this);
												seatDialog.setMessage(
														"You Cannot Select More Than 8 Seats")
														.setTitle("Alert!!..")
														.setCancelable(false)
														.setPositiveButton(
																"OK",
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int id) {
																		dialog.cancel();
																	}
																});
											} else {
												if (arrangedSeats.size() > 11) {
													seatDialog = new AlertDialog.Builder(
															this);
													seatDialog.setMessage(
															"You Cannot Select More Than 12 Seats")
															.setTitle(
																	"Alert!!..")
															.setCancelable(
																	false)
															.setPositiveButton(
																	"OK",
																	new DialogInterface.OnClickListener() {
																		@Override
																		public void onClick(
																				DialogInterface dialog,
																				int id) {
																			dialog.cancel();
																		}
																	});
												} else {
													seatDialog = new AlertDialog.Builder(
															this);
													seatDialog.setTitle("Seat Selection");
													seatDialog.setMessage("Set Gender For Seat No: "
															+ seatList
																	.get(view
																			.getId())
																	.getBADSeatNo()
															+ "\nSeat Rate: "
															+ seatList
																	.get(view
																			.getId())
																	.getSeatRate());
													seatDialog.setPositiveButton(
															"Male",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	addArrangementSeat(
																			view.getId(),
																			"M");
																	// The selected state is set only after a gender is
																	// picked, so Cancel leaves the seat free and
																	// unselected.
																	view.setSelected(true);
																	view.setBackgroundResource(R.drawable.btn_seat_blue);
																}
															});
													seatDialog.setNegativeButton(
															"Female",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	addArrangementSeat(
																			view.getId(),
																			"F");
																	view.setSelected(true);
																	view.setBackgroundResource(R.drawable.btn_seat_blue);
																}
															});
													seatDialog.setNeutralButton(
															"Cancel",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																}
															});
												}
											}

											// The dialog from whichever of the three builders was
											// chosen is shown here.
											AlertDialog alertpop = seatDialog
													.create();
											alertpop.show();
										} else if (view.isSelected()) {
											String seat_gender = "";
											for (int j = 0; j < arrangedSeats
													.size(); j++) {
												TripFareDetails seat = arrangedSeats
														.get(j);
												// Entries in arrangedSeats are matched to a seat by
												// comparing getTravelDate() with the seat's
												// getBADSeatNo().
												if (seatList.get(view.getId())
														.getBADSeatNo()
														.equals(seat
																.getTravelDate())) {
													// Any stored value other than "M" is shown as
													// Female. If no selected entry matches the seat, the
													// text stays empty.
													if (seat.getDroppingPoint()
															.equals("M")) {
														seat_gender = "Male";
													} else {
														seat_gender = "Female";
													}

												}
											}

											AlertDialog.Builder seatDialog = new AlertDialog.Builder(
													this);
											seatDialog.setTitle("Seat Selection");
											seatDialog.setMessage("Deselect or Change Gender For Seat No: "
													+ seatList.get(
															view.getId())
															.getBADSeatNo()
													+ "\nSeat Rate: "
													+ seatList.get(
															view.getId())
															.getSeatRate()
													+ "\nSelected Gender: "
													+ seat_gender);
											seatDialog.setPositiveButton(
													"Male",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															for (int j = 0; j < arrangedSeats
																	.size(); j++) {
																TripFareDetails seat = arrangedSeats
																		.get(j);
																if (seatList
																		.get(view
																				.getId())
																		.getBADSeatNo()
																		.equals(seat
																				.getTravelDate())) {
																	// Every matching entry gets the new gender, and the
																	// seat stays selected.
																	arrangedSeats
																			.get(j).setDroppingPoint(
																					"M");
																}
															}

															view.setSelected(true);
															view.setBackgroundResource(R.drawable.btn_seat_blue);
														}
													});

											seatDialog.setNegativeButton(
													"Female",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															for (int j = 0; j < arrangedSeats
																	.size(); j++) {
																TripFareDetails seat = arrangedSeats
																		.get(j);
																if (seatList
																		.get(view
																				.getId())
																		.getBADSeatNo()
																		.equals(seat
																				.getTravelDate())) {
																	arrangedSeats
																			.get(j).setDroppingPoint(
																					"F");
																}
															}

															view.setSelected(true);
															view.setBackgroundResource(R.drawable.btn_seat_blue);
														}
													});
											seatDialog.setNeutralButton(
													"Deselect",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															for (int j = 0; j < arrangedSeats
																	.size(); j++) {
																TripFareDetails seat = arrangedSeats
																		.get(j);
																if (seatList
																		.get(view
																				.getId())
																		.getBADSeatNo()
																		.equals(seat
																				.getTravelDate())) {
																	arrangedSeats
																			.remove(arrangedSeats
																					.get(j));
																}
															}

															// restore the colour of the seat's booking type
															for (int index = 0; index < boardingPointIds.length; index++) {
																// boardingPointIds and seatLabels are parallel
																// arrays. The label at the matching index must be a
																// colour string that Color.parseColor accepts, such
																// as "#00FF00". The deselected seat gets that colour
																// as a flat fill with a 2px red border.
																if (boardingPointIds[index]
																		.equals(seatList
																				.get(view
																						.getId())
																				.getBookingTypeID())) {

																	int textColorInt3 = Color
																			.parseColor(seatLabels[index]);

																	int[] colors = { textColorInt3,
																			textColorInt3 };
																	GradientDrawable gd = new GradientDrawable(
																			GradientDrawable.Orientation.LEFT_RIGHT,
																			colors);
																	gd.setStroke(
																			2,
																			redColor);

																	view.setBackground(gd);
																	// The seat is marked unselected only when its
																	// booking type is found in boardingPointIds.
																	// Otherwise it keeps its selected state and blue
																	// background.
																	view.setSelected(false);
																	break;
																}
															}
														}
													});
											AlertDialog alertpop = seatDialog
													.create();
											alertpop.show();
										}
									} catch (Exception e) {
										// Any exception thrown while building these dialogs is
										// printed, and the tap then leaves the selection as it
										// was.
										e.printStackTrace();
									}

								}
								// Returning here skips builder.show(), because these paths start
								// an activity, show their own dialog or show nothing.
								return;
							}
						}

						// Reached only from the hold-details and stop-booking paths, both of which
						// fill builder.
						builder.show();
					} else {
						Toast.makeText(this, "Seat Already Booked",
								Toast.LENGTH_SHORT).show();
					}

				} else
					Toast.makeText(this,
							"Reload the screen , unable to fetch response !!!",
							Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this,"Reload the screen , unable to fetch response !!!",Toast.LENGTH_LONG).show();
			}
		}
	}
}
