/*
 * Chart marker popup that shows the value of the highlighted entry in a TextView found in the
 * inflated layout. A candle entry shows its high value. Any other entry shows its y value, with
 * its data on a second line when that data is a String and an empty line otherwise.
 */
package com.galnofen.its.busconnect.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galnofen.its.busconnect.R;

@SuppressLint("ViewConstructor")
public class CustomMarkerView extends MarkerView {

    private final TextView contentText;


    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);


        contentText = findViewById(R.id.tvContent);


    }

    @Override
    public MPPointF getOffset(){
        // Negative half width and full height centre the marker above the touched point, so a
        // 100x40 view gets the offset (-50, -40).
        return new MPPointF(-(getWidth()/2),-getHeight());
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {



        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            contentText.setText(""+ce.getHigh());
        } else {
            String xvalue;
            // Data that is not a String, including null, gives an empty second line instead of a
            // cast error.
            if (e.getData() instanceof String) {
                xvalue = (String) e.getData();
            } else {
                xvalue = "";
            }

                contentText.setText(e.getY()+"\n"+xvalue);
                Log.e("TAG", "refreshContent: "+xvalue );




        }
        // The superclass call runs after the text is set so that the marker is measured and laid
        // out with the new content.
        super.refreshContent(e, highlight);
    }



}
