/*
 * Declares twelve TextView references and a protected slot for one AgentReportRow, for a layout
 * driven by the data binding library. A concrete subclass passes the views to the protected
 * constructor, which hands the first three arguments to ViewDataBinding and stores the rest, and
 * implements setSummary to receive the row to show.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

public abstract class FareSummaryBinding extends ViewDataBinding {
    public final android.widget.TextView fareText1;
    public final android.widget.TextView fareText2;
    public final android.widget.TextView fareText3;
    public final android.widget.TextView fareText4;
    public final android.widget.TextView fareText5;
    public final android.widget.TextView fareText6;
    public final android.widget.TextView fareText7;
    public final android.widget.TextView fareText8;
    public final android.widget.TextView fareText9;
    public final android.widget.TextView fareText10;
    public final android.widget.TextView fareText11;
    public final android.widget.TextView fareText12;

    /**
     * Null until something assigns it; this class never sets it, so subclasses reading it must
     * allow for a missing row.
     */
    protected com.galnofen.its.busconnect.api.response.AgentReportResponse.AgentReportRow summary;

    /**
     * fareText1 to fareText12 share one type and are stored in parameter order, so the caller's
     * argument order alone decides which view each field holds.
     */
    protected FareSummaryBinding(Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.TextView fareText1,
            android.widget.TextView fareText2,
            android.widget.TextView fareText3,
            android.widget.TextView fareText4,
            android.widget.TextView fareText5,
            android.widget.TextView fareText6,
            android.widget.TextView fareText7,
            android.widget.TextView fareText8,
            android.widget.TextView fareText9,
            android.widget.TextView fareText10,
            android.widget.TextView fareText11,
            android.widget.TextView fareText12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fareText1 = fareText1;
        this.fareText2 = fareText2;
        this.fareText3 = fareText3;
        this.fareText4 = fareText4;
        this.fareText5 = fareText5;
        this.fareText6 = fareText6;
        this.fareText7 = fareText7;
        this.fareText8 = fareText8;
        this.fareText9 = fareText9;
        this.fareText10 = fareText10;
        this.fareText11 = fareText11;
        this.fareText12 = fareText12;
    }

    /**
     * Body supplied by the subclass; whether the row is kept in summary and when the text views
     * are refreshed is decided there.
     */
    public abstract void setSummary(
    com.galnofen.its.busconnect.api.response.AgentReportResponse.AgentReportRow summary);
}
