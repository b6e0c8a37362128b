package com.obrador.sharepower.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_network.bean.Dict
import com.obrador.lib_network.bean.Payload

/**
 * 区号选择
 */
class AreaTypeDialog(context: Context) {

    private var mContext = context

    private var optionsTypeItems: MutableList<Payload>? = mutableListOf()
    private var optionsTypeName: MutableList<String>? = mutableListOf()

    private var storetypeCode: String? = ""
    private  var dictResult = mutableListOf<Dict>()
    init {
        // The area list is a JSON array of Dict saved under "FOREIGN_MSG_AREA". It is read only
        // once, when this object is built, so later changes to that entry are not picked up. Before
        // it is saved the entry is empty, and the picker opens with no rows.
        val areaStr = SharedPreferencesUtil.getInstance(mContext).getSP("FOREIGN_MSG_AREA")
         dictResult =
            Gson().fromJson<MutableList<Dict>>(areaStr, object : TypeToken<MutableList<Dict>>() {}.type) ?: mutableListOf()

        // optionsTypeItems and optionsTypeName are filled in the same order, so the picker row o1
        // points to the same entry in both lists.
        for (index in dictResult.indices) {
            optionsTypeItems?.add(dictResult[index].payload)
            // Each row label is "itemValue-itemText". For example, value "1" and text "A" give
            // "1-A".
            optionsTypeName?.add("${dictResult[index].payload.itemValue}-${dictResult[index].payload.itemText}")
            val optionsItems: MutableList<Payload> = ArrayList()
            val optionsItems1: MutableList<String> = java.util.ArrayList()
            optionsItems.addAll(dictResult[index].children.map { it.payload })
            optionsItems1.addAll(dictResult[index].children.map { "${it.payload.itemValue}-${it.payload.itemText}" })
        }
    }


    /**
     * typeOption1 is the row shown as selected when the picker opens, so it has to be a valid
     * index into the loaded list.
     */
    fun showStoreType(typeOption1: Int) {
        val storetypePicker = OptionsPickerBuilder(mContext,
            OnOptionsSelectListener { o1: Int, o2: Int, o3: Int, tv: View? ->
                val tx = optionsTypeItems?.getOrNull(o1)?.itemValue
                // The value passed on is the itemValue of the chosen row, so storetypeCode and tx
                // always hold the same string. With no rows nothing is chosen.
                storetypeCode =
                    optionsTypeItems?.getOrNull(o1)?.itemValue
                if (surelistener != null && tx != null) {
                    surelistener!!.onClick(
                        storetypeCode,tx,
                        o1 
                    )
                }
            })
            .setOnCancelClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if (cancellistener != null) {
                        cancellistener!!.onClick()
                    }
                }

            })
            .setTitleText("区号选择")
            .setCancelText("取消")
            .setCancelColor(Color.parseColor("#50b1fa"))
            .setSubmitColor(Color.parseColor("#50b1fa"))
            .setDividerColor(Color.parseColor("#50b1fa"))
            .setTextColorCenter(Color.parseColor("#232323"))
            .setContentTextSize(20)
            .setSelectOptions(typeOption1)
            .build<Any>()
        // Only one column is given to the picker, so o2 and o3 in the select callback are ignored.
        storetypePicker.setPicker(optionsTypeName as List<Any>?)
        storetypePicker.show()
    }

    /**
     * 对外公开选择完成之后的回调监听器
     * 使用者在onClick()中实现具体需求
     */
    interface OnsureClickListener {
        // 在OnsureClickListener中增加一个onCLick()方法
        fun onClick(strTypeCode:String?,tx:String?,one :Int)
    }

    interface OncancelClickListener {
        // 在OncancelClickListener中增加一个onClick()方法
        fun onClick()
    }

    /**
     * 定义sureLinstener，通过方法供使用者传入监听器
     */
    private var surelistener: OnsureClickListener? = null

    private var cancellistener: OncancelClickListener? = null

    /**
     * 用来供使用者设置监听器
     */
    fun setOnCancelClickListener(listener: OncancelClickListener?) {
        this.cancellistener = listener
    }

    /**
     * 用来供使用者设置监听器
     */
    fun setOnsureClickListener(listener: OnsureClickListener?) {
        this.surelistener = listener
    }
}
