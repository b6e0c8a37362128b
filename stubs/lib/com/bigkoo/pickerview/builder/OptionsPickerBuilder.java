// Stand-in for Android-PickerView (not served here): only the builder setters this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) { options.context = context; options.optionsSelectListener = listener; }
    public OptionsPickerBuilder setOnCancelClickListener(View.OnClickListener listener) { options.cancelListener = listener; return this; }
    public OptionsPickerBuilder setTitleText(String text) { options.textTitle = text; return this; }
    public OptionsPickerBuilder setCancelText(String text) { options.textCancel = text; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { options.textColorCancel = color; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { options.textColorSubmit = color; return this; }

    /** NumberPicker draws no coloured divider: accepted and left out. */
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { options.textColorCenter = color; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { options.textSizeContent = sp; return this; }
    public OptionsPickerBuilder setSelectOptions(int option1) { options.option1 = option1; return this; }
    public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(options); }
}
