/*
 * Binds one shared child listener to each RadioButton found at any depth under the layout, both
 * after inflation and whenever a view is added. When a button turns checked, that listener
 * unchecks every other RadioButton in the tree, records the new id and notifies the group
 * listener. The protectFromCheckedChange flag keeps the unchecking pass from re-entering the
 * listener.
 */
package com.galnofen.its.busconnect.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

/**
 * A RadioGroup laid out as a RelativeLayout: the RadioButtons anywhere inside it form one group,
 * checking one unchecks the others, and the listener hears each newly checked id.
 */
public class RelativeRadioGroup extends RelativeLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RelativeRadioGroup group, int checkedId);
    }

    /**
     * Starts as NO_ID and changes only when a button is bound already checked or becomes checked;
     * unchecking a button directly does not reset it.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange = false;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored, so only the newly checked button drives the group; the flag
            // also stops the setChecked(false) calls below from acting.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            protectFromCheckedChange = true;
            uncheckOthers(RelativeRadioGroup.this, buttonView);
            protectFromCheckedChange = false;
            checkedId = buttonView.getId();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(RelativeRadioGroup.this, checkedId);
            }
        }
    };

    public RelativeRadioGroup(Context context) {
        super(context);
    }

    public RelativeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindRadioButtons(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other addView overloads route through this one, so children added in code and during
        // inflation are bound; binding a button twice just sets the same listener.
        super.addView(child, index, params);
        bindRadioButtons(child);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void bindRadioButtons(View view) {
        if (view instanceof RadioButton) {
            // A button without an id gets a generated one, so checkedId can tell the buttons
            // apart; otherwise two id-less buttons would both report NO_ID.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            // A button already checked when bound becomes the current id without notifying the
            // listener; if several are checked, the last one bound wins.
            if (((RadioButton) view).isChecked()) {
                checkedId = view.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindRadioButtons(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(View view, CompoundButton checked) {
        if (view instanceof RadioButton) {
            if (view != checked) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), checked);
            }
        }
    }
}
