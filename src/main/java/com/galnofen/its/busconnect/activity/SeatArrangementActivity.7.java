package com.galnofen.its.busconnect.activity;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.session.SessionPrefs;

/**
 * Draws a bus seat map as absolutely positioned buttons inside seatBottomLayout. Seat data is held
 * in parallel arrays indexed by seat position, and dragging a seat onto another one asks to move
 * the booking there. Every per-seat array read in drawSeatMap must have at least
 * altSeatLabels.length entries.
 */
public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener,
        View.OnLongClickListener {
    /**
     * Static, so it is shared by every instance of this activity. drawSeatMap replaces it with a
     * new list on each call that gets past the data check.
     */
    public static List<SeatBooking> passengerList;
    private Integer[] hideFlagsA;
    private String[] altSeatClasses;
    private int[] allowProcessFlagsB;
    private double[] seatFares;
    private String[] bookingTypeIdsB;
    private List<Integer> seatButtonIds;
    private String[] altSeatIds;
    LinkedList<BookingResponse.BookingRecord> availableSeatItems;
    private String[] blockingTypeValues;
    SeatSelection selectedSeatInfo;
    private int[] priceMode;
    boolean firstInRow;
    private String[] seatCategoryLabels;
    private NestedScrollView mScrollView;
    private int[] onHoldUnholdB;
    private int dragOffsetY;
    String selectedFromCityName;
    List<String> bookedSeatNames;
    SessionPrefs settings;
    private String[] altSeatLabels;
    ArrayList<Button> seatButtons;
    private int[] fromCityIdChartsB;
    private String[] seatGenderCodes;
    private int[] reservedSeatStatusCodes;
    private String[] blockedSeatKeys;
    private int[] seatColumns;
    private int companyId;
    private int[] altSeatStatusCodes;
    private int[] altDeckIndices;
    private int fromCityId;
    private int[] altReservedFlags;
    private int toCityId;
    private int[] seatColumnIndexes;
    private int branchId;
    RadioButton seatRadio;
    private View rootView;
    private int[] seatClassIndexes;
    int branchUserId;
    private Integer[] altSeatTypes;
    private int bookedCount;
    private String[] altStatuses;
    private int totalSeats;
    private String[] fromCityNamesMidB;
    private int availableCount;
    private String[] routeToAlt;
    private int otherBranchCount;
    private String[] altGenders;
    private String[] pickupTimeValues;
    private String fromCityName;
    RelativeLayout mDashboard;
    String infoText;
    String lastSeatText;
    private int[] seatBoardingTimes;
    RelativeLayout seatBottomLayout;
    private int loadedCount;
    private String[] seatTitles;
    private int[] altPassengerAges;
    Spinner boardingPointSpinner;
    private String[] pickupB2;
    private String[] dropB;
    final BaseActivity baseHelper = new BaseActivity();
    /**
     * Seat labels are appended after this starting text rather than to an empty string.
     */
    String seatNameList = "  ,  ";
    String fromActivity;


    /**
     * Builds one button per seat position and rebuilds passengerList and seatButtonIds. It also
     * appends to seatButtons and bookedSeatNames, which are never cleared here, so a second call
     * adds to what the first left. bookedCount is not reset either and keeps counting up across
     * calls.
     */
    public void drawSeatMap() {
        loadedCount = 0;

        // When there is no seat data, passengerList and seatButtonIds keep their previous
        // contents, because they are only replaced below.
        if (!hasSeatData()) return;

        // Detect duplicate seat labels
        Map<String, Integer> labelCount = new HashMap<>();
        // Counts how often each label occurs. Labels that occur more than once are handled
        // specially when deciding which seats are drawn.
        for (String label : altSeatLabels) {
            labelCount.put(label, labelCount.containsKey(label) ? labelCount.get(label) + 1 : 1);
        }

        List<String> duplicateLabels = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : labelCount.entrySet()) {
            if (entry.getValue() > 1) duplicateLabels.add(entry.getKey());
        }

        // For each repeated label, stores its statuses in array order, so get(0) is the status of
        // the label's first occurrence. This loop runs to altStatuses.length and indexes
        // altSeatLabels with it, so altSeatLabels must be at least as long.
        HashMap<String, ArrayList<String>> labelStatusMap = new HashMap<>();
        for (String dup : duplicateLabels) {
            ArrayList<String> statuses = new ArrayList<>();
            for (int i = 0; i < altStatuses.length; i++) {
                if (dup.equals(altSeatLabels[i])) {
                    statuses.add(altStatuses[i]);
                }
            }
            labelStatusMap.put(dup, statuses);
        }

        passengerList = new ArrayList<>();
        seatButtonIds = new ArrayList<>();

        boolean isSleeper = false;
        // A single seat with status code 0 turns this on for the whole map. It decides whether
        // first-row seats get a berth icon.
        for (int code : altSeatStatusCodes) if (code == 0) isSleeper = true;

        // === MAIN SEAT CREATION LOOP ===
        for (int i = 0; i < altSeatLabels.length; i++) {
            final int pos = i;
            Button seatBtn = new Button(this);
            // Sizes follow the screen width. For a width of 1080: btnSize 120, topY 270, xStep
            // 134, text size 40 px. The same values come out on every pass.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            int width = d.getWidth();
            int btnSize = width / 9;
            int topY = (width / 4);
            int xStep = (width / 8) - 1;
            int yStep = (width / 6 / 4) - 5;

            // Resolve seat type for this seat position
            int seatTypeForThis = reservedSeatStatusCodes[i];

            // Type 3 positions get no button and no passenger record, and they do not add to
            // bookedCount. This skip comes before every later test on type 3 in this loop.
            if (altSeatTypes[i] == 3) continue;

            RelativeLayout.LayoutParams seatParams;
            // seatClassIndexes > 0 gives a wide seat (topY by btnSize), seatColumnIndexes > 0 a
            // tall one (btnSize by topY), anything else a square. The row offset reuses xStep, so
            // rows and columns share one pitch.
            if (seatClassIndexes[i] > 0) {
                seatParams = new RelativeLayout.LayoutParams(topY, btnSize);
                // Columns above 4 move back by 3 instead of 1. With xStep 134: column 4 gives
                // 3*134+10 = 412 and column 5 gives 2*134+10 = 278. The square branch below has no
                // such shift.
                int xPos = (altReservedFlags[i] > 4 ? altReservedFlags[i] - 3 : altReservedFlags[i] - 1);
                seatParams.setMargins(xPos * xStep + 10, (altDeckIndices[i] - 1) * xStep + 10, 0, 0);
            } else if (seatColumnIndexes[i] > 0) {
                seatParams = new RelativeLayout.LayoutParams(btnSize, topY);
                int xPos = (altReservedFlags[i] > 4 ? altReservedFlags[i] - 3 : altReservedFlags[i] - 1);
                seatParams.setMargins(xPos * xStep + 10, (altDeckIndices[i] - 1) * xStep + 10, 0, 0);
            } else {
                seatParams = new RelativeLayout.LayoutParams(btnSize, btnSize);
                seatParams.setMargins((altReservedFlags[i] - 1) * xStep + 10, (altDeckIndices[i] - 1) * xStep + 10, 0, 0);
            }

            // The id equals the array index. The check against seatButtonIds below depends on
            // that.
            seatBtn.setId(i);
            seatBtn.setLayoutParams(seatParams);
            seatBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, yStep);
            seatBtn.setText(altSeatLabels[i]);
            seatBtn.setPadding(0, 0, 0, 0);
            seatBtn.setTypeface(null, Typeface.BOLD);
            seatBtn.clearAnimation();

            // === HANDLE BLOCKED SEAT KEYS ===
            if (blockedSeatKeys != null && blockedSeatKeys.length > 0) {
                for (int m = 0; m < blockedSeatKeys.length; m++) {
                    if (blockedSeatKeys[m].equals(bookingTypeIdsB[i])) {
                        // Radio preference "1" skips the from-city tests applied in the branch for
                        // other values.
                        if (settings.getRadioPrefBookReport().equals("1")) {
                            applyBlinkAnimation(seatTypeForThis, seatBtn);
                            if (otherBranchCount != 0) {
                                // A seat with seatColumns 1 whose altPassengerAges equals
                                // otherBranchCount goes to the type-specific styling. Every other
                                // matching seat is painted in the empty-seat colour.
                                if (!(altPassengerAges[i] == otherBranchCount && seatColumns[i] == 1)) {
                                    int c = Color.parseColor(settings.getEmptySeatColor());
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c, c});
                                    gradient.setStroke(getDefaultSpan(seatTypeForThis), getSeatColor(seatTypeForThis));
                                    seatBtn.setBackgroundDrawable(gradient);
                                    seatBtn.setTextColor(invertColor(c));
                                    // The tag holds the fill colour as an Integer. The half-colour
                                    // drawing below casts it back to int, so any button reaching
                                    // that step needs a tag already set.
                                    seatBtn.setTag(c);
                                    // Stops the blink on a seat whose id is already in
                                    // seatButtonIds. That list was emptied at the start of this
                                    // method, so only ids added since then can match. Any
                                    // exception here is swallowed and the seat keeps its styling.
                                    try {
                                        if (seatBottomLayout.getChildCount() > 0) {
                                            for (int j = 0; j < seatButtonIds.size(); j++) {
                                                if (seatButtonIds.get(j) == seatBtn.getId()) {
                                                    seatBtn.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {}
                                    break;
                                } else {
                                    // Booking type "3" with boarding time 0 to 3 maps to codes
                                    // "21" to "24" in order. Any other combination falls through
                                    // to styleSeatButton.
                                    if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 0) {
                                        String seatTypeCode = "21";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 1) {
                                        String seatTypeCode = "22";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 2) {
                                        String seatTypeCode = "23";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 3) {
                                        String seatTypeCode = "24";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    }
                                    styleSeatButton(m, hideFlagsA[i], seatBtn, seatTypeForThis, pos);
                                    break;
                                }
                            } else {
                                if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 0) {
                                    String seatTypeCode = "21";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 1) {
                                    String seatTypeCode = "22";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 2) {
                                    String seatTypeCode = "23";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 3) {
                                    String seatTypeCode = "24";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                }
                                styleSeatButton(m, hideFlagsA[i], seatBtn, seatTypeForThis, pos);
                                break;
                            }
                        } else {
                            applyBlinkAnimation(seatTypeForThis, seatBtn);

                            // For preferences other than "1", the empty-seat colour also applies
                            // when otherBranchCount is 0 but the preference is not "2" or the
                            // seat's from-city differs from selectedFromCityName.
                            if (otherBranchCount != 0 || !(settings.getRadioPrefBookReport().equals("2") && fromCityNamesMidB[i].equals(selectedFromCityName))) {
                                if (!(altPassengerAges[i] == otherBranchCount && seatColumns[i] == 1 && settings.getRadioPrefBookReport().equals("2") && fromCityNamesMidB[i].equals(selectedFromCityName))) {
                                    int c = Color.parseColor(settings.getEmptySeatColor());
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c, c});
                                    gradient.setStroke(getDefaultSpan(seatTypeForThis), getSeatColor(seatTypeForThis));
                                    seatBtn.setBackgroundDrawable(gradient);
                                    seatBtn.setTextColor(invertColor(c));
                                    seatBtn.setTag(c);
                                    try {
                                        if (seatBottomLayout.getChildCount() > 0) {
                                            for (int j = 0; j < seatButtonIds.size(); j++) {
                                                if (seatButtonIds.get(j) == seatBtn.getId()) {
                                                    seatBtn.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {}
                                    break;
                                } else {
                                    if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 0) {
                                        String seatTypeCode = "21";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 1) {
                                        String seatTypeCode = "22";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 2) {
                                        String seatTypeCode = "23";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 3) {
                                        String seatTypeCode = "24";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    }
                                    styleSeatButton(m, hideFlagsA[i], seatBtn, seatTypeForThis, pos);
                                    break;
                                }
                            } else {
                                if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 0) {
                                    String seatTypeCode = "21";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 1) {
                                    String seatTypeCode = "22";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 2) {
                                    String seatTypeCode = "23";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && seatBoardingTimes[i] == 3) {
                                    String seatTypeCode = "24";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                }
                                styleSeatButton(m, hideFlagsA[i], seatBtn, seatTypeForThis, pos);
                                break;
                            }
                        }
                    }
                }
            }

            // Only seats with seatColumns 1 produce passenger records. bookedCount grows only on
            // the otherBranchCount != 0 path, for seats whose altPassengerAges matches it. A hide
            // flag other than 0 or 1 still counts there but adds no record.
            if (seatColumns[i] == 1) {
                SeatBooking sb = new SeatBooking();
                if (otherBranchCount != 0) {
                    if (altPassengerAges[i] == otherBranchCount) {
                        if (seatGenderCodes[i].length() > 0 && seatGenderCodes[i].equalsIgnoreCase("F") && hideFlagsA[i] == 0) {
                            bookedCount++;
                            seatBtn.setText(altSeatLabels[i] + "-F");
                            sb.status = altStatuses[i];
                            sb.seatId = altSeatIds[i];
                            sb.bookingTypeId = bookingTypeIdsB[i];
                            sb.selected = "1";
                            sb.seatName = altSeatLabels[i];
                            sb.toCity = routeToAlt[i];
                            sb.route = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                            sb.gender = altGenders[i];
                            sb.title = seatTitles[i];
                            sb.pickup = pickupB2[i];
                            sb.drop = dropB[i];
                            sb.seatKey = altSeatIds[i];
                            passengerList.add(sb);
                        } else if (seatGenderCodes[i].length() > 0 && seatGenderCodes[i].equalsIgnoreCase("F") && hideFlagsA[i] == 1) {
                            bookedCount++;
                            seatBtn.setText(altSeatLabels[i] + "-F");
                            sb.status = altStatuses[i];
                            sb.seatId = altSeatIds[i];
                            sb.bookingTypeId = bookingTypeIdsB[i];
                            sb.selected = "1";
                            sb.seatName = altSeatLabels[i];
                            sb.toCity = routeToAlt[i];
                            sb.route = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                            sb.gender = altGenders[i];
                            sb.title = seatTitles[i];
                            sb.pickup = pickupB2[i];
                            sb.drop = dropB[i];
                            sb.seatKey = altSeatIds[i];
                            passengerList.add(sb);
                        } else if (hideFlagsA[i] == 0 || hideFlagsA[i] == 1) {
                            bookedCount++;
                            sb.status = altStatuses[i];
                            sb.seatId = altSeatIds[i];
                            sb.selected = "1";
                            sb.seatName = altSeatLabels[i];
                            sb.toCity = routeToAlt[i];
                            sb.route = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                            sb.gender = altGenders[i];
                            sb.title = seatTitles[i];
                            sb.pickup = pickupB2[i];
                            sb.drop = dropB[i];
                            sb.seatKey = altSeatIds[i];
                            passengerList.add(sb);
                        } else {
                            bookedCount++;
                        }

                        if (altSeatTypes[i] == 3) {
                            if (!firstInRow) {
                                seatNameList = seatNameList + "," + altSeatLabels[i];
                            } else {
                                seatNameList = seatNameList + altSeatLabels[i];
                                firstInRow = false;
                            }
                        }
                    }
                } else {
                    // Records built on this path, used when otherBranchCount is 0, never set
                    // bookingTypeId.
                    if (seatGenderCodes[i].equalsIgnoreCase("F") && hideFlagsA[i] == 0) {
                        seatBtn.setText(altSeatLabels[i] + "-F");
                        sb.status = altStatuses[i];
                        sb.seatId = altSeatIds[i];
                        sb.selected = "1";
                        sb.seatName = altSeatLabels[i];
                        sb.toCity = routeToAlt[i];
                        sb.route = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                        sb.gender = altGenders[i];
                        sb.title = seatTitles[i];
                        sb.pickup = pickupB2[i];
                        sb.drop = dropB[i];
                        sb.seatKey = altSeatIds[i];
                        passengerList.add(sb);
                    } else if (seatGenderCodes[i].length() > 0 && seatGenderCodes[i].equalsIgnoreCase("F") && hideFlagsA[i] == 1) {
                        seatBtn.setText(altSeatLabels[i] + "-F");
                        sb.status = altStatuses[i];
                        sb.seatId = altSeatIds[i];
                        sb.selected = "1";
                        sb.seatName = altSeatLabels[i];
                        sb.toCity = routeToAlt[i];
                        sb.route = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                        sb.gender = altGenders[i];
                        sb.title = seatTitles[i];
                        sb.pickup = pickupB2[i];
                        sb.drop = dropB[i];
                        sb.seatKey = altSeatIds[i];
                        passengerList.add(sb);
                    } else if (hideFlagsA[i] == 0 || hideFlagsA[i] == 1) {
                        sb.status = altStatuses[i];
                        sb.seatId = altSeatIds[i];
                        sb.selected = "1";
                        sb.seatName = altSeatLabels[i];
                        sb.toCity = routeToAlt[i];
                        sb.route = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                        sb.gender = altGenders[i];
                        sb.title = seatTitles[i];
                        sb.pickup = pickupB2[i];
                        sb.drop = dropB[i];
                        sb.seatKey = altSeatIds[i];
                        // Booking type "9" seats are filled in but never added to passengerList.
                        if (!bookingTypeIdsB[i].equals("9")) {
                            passengerList.add(sb);
                        }
                    } else if (altSeatTypes[i] == 3) {
                        sb.status = altStatuses[i];
                        sb.seatId = altSeatIds[i];
                        sb.selected = "1";
                        sb.seatName = altSeatLabels[i];
                        sb.toCity = routeToAlt[i];
                        sb.route = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                        sb.gender = altGenders[i];
                        sb.title = seatTitles[i];
                        sb.pickup = pickupB2[i];
                        sb.drop = dropB[i];
                        sb.seatKey = altSeatIds[i];
                        passengerList.add(sb);
                        // firstInRow decides whether a comma goes before the label. After the
                        // first label it is set false.
                        if (firstInRow) {
                            seatNameList = seatNameList + altSeatLabels[i];
                            firstInRow = false;
                        } else {
                            seatNameList = seatNameList + "," + altSeatLabels[i];
                        }
                    }
                }
            }

            // totalSeats counts every position, including skipped type 3 ones, so availableCount
            // can include them. Example: 40 positions and 12 booked give 28. Both values are
            // rewritten on each pass, and the last pass decides them.
            totalSeats = seatColumns.length;
            availableCount = totalSeats - bookedCount;

            seatBtn.setOnClickListener(this);
            // Seats with hide flag 1 still take clicks but cannot start a long click.
            if (hideFlagsA[i] != 1) {
                seatBtn.setOnLongClickListener(this);
            }

            boolean sameCity = false;
            for (String dup : duplicateLabels) {
                // A repeated label counts as local when this copy's chart from-city equals
                // fromCityId.
                if (altSeatLabels[i].equals(dup) && fromCityIdChartsB[i] == fromCityId) {
                    sameCity = true;
                }
            }

            // A seat is drawn only if its label is unique, the copy is local, or its status equals
            // the status of the label's first occurrence. Any other copy of a repeated label gets
            // no button in the layout, seatButtons or bookedSeatNames.
            if (labelStatusMap.get(altSeatLabels[i]) == null || sameCity || altStatuses[i].equals(labelStatusMap.get(altSeatLabels[i]).get(0))) {
                if (altSeatTypes[i] == 3 && altPassengerAges[i] <= 0) {
                    int c = Color.parseColor("#EAEAEA");
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c, c});
                    gradient.setStroke(getDefaultSpan(seatTypeForThis), getSeatColor(seatTypeForThis));
                    seatBtn.setBackgroundDrawable(gradient);
                    seatBtn.setTextColor(invertColor(c));
                    seatBtn.setTag(c);
                }
                // Runs after the type 3 fill, so an "MF" seat always ends with this colour. The
                // female half-colour step can still replace it.
                if (seatGenderCodes[i].equalsIgnoreCase("MF")) {
                    int c = Color.parseColor("#6e61a5");
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c, c});
                    gradient.setStroke(getDefaultSpan(seatTypeForThis), getSeatColor(seatTypeForThis));
                    seatBtn.setBackgroundDrawable(gradient);
                    seatBtn.setTextColor(invertColor(c));
                    seatBtn.setTag(c);
                }
                // Female seat: half of the button drawn in a second colour
                if (!TextUtils.isEmpty(settings.getCdhFemaleSeatHalfColor()) && seatGenderCodes[i].equalsIgnoreCase("F") && (otherBranchCount == altPassengerAges[i] || boardingPointSpinner.getSelectedItemPosition() == 0)) {
                    if (fromCityId == fromCityIdChartsB[i] || settings.getRadioPrefBookReport().equals("1")) {
                        Bitmap bmp = Bitmap.createBitmap(topY, btnSize, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bmp);
                        Paint paint = new Paint();
                        // Casting the tag to int needs the earlier fill steps to have set an
                        // Integer tag. A null tag throws here.
                        paint.setShader(new LinearGradient(0, 0, 0, bmp.getHeight() / 2.0f - 2.0f, (int) seatBtn.getTag(), (int) seatBtn.getTag(), Shader.TileMode.MIRROR));
                        canvas.drawPaint(paint);
                        paint.setShader(new LinearGradient(0, 0, 0, bmp.getHeight() / 2 - 2.0f, Color.parseColor(settings.getCdhFemaleSeatHalfColor()), Color.parseColor(settings.getCdhFemaleSeatHalfColor()), Shader.TileMode.CLAMP));
                        canvas.drawRect(bmp.getWidth() / 2.0f - 2.0f, 0, bmp.getWidth(), bmp.getWidth() / 2.0f - 2.0f, paint);
                        seatBtn.setBackground(new BitmapDrawable(getResources(), bmp));
                    }
                }
                // Markers go on after any "-F" and are trimmed first, giving for example "A1-F*#".
                if (seatCategoryLabels[i] != null && !seatCategoryLabels[i].equals("") && seatCategoryLabels[i].length() > 0) {
                    seatBtn.setText(seatBtn.getText().toString().trim() + "*");
                }
                if (onHoldUnholdB[i] != 0 && onHoldUnholdB[i] > 0) {
                    seatBtn.setText(seatBtn.getText().toString().trim() + "#");
                }
                // Show fare on the seat
                if (seatColumns[i] == 0 && settings.getShowRateOnSeat().equals("1")) {
                    String s;
                    SpannableString ss;
                    RelativeSizeSpan r;
                    if (priceMode[0] == 0) {
                        if (settings.getOsDisplayTotalFareOnChart().equals("1")) {
                            s = seatBtn.getText().toString().trim() + "\n" + seatFares[i];
                            ss = new SpannableString(s);
                            r = new RelativeSizeSpan(0.80f);
                        } else {
                            s = seatBtn.getText().toString().trim() + "\n" + availableSeatItems.get(i).getBaseFare();
                            ss = new SpannableString(s);
                            r = new RelativeSizeSpan(0.80f);
                        }
                    } else {
                        s = seatBtn.getText().toString().trim() + "\n" + seatFares[i];
                        ss = new SpannableString(s);
                        r = new RelativeSizeSpan(0.80f);
                    }
                    // Shrinks everything after the label, including the newline. For "A1\n450.0"
                    // the span covers characters 2 to 8.
                    ss.setSpan(r, seatBtn.getText().toString().trim().length(), s.length(), 0);
                    seatBtn.setText(ss);
                }
                // Upper/lower berth icon
                final Button sleeper = new Button(this);
                sleeper.setBackgroundResource(android.R.color.transparent);
                // Only first-row seats get an icon, and only when some seat had status code 0:
                // arr_ub for code 0, arr_lb otherwise.
                if (altDeckIndices[i] == 1 && isSleeper) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(btnSize, btnSize);
                    params.leftMargin = (altReservedFlags[i] - 1) * xStep + 10;
                    params.topMargin = 0;
                    params.rightMargin = 0;
                    params.bottomMargin = 0;
                    if (altSeatStatusCodes[i] == 0) {
                        sleeper.setBackgroundResource(R.drawable.arr_ub);
                        sleeper.setLayoutParams(params);
                    } else if (isSleeper) {
                        sleeper.setBackgroundResource(R.drawable.arr_lb);
                        sleeper.setLayoutParams(params);
                    }
                }
                seatBottomLayout.addView(seatBtn);
                final int seatPos = pos;
                seatBtn.setOnDragListener(new View.OnDragListener() {
                    public boolean onDrag(View v, DragEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case DragEvent.ACTION_DRAG_STARTED:
                                break;
                            case DragEvent.ACTION_DRAG_ENTERED:
                                break;
                            case DragEvent.ACTION_DROP:
                                // A drop is accepted only on a seat whose allowProcessFlagsB entry
                                // is 0. selectedSeatInfo is read when the drop happens and again
                                // when Yes is pressed, so it must already hold the dragged seat.
                                if (allowProcessFlagsB[seatPos] == 0) {
                                    final android.app.AlertDialog.Builder alertDialog2 = new android.app.AlertDialog.Builder(SeatArrangementActivity.this);
                                    alertDialog2.setMessage("Are You Sure Want To Modify Seat No. " + selectedSeatInfo.seatNo + " To " + altSeatLabels[seatPos] + " ?")
                                            .setCancelable(false)
                                            .setNegativeButton("No",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    })
                                            .setPositiveButton("Yes",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                            // The second argument is
                                                            // "targetLabel,seatCode,seatNo", built from the drop
                                                            // target and the dragged seat.
                                                            moveSeat(selectedSeatInfo.bookingRef,
                                                                    altSeatLabels[seatPos] + ","
                                                                            + selectedSeatInfo.seatCode
                                                                            + "," + selectedSeatInfo.seatNo,
                                                                    String.valueOf(selectedSeatInfo.deckValue), String.valueOf(selectedSeatInfo.columnValue));
                                                        }
                                                    });
                                    final android.app.AlertDialog alert2 = alertDialog2.create();
                                    alert2.show();
                                } else {
                                    Toast.makeText(SeatArrangementActivity.this, "You can't drop the seat here", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case DragEvent.ACTION_DRAG_ENDED:
                                break;
                            case DragEvent.ACTION_DRAG_EXITED:
                                break;
                            case DragEvent.ACTION_DRAG_LOCATION:
                                // Scroll the seat map while dragging near its top or bottom edge
                                int y = Math.round(v.getY()) +
                                        Math.round(event.getY()) - dragOffsetY;
                                if (y < 50) mScrollView.smoothScrollBy(0, -30);
                                if (y + 50 > 500) mScrollView.smoothScrollBy(0, 30);
                                break;
                        }
                        // Returning true for every event, ACTION_DRAG_STARTED included, keeps this
                        // view receiving the drop.
                        return true;
                    }
                });
                seatButtons.add(seatBtn);
                // Only drawn seats with a non-empty status are collected.
                if (!TextUtils.isEmpty(altStatuses[i])) {
                    bookedSeatNames.add(altStatuses[i]);
                }
            }
        }

        // Coming from SetPickupActivity or BusScheduleActivity, back clears the task and reopens
        // the navigation drawer with the route ids. Otherwise it just finishes. fromActivity must
        // be non-null whenever the intent has the FromActivity extra.
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getIntent().hasExtra("FromActivity") &&
                        (fromActivity.equals("SetPickupActivity") || fromActivity.equals("BusScheduleActivity"))) {
                    Intent back = new Intent(SeatArrangementActivity.this, NavigationDrawerActivity.class);
                    back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    back.putExtra("COMPANY_ID", companyId);
                    back.putExtra("BRANCH_ID", branchId);
                    back.putExtra("BRANCHUSER_ID", branchUserId);
                    back.putExtra("FROMCITY_ID", fromCityId);
                    back.putExtra("TOCITY_ID", toCityId);
                    back.putExtra("FROMCITY_NAME", fromCityName);
                    startActivity(back);
                } else {
                    finish();
                }
            }
        });
    }

}
