/*
 * Shows a list of strings as a full-width sheet anchored to the bottom of the screen and reports
 * which row was tapped. showBottomDialog builds a new Dialog on each call and stores it in the
 * public dialog field. It fills a RecyclerView through the inner adapter. On a tap it passes the
 * row index to the listener given through setOnItemClickListener, then dismisses the dialog. The
 * listener must be set before any row is tapped, because the click handler calls it without a
 * check.
 */
package com.obrador.lib_base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrador.lib_base.R;

import java.util.List;
import java.util.Objects;

/**
 * 底部弹出列表框
 */
public class BottomListDialog {
    private Context context;
    private OnItemClickListener listener;
    private List<String> listdata;
    /**
     * Replaced on every showBottomDialog call, so it refers to the most recent dialog.
     */
    public Dialog dialog;

    public BottomListDialog(Context context, List<String> listdata) {
        this.context = context;
        this.listdata = listdata;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void showBottomDialog() {
        dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.dialog_list, null);
        RecyclerView listView = view.findViewById(R.id.dialog_listview);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置dialog境左右两边顶了边
        }
        dialog.show();
        DialogAdapter adapter = new DialogAdapter(R.layout.item_dialog_list, listdata);
        listView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be loaded, instead of
        // passing null to setDrawable.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.line_dialog_bottom)));
        listView.addItemDecoration(itemDecoration);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position is the index in listdata, so tapping the second string reports 1.
                listener.onItemClick(position);
                dialog.dismiss();
            }
        });
    }

    /**
     * Binds each string to the tv_dialog text view of the item_dialog_list row layout.
     */
    public class DialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        DialogAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String info) {
            helper.setText(R.id.tv_dialog, info);
        }
    }

    /**
     * Can be called before or after showBottomDialog, because the click handler reads the field at
     * tap time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
