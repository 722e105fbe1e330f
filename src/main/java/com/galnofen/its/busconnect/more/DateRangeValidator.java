package com.galnofen.its.busconnect.more;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.concurrent.TimeUnit;

@SuppressLint("ParcelCreator")
public class DateRangeValidator implements CalendarConstraints.DateValidator {

    final int rangeDays;

    private com.google.android.material.datepicker.MaterialDatePicker dateSelector;

    public DateRangeValidator(int rangeDays) {
        this.rangeDays = rangeDays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Implement the conditions under which dates are valid using the given {@code date}.
     *
     * @param date The date as milliseconds from the epoch (1970/1/1)
     * @return Whether the given {@code date} lies after the selected start date plus
     * {@code rangeDays - 1} days.
     */
    @Override
    public boolean isValid(long date) {
        // With no selection, or no start value, every date counts as valid.
        androidx.core.util.Pair pair = dateSelector == null ? null
                : (androidx.core.util.Pair) dateSelector.getSelection();
        if (pair != null) {
            Long startMillis = (Long) pair.first;
            if (startMillis != null) {

                // For example, rangeDays 3 gives 2 × 86,400,000 = 172,800,000 ms. A date exactly
                // two days after the start is rejected, and only later instants pass. rangeDays 1
                // rejects everything up to and including the start itself.
                long daysInMs = (rangeDays - 1 ) * TimeUnit.DAYS.toMillis(1);

                if (date <= (startMillis + daysInMs))
                    return false;
                if (date < (startMillis))
                    return false;
            }
        }

        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
