/*
 * Fills a TextView from a two-level picker built from a DicsBean, through one shared instance
 * reached via getInceteance. Callers chain the steps in order: setTypeBean stores the bean,
 * initTypeJsonData turns it into parallel title and code lists, and showPickerViewTwo builds and
 * shows the picker. On confirm, the parent title followed by the child title is written into the
 * given TextView. Each setter returns this so the calls can be chained.
 */
package com.xc.lib_common_ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xc.lib_network.bean.DicsBean;

import java.util.ArrayList;
import java.util.List;

public class TwoLinkDialog {

    /**
     * Held by the singleton between calls, so a later setTypeBean replaces the bean for every
     * caller.
     */
    private DicsBean typeBean;
    private List<String> optionsTypeItems;
    private List<String> optionsTypeItemsCode;
    private List<ArrayList<String>> options1TypeItems = new ArrayList<>();
    private List<ArrayList<String>> options1TypeItemsCode = new ArrayList<>();

    /**
     * The holder class is initialized once, on the first getInceteance call, which creates the
     * single instance.
     */
    private static class SingletonHolder {
        private static TwoLinkDialog instance = new TwoLinkDialog();
    }

    public static TwoLinkDialog getInceteance() {
        return SingletonHolder.instance;
    }

    /**
     * Needs setTypeBean first. Each call rebuilds both columns from the bean's DataBeans.
     */
    public TwoLinkDialog initTypeJsonData() {
        optionsTypeItems = new ArrayList<>();
        optionsTypeItemsCode = new ArrayList<>();
        options1TypeItems = new ArrayList<>();
        options1TypeItemsCode = new ArrayList<>();
        for (DicsBean.DataBean dataBeans : typeBean.getData()) {
            // Dicts from all DataBeans form one flat first column. For example, two DataBeans with
            // 1 and 2 dicts give 3 entries, and each entry's children become its second-column
            // list.
            for (DicsBean.DataBean.DictsBean dictsBean : dataBeans.getDicts()) {
                ArrayList<String> options2Items = new ArrayList<>();
                ArrayList<String> options2ItemsCode = new ArrayList<>();
                optionsTypeItems.add(dictsBean.getTitle());
                optionsTypeItemsCode.add(dictsBean.getPayload().getCode());
                for (DicsBean.DataBean.DictsBean.ChildrenBean areaBean : dictsBean.getChildren()) {
                    options2Items.add(areaBean.getTitle());
                    options2ItemsCode.add(areaBean.getPayload().getCode());
                }
                options1TypeItems.add(options2Items);
                options1TypeItemsCode.add(options2ItemsCode);
            }
        }
        return this;
    }

    public TwoLinkDialog setTypeBean(DicsBean dicsBean) {
        this.typeBean=dicsBean;
        return this;
    }

    /**
     * Shows the lists left by the latest initTypeJsonData. Before that call the first-column lists
     * are still null, and after a new setTypeBean without it they are stale.
     */
    public TwoLinkDialog showPickerViewTwo(TextView textView,Context context) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The size checks give "" for an empty column instead of indexing into it.
                String tx = optionsTypeItems.size() > 0 ? optionsTypeItems.get(options1) : "";
                String tx2 = options1TypeItems.size() > 0
                        && options1TypeItems.get(options1).size() > 0
                        ? options1TypeItems.get(options1).get(options2) : "";
                String code = optionsTypeItemsCode.size() > 0 ? optionsTypeItemsCode.get(options1) : "";
                String code2 = options1TypeItemsCode.size() > 0
                        && options1TypeItemsCode.get(options1).size() > 0
                        ? options1TypeItemsCode.get(options1).get(options2) : "";
                tx = tx + tx2;
                // The parent and child titles are joined with no separator, e.g. "B" and "x" show
                // as "Bx".
                textView.setText(tx);
            }
        })
                .setTitleText("门店品类")
                .setDividerColor(Color.parseColor("#363636"))
                .setTextColorCenter(Color.parseColor("#363636"))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(optionsTypeItems, options1TypeItems);
        pvOptions.show();
        return  this;
    }

}
