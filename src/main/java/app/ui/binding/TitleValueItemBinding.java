/*
 * Holds the title and value TextViews of a data-binding row, plus a protected AgentReportRow item
 * field. It declares no inflate method and no setter for that item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galnofen.its.busconnect.api.response.AgentReportResponse;

public abstract class TitleValueItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView valueText;

    protected TitleValueItemBinding(Object unused, View root, int index, TextView titleText, TextView valueText) {
        super(unused, root, index);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    protected AgentReportResponse.AgentReportRow item;
}
