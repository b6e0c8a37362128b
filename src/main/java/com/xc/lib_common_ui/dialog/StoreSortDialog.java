/*
 * Shows a bottom-anchored dialog that lists the given strings as LabelsView labels and reports
 * which one was picked. Tapping a label stores its zero-based index as a string in sortcode and
 * marks that label selected. The filter button hands sortcode to the sure listener, and the reset
 * button calls the cancel listener; both then dismiss. Neither listener is null-checked, so both
 * must be set before the user taps a button.
 */
package com.xc.lib_common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.xc.lib_common_ui.R;

import java.util.List;

public class StoreSortDialog {

    private Context context;
    /**
     * Holds the tapped label's index as text, e.g. the third label gives "2". It is null until a
     * label is tapped, and it is not reset when showsortDialog runs again on the same instance.
     */
    private String sortcode;
    public Dialog dialog;
    private List<String> listdata;
    private OnsureClickListener surelistener;
    private OncancelClickListener listener;

    public StoreSortDialog(Context context, List<String> listData) {
        this.context = context;
        this.listdata = listData;
    }

    public void showsortDialog() {
        // Each call builds a new Dialog and replaces the public field.
        dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.dialog_sort, null);
        LabelsView labelsview = view.findViewById(R.id.recycler_sort);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置弹出位置
            window.setGravity(Gravity.BOTTOM);
            //设置弹出动画
            window.setWindowAnimations(R.style.main_menu_animStyle);
            // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            //设置对话框大小
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        // The label provider returns each string as it is, so the list elements are the label
        // texts.
        labelsview.setLabels(listdata, (label, position, data) -> {
            return data;
        });
        labelsview.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                sortcode=String.valueOf(position);
                // Marks only the tapped position as selected.
                labelsview.setSelects(position);
            }
        });
        view.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever sortcode holds, including null if no label was tapped.
                surelistener.onClick(sortcode);
                dialog.dismiss();
            }
        });
    }

    public void setOnCancelClickListener(OncancelClickListener listener) {
        this.listener = listener;
    }

    public void setOnsureClickListener(OnsureClickListener listener) {
        this.surelistener = listener;
    }

    public interface OncancelClickListener {
        void onClick();
    }

    public interface OnsureClickListener {
        void onClick(String sortCode);
    }

}
