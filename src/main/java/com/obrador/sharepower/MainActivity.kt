/*
 * Hosts the three tab fragments in a ViewPager2 whose swiping is turned off and whose page is
 * chosen from a BottomNavigationView, and reacts to the view model's LiveData. Setup asks the view
 * model for version data, announcements and dictionaries. The observers store business info in
 * UserManager and SharedPreferences, queue one NoticeDialog per advert, pass version info to
 * VersionManager, and close the password dialog once the password is saved. When the launching
 * intent reports no password, the dialog opens and its callback sends the user's phone and type to
 * the view model.
 */
package com.obrador.sharepower

import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.obrador.lib_base.baseactivity.BaseActivity
import com.obrador.lib_base.dialog.DialogManager
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_network.bean.AdvertBean
import com.obrador.lib_network.bean.BusinessInfoBean
import com.obrador.lib_network.bean.VersionBean
import com.obrador.sharepower.dialog.NoticeDialog
import com.obrador.sharepower.dialog.PasswordDialog
import com.obrador.sharepower.fragment.MainFragment
import com.obrador.sharepower.fragment.MyFragment
import com.obrador.sharepower.fragment.StoreFragment
import com.obrador.sharepower.manager.UserManager
import com.obrador.sharepower.manager.VersionManager
import com.xc.lib_common_ui.initialize.DictsLoader

class MainActivity : BaseActivity<MainViewMode>(), PasswordDialog.OnPasswordListener {
    /**
     * Only written by the navigation listener and never read here.
     */
    private var menuItem: MenuItem? = null
    var passwordDialog: PasswordDialog? = null
    /**
     * A missing "hasPwd" extra keeps the default of 1, so the dialog opens only when the extra
     * carries some other value.
     */
    var hasPwd: Int = 1//默认1有密码

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {



        return super.onPrepareOptionsMenu(menu)

    }
    override fun initView() {
        passwordDialog = PasswordDialog(this)
        val viewpager = findViewById<ViewPager2>(R.id.mainViewpager)

        // Pages change only through the bottom navigation.
        viewpager.isUserInputEnabled = false
        hasPwd = intent.getIntExtra("hasPwd", 1)
        if (hasPwd != 1) {
            passwordDialog?.show()
        }
        mViewModel.getVersionData()
    }

    override fun createObserver() {
        super.createObserver()

       // Business info is kept in the in-memory singleton and also saved as JSON under
       // "businessBean".
       mViewModel.businessInfoBean.observe(this, object : Observer<BusinessInfoBean>{
           override fun onChanged(info: BusinessInfoBean) {
               UserManager.getInstance().business = info
               SharedPreferencesUtil.getInstance(this@MainActivity).putSP("businessBean",Gson().toJson(info))
           }

       })
       mViewModel.passCode.observe(this,object : Observer<String>{
           override fun onChanged(t: String) {
               ToastUtil.showShortToastCenter(this@MainActivity,"密码设置成功")
               passwordDialog?.dismiss()
           }

       })
       // Each advert gets a dialog with level i+1, so three adverts get levels 1, 2 and 3 in list
       // order, and DialogManager receives them in that order.
       mViewModel.advertBean.observe(this,object : Observer<MutableList<AdvertBean>>{
           override fun onChanged(listAll: MutableList<AdvertBean>) {
               for (i in 0 until listAll.size){
                   val dialog = NoticeDialog(this@MainActivity,listAll[i].content)
                   dialog.setLevel(i+1)
                       DialogManager.getInstance().addDialog(dialog)
               }

           }
       })
        mViewModel.versionBean.observe(this,object : Observer<VersionBean>{
            override fun onChanged(t: VersionBean?) {
                // A null value posted here throws at the !! assertion.
                VersionManager.getInstance().getVersion(this@MainActivity,t!!)
            }
        })
    }
    override fun initData() {
      mViewModel.pushAnnouncement()
      DictsLoader.load(this)
    }
    override fun initListener() {

        // passwordDialog is created in initView, so this listener reaches the dialog only if
        // initView has already run.
        passwordDialog?.setOnPasswordListener(this)
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener{
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                menuItem = item
                // Returning false for an unlisted id tells BottomNavigationView not to show that
                // item as selected.
                when(item.itemId) {
                    //点击首页并切换页面
                    R.id.mainFragment -> findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(
                        0, false
                    )
                    R.id.storeFragment -> findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(
                        1, false
                    )
                    R.id.myFragment -> findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(
                        3, false
                    )
                    else -> return false

                }
                return true
            }

        })
        val viewpager = findViewById<ViewPager2>(R.id.mainViewpager)
        viewpager.adapter = object : FragmentStateAdapter(this){
            // Positions 0, 1 and 2 map to MainFragment, StoreFragment and MyFragment, and any
            // other position falls back to MainFragment.
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        MainFragment.newInstance()
                    }
                    1 ->{
                        StoreFragment.newInstance()
                    }
                    2 ->  {
                        MyFragment.newInstance()
                    }
                    else -> {
                        MainFragment.newInstance()
                    }

                }
            }

        }
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_main
    }

    override fun onsetPassword(password: String) {
        val iphone = UserManager.getInstance().user?.phone
        // With no stored phone, nothing is sent and the dialog stays open; a null userType is sent
        // as the string "null".
        iphone?.let {
            mViewModel.setPassword(iphone,password,UserManager.getInstance().user?.userType.toString())
        }
    }
}
