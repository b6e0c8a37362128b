/*
 * Launch screen with no layout that only decides where to go next. If the stored
 * "isReadPermission" value is not "true", it shows a PermissionDialog and does nothing more until
 * the user agrees. Agreeing stores the flag, starts the ad SDK and then routes. If the flag was
 * already set, it routes at once. Routing checks the saved "token": a non-empty token opens
 * MainActivity, and a missing or empty one opens LoginActivity. Both branches finish the splash,
 * so Back does not return to it.
 */
package com.obrador.sharepower

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.sharepower.activity.login.LoginActivity
import com.obrador.sharepower.dialog.PermissionDialog
import me.jessyan.autosize.internal.CancelAdapt

/**
 * CancelAdapt excludes this activity from AutoSize's screen adaptation, which XcApplication
 * configures globally.
 */
class SplashActivity : AppCompatActivity(), CancelAdapt {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    fun initData() {
        // 启动页没有setContentView 所以直接获取sp的值就行
        if (!SharedPreferencesUtil.getInstance(this)
                .getSP("isReadPermission").equals("true")) {
            //弹出同意授权dialog

            val permissionDialog = PermissionDialog(this, object : PermissionDialog.PermissionSureListener {
                // The flag is stored before the SDK starts, so on later launches XcApplication
                // starts the SDK itself and this dialog is skipped.
                override fun permissionAlertYes() {
                    SharedPreferencesUtil.getInstance(this@SplashActivity)
                        .putSP("isReadPermission", "true")

                    // This is the same call XcApplication makes at startup when the flag is set;
                    // the holder's sInit guard turns a repeat call into a no-op.
                    TTAdManagerHolder.instance.init(applicationContext)

                    if (  SharedPreferencesUtil.getInstance(this@SplashActivity)
                            .getSP("token").isNullOrEmpty()==false) {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }else{
                        val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                        startActivity(intent)
                        finish()
                    }


                }



            })

           // The method returns right after showing the dialog, so any navigation on this path
           // happens only inside permissionAlertYes.
           permissionDialog.show()



        } else {


            // This is the same token routing as the dialog path, used when the user agreed on an
            // earlier launch.
            if (  SharedPreferencesUtil.getInstance(this)
                    .getSP("token").isNullOrEmpty()==false) {
                startActivity(Intent( this@SplashActivity, MainActivity::class.java))
                finish()
            }else{
                startActivity(Intent( this@SplashActivity, LoginActivity::class.java))
                finish()
            }
        }


    }

}
