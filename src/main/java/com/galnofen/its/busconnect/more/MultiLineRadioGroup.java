package com.galnofen.its.busconnect.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose buttons wrap onto several rows. Only one button of all rows is checked at a
 * time; a tap or selectByLabel checks one, unchecks the others and tells the SelectionListener.
 * The buttons keep their own OnCheckedChangeListener free for the screen.
 */
public class MultiLineRadioGroup extends LinearLayout {

    private static final int BUTTONS_PER_ROW = 3;

    public interface SelectionListener {
        void onSelectionChanged(ViewGroup group, RadioButton button);
    }

    private final List<RadioButton> buttons = new ArrayList<>();
    private LinearLayout currentRow;
    private SelectionListener selectionListener;

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the rows out one under the other and starts with no buttons. */
    public void setup() {
        setOrientation(VERTICAL);
        removeAllViews();
        buttons.clear();
        currentRow = null;
    }

    public void addRadioButton(RadioButton button) {
        if (currentRow == null || currentRow.getChildCount() >= BUTTONS_PER_ROW) {
            currentRow = new LinearLayout(getContext());
            currentRow.setOrientation(HORIZONTAL);
            addView(currentRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        currentRow.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.add(button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                select((RadioButton) view);
            }
        });
    }

    public void setOnCheckedChangeListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void clearCheck() {
        for (RadioButton button : buttons) {
            button.setChecked(false);
        }
    }

    /** Checks the first button whose text equals label; nothing happens when none does. */
    public void selectByLabel(CharSequence label) {
        for (RadioButton button : buttons) {
            if (TextUtils.equals(button.getText(), label)) {
                select(button);
                return;
            }
        }
    }

    private void select(RadioButton selected) {
        for (RadioButton button : buttons) {
            if (button != selected) {
                button.setChecked(false);
            }
        }
        selected.setChecked(true);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(this, selected);
        }
    }

    /** Position of the checked button in the order added, or -1 when none is checked. */
    public int getCheckedRadioButtonIndex() {
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }
}
