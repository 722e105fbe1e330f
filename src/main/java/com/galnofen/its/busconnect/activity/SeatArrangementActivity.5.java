package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.DragEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.more.SeatBooking;
import com.galnofen.its.busconnect.more.SeatSelection;
import app.session.SessionPrefs;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Draws the bus seat chart from per-seat arrays, one index per seat. Every array must be at least
 * as long as seatLabels.
 */
public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

	RelativeLayout seatLayout, seatLayout2; // This will Represent Bus Layout.

	private String[] blockedSeatKeys, seatTypeCodes, seatLabels;
	private String fromCityName;
	private Integer[] seatFlags, hideFlagsC;

	private String[] passengerNames, seatTitles, boardingPoints, dropPoints,
			reservedDropNames, emailsB, dropA, boardingTimes,
			reservedSeatLabelsAlt, routeToAlt, passengerNames2, fromCities,
			bookingTypeNames, bookingStatus;

	private int[] berthPositions, deckIndices, columnNumbers, fromCityIdCharts,
			reservedSeatAddresses, altDeckIndices, reservedSeatIndexes,
			lowerBerthIds, reservedPhoneFlags, deckFlags, doubleHeightFlags,
			passengerAges, fareModes, seatLocked;
	private int otherBranchCount, availableCount, totalSeats, fromCityId,
			toCityId, branchId;
	SeatSelection selectedSeat;

	LinkedList<BookingResponse.BookingRecord> altSeatInfos;
	final BaseActivity baseHelper = new BaseActivity();
	public static List<SeatBooking> passengerList;
	List<String> bookedSeatNames;
	SessionPrefs settings;

	int branchUserId;
	private double[] fares;

	String fromActivity, infoText, lastSeatText;

	String seatNameList = "  ,  ";

	boolean bFirstIteration;

	Spinner boardingPointSpinner;

	RadioButton radioButton;

	int[] onHoldUnholdA;

	private int companyId, routeId, bookedCount;

	private int dragOffsetY;
	private NestedScrollView scrollView;
	ArrayList<Button> seatButtons;
	private View rootView;
	private List<Integer> seatButtonIds;

	String currentTravelDate;

	/**
	 * Dynamically draws the seat/berth chart based on API response arrays.
	 * Builds Button views for each seat and adds them to seatLayout.
	 */
	public void drawSeatLayout() {
		if (!hasSeatData()) {
			return;
		}

		// Counts each label. Example labels A1, A2, A1 give {A1:2, A2:1}, so only A1 is treated as
		// a duplicate.
		Map<String, Integer> map = new HashMap<>();
		for (String s : seatLabels) {
			if (map.containsKey(s)) {
				map.put(s, map.get(s) + 1);
			} else {
				map.put(s, 1);
			}
		}

		List<String> list = new ArrayList<>();
		Map<String, ArrayList<String>> duplicateMap = new HashMap<>();

		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			String key = entry.getKey();
			int value = entry.getValue();
			if (value > 1) {
				list.add(key);
			}
		}

		// Duplicate seat label code
		if (!list.isEmpty()) {
			// Collects passenger names per duplicated label in array order. Index 0 is the first
			// seat carrying that label, which decides which of the duplicates is kept below. The
			// loop is bounded by passengerNames2, so seatLabels must be at least that long.
			for (String tempStr : list) {
				ArrayList<String> tempList = new ArrayList<>();
				for (int i = 0; i < passengerNames2.length; i++) {
					if (tempStr.equals(seatLabels[i])) {
						tempList.add(passengerNames2[i]);
					}
				}
				duplicateMap.put(tempStr, tempList);
			}
		}

		// passengerList is static and rebuilt on every draw, so it always reflects the last chart
		// drawn.
		passengerList = new ArrayList<>();
		seatButtonIds = new ArrayList<>();

		int height = 0, width;

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display Size - In Pixels
		Display display = wm.getDefaultDisplay();

		// All sizes derive from the screen width, and height is set equal to it. Example width
		// 1080: wide side 270, short side 120, grid step 134, text (180 / 4 - 5) = 40, capped to
		// 39.
		width = display.getWidth();
		height = width;

		int xWidswitch = width / 4;
		int yHeightButton = height / 9;
		int xWidswitchLayout = width / 8 - 1;
		int textSize = (width / 6) / 4 - 5;
		if (textSize > 39) {
			textSize = 39;
		}

		// True when any seat has a deck flag of 0
		boolean hasLowerDeck = false;
		for (int deck : deckFlags) {
			if (deck == 0) {
				hasLowerDeck = true;
				break;
			}
		}

		for (int i = 0; i < seatLabels.length; i++) {
			Button myButton = new Button(this);

			// nRateRow is the seat's lowerBerthIds value and is passed to every styling call for
			// that seat.
			int nRateRow = lowerBerthIds[i];

			myButton.setPadding(-4, -4, -4, -4);
			RelativeLayout.LayoutParams switchParams;

			int colorFrom = Color.parseColor(settings.getEmptySeatColor());
			int colorTo = colorFrom;

			final GradientDrawable grad = new GradientDrawable(
					GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
					colorFrom, colorTo});

			// Skip unbooked type-3 seats unless the setting allows showing them.
			if (!((hideFlagsC[i] == 3) && (reservedPhoneFlags[i] == 0))
					|| !settings.getDisplayTableSeat().equals("0")) {

				// Three footprints: reservedSeatAddresses > 0 is wide (270x120 at width 1080),
				// doubleHeightFlags > 0 is tall (120x270), anything else is square (120x120).
				if (reservedSeatAddresses[i] > 0) {
					switchParams = new RelativeLayout.LayoutParams(
							xWidswitch, yHeightButton);
					// Columns and rows are 1-based and share one step in both directions. Example
					// step 134, column 3, row 2: left 2*134+10 = 278, top 1*134+10 = 144.
					switchParams.setMargins(
							(columnNumbers[i] - 1) * xWidswitchLayout + 10,
							(deckIndices[i] - 1) * xWidswitchLayout + 10, 0,
							0);
				} else {
					if (doubleHeightFlags[i] > 0) {
						switchParams = new RelativeLayout.LayoutParams(
								yHeightButton, xWidswitch);
						switchParams.setMargins(
								(columnNumbers[i] - 1) * xWidswitchLayout + 10,
								(deckIndices[i] - 1) * xWidswitchLayout + 10,
								0, 0);
					} else {
						switchParams = new RelativeLayout.LayoutParams(
								yHeightButton, yHeightButton);
						switchParams.setMargins(
								(columnNumbers[i] - 1) * xWidswitchLayout + 10,
								(deckIndices[i] - 1) * xWidswitchLayout + 10,
								0, 0);
					}
				}

				// The button id is the seat's array index.
				myButton.setId(i);
				myButton.setLayoutParams(switchParams);
				myButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				myButton.setTypeface(null, Typeface.BOLD);
				myButton.setText(seatLabels[i]);

				myButton.clearAnimation();

				// Only the first blocked key matching the seat's type code styles it, because of
				// the break at the end of the match.
				if (blockedSeatKeys != null && blockedSeatKeys.length > 0) {
					for (int j = 0; j < blockedSeatKeys.length; j++) {
						if (blockedSeatKeys[j].equals(seatTypeCodes[i])) {

							// Preference "1" highlights matching seats of this branch. Any other
							// value also requires preference "2" and fromCities[i] equal to
							// currentTravelDate.
							if (settings.getRadioPrefBookReport().equals("1")) {

								applyBlinkAnimation(nRateRow, myButton);

								if (otherBranchCount != 0) {
									if ((passengerAges[i] == otherBranchCount)
											&& (reservedPhoneFlags[i] == 1)) {
										// For type "3" seats, berth positions 0 to 3 pick style
										// codes 21 to 24. Any other position or type falls through
										// to styleBerthButton.
										if (seatTypeCodes[i].equals("3")
												&& berthPositions[i] == 0) {
											bindPrimarySeat("21", i, j, myButton, nRateRow);
											} else if (seatTypeCodes[i]
													.equals("3")
													&& berthPositions[i] == 1) {
											bindPrimarySeat("22", i, j, myButton, nRateRow);
											} else if (seatTypeCodes[i]
															.equals("3")
														&& berthPositions[i] == 2) {
											bindPrimarySeat("23", i, j, myButton, nRateRow);
											} else if (seatTypeCodes[i]
															.equals("3")
														&& berthPositions[i] == 3) {
											bindPrimarySeat("24", i, j, myButton, nRateRow);
										} else {
											styleBerthButton(j, seatFlags[i], myButton, nRateRow, i);
										}
									} else {

										// Seats belonging to another branch fall back to the
										// empty-seat color, with the stroke still taken from
										// nRateRow.
										colorFrom = Color
												.parseColor(settings
														.getEmptySeatColor());
										colorTo = colorFrom;
										grad.setColors(new int[]{colorFrom,
												colorTo});
										grad.setStroke(getDefaultSpan(nRateRow),
												getSeatColor(nRateRow));
										myButton.setBackgroundDrawable(grad);
										myButton.setTextColor(invertColor(colorFrom));
										myButton.setTag(colorFrom);

										try {
											// Clear the animation if this button is already tracked
											if (seatLayout.getChildCount() > 0) {
												boolean isFound = false;
												for (int loopCount = 0; loopCount < seatButtonIds
														.size(); loopCount++) {
													if (seatButtonIds
															.get(loopCount) == myButton
															.getId()) {
														isFound = true;
														break;
													}
												}
											if (isFound)
												myButton.clearAnimation();
											}
										} catch (Exception e) {
											//
										}
									}

								} else if (seatTypeCodes[i].equals("3")
										&& berthPositions[i] == 0) {
									bindPrimarySeat("21", i, j, myButton, nRateRow);
									} else if (seatTypeCodes[i].equals("3")
											&& berthPositions[i] == 1) {
									bindPrimarySeat("22", i, j, myButton, nRateRow);
									} else if (seatTypeCodes[i].equals("3")
													&& berthPositions[i] == 2) {
									bindPrimarySeat("23", i, j, myButton, nRateRow);
									} else if (seatTypeCodes[i].equals("3")
												&& berthPositions[i] == 3) {
									bindPrimarySeat("24", i, j, myButton, nRateRow);
								} else {
									styleBerthButton(j, seatFlags[i], myButton, nRateRow, i);
								}
							} else {
								applyBlinkAnimation(nRateRow, myButton);

								if (otherBranchCount == 0
										&& (settings
										.getRadioPrefBookReport()
										.equals("2") && fromCities[i]
										.equals(currentTravelDate))) {
									if (seatTypeCodes[i].equals("3")
											&& berthPositions[i] == 0) {
										bindPrimarySeat("21", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i].equals("3")
												&& berthPositions[i] == 1) {
										bindPrimarySeat("22", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i]
														.equals("3")
														&& berthPositions[i] == 2) {
										bindPrimarySeat("23", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i]
														.equals("3")
														&& berthPositions[i] == 3) {
										bindPrimarySeat("24", i, j, myButton, nRateRow);
									} else {
										styleBerthButton(j, seatFlags[i], myButton, nRateRow, i);
									}
								} else if ((passengerAges[i] == otherBranchCount)
										&& (reservedPhoneFlags[i] == 1)
										&& (settings
										.getRadioPrefBookReport()
										.equals("2") && fromCities[i]
										.equals(currentTravelDate))) {
									if (seatTypeCodes[i].equals("3")
											&& berthPositions[i] == 0) {
										bindPrimarySeat("21", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i].equals("3")
												&& berthPositions[i] == 1) {
										bindPrimarySeat("22", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i]
														.equals("3")
														&& berthPositions[i] == 2) {
										bindPrimarySeat("23", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i]
														.equals("3")
														&& berthPositions[i] == 3) {
										bindPrimarySeat("24", i, j, myButton, nRateRow);
									} else {
										styleBerthButton(j, seatFlags[i], myButton, nRateRow, i);
									}
								} else {

									colorFrom = Color.parseColor(settings
											.getEmptySeatColor());
									colorTo = colorFrom;
									grad.setColors(new int[]{colorFrom, colorTo});
									grad.setStroke(getDefaultSpan(nRateRow),
											getSeatColor(nRateRow));
									myButton.setBackgroundDrawable(grad);
									myButton.setTextColor(invertColor(colorFrom));
									myButton.setTag(colorFrom);

									try {
										// Clear the animation if this button is already tracked
										if (seatLayout.getChildCount() > 0) {
											boolean isFound = false;
											for (int loopCount = 0; loopCount < seatButtonIds
													.size(); loopCount++) {
												if (seatButtonIds
														.get(loopCount) == myButton
														.getId()) {
													isFound = true;
													break;
												}
											}

											if (isFound)
												myButton.clearAnimation();

										}
									} catch (Exception e) {
										//
									}
								}
							}
							break;
						}
					}
				}

				// With a branch filter, only seats whose passengerAges equals otherBranchCount are
				// counted and listed. Seat flags other than 0 or 1 are counted but get no list
				// entry.
				if (reservedPhoneFlags[i] == 1) {
					String passengerName;
					SeatBooking booking = new SeatBooking();
					if (otherBranchCount != 0) {
						if (passengerAges[i] == otherBranchCount) {
							if (passengerNames[i].length() > 0
									&& passengerNames[i].equalsIgnoreCase("F")
									&& seatFlags[i] == 0) {
								bookedCount++;
								passengerName = seatLabels[i] + "-F";
								myButton.setText(passengerName);

								booking.passengerName = passengerNames2[i];
								booking.bookingTypeName = bookingTypeNames[i];
								booking.seatTypeCode = seatTypeCodes[i];
								booking.statusFlag = "1";
								booking.seatLabel = seatLabels[i];
								booking.dropName = reservedDropNames[i];
								booking.routeText = fromCities[i] + " To " + reservedDropNames[i];
								booking.boardingPoint = boardingPoints[i];
								booking.boardingTime = boardingTimes[i];
								booking.dropPoint = dropPoints[i];
								booking.dropDetail = dropA[i];
								booking.bookingTypeLabel = bookingTypeNames[i];

								passengerList.add(booking);

							} else if ((passengerNames[i].length() > 0)
									&& (passengerNames[i]
									.equalsIgnoreCase("F"))
									&& (seatFlags[i] == 1)) {
								bookedCount++;
								passengerName = seatLabels[i] + "-F";
								myButton.setText(passengerName);

								booking.passengerName = passengerNames2[i];
								booking.bookingTypeName = bookingTypeNames[i];
								booking.seatTypeCode = seatTypeCodes[i];
								booking.statusFlag = "1";
								booking.seatLabel = seatLabels[i];
								booking.dropName = reservedDropNames[i];
								booking.routeText = fromCities[i] + " To " + reservedDropNames[i];
								booking.boardingPoint = boardingPoints[i];
								booking.boardingTime = boardingTimes[i];
								booking.dropPoint = dropPoints[i];
								booking.dropDetail = dropA[i];
								booking.bookingTypeLabel = bookingTypeNames[i];

								passengerList.add(booking);

							} else {
								if (seatFlags[i] == 0 || seatFlags[i] == 1) {
									bookedCount++;
									booking.passengerName = passengerNames2[i];
									booking.bookingTypeName = bookingTypeNames[i];
									booking.statusFlag = "1";
									booking.seatLabel = seatLabels[i];
									booking.dropName = reservedDropNames[i];
									booking.routeText = fromCities[i] + " To " + reservedDropNames[i];
									booking.boardingPoint = boardingPoints[i];
									booking.boardingTime = boardingTimes[i];
									booking.dropPoint = dropPoints[i];
									booking.dropDetail = dropA[i];
									booking.bookingTypeLabel = bookingTypeNames[i];
									passengerList.add(booking);
								} else {
									bookedCount++;
								}
							}

							// Append the seat label to the seat name list
							if (hideFlagsC[i] == 3) {
								// seatNameList starts as "  ,  ". bFirstIteration decides whether
								// a comma goes before the next label.
								if (!bFirstIteration) {
									seatNameList += "," + seatLabels[i];
								} else {
									seatNameList += seatLabels[i];
									bFirstIteration = false;
								}
							}
						}
					} else {
						// All branch booking
						if (otherBranchCount == 0) {
							if (passengerNames[i].length() > 0
									&& passengerNames[i].equalsIgnoreCase("F")
									&& seatFlags[i] == 0) {
								passengerName = seatLabels[i] + "-F";
								myButton.setText(passengerName);

								booking.passengerName = passengerNames2[i];
								booking.bookingTypeName = bookingTypeNames[i];
								booking.statusFlag = "1";
								booking.seatLabel = seatLabels[i];
								booking.dropName = reservedDropNames[i];
								booking.routeText = fromCities[i] + " To " + reservedDropNames[i];
								booking.boardingPoint = boardingPoints[i];
								booking.boardingTime = boardingTimes[i];
								booking.dropPoint = dropPoints[i];
								booking.dropDetail = dropA[i];
								booking.bookingTypeLabel = bookingTypeNames[i];

								passengerList.add(booking);

							} else if ((passengerNames[i].length() > 0)
									&& (passengerNames[i]
									.equalsIgnoreCase("F"))
									&& (seatFlags[i] == 1)) {
								passengerName = seatLabels[i] + "-F";
								myButton.setText(passengerName);

								booking.passengerName = passengerNames2[i];
								booking.bookingTypeName = bookingTypeNames[i];
								booking.statusFlag = "1";
								booking.seatLabel = seatLabels[i];
								booking.dropName = reservedDropNames[i];
								booking.routeText = fromCities[i] + " To " + reservedDropNames[i];
								booking.boardingPoint = boardingPoints[i];
								booking.boardingTime = boardingTimes[i];
								booking.dropPoint = dropPoints[i];
								booking.dropDetail = dropA[i];
								booking.bookingTypeLabel = bookingTypeNames[i];

								passengerList.add(booking);

							} else {
								if (seatFlags[i] == 0 || seatFlags[i] == 1) {
									booking.passengerName = passengerNames2[i];
									booking.bookingTypeName = bookingTypeNames[i];
									booking.statusFlag = "1";
									booking.seatLabel = seatLabels[i];
									booking.dropName = reservedDropNames[i];
									booking.routeText = fromCities[i] + " To " + reservedDropNames[i];
									booking.boardingPoint = boardingPoints[i];
									booking.boardingTime = boardingTimes[i];
									booking.dropPoint = dropPoints[i];
									booking.dropDetail = dropA[i];
									booking.bookingTypeLabel = bookingTypeNames[i];

									if (!seatTypeCodes[i].equals("9")) {
										passengerList.add(booking);
									}
								} else if (hideFlagsC[i] == 3) {
									booking.passengerName = passengerNames2[i];
									booking.bookingTypeName = bookingTypeNames[i];
									booking.statusFlag = "1";
									booking.seatLabel = seatLabels[i];
									booking.dropName = reservedDropNames[i];
									booking.routeText = fromCities[i] + " To " + reservedDropNames[i];
									booking.boardingPoint = boardingPoints[i];
									booking.boardingTime = boardingTimes[i];
									booking.dropPoint = dropPoints[i];
									booking.dropDetail = dropA[i];
									booking.bookingTypeLabel = bookingTypeNames[i];
									passengerList.add(booking);

									// Append the seat label to the seat name list
									if (bFirstIteration) {
										seatNameList += seatLabels[i];
										bFirstIteration = false;
									} else {
										seatNameList += "," + seatLabels[i];
									}
								}
							}
						}
					}
				}

				// Recomputed for every drawn seat, so only the value after the last seat counts.
				// bookedCount is not reset in this method and carries over from any earlier call.
				// Example: 40 flags and 12 booked gives totalSeats 28.
				availableCount = reservedPhoneFlags.length;
				totalSeats = availableCount - bookedCount;

				myButton.setOnClickListener(this);

				// Seats with flag 1 get no long click.
				if (seatFlags[i] != 1) {
					myButton.setOnLongClickListener(this);
				}

				// Checking duplicate seats or not
				boolean hasDup = false;
				// hasDup is set only when the duplicated seat starts from the current from city.
				for (String s : list) {
					if (seatLabels[i].equals(s)) {
						// Checking this is From city same or not
						if (fromCityIdCharts[i] == fromCityId) {
							hasDup = true;
						}
					}
				}

				// A seat whose label repeats and whose from city differs from the current one is
				// kept only if its passenger matches the first name collected for that label.
				// Otherwise the continue skips it: it is never added to seatLayout, seatButtons or
				// bookedSeatNames and gets no drag listener, though its booking entry and click
				// listeners were already set above.
				if (null != duplicateMap.get(seatLabels[i])) {
					if (!hasDup) {
						if (!passengerNames2[i]
								.equals(duplicateMap.get(seatLabels[i]).get(0))) {
							continue;
						}
					}
				}

				// These color overrides run after the blocked-seat styling and win over it. "MF"
				// is applied last.
				if (hideFlagsC[i] == 3 && passengerAges[i] <= 0) {
					colorFrom = Color.parseColor("#EAEAEA");
					colorTo = colorFrom;
					grad.setColors(new int[]{colorFrom, colorTo});
					grad.setStroke(getDefaultSpan(nRateRow),
							getSeatColor(nRateRow));
					myButton.setBackgroundDrawable(grad);
					myButton.setTextColor(invertColor(colorFrom));
					myButton.setTag(colorFrom);
				}

				if (passengerNames[i].equalsIgnoreCase("MF")) {
					colorFrom = Color.parseColor("#6e61a5");
					colorTo = colorFrom;
					grad.setColors(new int[]{colorFrom, colorTo});
					grad.setStroke(getDefaultSpan(nRateRow),
							getSeatColor(nRateRow));
					myButton.setBackgroundDrawable(grad);
					myButton.setTextColor(invertColor(colorFrom));
					myButton.setTag(colorFrom);
				}

				// Splits a female seat's background: the stored fill color everywhere, with the
				// half color drawn over the right side. The bitmap replaces the gradient, so the
				// seat's stroke is not drawn.
				if (!TextUtils
						.isEmpty(settings.getCdhFemaleSeatHalfColor())
						&& passengerNames[i].equalsIgnoreCase("F")
						&& ((otherBranchCount == passengerAges[i]) || (boardingPointSpinner
						.getSelectedItemPosition()) == 0)
						&& ((fromCityId == fromCityIdCharts[i]) || settings
						.getRadioPrefBookReport().equals(
								"1"))) {
					Bitmap myCDHBitmap = Bitmap.createBitmap(
							xWidswitch, yHeightButton,
							Bitmap.Config.ARGB_8888);
					Canvas mycanvas = new Canvas(myCDHBitmap);
					Paint mypaint = new Paint();

					// The cell's fill color is read back from the tag as an int, so every styling
					// path that runs before this block must store an Integer color there.
					mypaint.setShader(new LinearGradient(0, 0, 0, myCDHBitmap
							.getHeight() / 2.0f - 2, (int) myButton.getTag(),
							(int) myButton.getTag(), Shader.TileMode.MIRROR));
					mycanvas.drawPaint(mypaint);

					mypaint.setShader(new LinearGradient(0, 0, 0, myCDHBitmap
							.getHeight() / 2 - 2,
							Color.parseColor(settings
									.getCdhFemaleSeatHalfColor()), Color
							.parseColor(settings
									.getCdhFemaleSeatHalfColor()),
							Shader.TileMode.CLAMP));

					// The rectangle's bottom uses the width, not the height. With a 270x120 bitmap
					// it spans x 133 to 270 and y 0 to 133, so it is clipped at the bottom edge
					// and covers the whole right half.
					mycanvas.drawRect(myCDHBitmap.getWidth() / 2.0f - 2, 0,
							myCDHBitmap.getWidth(),
							myCDHBitmap.getWidth() / 2.0f - 2, mypaint);

					BitmapDrawable myBitmapDrawable = new BitmapDrawable(
							getResources(), myCDHBitmap);

					myButton.setBackground(myBitmapDrawable);
				}

				// The markers are appended after trimming, so the fare line added below sits after
				// "*" and "#".
				if (reservedSeatLabelsAlt[i] != null
						&& !reservedSeatLabelsAlt[i].equals("")
						&& reservedSeatLabelsAlt[i].length() > 0) {
					myButton.setText(myButton.getText().toString().trim() + "*");
				}

				// Mark a held seat with ( # )
				if (onHoldUnholdA[i] != 0 && onHoldUnholdA[i] > 0) {
					myButton.setText(myButton.getText().toString().trim() + "#");
				}

				// Show the seat fare on free seats when the setting is on
				if (reservedPhoneFlags[i] == 0
						&& settings.getShowRateOnSeat().equals("1")) {
					String fareText;
					// fareModes[0] decides the fare source for every seat. Example "A1*" + "\n" +
					// "450.0": the 0.8 size span runs from index 3 to the end, covering the
					// newline and the fare.
					if (fareModes[0] == 0) {
						if (settings.getOsDisplayTotalFareOnChart().equals(
								"1")) {
							fareText = myButton.getText().toString().trim() + "\n"
									+ fares[i];
							SpannableString ss = new SpannableString(fareText);
							RelativeSizeSpan rss = new RelativeSizeSpan(0.8f);
							ss.setSpan(rss, myButton.getText().toString()
									.trim().length(), fareText.length(), 0);
							myButton.setText(ss);
						} else {
							fareText = myButton.getText().toString().trim() + "\n"
									+ altSeatInfos.get(i).getBaseFare();
							SpannableString ss = new SpannableString(fareText);
							RelativeSizeSpan rss = new RelativeSizeSpan(0.8f);
							ss.setSpan(rss, myButton.getText().toString()
									.trim().length(), fareText.length(), 0);
							myButton.setText(ss);
						}
					} else {
						fareText = myButton.getText().toString().trim() + "\n"
								+ fares[i];
						SpannableString ss = new SpannableString(fareText);
						RelativeSizeSpan rss = new RelativeSizeSpan(0.8f);
						ss.setSpan(rss, myButton.getText().toString().trim()
								.length(), fareText.length(), 0);
						myButton.setText(ss);
					}
				}

				// Deck arrow above the first row, shown when any seat has a deck flag of 0
				final Button myButtonNew = new Button(this);
				myButtonNew
						.setBackgroundResource(android.R.color.transparent);

				if (deckIndices[i] == 1 && hasLowerDeck) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							yHeightButton, yHeightButton);
					params.leftMargin = (columnNumbers[i] - 1)
							* xWidswitchLayout + 10;
					params.topMargin = 0;
					params.rightMargin = 0;
					params.bottomMargin = 0;

					// A deck flag of 0 shows arr_ub; any other flag shows arr_lb.
					if (deckFlags[i] == 0) {
						int imageResource = R.drawable.arr_ub;
						myButtonNew.setBackgroundResource(imageResource);
						myButtonNew.setLayoutParams(params);
					} else {
						if (hasLowerDeck) {
							int imageResource = R.drawable.arr_lb;
							myButtonNew.setBackgroundResource(imageResource);
							myButtonNew.setLayoutParams(params);
						}
					}
				}

				if (hasLowerDeck) {
					seatLayout2.addView(myButtonNew);
					seatLayout2.setVisibility(View.VISIBLE);
				} else {
					seatLayout2.setVisibility(View.GONE);
				}

				final int seatPos = i;
				seatLayout.addView(myButton);
				myButton.setOnDragListener(new View.OnDragListener() {
					@Override
					public boolean onDrag(View v, DragEvent event) {
						final int action = event.getAction();
						switch (action) {
							case DragEvent.ACTION_DRAG_ENTERED:
								// Do Nothing
								break;
							case DragEvent.ACTION_DRAG_ENDED:
								// Do Nothing
								break;
							case DragEvent.ACTION_DRAG_EXITED:
								// Do Nothing
								break;
							case DragEvent.ACTION_DRAG_LOCATION:
								int translateY = Math.round(v.getY())
										+ Math.round(event.getY()) - dragOffsetY;
								// Scroll vertically if near top/bottom during drag
								if (translateY < 50) {
									scrollView.smoothScrollBy(0, -30);
								}
								if (translateY + 50 > 500) {
									scrollView.smoothScrollBy(0, 30);
								}
								break;
							case DragEvent.ACTION_DRAG_STARTED:
								// Do Nothing
								break;
							// A drop is accepted only on an unlocked seat, and selectedSeat must
							// already be set. The new match string is
							// "newLabel,seatDetail,seatNo".
							case DragEvent.ACTION_DROP:
								if (seatLocked[seatPos] == 0) {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											SeatArrangementActivity.this);
									builder.setMessage(
											"Are You Sure Want To Modify Seat No. "
													+ selectedSeat.seatNo + " To "
													+ seatLabels[seatPos] + " ?")
											.setCancelable(false)
											.setNegativeButton(
													"No",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int id) {
															dialog.cancel();
														}
													})
											.setPositiveButton(
													"Yes",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int id) {
															dialog.cancel();
															String newSeatMatch =
																	seatLabels[seatPos] + "," + selectedSeat.seatDetail + "," + selectedSeat.seatNo;
															moveSeat(selectedSeat.tripCode, newSeatMatch, String.valueOf(selectedSeat.firstValue), String.valueOf(selectedSeat.secondValue));
														}
													});
									AlertDialog alert = builder.create();
									alert.show();
								} else {
									Toast.makeText(SeatArrangementActivity.this,
											"You can't drop the seat here",
											Toast.LENGTH_LONG).show();
								}
								break;
						}
						// Returning true, including for ACTION_DRAG_STARTED, is what keeps this
						// view receiving the later location and drop events of the drag.
						return true;
					}
				});

				// seatButtons and bookedSeatNames must be initialised before this method runs.
				seatButtons.add(myButton);

				if (!TextUtils.isEmpty(passengerNames2[i])) {
					bookedSeatNames.add(passengerNames2[i]);
				}
			}
		}

		// Registered once, after every seat is drawn.
		baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When opened from the pickup or schedule screen, back restarts
				// NavigationDrawerActivity as a fresh task carrying the route ids; otherwise it
				// only finishes.
				if (getIntent().hasExtra("FromActivity")
						&& (fromActivity.equals("SetPickupActivity") || fromActivity
						.equals("BusScheduleActivity"))) {
					Intent intent = new Intent(SeatArrangementActivity.this,
							NavigationDrawerActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("COMPANY_ID", companyId);
					intent.putExtra("BRANCH_ID", branchId);
					intent.putExtra("BRANCHUSER_ID", branchUserId);
					intent.putExtra("FROMCITY_ID", fromCityId);
					intent.putExtra("TOCITY_ID", toCityId);
					intent.putExtra("FROMCITY_NAME", fromCityName);
					startActivity(intent);
				} else {
					finish();
				}
			}
		});
	}

}
