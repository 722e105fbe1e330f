/*
 * Wraps one arbitrary object so it can be passed to chart code as a single value, with equality
 * and hashing delegated to the wrapped object.
 */
package com.galnofen.its.busconnect.api.response;

import kotlin.jvm.internal.Intrinsics;

/**
 * For passing DATA On CHART
 */
public final class ChartDataHolder {

    private final Object any;

    public ChartDataHolder(Object any) {
        this.any = any;
    }

    /**
     * The no-arg form wraps null; two such holders compare equal and both hash to 0.
     */
    public ChartDataHolder() {
        this(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChartDataHolder)) {
            return false;
        }
        ChartDataHolder that = (ChartDataHolder) other;
        // Kotlin's null-safe comparison: true when both wrapped values are null, or when the first
        // one's equals accepts the second.
        return Intrinsics.areEqual(any, that.any);
    }

    @Override
    public int hashCode() {
        return any == null ? 0 : any.hashCode();
    }

    @Override
    public String toString() {
        // Prints under the label DataSendOnChart, so logs show that name rather than
        // ChartDataHolder.
        return "DataSendOnChart(any=" + any + ")";
    }
}
