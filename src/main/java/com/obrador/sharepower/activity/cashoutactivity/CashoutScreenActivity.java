/*
 * A filter screen for the record list. It shows the current filters from the intent extras, lets
 * the user pick state and type from bottom lists and dates from a picker, and returns the choices
 * as extras with RESULT_OK. stateConvert and typeConvert work in both directions: a code gives
 * back a label and a label gives back a code, depending on which case matches. Choosing the
 * adjustment type hides the state row, and confirming then sends an empty state. Reset returns
 * empty values for all four filters.
 */
package com.obrador.sharepower.activity.cashoutactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xc.lib_common_ui.base.BaseActivity;
import com.obrador.lib_base.dialog.BottomListDialog;
import com.obrador.sharepower.dialog.TimePickerDialog;
import com.obrador.lib_base.widget.TitleView;
import com.obrador.sharepower.R;

import java.util.ArrayList;
import java.util.List;

public class CashoutScreenActivity extends BaseActivity implements View.OnClickListener {

    TitleView title_view;
    TextView screen_cashout_state, screen_cashout_type, screen_cashout_stardate, screen_cashout_enddate, textView2,
            screen_reset, screen_sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashout_screen;
    }

    @Override
    public void initView() {
        title_view = f(R.id.title_view);
        screen_cashout_state = f(R.id.screen_cashout_state);
        screen_cashout_type = f(R.id.screen_cashout_type);
        screen_cashout_stardate = f(R.id.screen_cashout_stardate);
        screen_cashout_enddate = f(R.id.screen_cashout_enddate);
        textView2 = f(R.id.textView2);
        screen_reset = f(R.id.screen_reset);
        screen_sure = f(R.id.screen_sure);

        screen_cashout_state.setOnClickListener(this);
        screen_cashout_type.setOnClickListener(this);
        screen_cashout_stardate.setOnClickListener(this);
        screen_cashout_enddate.setOnClickListener(this);
        screen_reset.setOnClickListener(this);
        screen_sure.setOnClickListener(this);

    }

    @Override
    public void initData() {

        // The record screen always sends a type, starting at "", which converts to the label 全部.
        screen_cashout_type.setText(typeConvert(getIntent().getStringExtra("type")));

        // Codes are shown as labels here, so "0" appears as 待审核 and "" matches no case and leaves
        // the field empty.
        if (getIntent().getStringExtra("state") != null){
            screen_cashout_state.setText(stateConvert(getIntent().getStringExtra("state")));
        }

        if (getIntent().getStringExtra("applyStart") != null){
            screen_cashout_stardate.setText(getIntent().getStringExtra("applyStart"));
        }

        if (getIntent().getStringExtra("applyEnd") != null){
            screen_cashout_enddate.setText(getIntent().getStringExtra("applyEnd"));
        }

        // The state row is shown or hidden from the converted type label, the same rule
        // showTypeDialog applies when the user picks a type.
        if ("调账".equals(screen_cashout_type.getText().toString())){
            textView2.setVisibility(View.GONE);
            screen_cashout_state.setVisibility(View.GONE);
        }else {
            textView2.setVisibility(View.VISIBLE);
            screen_cashout_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        back(title_view);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.screen_cashout_state) {//提现状态
            showBottomDialog();
        } else if (id == R.id.screen_cashout_type) {//类型
            showTypeDialog();
        } else if (id == R.id.screen_cashout_stardate) {//开始时间
            // The picker is given the text view it fills, and that view's text is read back as the
            // date when confirming.
            TimePickerDialog.getInceteance().initDataPicker(this, screen_cashout_stardate);
        } else if (id == R.id.screen_cashout_enddate) {//结束时间
            TimePickerDialog.getInceteance().initDataPicker(this, screen_cashout_enddate);
        } else if (id == R.id.screen_reset) {//重置
            // Reset does not wait for confirmation: it returns empty values for every filter and
            // closes, so the list reloads with no filters.
            screen_cashout_state.setText("");
            screen_cashout_stardate.setText("");
            screen_cashout_enddate.setText("");

            Intent intent = new Intent();
            intent.putExtra("state","");
            intent.putExtra("type","");
            intent.putExtra("applyStart","");
            intent.putExtra("applyEnd","");

            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.screen_sure) {//确认
            Intent intent1 = new Intent();

            // Labels are turned back into codes. An empty or "全部" label gives "", meaning no
            // filter, and so does a state row hidden for adjustments.
            intent1.putExtra("state",screen_cashout_state.getVisibility() == View.VISIBLE ? stateConvert(screen_cashout_state.getText().toString()) : "");
            // The type label is turned back into its code, so 提现 becomes "1" and 全部 becomes "".
            intent1.putExtra("type",typeConvert(screen_cashout_type.getText().toString()));
            // Dates are sent as the shown text, so an unset date is sent as an empty string.
            intent1.putExtra("applyStart",screen_cashout_stardate.getText().toString());
            intent1.putExtra("applyEnd",screen_cashout_enddate.getText().toString());

            setResult(Activity.RESULT_OK, intent1);
            finish();
        }
    }

    /**底部弹出框*/
    private void showTypeDialog() {
        List<String> dialogListData = new ArrayList<>();
        dialogListData.add("全部");
        dialogListData.add("提现");
        dialogListData.add("调账");
        BottomListDialog bottomListDialog = new BottomListDialog(this, dialogListData);
        bottomListDialog.showBottomDialog();
        bottomListDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Index 2 means 调账 only because of the order of the list above, so changing that
                // order changes which choice hides the state row.
                screen_cashout_type.setText(dialogListData.get(index));
                if (index == 2){
                    textView2.setVisibility(View.GONE);
                    screen_cashout_state.setVisibility(View.GONE);
                }else {
                    textView2.setVisibility(View.VISIBLE);
                    screen_cashout_state.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**底部弹出框*/
    private void showBottomDialog() {
        // The labels here are the ones stateConvert can turn back into codes; 放款中 is not offered
        // as a choice.
        List<String> dialogListData = new ArrayList<>();
        dialogListData.add("全部");
        dialogListData.add("待审核");
        dialogListData.add("待放款");
        dialogListData.add("已放款");
        dialogListData.add("放款失败");
        dialogListData.add("已拒绝");
        BottomListDialog bottomListDialog = new BottomListDialog(this, dialogListData);
        bottomListDialog.showBottomDialog();
        bottomListDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                screen_cashout_state.setText(dialogListData.get(index));
            }
        });
    }



    /**提现状态与文字互转*/
    private String stateConvert(String state) {
        // Direction comes from the input: a label gives its code, a code gives its label, and any
        // input with no matching case gives "".
        String status = "";

        switch (state)
        {
            case "全部":
                status="";
                break;
            case "待审核":
                status="0";
                break;
            case "待放款":
                status="1";
                break;
            case "已放款":
                status="2";
                break;
            case "放款失败":
                status="3";
                break;
            case "已拒绝"://拒绝
                status="4";
                break;
            case "放款中":
                status="5";
                break;
            case "0":
                status="待审核";
                break;
            case "1":
                status="待放款";
                break;
            case "2":
                status="已放款";
                break;
            case "3":
                status="放款失败";
                break;
            case "4"://拒绝
                status="已拒绝";
                break;
        }
        return status;
    }

    /**类型*/
    private String typeConvert(String typeType) {
        // "" and 全部 map to each other, so an unfiltered type survives the trip through this
        // screen: "" shows as 全部 and is sent back as "".
        String status = "";

        switch (typeType)
        {
            case "全部":
                status = "";
                break;
            case "提现":
                status = "1";
                break;
            case "调账":
                status = "2";
                break;
            case "":
                status = "全部";
                break;
            case "1":
                status = "提现";
                break;
            case "2":
                status = "调账";
                break;
        }
        return status;
    }
}
