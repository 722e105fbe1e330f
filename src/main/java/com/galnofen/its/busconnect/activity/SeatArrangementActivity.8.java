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
import android.view.animation.AnimationUtils;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Public and static, so every instance shares it. renderSeats rebuilds it with one entry per
	 * reserved seat that records a booking.
	 */
	public static List<SeatBooking> chartBookings;
	private static final int redColor = Color.parseColor("#FF0000");
	final BaseActivity baseHelper = new BaseActivity();
	RelativeLayout seatLayout2;
	RelativeLayout seatLayout;
	SessionPrefs settings;
	boolean firstInRow;
	private int dragOffsetY;
	private NestedScrollView scrollView;
	ArrayList<Button> seatButtons;
	String currentTravelDate;
	String infoText;
	String selectedToCity;
	/**
	 * Per-seat arrays indexed by the same seat index as seatLabels. Entries read in renderSeats
	 * must not be null.
	 */
	private String[] bookingTypeNames, boardingTimes, boardingPoints, dropPoints, bookingStatus, pickupNames, dropNames,
			toCities, bookingRefs, passengerNames2, routeNames, branchNames, seatRemarks;
	private String fromCityName;
	/**
	 * Per-seat int arrays, except fareModes, of which only index 0 is read.
	 */
	private int[] lowerBerthIds, reservedSeatAddresses, columnNumbers,
			deckIndices, doubleHeightFlags, tallSeatFlags, reservedPhoneFlags,
			berthPositions, seatLocked, fromCityIdCharts,
			deckFlags, fareModes, passengerAges, reservedSeatIndexes;
	/**
	 * These are unboxed when compared with int literals, so a null entry throws.
	 */
	private Integer[] seatFlags, hideFlagsC;
	private String[] seatTypeCodes, seatLabels, blockedSeatKeys, fromCities, seatColors, seatGenderCodes;
	private int totalSeats;
	private int otherBranchCount;
	private int bookedCount, routeId, companyId, fromCityId, branchId, toCityId;
	private int availableCount;
	private List<Integer> seatButtonIds;
	List<String> bookedSeatNames;
	/**
	 * The starting text is kept in front of the first appended label.
	 */
	String seatNameList = "  ,  ";
	/**
	 * fares is indexed by seat and printed under the label when fares are shown.
	 */
	private double[] fares;
	private List<BookingResponse.BookingRecord> seatInfoList;

	private View rootView;

	Spinner boardingPointSpinner;
	String fromActivity;

	boolean allowFareChangeFlag;

	int arrangementStatusValue;

	int[] onHoldUnholdA;

	int branchUserId;

	SeatSelection selectedSeatInfo;

	RadioButton seatRadio;

	/**
	 * Builds one Button per entry of seatLabels from the parallel per-seat arrays, each read at
	 * index seat, so each array must be at least seatLabels.length long. chartBookings and
	 * seatButtonIds are replaced on each call. seatButtons, bookedSeatNames, bookedCount and
	 * seatNameList are only appended to here.
	 */
	public void renderSeats() {
		if (!hasSeatData()) {
			return;
		}
		final int spacingPx = 10;
		Map<String, Integer> seatCountMap = new HashMap<>();
		// Counts how often each label occurs. For labels [A1, A1, B2] this gives {A1=2, B2=1}, and
		// only A1 goes into highlightLabels.
		for (String label : seatLabels) {
			int previousCount = seatCountMap.containsKey(label) ? seatCountMap.get(label) : 0;
			seatCountMap.put(label, previousCount + 1);
		}
		// labels that appear on more than one seat
		List<String> highlightLabels = new ArrayList<>();
		for (Map.Entry<String, Integer> entry : seatCountMap.entrySet()) {
			String key = entry.getKey();
			int value = entry.getValue();
			if (value > 1) {
				highlightLabels.add(key);
			}
		}
		// Maps each repeated label to the passenger names of its entries, in seat order. Element 0
		// is the name of the first entry, which is the one later kept on screen. A label whose
		// entries have no names gets no entry here.
		HashMap<String, List<String>> seatDetailsMap = new HashMap<>();
		for (String searchString : highlightLabels) {
			List<String> matchingElements = new ArrayList<>();
			if (passengerNames2 != null && passengerNames2.length > 0) {
				for (int r = 0; r < passengerNames2.length; r++) {
					if (r < seatLabels.length && searchString.equals(seatLabels[r])) {
						matchingElements.add(passengerNames2[r]);
					}
				}
			}
			if (matchingElements.size() > 0) {
				seatDetailsMap.put(searchString, matchingElements);
			}
		}
		// Any deck flag of 1 turns on the arrow layer seatLayout2 for the whole chart.
		boolean hasActiveDecks = false;
		if (deckFlags != null && deckFlags.length > 0) {
			for (int deckFlag : deckFlags) {
				if (deckFlag == 1) {
					hasActiveDecks = true;
					break;
				}
			}
		}
		// chartBookings is static, so the list is shared by all instances and this call replaces
		// it.
		chartBookings = new ArrayList<>();
		seatButtonIds = new ArrayList<>();
		for (int seat = 0; seat < seatLabels.length; seat++) {
			Button dynamicButton = new Button(this);
			// All sizes derive from the screen width in pixels. At 1080px: horizontalGapPx 216,
			// buttonHeightPx 108, frameSizePx 119, and text size 1080/6=180, 180/4=45, 45-10=35.
			// At 720px: 144, 72, 79 and text 20.
			WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			int screenWidthPx = display.getWidth();
			int horizontalGapPx = screenWidthPx / 5;
			int buttonHeightPx = screenWidthPx / 10;
			int frameSizePx = (screenWidthPx / 9) - 1;
			int textSizeForButtonDefault = screenWidthPx / 6;
			int textSizeForButton = textSizeForButtonDefault / 4;
			int textSizeForButtonFinal = textSizeForButton - 10;
			dynamicButton.setPadding(-4, -4, -4, -4);
			// Caps the text size at 39px. At 1440px the computed value is 240/4-10=50, which is
			// capped to 39.
			if (textSizeForButtonFinal > 39)
				textSizeForButtonFinal = 39;
			int seatColorValue = Color.parseColor(settings.getEmptySeatColor());
			int[] colors = new int[]{seatColorValue, seatColorValue};
			int berthId = lowerBerthIds[seat];
			new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
			// These seats get no button and no booking, and they do not add to bookedCount. Button
			// ids come from the seat index, so the ids on screen then have gaps. hideFlagsC
			// entries are unboxed here and must not be null.
			if (hideFlagsC[seat] == 3 && reservedPhoneFlags[seat] == 0 && settings.getDisplayTableSeat().equals("0")) {
				continue;
			}
			int leftMarginPx;
			int topMarginPx;
			RelativeLayout.LayoutParams seatLayoutParams;
			// A double-height seat is horizontalGapPx wide, twice buttonHeightPx, and a tall seat
			// is that many pixels high. All seats share the same grid origin.
			if (doubleHeightFlags[seat] > 0) {
				seatLayoutParams = new RelativeLayout.LayoutParams(
						horizontalGapPx, buttonHeightPx);
				// columnNumbers and deckIndices are 1-based grid positions. Column 3 on a 1080px
				// screen gives (3-1)*119+10 = 248px.
				leftMarginPx = (columnNumbers[seat] - 1) * frameSizePx + spacingPx;
				topMarginPx = (deckIndices[seat] - 1) * frameSizePx + spacingPx;
				seatLayoutParams.setMargins(leftMarginPx, topMarginPx, 0, 0);
			} else {
				if (tallSeatFlags[seat] > 0) {
					seatLayoutParams = new RelativeLayout.LayoutParams(
							buttonHeightPx, horizontalGapPx);
					leftMarginPx = (columnNumbers[seat] - 1) * frameSizePx
							+ spacingPx;
					topMarginPx = (deckIndices[seat] - 1) * frameSizePx
							+ spacingPx;
					seatLayoutParams.setMargins(leftMarginPx, topMarginPx, 0, 0);
				} else {
					seatLayoutParams = new RelativeLayout.LayoutParams(
							buttonHeightPx, buttonHeightPx);
					leftMarginPx = (columnNumbers[seat] - 1) * frameSizePx
							+ spacingPx;
					topMarginPx = (deckIndices[seat] - 1) * frameSizePx
							+ spacingPx;
					seatLayoutParams.setMargins(leftMarginPx, topMarginPx, 0, 0);
				}
			}
			// The id is the seat's index into the parallel arrays. The clear-animation checks
			// compare seatButtonIds against this id.
			dynamicButton.setId(seat);
			dynamicButton.setLayoutParams(seatLayoutParams);
			dynamicButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					textSizeForButtonFinal);
			dynamicButton.setTypeface(null, Typeface.BOLD);
			dynamicButton.setText(seatLabels[seat]);
			dynamicButton.clearAnimation();
			// colour the seat from the first matching blocked-seat key; a berth key match keeps searching
			int idx = 0;
			searchLoop:
			while (idx < blockedSeatKeys.length) {
				if (blockedSeatKeys[idx].equals(seatTypeCodes[seat])) {
					// The mode string decides the branch. With "1", any seat passes when
					// otherBranchCount is 0, and when it is not 0 only seats whose passengerAges
					// equals it and whose reservedPhoneFlags is 1 pass. With any other value a
					// seat also needs mode "2" and fromCities[seat] equal to currentTravelDate.
					// Every other seat gets the empty-seat colour.
					String modeString = settings.getRadioPrefBookReport();
					boolean isMode1 = modeString.equals("1");
					// This runs on every key match, before any colour branch. For a type "3" seat
					// whose berth key is present, the outer loop keeps going, so a later duplicate
					// key would call it again.
					applyBlinkAnimation(berthId, dynamicButton);
					if (isMode1) {
						if (otherBranchCount == 0) {
							// For type "3" seats, berthPositions 0, 1, 2 and 3 pick keys "21",
							// "22", "23" and "24". When the picked key is in the list, that key's
							// colour is used instead of the one at idx. Positions outside 0 to 3
							// fall through to the plain branch.
							if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 0) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("21")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertSeatColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									// This plain break leaves only the inner for loop, not
									// searchLoop. It is the case the existing note about continued
									// searching refers to.
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("21")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertSeatColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 1) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("22")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertSeatColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("22")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertSeatColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 2) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("23")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertSeatColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("23")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertSeatColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 3) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("24")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertSeatColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("24")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertSeatColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertSeatColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							}
						} else if (passengerAges[seat] == otherBranchCount) {
							if (reservedPhoneFlags[seat] == 1) {
								if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 0) {
									List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
									if (!blockedSeatKeyList.contains("21")) {
										int colorA = Color.parseColor(seatColors[idx]);
										int[] colorsB = new int[]{colorA, colorA};
										GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
										drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableA);
										dynamicButton.setTextColor(invertSeatColor(colorA));
										dynamicButton.setTag(colorA);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break searchLoop;
									} else {
										for (int i = 0; i < blockedSeatKeyList.size(); i++) {
											if (blockedSeatKeyList.get(i).equals("21")) {
												int colorB = Color.parseColor(seatColors[i]);
												int[] colorsC = new int[]{colorB, colorB};
												GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
												drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
												dynamicButton.setBackgroundDrawable(drawableB);
												dynamicButton.setTextColor(invertSeatColor(colorB));
												dynamicButton.setTag(colorB);
												if (seatFlags[seat] == 1) {
													try {
														dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
													} catch (Exception e) {
														// blinking is optional
													}
													seatButtonIds.add(seat);
												}
												break;
											}
										}
									}
								} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 1) {
									List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
									if (!blockedSeatKeyList.contains("22")) {
										int colorA = Color.parseColor(seatColors[idx]);
										int[] colorsB = new int[]{colorA, colorA};
										GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
										drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableA);
										dynamicButton.setTextColor(invertSeatColor(colorA));
										dynamicButton.setTag(colorA);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break searchLoop;
									} else {
										for (int i = 0; i < blockedSeatKeyList.size(); i++) {
											if (blockedSeatKeyList.get(i).equals("22")) {
												int colorB = Color.parseColor(seatColors[i]);
												int[] colorsC = new int[]{colorB, colorB};
												GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
												drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
												dynamicButton.setBackgroundDrawable(drawableB);
												dynamicButton.setTextColor(invertSeatColor(colorB));
												dynamicButton.setTag(colorB);
												if (seatFlags[seat] == 1) {
													try {
														dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
													} catch (Exception e) {
														// blinking is optional
													}
													seatButtonIds.add(seat);
												}
												break;
											}
										}
									}
								} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 2) {
									List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
									if (!blockedSeatKeyList.contains("23")) {
										int colorA = Color.parseColor(seatColors[idx]);
										int[] colorsB = new int[]{colorA, colorA};
										GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
										drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableA);
										dynamicButton.setTextColor(invertSeatColor(colorA));
										dynamicButton.setTag(colorA);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break searchLoop;
									} else {
										for (int i = 0; i < blockedSeatKeyList.size(); i++) {
											if (blockedSeatKeyList.get(i).equals("23")) {
												int colorB = Color.parseColor(seatColors[i]);
												int[] colorsC = new int[]{colorB, colorB};
												GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
												drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
												dynamicButton.setBackgroundDrawable(drawableB);
												dynamicButton.setTextColor(invertSeatColor(colorB));
												dynamicButton.setTag(colorB);
												if (seatFlags[seat] == 1) {
													try {
														dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
													} catch (Exception e) {
														// blinking is optional
													}
													seatButtonIds.add(seat);
												}
												break;
											}
										}
									}
								} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 3) {
									List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
									if (!blockedSeatKeyList.contains("24")) {
										int colorA = Color.parseColor(seatColors[idx]);
										int[] colorsB = new int[]{colorA, colorA};
										GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
										drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableA);
										dynamicButton.setTextColor(invertSeatColor(colorA));
										dynamicButton.setTag(colorA);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break searchLoop;
									} else {
										for (int i = 0; i < blockedSeatKeyList.size(); i++) {
											if (blockedSeatKeyList.get(i).equals("24")) {
												int colorB = Color.parseColor(seatColors[i]);
												int[] colorsC = new int[]{colorB, colorB};
												GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
												drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
												dynamicButton.setBackgroundDrawable(drawableB);
												dynamicButton.setTextColor(invertSeatColor(colorB));
												dynamicButton.setTag(colorB);
												if (seatFlags[seat] == 1) {
													try {
														dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
													} catch (Exception e) {
														// blinking is optional
													}
													seatButtonIds.add(seat);
												}
												break;
											}
										}
									}
								} else {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertSeatColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								}
							} else {
								// A seat that matched a key but fails the branch conditions is
								// painted with the empty-seat colour, and any blink on it is
								// cleared. The lookup only runs once seatLayout already has
								// children.
								int colorA = Color.parseColor(settings.getEmptySeatColor());
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertSeatColor(colorA));
								dynamicButton.setTag(colorA);
								try {
									if (seatLayout.getChildCount() > 0) {
										for (int i = 0; i < seatButtonIds.size(); i++) {
											if (seatButtonIds.get(i) == dynamicButton.getId()) {
												dynamicButton.clearAnimation();
												break;
											}
										}
									}
								} catch (Exception e) {
									// nothing to clear
								}
								break searchLoop;
							}
						} else {
							int colorA = Color.parseColor(settings.getEmptySeatColor());
							int[] colorsB = new int[]{colorA, colorA};
							GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
							drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
							dynamicButton.setBackgroundDrawable(drawableA);
							dynamicButton.setTextColor(invertSeatColor(colorA));
							dynamicButton.setTag(colorA);
							try {
								if (seatLayout.getChildCount() > 0) {
									for (int i = 0; i < seatButtonIds.size(); i++) {
										if (seatButtonIds.get(i) == dynamicButton.getId()) {
											dynamicButton.clearAnimation();
											break;
										}
									}
								}
							} catch (Exception e) {
								// nothing to clear
							}
							break searchLoop;
						}
					} else if (otherBranchCount == 0
							&& settings.getRadioPrefBookReport().equals("2")
							&& fromCities[seat].equals(currentTravelDate)) {
						// Reached when the mode is not "1", otherBranchCount is 0, the mode is "2"
						// and fromCities[seat] equals currentTravelDate. If any of these fails,
						// control goes to the passengerAges test below, which with
						// otherBranchCount 0 matches seats whose passengerAges is 0.
						if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 0) {
							List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
							if (!blockedSeatKeyList.contains("21")) {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertSeatColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							} else {
								for (int i = 0; i < blockedSeatKeyList.size(); i++) {
									if (blockedSeatKeyList.get(i).equals("21")) {
										int colorB = Color.parseColor(seatColors[i]);
										int[] colorsC = new int[]{colorB, colorB};
										GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
										drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableB);
										dynamicButton.setTextColor(invertSeatColor(colorB));
										dynamicButton.setTag(colorB);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break;
									}
								}
							}
						} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 1) {
							List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
							if (!blockedSeatKeyList.contains("22")) {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertSeatColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							} else {
								for (int i = 0; i < blockedSeatKeyList.size(); i++) {
									if (blockedSeatKeyList.get(i).equals("22")) {
										int colorB = Color.parseColor(seatColors[i]);
										int[] colorsC = new int[]{colorB, colorB};
										GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
										drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableB);
										dynamicButton.setTextColor(invertSeatColor(colorB));
										dynamicButton.setTag(colorB);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break;
									}
								}
							}
						} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 2) {
							List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
							if (!blockedSeatKeyList.contains("23")) {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertSeatColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							} else {
								for (int i = 0; i < blockedSeatKeyList.size(); i++) {
									if (blockedSeatKeyList.get(i).equals("23")) {
										int colorB = Color.parseColor(seatColors[i]);
										int[] colorsC = new int[]{colorB, colorB};
										GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
										drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableB);
										dynamicButton.setTextColor(invertSeatColor(colorB));
										dynamicButton.setTag(colorB);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break;
									}
								}
							}
						} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 3) {
							List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
							if (!blockedSeatKeyList.contains("24")) {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertSeatColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							} else {
								for (int i = 0; i < blockedSeatKeyList.size(); i++) {
									if (blockedSeatKeyList.get(i).equals("24")) {
										int colorB = Color.parseColor(seatColors[i]);
										int[] colorsC = new int[]{colorB, colorB};
										GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
										drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableB);
										dynamicButton.setTextColor(invertSeatColor(colorB));
										dynamicButton.setTag(colorB);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break;
									}
								}
							}
						} else {
							int colorA = Color.parseColor(seatColors[idx]);
							int[] colorsB = new int[]{colorA, colorA};
							GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
							drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
							dynamicButton.setBackgroundDrawable(drawableA);
							dynamicButton.setTextColor(invertSeatColor(colorA));
							dynamicButton.setTag(colorA);
							if (seatFlags[seat] == 1) {
								try {
									dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
								} catch (Exception e) {
									// blinking is optional
								}
								seatButtonIds.add(seat);
							}
							break searchLoop;
						}
					} else if (passengerAges[seat] == otherBranchCount) {
						if (reservedPhoneFlags[seat] == 1
								&& settings.getRadioPrefBookReport().equals("2")
								&& fromCities[seat].equals(currentTravelDate)) {
							if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 0) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("21")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertSeatColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("21")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertSeatColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 1) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("22")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertSeatColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("22")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertSeatColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 2) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("23")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertSeatColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("23")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertSeatColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 3) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("24")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertSeatColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("24")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertSeatColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertSeatColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							}
						} else {
							int colorA = Color.parseColor(settings.getEmptySeatColor());
							int[] colorsB = new int[]{colorA, colorA};
							GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
							drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
							dynamicButton.setBackgroundDrawable(drawableA);
							dynamicButton.setTextColor(invertSeatColor(colorA));
							dynamicButton.setTag(colorA);
							try {
								if (seatLayout.getChildCount() > 0) {
									for (int i = 0; i < seatButtonIds.size(); i++) {
										if (seatButtonIds.get(i) == dynamicButton.getId()) {
											dynamicButton.clearAnimation();
											break;
										}
									}
								}
							} catch (Exception e) {
								// nothing to clear
							}
							break searchLoop;
						}
					} else {
						int colorA = Color.parseColor(settings.getEmptySeatColor());
						int[] colorsB = new int[]{colorA, colorA};
						GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
						drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
						dynamicButton.setBackgroundDrawable(drawableA);
						dynamicButton.setTextColor(invertSeatColor(colorA));
						dynamicButton.setTag(colorA);
						try {
							if (seatLayout.getChildCount() > 0) {
								for (int i = 0; i < seatButtonIds.size(); i++) {
									if (seatButtonIds.get(i) == dynamicButton.getId()) {
										dynamicButton.clearAnimation();
										break;
									}
								}
							}
						} catch (Exception e) {
							// nothing to clear
						}
						break searchLoop;
					}
				}
				idx++;
			}
			// Booking records come only from seats with reservedPhoneFlags 1. Gender codes are
			// compared ignoring case, so "f" counts as "F", and an entry must not be null.
			if (reservedPhoneFlags[seat] == 1) {
				SeatBooking booking = new SeatBooking();
				// In this branch bookedCount never changes. It only grows when otherBranchCount is
				// not 0.
				if (otherBranchCount == 0) {
					if (seatGenderCodes[seat].equalsIgnoreCase("F") && seatFlags[seat] == 0) {
						dynamicButton.setText(seatLabels[seat] + "-F");
						booking.passengerName = passengerNames2[seat];
						booking.bookingRef = bookingRefs[seat];
						booking.selectedFlag = "1";
						booking.seatNo = seatLabels[seat];
						booking.toCity = toCities[seat];
						booking.route = fromCities[seat] + " To " + toCities[seat];
						booking.boardingPoint = boardingPoints[seat];
						booking.boardingTime = boardingTimes[seat];
						booking.pickupName = pickupNames[seat];
						booking.dropName = dropNames[seat];
						booking.ticketRef = bookingRefs[seat];
						chartBookings.add(booking);
					} else if (seatGenderCodes[seat].length() <= 0 || !seatGenderCodes[seat].equalsIgnoreCase("F")
							|| seatFlags[seat] != 1) {
						// seatFlags other than 0 and 1 record a booking only when hideFlagsC is 3.
						// That seat's label is then appended to seatNameList.
						if (seatFlags[seat] != 0 && seatFlags[seat] != 1) {
							if (hideFlagsC[seat] == 3) {
								booking.passengerName = passengerNames2[seat];
								booking.bookingRef = bookingRefs[seat];
								booking.selectedFlag = "1";
								booking.seatNo = seatLabels[seat];
								booking.toCity = toCities[seat];
								booking.route = fromCities[seat] + " To " + toCities[seat];
								booking.boardingPoint = boardingPoints[seat];
								booking.boardingTime = boardingTimes[seat];
								booking.pickupName = pickupNames[seat];
								booking.dropName = dropNames[seat];
								booking.ticketRef = bookingRefs[seat];
								chartBookings.add(booking);
								// firstInRow must be true before the first append so that no
								// leading comma is added. With labels A1 and B2 the list becomes "
								// ,  A1,B2".
								if (firstInRow) {
									seatNameList = seatNameList + seatLabels[seat];
									firstInRow = false;
								} else {
									seatNameList = seatNameList + "," + seatLabels[seat];
								}
							}
						} else {
							booking.passengerName = passengerNames2[seat];
							booking.bookingRef = bookingRefs[seat];
							booking.selectedFlag = "1";
							booking.seatNo = seatLabels[seat];
							booking.toCity = toCities[seat];
							booking.route = fromCities[seat] + " To " + toCities[seat];
							booking.boardingPoint = boardingPoints[seat];
							booking.boardingTime = boardingTimes[seat];
							booking.pickupName = pickupNames[seat];
							booking.dropName = dropNames[seat];
							booking.ticketRef = bookingRefs[seat];
							// Type "9" seats fill a booking but never add it.
							if (!seatTypeCodes[seat].equals("9")) {
								chartBookings.add(booking);
							}
						}
					} else {
						dynamicButton.setText(seatLabels[seat] + "-F");
						booking.passengerName = passengerNames2[seat];
						booking.bookingRef = bookingRefs[seat];
						booking.selectedFlag = "1";
						booking.seatNo = seatLabels[seat];
						booking.toCity = toCities[seat];
						booking.route = fromCities[seat] + " To " + toCities[seat];
						booking.boardingPoint = boardingPoints[seat];
						booking.boardingTime = boardingTimes[seat];
						booking.pickupName = pickupNames[seat];
						booking.dropName = dropNames[seat];
						booking.ticketRef = bookingRefs[seat];
						chartBookings.add(booking);
					}
				} else if (passengerAges[seat] == otherBranchCount) {
					// Both "F" branches set seatTypeCode and add "-F" to the label. The seatFlags
					// value other than 0 or 1 only counts the seat as booked.
					if (seatGenderCodes[seat].length() > 0 && seatGenderCodes[seat].equalsIgnoreCase("F") && seatFlags[seat] == 0) {
						bookedCount++;
						dynamicButton.setText(seatLabels[seat] + "-F");
						booking.passengerName = passengerNames2[seat];
						booking.bookingRef = bookingRefs[seat];
						booking.seatTypeCode = seatTypeCodes[seat];
						booking.selectedFlag = "1";
						booking.seatNo = seatLabels[seat];
						booking.toCity = toCities[seat];
						booking.route = fromCities[seat] + " To " + toCities[seat];
						booking.boardingPoint = boardingPoints[seat];
						booking.boardingTime = boardingTimes[seat];
						booking.pickupName = pickupNames[seat];
						booking.dropName = dropNames[seat];
						booking.ticketRef = bookingRefs[seat];
						chartBookings.add(booking);
					} else if (seatGenderCodes[seat].length() > 0 && seatGenderCodes[seat].equalsIgnoreCase("F") && seatFlags[seat] == 1) {
						bookedCount++;
						dynamicButton.setText(seatLabels[seat] + "-F");
						booking.passengerName = passengerNames2[seat];
						booking.bookingRef = bookingRefs[seat];
						booking.seatTypeCode = seatTypeCodes[seat];
						booking.selectedFlag = "1";
						booking.seatNo = seatLabels[seat];
						booking.toCity = toCities[seat];
						booking.route = fromCities[seat] + " To " + toCities[seat];
						booking.boardingPoint = boardingPoints[seat];
						booking.boardingTime = boardingTimes[seat];
						booking.pickupName = pickupNames[seat];
						booking.dropName = dropNames[seat];
						booking.ticketRef = bookingRefs[seat];
						chartBookings.add(booking);
					} else if (seatFlags[seat] != 0 && seatFlags[seat] != 1) {
						bookedCount++;
					} else {
						bookedCount++;
						booking.passengerName = passengerNames2[seat];
						booking.bookingRef = bookingRefs[seat];
						booking.selectedFlag = "1";
						booking.seatNo = seatLabels[seat];
						booking.toCity = toCities[seat];
						booking.route = fromCities[seat] + " To " + toCities[seat];
						booking.boardingPoint = boardingPoints[seat];
						booking.boardingTime = boardingTimes[seat];
						booking.pickupName = pickupNames[seat];
						booking.dropName = dropNames[seat];
						booking.ticketRef = bookingRefs[seat];
						chartBookings.add(booking);
					}
					// In this branch any seat with hideFlagsC 3 is appended, whatever its
					// seatFlags.
					if (hideFlagsC[seat] == 3) {
						if (!firstInRow) {
							seatNameList = seatNameList + "," + seatLabels[seat];
						} else {
							seatNameList = seatNameList + seatLabels[seat];
							firstInRow = false;
						}
					}
				}
			}
			// These two are rewritten on every pass, and the last pass leaves the final figures.
			// With 40 entries in reservedPhoneFlags and 12 counted bookings, availableCount is 28.
			totalSeats = reservedPhoneFlags.length;
			availableCount = totalSeats - bookedCount;
			dynamicButton.setOnClickListener(this);
			// Seats with seatFlags 1 get no long-click listener.
			if (seatFlags[seat] != 1) {
				dynamicButton.setOnLongClickListener(this);
			}
			boolean sameCityDuplicate = false;
			for (String label : highlightLabels) {
				if (seatLabels[seat].equals(label) && fromCityIdCharts[seat] == fromCityId) {
					sameCityDuplicate = true;
				}
			}
			// of a repeated seat label only the first entry is shown
			if (seatDetailsMap.get(seatLabels[seat]) != null && !sameCityDuplicate
					&& !passengerNames2[seat].equals(seatDetailsMap.get(seatLabels[seat]).get(0))) {
				// This also skips the markers, fare text and drag listener for this entry.
				continue;
			}
			// Fixed grey for hideFlagsC 3 seats with no positive passengerAges. It overrides the
			// colour chosen above, and "MF" below overrides it in turn.
			if (hideFlagsC[seat] == 3 && passengerAges[seat] <= 0) {
				int colorA = Color.parseColor("#EAEAEA");
				int[] colorsB = new int[]{colorA, colorA};
				GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
				drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
				dynamicButton.setBackgroundDrawable(drawableA);
				dynamicButton.setTextColor(invertSeatColor(colorA));
				dynamicButton.setTag(colorA);
			}
			if (seatGenderCodes[seat].equalsIgnoreCase("MF")) {
				int colorA = Color.parseColor("#6e61a5");
				int[] colorsB = new int[]{colorA, colorA};
				GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
				drawableA.setStroke(getDefaultSeatType(berthId), pickSeatColor(berthId));
				dynamicButton.setBackgroundDrawable(drawableA);
				dynamicButton.setTextColor(invertSeatColor(colorA));
				dynamicButton.setTag(colorA);
			}
			// draws a coloured corner over the seat colour for seats marked "F"
			if (!TextUtils.isEmpty(settings.getFemaleSeatColor()) && seatGenderCodes[seat].equalsIgnoreCase("F")
					&& (otherBranchCount == passengerAges[seat] || boardingPointSpinner.getSelectedItemPosition() == 0)
					&& (fromCityId == fromCityIdCharts[seat] || settings.getRadioPrefBookReport().equals("1"))) {
				// The bitmap is always horizontalGapPx by buttonHeightPx, whatever the seat's own
				// size, and BitmapDrawable stretches it to the button. Both gradients use the same
				// colour at each end, so each paints a solid fill and the tile mode has no visible
				// effect.
				Bitmap bitmap = Bitmap.createBitmap(horizontalGapPx, buttonHeightPx, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				Paint paint = new Paint();
				// This reads the tag that the colouring step set as an Integer. Only the colour
				// branches, the grey override and the "MF" override set it, so the seat must have
				// gone through one of them.
				paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, bitmap.getHeight() / 2.0F - 2.0F,
						(Integer) dynamicButton.getTag(), (Integer) dynamicButton.getTag(),
						Shader.TileMode.MIRROR));
				canvas.drawPaint(paint);
				paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, bitmap.getHeight() / 2.0F - 2.0F,
						Color.parseColor(settings.getFemaleSeatColor()), Color.parseColor(settings.getFemaleSeatColor()),
						Shader.TileMode.CLAMP));
				// The bottom edge is computed from the width. On a 1080px-wide screen the bitmap
				// is 216×108 and the rect spans x 106 to 216 and y 0 to 106.
				canvas.drawRect(bitmap.getWidth() / 2.0F - 2.0F, 0.0F, bitmap.getWidth(),
						bitmap.getWidth() / 2.0F - 2.0F, paint);
				dynamicButton.setBackground(new BitmapDrawable(getResources(), bitmap));
			}
			// Markers go after any "-F" suffix in this order, so a seat can read "A1-F*#". Only
			// positive hold flags add "#".
			String[] remarks = this.seatRemarks;
			if (remarks[seat] != null && !remarks[seat].equals("") && remarks[seat].length() > 0) {
				dynamicButton.setText(dynamicButton.getText().toString().trim() + "*");
			}
			int[] holdFlags = this.onHoldUnholdA;
			if (holdFlags[seat] != 0 && holdFlags[seat] > 0) {
				dynamicButton.setText(dynamicButton.getText().toString().trim() + "#");
			}
			// Only unreserved seats show a fare, and only index 0 of fareModes is read. The
			// seatInfoList path needs that list to be index-aligned with the seats.
			if (reservedPhoneFlags[seat] == 0 && settings.getShowFareOnSeat().equals("1")) {
				String fareText;
				if (fareModes[0] == 0) {
					if (settings.getFareSource().equals("1")) {
						// The double is printed with Java's default formatting, so 450 shows as
						// "450.0".
						fareText = dynamicButton.getText().toString().trim() + "\n" + fares[seat];
					} else {
						fareText = dynamicButton.getText().toString().trim() + "\n" + seatInfoList.get(seat).getFare();
					}
				} else {
					fareText = dynamicButton.getText().toString().trim() + "\n" + fares[seat];
				}
				SpannableString fareSpannable = new SpannableString(fareText);
				RelativeSizeSpan fareSizeSpan = new RelativeSizeSpan(0.8F);
				// The 0.8 size starts at the newline, just after the trimmed label. For
				// "A1\n450.0" it covers characters 2 to 8.
				fareSpannable.setSpan(fareSizeSpan, dynamicButton.getText().toString().trim().length(), fareText.length(), 0);
				dynamicButton.setText(fareSpannable);
			}
			// One arrow view is created for every seat. Only seats in deck index 1 get a drawable
			// and layout params when decks are active; the rest stay transparent with no params.
			Button arrowButton = new Button(getApplicationContext());
			arrowButton.setBackgroundResource(android.R.color.transparent);
			if (deckIndices[seat] == 1 && hasActiveDecks) {
				RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(buttonHeightPx, buttonHeightPx);
				arrowParams.leftMargin = (columnNumbers[seat] - 1) * frameSizePx + spacingPx;
				arrowParams.topMargin = 0;
				arrowParams.rightMargin = 0;
				arrowParams.bottomMargin = 0;
				// A deck flag of 0 picks arr_ub and any other value picks arr_lb. The inner
				// hasActiveDecks check is always true at this point.
				if (deckFlags[seat] == 0) {
					arrowButton.setBackgroundResource(R.drawable.arr_ub);
					arrowButton.setLayoutParams(arrowParams);
				} else if (hasActiveDecks) {
					arrowButton.setBackgroundResource(R.drawable.arr_lb);
					arrowButton.setLayoutParams(arrowParams);
				}
			}
			// While decks are active, every seat adds its arrow view to seatLayout2, transparent
			// ones included.
			if (hasActiveDecks) {
				seatLayout2.addView(arrowButton);
				seatLayout2.setVisibility(View.VISIBLE);
			} else {
				seatLayout2.setVisibility(View.GONE);
			}
			seatLayout.addView(dynamicButton);
			final int seatIndex = seat;
			// Each seat button accepts drops. Dropping onto a seat with seatLocked 0 asks before
			// moving the booking in selectedSeatInfo there. Any other seatLocked value shows a
			// toast instead.
			dynamicButton.setOnDragListener(new View.OnDragListener() {
				@Override
				public boolean onDrag(View view, DragEvent event) {
					int action = event.getAction();
					if (action != DragEvent.ACTION_DRAG_LOCATION) {
						if (action == DragEvent.ACTION_DROP) {
							if (SeatArrangementActivity.this.seatLocked[seatIndex] == 0) {
								AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(SeatArrangementActivity.this);
								// selectedSeatInfo must already be set when a drop happens. It is
								// read as soon as the dialog is built.
								confirmBuilder.setMessage("Are You Sure Want To Modify Seat No. "
										+ SeatArrangementActivity.this.selectedSeatInfo.seatNo + " To "
										+ SeatArrangementActivity.this.seatLabels[seatIndex] + " ?").setCancelable(false)
										.setNegativeButton("No", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.cancel();
											}
										}).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.cancel();
												// The change string is target label, seatInfo and
												// old seat number, joined by commas, for example
												// "B4,<seatInfo>,A1".
												String seatChange = SeatArrangementActivity.this.seatLabels[seatIndex] + ","
														+ SeatArrangementActivity.this.selectedSeatInfo.seatInfo + ","
														+ SeatArrangementActivity.this.selectedSeatInfo.seatNo;
												SeatArrangementActivity activity = SeatArrangementActivity.this;
												activity.changeSeatNumber(activity.selectedSeatInfo.pnr, seatChange,
														String.valueOf(SeatArrangementActivity.this.selectedSeatInfo.routeId),
														String.valueOf(SeatArrangementActivity.this.selectedSeatInfo.tripId));
											}
										});
								confirmBuilder.create().show();
							} else {
								Toast.makeText(SeatArrangementActivity.this, "You can't drop the seat here", Toast.LENGTH_LONG)
										.show();
							}
						}
					} else {
						// scroll while a dragged seat is near the top or bottom
						int dragY = Math.round(view.getY()) + Math.round(event.getY())
								- SeatArrangementActivity.this.dragOffsetY;
						// The thresholds are fixed pixels, not scaled to the screen. Above 50 and
						// below 450 the view does not scroll, and each event outside that band
						// moves it by 30px.
						if (dragY < 50) {
							SeatArrangementActivity.this.scrollView.smoothScrollBy(0, -30);
						}
						if (dragY + 50 > 500) {
							SeatArrangementActivity.this.scrollView.smoothScrollBy(0, 30);
						}
					}
					// Returning true for every action, ACTION_DRAG_STARTED included, keeps this
					// view receiving the rest of the drag events.
					return true;
				}
			});
			// Only buttons that reach this point are kept, so seatButtons and bookedSeatNames can
			// be shorter than seatLabels. Empty or null names are not added.
			seatButtons.add(dynamicButton);
			if (!TextUtils.isEmpty(passengerNames2[seat])) {
				bookedSeatNames.add(passengerNames2[seat]);
			}
		}
		// This is set once, after all seats are built.
		baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// fromActivity is only read when the intent carries the "FromActivity" extra.
				if (SeatArrangementActivity.this.getIntent().hasExtra("FromActivity")
						&& (SeatArrangementActivity.this.fromActivity.equals("SetPickupActivity")
						|| SeatArrangementActivity.this.fromActivity.equals("BusScheduleActivity"))) {
					Intent intent = new Intent(SeatArrangementActivity.this, NavigationDrawerActivity.class);
					// NEW_TASK together with CLEAR_TASK empties the task before
					// NavigationDrawerActivity starts, so back from there does not return here.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("COMPANY_ID", SeatArrangementActivity.this.companyId);
					intent.putExtra("BRANCH_ID", SeatArrangementActivity.this.branchId);
					intent.putExtra("BRANCHUSER_ID", SeatArrangementActivity.this.branchUserId);
					intent.putExtra("FROMCITY_ID", SeatArrangementActivity.this.fromCityId);
					intent.putExtra("TOCITY_ID", SeatArrangementActivity.this.toCityId);
					intent.putExtra("FROMCITY_NAME", SeatArrangementActivity.this.fromCityName);
					SeatArrangementActivity.this.startActivity(intent);
				} else {
					SeatArrangementActivity.this.finish();
				}
			}
		});
	}

}
