// Stand-in for Android-PickerView (not served here): one option wheel.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel(true);
    }

    public void setPicker(List<T> items) {
        String[] names = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.length - 1, 0));
        if (names.length > 0) wheel.setDisplayedValues(names);
        wheel.setValue(options.option1);
    }

    public void setSelectOptions(int option1) {
        options.option1 = option1;
        wheel.setValue(option1);
    }

    @Override
    public void returnData() {
        // This stub always reports 0 for the second and third indexes; the library's picker can
        // fill them from linked wheels.
        options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, contentView);
    }
}
