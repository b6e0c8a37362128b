// Stand-in for Android-PickerView (not served here): year / month / day / hour / minute / second wheels, shown as setType says.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final NumberPicker[] wheels = new NumberPicker[6];

    /** The wheels start at the current time; hidden wheels keep it. */
    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            String label = options.labels[i] == null ? "" : options.labels[i];
            wheels[i] = addWheel(options.type[i]);
            wheels[i].setMinValue(RANGES[i][0]);
            wheels[i].setMaxValue(RANGES[i][1]);
            wheels[i].setFormatter(value -> value + label);
            wheels[i].setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        NumberPicker.OnValueChangeListener monthChange = (picker, old, value) -> updateDays();
        wheels[0].setOnValueChangedListener(monthChange);
        wheels[1].setOnValueChangedListener(monthChange);
        updateDays();
    }

    private void updateDays() {
        wheels[2].setMaxValue(new GregorianCalendar(wheels[0].getValue(), wheels[1].getValue() - 1, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        Calendar date = new GregorianCalendar(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        options.timeSelectListener.onTimeSelect(date.getTime(), contentView);
    }
}
