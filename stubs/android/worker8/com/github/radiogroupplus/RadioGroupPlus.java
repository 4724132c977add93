// Stand-in for the RadioGroupPlus library (no registry serves it): a LinearLayout whose RadioButtons, nested at any depth, check one at a time.
package worker8.com.github.radiogroupplus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupPlus extends LinearLayout {
    private int checkedId = View.NO_ID;

    /** Keeps the group's state in step with any nested button, checked by a tap or by code. */
    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (isChecked) {
                checkedId = button.getId();
                for (RadioButton other : radioButtons()) {
                    if (other != button && other.isChecked()) {
                        other.setChecked(false);
                    }
                }
            } else if (button.getId() == checkedId) {
                checkedId = View.NO_ID;
            }
        }
    };

    public RadioGroupPlus(Context context) {
        super(context);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Every addView overload ends here; the child's subtree is complete when inflated. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        List<RadioButton> buttons = new ArrayList<>();
        collect(child, buttons);
        for (RadioButton button : buttons) {
            button.setOnCheckedChangeListener(buttonListener);
            if (button.isChecked()) {
                buttonListener.onCheckedChanged(button, true);
            }
        }
    }

    /** Id of the checked button, -1 if none. */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void clearCheck() {
        for (RadioButton button : radioButtons()) {
            button.setChecked(false);
        }
        checkedId = View.NO_ID;
    }

    private List<RadioButton> radioButtons() {
        List<RadioButton> buttons = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            collect(getChildAt(i), buttons);
        }
        return buttons;
    }

    private static void collect(View view, List<RadioButton> out) {
        if (view instanceof RadioButton) {
            out.add((RadioButton) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
