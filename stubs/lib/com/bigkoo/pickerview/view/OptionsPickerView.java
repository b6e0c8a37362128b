// Stand-in for Android-PickerView (not served here): one or two linked option wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2;
    private List<List<T>> options2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(true);
        wheel2 = addWheel(false);
        wheel1.setOnValueChangedListener((picker, old, value) -> {
            if (options2 != null) fill(wheel2, options2.get(value), 0);
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        fill(wheel1, options1, options.option1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        if (options2 != null) fill(wheel2, options2.get(wheel1.getValue()), 0);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] names = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.length - 1, 0));
        if (names.length > 0) wheel.setDisplayedValues(names);
        wheel.setValue(selected);
    }

    public void setSelectOptions(int option1) {
        options.option1 = option1;
        wheel1.setValue(option1);
    }

    @Override
    public void returnData() {
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), options2 == null ? 0 : wheel2.getValue(), 0, contentView);
    }
}
