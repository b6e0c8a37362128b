/*
 * Offers a two-level store-category picker built from JSON stored under the SharedPreferences key
 * "STORE_TYPE". The constructor parses that JSON once with Gson into four parallel lists:
 * first-column titles and codes, plus, at the same index, the child titles and codes for the
 * second column. showPickerViewTwo can then be called repeatedly on the same data. On confirm, it
 * sends the sure listener a JSON array of the two chosen codes and the two titles joined together.
 * Cancel goes to the cancel listener; neither listener is null-checked.
 */
package com.xc.lib_common_ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.xc.lib_common_ui.utils.SharedPreferencesUtil;
import com.xc.lib_network.bean.DicsBean;

import java.util.ArrayList;
import java.util.List;

public class StoreTypeDialog {

    private Context context;
    private OncancelClickListener cancellistener;
    private OnsureClickListener surelistener;
    /**
     * Entry i here pairs with optionsTypeItemsCode entry i and with the child lists at index i in
     * the two nested lists below.
     */
    private List<String> optionsTypeItems;
    private List<String> optionsTypeItemsCode;
    private List<ArrayList<String>> options1TypeItems = new ArrayList<>();
    private List<ArrayList<String>> options1TypeItemsCode = new ArrayList<>();
    /**
     * A reused buffer that holds exactly the two codes of the latest selection before it is
     * serialized.
     */
    private List<String> storetype = new ArrayList<>();

    public StoreTypeDialog(Context context) {
        this.context = context;
        initTypeJsonData();
    }

    /**
     * Each dict of every DataBean becomes a first-column title/code, and its children become the
     * second-column list at the same index.
     */
    private void initTypeJsonData() {
        // The constructor depends on this key holding JSON in the DicsBean shape, because the
        // result is dereferenced right away.
        String jsonData =
                SharedPreferencesUtil.getInstance(context).getSP("STORE_TYPE");
        DicsBean dicsBeanSend = new Gson().fromJson(jsonData, DicsBean.class);
        optionsTypeItems = new ArrayList<>();
        optionsTypeItemsCode = new ArrayList<>();
        // Dicts from every DataBean are appended to one first column. For example, two DataBeans
        // with 2 and 3 dicts give 5 first-column entries.
        for (DicsBean.DataBean dataBeans : dicsBeanSend.getData()) {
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
    }

    public void showPickerViewTwo() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The size checks fall back to "" when a column is empty. For example, titles
                // ["A","B"] with B's children ["x"], and the selection (1,0), give tx "B" and tx2
                // "x".
                String tx = optionsTypeItems.size() > 0 ? optionsTypeItems.get(options1) : "";
                String tx2 = options1TypeItems.size() > 0
                        && options1TypeItems.get(options1).size() > 0
                        ? options1TypeItems.get(options1).get(options2) : "";
                String code = optionsTypeItemsCode.size() > 0 ? optionsTypeItemsCode.get(options1) : "";
                String code2 = options1TypeItemsCode.size() > 0
                        && options1TypeItemsCode.get(options1).size() > 0
                        ? options1TypeItemsCode.get(options1).get(options2) : "";
                // Clearing first keeps the array at exactly two entries across repeated
                // selections, e.g. ["codeB","codeX"].
                storetype.clear();
                storetype.add(code);
                storetype.add(code2);
                // The titles are joined with no separator, so the example gives the name "Bx".
                tx = tx + tx2;
                surelistener.onClick(new Gson().toJson(storetype), tx);

            }
        })
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Also invoked without a null check, so the cancel listener must be set
                        // before the picker can be cancelled.
                        cancellistener.onClick();
                    }
                })
                .setTitleText("门店品类")
                .setDividerColor(Color.parseColor("#363636"))
                .setTextColorCenter(Color.parseColor("#363636"))
                .setContentTextSize(20)
                .build();

        // Passing the nested list links the second column to the first by index, so scrolling the
        // first column swaps in that entry's children.
        pvOptions.setPicker(optionsTypeItems, options1TypeItems);
        pvOptions.show();
    }

    public void setOnCancelClickListener(OncancelClickListener listener) {
        this.cancellistener = listener;
    }

    public void setOnsureClickListener(OnsureClickListener listener) {
        this.surelistener = listener;
    }

    public interface OncancelClickListener {
        void onClick();
    }

    public interface OnsureClickListener {
        void onClick(String typeCode, String typeName);
    }

}
