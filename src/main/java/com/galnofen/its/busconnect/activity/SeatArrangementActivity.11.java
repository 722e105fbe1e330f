package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.more.TripFareDetails;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.json.JsonConverter;

import app.session.SessionPrefs;

/**
 * Seat-map screen. Seat buttons carry their array index as view id. Clicks select seats with a
 * gender, show hold details or open the pickup screen, and the update button passes the selection
 * to Activity_BookTicket as comma-joined extras.
 */
public class SeatArrangementActivity extends BaseActivity implements
		View.OnClickListener, View.OnLongClickListener {
	/**
	 * Border colour for seats deselected under the alternate filter.
	 */
	private static final int redColor = Color.parseColor("#FF0000");
	private int[] allowProcessFlagsB;
	private double[] seatFares;
	private String[] bookingTypeIdsB;
	private String[] toCities;
	private String[] fromCities;
	private String[] reservedDropNames;
	private String[] reservedSeatLabels;
	private List<BookingResponse.BookingRecord> seatInfoList;
	private String[] seatNumbers;
	LinkedList<BookingResponse.BookingRecord> availableSeatItems;
	private String[] bookingStatus;
	LinkedList<BookingResponse.BookingRecord> altSeatInfos;
	private String startTime;
	private String[] seatCategoryLabels;
	private int[] seatLocked;
	private String[] holdSeatInfoAlt;
	String toCityName;
	private Integer[] hideFlagsC;
	private double[] fares;
	private int[] fareModes;
	SessionPrefs settings;
	private String[] bookingStatusAlt;
	private String[] altSeatLabels;
	private String[] passengerNames;
	private Integer[] seatNumbers2;
	private String[] seatLabels;
	private Date journeyDate;
	private int[] lowerBerthIds;
	private String[] seatBoardingTimes;
	private String[] blockedSeatKeys;
	private String[] boardingPoints;
	private int companyId;
	private String[] seatColors;
	private int routeId;
	private String[] seatTypeCodes;
	private int timeId;
	private String[] emailsA;
	private int fromCityId;
	private int[] webBookingNotAllowed;
	private String[] releaseTimes;
	private int toCityId;
	private int branchId;
	private String[] journeyDatesB;
	RadioButton seatRadio;
	int branchUserId;
	private Integer[] altSeatTypes;
	private String[] boardingTimes;
	private String[] reservedSeatLabelsAlt;
	private String[] altStatuses;
	private String[] dropPoints;
	private String[] fromCityNamesMidB;
	private String[] routeToAlt;
	private String routeTime;
	private int adultCount;
	private String[] altGenders;
	private String[] emailsB;
	private String busNo;
	private String[] releaseTimesAlt;
	private String routeName;
	Button stopBookingButton;
	private String fromCityName;
	private String journeyDate2;
	String lastSeatText;
	String infoText;
	private String[] pickupB1;
	private String[] passengerNames2;
	private String[] altPassengerNames;
	List<TripFareDetails> passengerList2;
	private String[] pickupB2;
	private String[] holdSeatInfo;
	/**
	 * A value of 1 lets locked seats with type code "2" open the pickup screen under tooltip
	 * setting "1".
	 */
	private int defaultFilterIndex = 0;
	/**
	 * Chooses which set of per-seat arrays seat clicks read: the default set when true, the
	 * alternate set otherwise.
	 */
	private boolean isDefaultFilter = true;
	String selectedSeatInfo;
	private int seatTermCodes;
	private int busSchedulePosition;
	private int boardingPointPosition;
	int arrangementId;
	boolean fareChangeAllowed;
	private boolean isLoading;
	private String boardingDroppingData;

	@Override
	public void onClick(View view) {
		int id = view.getId();
		String chkTaxString = "";
		if (id == R.id.btnUpdateBooking) {
			// seatTermCodes 1 blocks proceeding to booking here, and it also blocks selecting
			// unlocked seats.
			if (seatTermCodes == 1) {
				Toast.makeText(this, "Route Stop Booking", Toast.LENGTH_SHORT).show();
				return;
			}else {
				List<TripFareDetails> listTripFareDetails = this.passengerList2;
				int j = 0;
				String seatNumber = "";
				String passengerName = "";
				String passengerAge = "";
				String seatCategory = "";
				String seatColor = "";
				String seatFare = "";
				if (listTripFareDetails != null && listTripFareDetails.size() > 0) {
					for (int i = 0; i < this.passengerList2.size(); i++) {
						boolean taxCheck = false;
						// A passenger gets the double-seat discount as its tax amount only when
						// its infant count is one above or one below some id returned by
						// findSeatIds. For example, infant count 5 against ids [4, 9] matches 4.
						// Every passenger's tax amount is rewritten on each press, so with the
						// setting at 0 or below it is always 0.
						if (settings.getCdhDiscountIfDoubleSeatBooked() > 0) {
							List<Integer> adjacentSeat = findSeatIds(this.passengerList2.get(i).getMaxSeats(),
									this.passengerList2.get(i).getStopCount());
							for (int element : adjacentSeat) {
								if ((this.passengerList2.get(i).getInfantCount() + 1) == element || (this.passengerList2.get(i)
										.getInfantCount() - 1) == element) {
									taxCheck = true;
									break;
								}
							}
						}
						TripFareDetails currentPassenger = this.passengerList2.get(i);
						j++;
						// The first passenger starts each accumulated string and later ones append
						// with a separator, in passengerList2 order. For two passengers with
						// travel dates "A1" and "A2", dropping points "M" and "F", and ticket
						// prices 500 and 600: seatNumber becomes "A1,M,500 | A2,F,600",
						// passengerAge "A1,A2", passengerName "M,F" and seatColor "500,600".
						if (i == 0) {
							passengerAge = currentPassenger.getTravelDate();
							seatNumber = currentPassenger.getTravelDate() + ","
									+ currentPassenger.getDroppingPoint() + "," + currentPassenger.getTicketPrice();
							seatCategory += currentPassenger.getMinAge();
							seatColor += currentPassenger.getTicketPrice();
							seatFare += currentPassenger.getBaseFare();
							// adultCount is taken from the first passenger only.
							this.adultCount = currentPassenger.getAdultCount();
							passengerName = currentPassenger.getDroppingPoint();
							TripFareDetails activeTripFareDetails = this.passengerList2.get(i);
							if (taxCheck) {
								activeTripFareDetails.setTaxAmount(settings.getCdhDiscountIfDoubleSeatBooked());
							} else {
								activeTripFareDetails.setTaxAmount(0);
							}
						} else {
							String passengerNumber;
							passengerNumber = passengerAge + "," + currentPassenger.getTravelDate();
							seatNumber += " | " + currentPassenger.getTravelDate() + ","
									+ currentPassenger.getDroppingPoint() + "," + currentPassenger.getTicketPrice();
							seatCategory += "," + currentPassenger.getMinAge();
							seatColor += "," + currentPassenger.getTicketPrice();
							seatFare += "," + currentPassenger.getBaseFare();
							passengerName += "," + currentPassenger.getDroppingPoint();
							this.passengerList2.get(i).setTaxAmount(taxCheck ? settings.getCdhDiscountIfDoubleSeatBooked() : 0);
							passengerAge = passengerNumber;
						}
					}
				}
				// The JSON of the passenger list is stored only while the discount is enabled.
				// Otherwise an empty string overwrites any previously stored list, and this write
				// happens even when no seat is selected.
				if (settings.getCdhDiscountIfDoubleSeatBooked() > 0) {
					chkTaxString = new JsonConverter().toJson(this.passengerList2);
				}
				settings.setSelectedSeatsList(chkTaxString);
				// j equals the number of passengers. seatTermCodes 1 already returned above, so
				// any value other than 0 also ends at the toast.
				if (j > 0 && seatTermCodes == 0) {
					Intent bookIntent = new Intent(this,
							Activity_BookTicket.class);
					bookIntent.putExtra("FROMCITY_NAME", fromCityName);
					bookIntent.putExtra("TOCITY_NAME", toCityName);
					bookIntent.putExtra("COMPANY_ID", companyId);
					bookIntent.putExtra("BRANCH_ID", branchId);
					bookIntent.putExtra("BRANCHUSER_ID", branchUserId);
					bookIntent.putExtra("ROUTE_ID", routeId);
					bookIntent.putExtra("TIME_ID", timeId);
					bookIntent.putExtra("FROMCITY_ID", fromCityId);
					bookIntent.putExtra("TOCITY_ID", toCityId);
					bookIntent.putExtra("Seat_No", seatNumber);
					bookIntent.putExtra("Seat_Gender", passengerName);
					bookIntent.putExtra("SeatNumber", passengerAge);
					bookIntent.putExtra("SeatType", seatCategory);
					bookIntent.putExtra("TotalPax", j);
					bookIntent.putExtra("SeatRate", seatColor);
					bookIntent.putExtra("JOURNEY_DATE", journeyDate2);
					bookIntent.putExtra("JOURNEY_DATE_FOR_QR", journeyDate.getTime());
					bookIntent.putExtra("RouteName", routeName);
					bookIntent.putExtra("ROUTE_TIME", routeTime);
					bookIntent.putExtra("BUS_NO", busNo);
					bookIntent.putExtra("ArrangementId", arrangementId);
					bookIntent.putExtra("CityTime", startTime);
					bookIntent.putExtra("ITSBusSchedulePostion", busSchedulePosition);
					bookIntent.putExtra("SP_BOARDINGPOINT_POSITION", boardingPointPosition);
					bookIntent.putExtra("BoardingDroppingData", boardingDroppingData);
					bookIntent.putExtra("BaseFareString", seatFare);
					// Element 0 of fareModes, seatNumbers and seatInfoList is read
					// unconditionally, so all three must be non-empty here, and journeyDate must
					// be set.
					bookIntent.putExtra("IsIncludeTax", fareModes[0]);
					bookIntent.putExtra("OCBR_AllowFareChange", seatNumbers[0]);
					bookIntent.putExtra("ServiceTaxRate", seatInfoList.get(0).getServiceTaxRate());
					bookIntent.putExtra("CM_ServiceTaxRoundUp", seatInfoList.get(0).getCMServiceTaxRoundUp());
					bookIntent.putExtra("CM_IsSTBranch", seatInfoList.get(0).getCMIsSTBranch());
					bookIntent.putExtra("CM_IsSTOffline", seatInfoList.get(0).getCMIsSTOffline());
					bookIntent.putExtra("CM_IsSTLogin", seatInfoList.get(0).getCMIsSTLogin());
					bookIntent.putExtra("CM_IsSTBankCard", seatInfoList.get(0).getCMIsSTBankCard());
					bookIntent.putExtra("CM_IsSTITSPLWallet", seatInfoList.get(0).getCMIsSTITSPLWallet());
					bookIntent.putExtra("CM_IsSTRemotePayment", seatInfoList.get(0).getCMIsSTRemotePayment());
					startActivity(bookIntent);
				} else {
					Toast.makeText(getApplicationContext(),
							"Please Select Atleast One Seat", Toast.LENGTH_SHORT).show();
					return;
				}
			}
		} else if (isDefaultFilter){
			// Seat clicks proceed only once isLoading is true, hasSeatData() passes and the
			// default-filter arrays checked below are non-empty. Any failure shows the same reload
			// message.
			if (!this.isLoading) {
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(!hasSeatData()){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(passengerNames2 == null || passengerNames2.length <= 0){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(seatLocked == null || seatLocked.length <= 0){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else {

				// Seat buttons use their view id as an index into every per-seat array and list
				// read below, so each one must hold an entry for the highest seat id.
				this.selectedSeatInfo = this.passengerNames2[view.getId()];
				String str2 = this.reservedSeatLabelsAlt[view.getId()];
				boolean bool = false;

				// Seats flagged 1 or 2 in hideFlagsC ignore clicks entirely.
				if ((this.hideFlagsC[view.getId()].intValue() == 1) || (this.hideFlagsC[view.getId()].intValue() == 2)){
					return;
				}

				// With fare change allowed, a locked seat skips this block and reaches the "Seat
				// Already Booked" toast. Without it, a locked seat goes to the pickup branch
				// below.
				if (!this.fareChangeAllowed || this.seatLocked[view.getId()] != 1) {
					// A passengerNames value of "MF", in any case, marks a held seat: only its
					// details are shown and nothing is selected. This check comes before the
					// stop-booking and locked checks, so held seats never reach them.
					if (this.passengerNames[view.getId()].equalsIgnoreCase("MF")) {
						AlertDialog.Builder holdALert = new AlertDialog.Builder(this);
						holdALert.setTitle("Hold Seat Details");
						holdALert.setMessage(this.holdSeatInfo[view.getId()]
								+ "\n\nPassenger Name : " + this.boardingPoints[view.getId()]
								+ "\nPhone No : " + this.boardingTimes[view.getId()]
								+ "\nEmail ID : " + this.emailsA[view.getId()]
								+ "\nRoute : " + this.fromCities[view.getId()]
								+ " To " + this.reservedDropNames[view.getId()]
								+ "\nRelease Time : " + this.releaseTimes[view.getId()]
								+ "\nPickup : " + this.dropPoints[view.getId()]
								+ "\n");
						holdALert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
							}
						});
						holdALert.show();
						return;
					}
					// Stop-booking applies only to unlocked seats. "Release" triggers the
					// stop-booking button as if it were tapped.
					if ((seatTermCodes == 1) && (this.seatLocked[view.getId()] != 1)) {
						AlertDialog.Builder stoppageALert = new AlertDialog.Builder(this);
						stoppageALert.setTitle("Route Stop Booking");
						stoppageALert.setMessage("This Route Is Stop Booking");
						stoppageALert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface paramAnonymousDialogInterface,
									int paramAnonymousInt) {
							}
						});
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
								paramAnonymousDialogInterface.dismiss();
								stopBookingButton.performClick();
							}
						};
						stoppageALert.setNegativeButton("Release", listener);
						stoppageALert.show();
						return;
					}
					// For a locked seat the pickup screen opens only when bool ends true. When the
					// session's route company id differs from its company id: tooltip setting "0"
					// requires the branch user to match the seat's UM user id; "1" with
					// bookingStatus[0] "0" requires a non-zero booked-by company id equal to the
					// session company; "1" with bookingStatus[0] "1" requires defaultFilterIndex 1
					// or a seat type code other than "2"; anything else denies. When the ids
					// match: "1" allows, "0" requires the branch user match, and any other value,
					// empty included, denies.
					if (this.seatLocked[view.getId()] == 1) {

 						bool = false;
 						if (!settings.getRouteCompanyId().equals(String.valueOf(settings.getCompanyId()))) {
							if (settings.getGaShowAllToolTip().equals("0")) {
								if (settings.getBranchUserId() == this.seatInfoList.get(view.getId()).getUMUserID())
									bool = true;
								else
									bool = false;
							} else if ((settings.getGaShowAllToolTip().equals("1")) && (
									(this.bookingStatus != null) && (this.bookingStatus.length > 0))
									&& (this.bookingStatus[0].equals("0"))) {
								if ((this.seatInfoList.get(view.getId()).getJMBookedByCMCompanyID() != 0)
										&& (settings.getCompanyId() == ((this.seatInfoList.get(view.getId())).getJMBookedByCMCompanyID())))
									bool = true;
								else
									bool = false;
							} else if (settings.getGaShowAllToolTip().equals("1")) {
								if ((this.bookingStatus != null) && (this.bookingStatus.length > 0)) {
									if (this.bookingStatus[0].equals("1")) {
										if ((this.defaultFilterIndex == 1) || (!this.seatTypeCodes[view.getId()].equals("2")))
											bool = true;
										else
											bool = false;
									} else
										bool = false;
								} else
									bool = false;
							} else
								bool = false;
 						} else {
 							if ((TextUtils.isEmpty(settings.getGaShowAllToolTip()))||(!settings.getGaShowAllToolTip().equals("0"))) {
 								if ((TextUtils.isEmpty(settings.getGaShowAllToolTip())) || (!settings.getGaShowAllToolTip().equals("1")))
 									bool = false;
 								else
 									bool = true;
 								} else {
 									if (settings.getBranchUserId() == seatInfoList.get(view.getId()).getUMUserID())
 										bool = true;
 									else
 										bool = false;
 								}
 						}
						if (!bool)
							return;
						str2 = this.reservedSeatLabelsAlt[view.getId()];
						openSetPickupScreen(view, str2);
						return;
					}
					// Reached only for unlocked seats, so with fare change allowed the click edits
					// the fare instead of selecting the seat.
					if (this.fareChangeAllowed) {
						double d = this.fares[view.getId()];
						String seatNo = this.seatLabels[view.getId()];
						showModifyTicketDialog(this, d, seatNo);
						return;
					}
					// Any exception while building or showing the selection dialog is printed and
					// the click is dropped.
					try {
						AlertDialog.Builder seatDialog;
						// The view's selected state mirrors membership in passengerList2. An
						// unselected seat is added with a gender through addSeat; a selected one
						// can change gender or be removed.
						if (!view.isSelected()) {
							// passengerList2 holds the seats already chosen, so size > 7 means 8
							// are selected and a ninth is refused while the eight-seat setting is
							// "1". Otherwise the cap is 12.
							if ((settings.getLimitEightSeats().equals("1"))
									&& (this.passengerList2.size() > 7)) {
								AlertDialog.Builder seatdialog2 = new AlertDialog.Builder(this);
								seatdialog2
										.setMessage("You Cannot Select More Than 8 Seats")
										.setTitle("Alert!!..")
										.setCancelable(false)
										.setPositiveButton("OK",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface paramAnonymousDialogInterface,
															int paramAnonymousInt) {
														paramAnonymousDialogInterface.cancel();
													}


												});
								seatdialog2.show();
								return;
							}

							if (this.passengerList2.size() > 11) {
								AlertDialog.Builder seatdialog2 = new AlertDialog.Builder(this);
								seatdialog2
										.setMessage("You Cannot Select More Than 12 Seats")
										.setTitle("Alert!!..")
										.setCancelable(false)
										.setPositiveButton("OK",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface paramAnonymousDialogInterface,
															int paramAnonymousInt) {
														paramAnonymousDialogInterface.cancel();
													}


												});
								seatdialog2.show();
								return;
							}

							seatDialog = new AlertDialog.Builder(this);
							seatDialog.setTitle("Seat Selection");
							seatDialog.setMessage("Set Gender For Seat No: "
									+ this.seatLabels[view.getId()] + "\nSeat Rate: "
									 + this.altSeatInfos.get(view.getId()).getBaseFare());
							seatDialog.setPositiveButton("Male", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface,
										int paramAnonymousInt) {
									addSeat(view.getId(), "M");
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog.setNegativeButton("Female", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface,int paramAnonymousInt) {
									addSeat(view.getId(), "F");
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface,
										int paramAnonymousInt) {
								}
							});
						} else {
							TripFareDetails passenger;
							String str;
							// Entries match the clicked seat when their travel date equals its
							// label. The last match decides the shown gender: "M" shows Male and
							// any other value Female. chkTaxString is reused as that label and
							// stays empty if nothing matches.
							for (int i = 0; i < this.passengerList2.size(); i++) {
								passenger = this.passengerList2.get(i);
								str = this.seatLabels[view.getId()];
								if (str.equals(passenger.getTravelDate())) {
									if (passenger.getDroppingPoint().equals("M"))
										chkTaxString = "Male";
									else
										chkTaxString = "Female";
								}
							}
							seatDialog = new AlertDialog.Builder(this);
							seatDialog.setTitle("Seat Selection");
							seatDialog.setMessage("Deselect or Change Gender For Seat No: "
									+ this.seatLabels[view.getId()] + "\nSeat Rate: "
									+ this.seatInfoList.get(view.getId()).getBaseFare()
									+ "\nSelected Gender: " + chkTaxString);
							seatDialog.setPositiveButton("Male", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface,int paramAnonymousInt) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = seatLabels[view.getId()];
										if (seatTitle.equals(tripObj1.getTravelDate())) {
											passengerList2.get(i).setDroppingPoint("M");
										}
										i++;
									}
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog.setNegativeButton("Female", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface,int paramAnonymousInt) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = seatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.get(i).setDroppingPoint("F");
											}
										i++;
									}
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							// Removes every entry matching the seat label, then restores the
							// background using the seatColors entry whose blockedSeatKeys value
							// equals the seat's type code.
							seatDialog.setNeutralButton("Deselect", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface,int paramAnonymousInt) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = seatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.remove(passengerList2.get(i));
											}
										i++;
									}
									/*Restore the seat's original colour*/
									i = 0;
									// If no key matches, the view keeps its selected state and
									// blue background.
									while (i < blockedSeatKeys.length) {
										if (blockedSeatKeys[i].equals(seatTypeCodes[view.getId()])) {
											// Each seatColors entry must be a colour string that
											// Color.parseColor accepts, such as "#RRGGBB", or it
											// throws IllegalArgumentException.
											int seatColor = Color.parseColor(seatColors[i]);
											int[] priorityColor = { seatColor,seatColor };
											GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, priorityColor);
											gradientDrawable.setStroke(
													getDefaultSeatType(lowerBerthIds[view.getId()]),
													pickSeatColor(lowerBerthIds[view.getId()]));
											view.setBackgroundDrawable(gradientDrawable);
											view.setSelected(false);
											// Setting i past the length stops the loop after the
											// first matching key.
											i = blockedSeatKeys.length + 1;
										}
										i++;
									}
								}
							});
						}
						seatDialog.show();
						return;
					} catch (Exception localException) {
						localException.printStackTrace();
						return;
					}
				}
				// Reached only for a locked seat while fare change is allowed.
				Toast.makeText(this, "Seat Already Booked", Toast.LENGTH_SHORT).show();
				return;

			}

		} else {
			// Alternate filter: same flow as the default branch, reading the alternate per-seat
			// arrays, availableSeatItems and bookingStatusAlt.
			if (!this.isLoading) {
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(!hasSeatData()){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(altStatuses == null || altStatuses.length <= 0){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(allowProcessFlagsB == null || allowProcessFlagsB.length <= 0){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else {

				boolean bool = false;
				this.selectedSeatInfo = this.altStatuses[view.getId()];
				String str2 = this.seatCategoryLabels[view.getId()];
				if ((this.altSeatTypes[view.getId()].intValue() == 1) || (this.altSeatTypes[view.getId()].intValue() == 2))
					return;
				if ((!this.fareChangeAllowed) || (this.allowProcessFlagsB[view.getId()] != 1)) {
					if (this.seatBoardingTimes[view.getId()].equalsIgnoreCase("MF")) {
						AlertDialog.Builder holdALert = new AlertDialog.Builder(this);
						holdALert.setTitle("Hold Seat Details");
						holdALert.setMessage(this.holdSeatInfoAlt[view.getId()]
								+ "\n\nPassenger Name : " + this.altGenders[view.getId()]
								+ "\nPhone No : " + this.altPassengerNames[view.getId()]
								+ "\nEmail ID : " + this.emailsB[view.getId()]
								+ "\nRoute : " + this.fromCityNamesMidB[view.getId()]
								+ " To " + this.routeToAlt[view.getId()]
								+ "\nRelease Time : " + this.releaseTimesAlt[view.getId()]
								+ "\nPickup : " + this.pickupB2[view.getId()]
								+ "\n");
						holdALert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
							}
						});
						holdALert.show();
						return;
					}
					if ((this.seatTermCodes == 1) && (this.allowProcessFlagsB[view.getId()] != 1)) {
						AlertDialog.Builder stoppageALert = new AlertDialog.Builder(this);
						stoppageALert.setTitle("Route Stop Booking");
						stoppageALert.setMessage("This Route Is Stop Booking");
						stoppageALert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
							}
						});
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface paramAnonymousDialogInterface,int paramAnonymousInt) {
								paramAnonymousDialogInterface.dismiss();
								stopBookingButton.performClick();
							}
						};
						stoppageALert.setNegativeButton("Release", listener);
						stoppageALert.show();
						return;
					}

					// Same access rules as the locked-seat check in the default branch, with
					// bookingStatusAlt and bookingTypeIdsB in place of bookingStatus and
					// seatTypeCodes.
					if (this.allowProcessFlagsB[view.getId()] == 1) {
						bool = false;
						if (!settings.getRouteCompanyId().equals(String.valueOf(settings.getCompanyId()))){
							if (settings.getGaShowAllToolTip().equals("0")) {
								if (settings.getBranchUserId() == this.availableSeatItems.get(view.getId()).getUMUserID())
									bool = true;
								else
									bool = false;
							} else if (settings.getGaShowAllToolTip().equals("1")) {
								if ((this.bookingStatusAlt != null) && (this.bookingStatusAlt.length > 0)) {
									if (this.bookingStatusAlt[0].equals("0")) {
										if ((this.availableSeatItems.get(view.getId()).getJMBookedByCMCompanyID() != 0)
												&& (settings.getCompanyId() == (this.availableSeatItems.get(view.getId()).getJMBookedByCMCompanyID())))
											bool = true;
										else
											bool = false;
									} else if (this.bookingStatusAlt[0].equals("1")) {
										if ((this.defaultFilterIndex == 1) || (!this.bookingTypeIdsB[view.getId()].equals("2")))
											bool = true;
										else
											bool = false;
									} else
										bool = false;
								} else
									bool = false;
							} else
								bool = false;
						} else if ((TextUtils.isEmpty(settings.getGaShowAllToolTip()))
								|| (!settings.getGaShowAllToolTip().equals("0"))) {
							if ((TextUtils.isEmpty(settings.getGaShowAllToolTip()))
									|| (!settings.getGaShowAllToolTip().equals("1")))
								bool = false;
							else
								bool = true;
						} else if (settings.getBranchUserId() == this.availableSeatItems.get(view.getId()).getUMUserID())
							bool = true;
						else
							bool = false;
						if (!bool)
							return;
						str2 = this.seatCategoryLabels[view.getId()];
						openSetPickupScreen(view, str2);
						return;
					}
					if (this.fareChangeAllowed) {
						double d = this.seatFares[view.getId()];
						String seatNo = this.altSeatLabels[view.getId()];
						showModifyTicketDialog(this, d, seatNo);
						return;
					}
					try {
						AlertDialog.Builder seatDialog3;
						if (!view.isSelected()) {
							// Same 8 and 12 seat caps as the default filter.
							if (settings.getLimitEightSeats().equals("1") && (this.passengerList2.size() > 7)) {
								AlertDialog.Builder builder = new AlertDialog.Builder(this);
								builder.setMessage("You Cannot Select More Than 8 Seats")
										.setTitle("Alert!!..")
										.setCancelable(false)
										.setPositiveButton("OK",new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
										paramAnonymousDialogInterface.cancel();
										}
									});
								builder.show();
								return;
							}
							if (this.passengerList2.size() > 11) {
								AlertDialog.Builder builder = new AlertDialog.Builder(this);
								builder.setMessage("You Cannot Select More Than 12 Seats")
										.setTitle("Alert!!..")
										.setCancelable(false)
										.setPositiveButton("OK",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
										paramAnonymousDialogInterface.cancel();
										}
									});
								builder.show();
								return;
							}
							seatDialog3 = new AlertDialog.Builder(this);
							seatDialog3.setTitle("Seat Selection");
							seatDialog3.setMessage("Set Gender For Seat No: "
									+ this.altSeatLabels[view.getId()] + "\nSeat Rate: "
									+ this.availableSeatItems.get(view.getId()).getBaseFare());
							seatDialog3.setPositiveButton("Male", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
									addSeat(view.getId(), "M");
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog3.setNegativeButton("Female", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
									addSeat(view.getId(), "F");
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog3.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
								}
							});
						} else {
							TripFareDetails passenger;
							String str;
							String selectedGender = "";

							for (int i = 0; i < this.passengerList2.size(); i++) {
								passenger = this.passengerList2.get(i);
								str = this.altSeatLabels[view.getId()];
								if (str.equals(passenger.getTravelDate())) {
									if (passenger.getDroppingPoint().equals("M"))
										selectedGender = "Male";
									else
										selectedGender = "Female";
								}
							}
							seatDialog3 = new AlertDialog.Builder(this);
							seatDialog3.setTitle("Seat Selection");
							seatDialog3.setMessage("Deselect or Change Gender For Seat No: "
									+ this.altSeatLabels[view.getId()] + "\nSeat Rate: "
									+ this.availableSeatItems.get(view.getId()).getBaseFare()
									+ "\nSelected Gender: " + selectedGender);
							seatDialog3.setPositiveButton("Male", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = altSeatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.get(i).setDroppingPoint("M");
											}
										i++;
									}
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog3.setNegativeButton("Female", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = altSeatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.get(i).setDroppingPoint("F");
											}
										i++;
									}
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog3.setNeutralButton("Deselect", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = altSeatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.remove(passengerList2.get(i));
											}
										i++;
									}
									/*Restore the seat's original colour with a red border*/
									i = 0;
									while (i < blockedSeatKeys.length) {
										if (blockedSeatKeys[i].equals(bookingTypeIdsB[view.getId()])) {
											int seatColor = Color.parseColor(seatColors[i]);
											int[] priorityColor = { seatColor,seatColor };
											GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, priorityColor);
											// Under the alternate filter the restored seat always
											// gets a fixed 2-pixel red border, not one derived
											// from its berth.
											gradientDrawable.setStroke(2, redColor);
											view.setBackgroundDrawable(gradientDrawable);
											view.setSelected(false);
											i = blockedSeatKeys.length + 1;
										}
										i++;
									}
								}
							});
						}
						seatDialog3.show();
						return;
					} catch (Exception localException) {
						localException.printStackTrace();
						return;
					}

				}
				Toast.makeText(this, "Seat Already Booked",
						Toast.LENGTH_SHORT).show();

				return;

			}
		}

	}

}
