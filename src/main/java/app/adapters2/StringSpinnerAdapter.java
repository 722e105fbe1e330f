/*
 * An ArrayAdapter over a fixed string array. getView inflates a new spinner_item row on every call
 * and puts the string at that position into its tv_spinnerItems text view.
 */
package app.adapters2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnofen.its.busconnect.R;

public class StringSpinnerAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] values;

    public StringSpinnerAdapter(Context context, String[] values) {
        super(context, R.layout.spinner_item, values);
        this.context = context;
        this.values = values;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always inflates a new row and never reuses convertView, which is why the ViewHolder lint
        // warning is suppressed. The array index follows the spinner position directly.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.spinner_item, parent, false);
        TextView textView = rowView.findViewById(R.id.tv_spinnerItems);
        textView.setText(values[position]);
        return rowView;
    }
}
