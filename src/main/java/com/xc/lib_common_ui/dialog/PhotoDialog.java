/*
 * Shows a bottom sheet with two fixed rows, take a photo and choose a photo, and starts the camera
 * or gallery flow for the tapped row. Both flows are launched from the Activity passed to the
 * constructor, so their results come back to that Activity's onActivityResult. The camera uses
 * request code 3 and the gallery uses 2. Only the camera row calls the listener, handing it the
 * MediaStoreCompat that started the capture, and the dialog is dismissed after any tap.
 */
package com.xc.lib_common_ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.xc.lib_common_ui.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 选择相片的Dialog
 */
public class PhotoDialog {
    private Context context;
    private OnItemClickListener listener;
    public Dialog dialog;
    private List<String> listdata = new ArrayList<>();
    /**
     * Set only when the camera row is tapped; a new instance is made for each capture.
     */
    private MediaStoreCompat mediaStoreCompat;

    public PhotoDialog(Context context) {
        this.context = context;
        // Row order matters: the click handler treats index 0 as the camera and index 1 as the
        // gallery.
        listdata.add("拍照");
        listdata.add("选择照片");
    }

    public interface OnItemClickListener {
        void onClick(MediaStoreCompat mediaStoreCompat);
    }

    public void showBottomDialog() {
        // A new Dialog is built on every call and kept in the public dialog field, replacing any
        // earlier one.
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
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.line_dialog_bottom)));
        listView.addItemDecoration(itemDecoration);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:    //拍照
                        mediaStoreCompat = new MediaStoreCompat((Activity) context);
                        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "com.xc.xcsh.fileprovider"));
                        mediaStoreCompat.dispatchCaptureIntent(context, 3);
                        // The listener gets the same MediaStoreCompat that launched the capture.
                        // It must be set before this row is tapped, since it is called without a
                        // check.
                        listener.onClick(mediaStoreCompat);
                        break;
                    case 1:
                        // Matisse opens its gallery limited to images, with at most one selection
                        // and in-gallery capture enabled; the result arrives with request code 2.
                        Matisse.from((Activity) context)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(1)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.xc.xccd.fileprovider"))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())//图片加载引擎
                                .forResult(2);
                        break;
                    default:
                        break;
                }
                // Runs after either branch and for any other position, so the sheet always closes
                // on a tap.
                dialog.dismiss();
            }
        });
    }

    /**
     * Binds each row label to tv_dialog in the item_dialog_list row layout.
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
