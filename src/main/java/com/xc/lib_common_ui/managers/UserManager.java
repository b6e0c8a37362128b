package com.xc.lib_common_ui.managers;

import android.content.Context;

import com.google.gson.Gson;
import com.obrador.lib_base.utils.SharedPreferencesUtil;
import com.obrador.lib_network.bean.BusinessInfoBean;
import com.obrador.lib_network.bean.UserBean;

/**
 * The other version's user holder, over the program's (com.obrador.sharepower.manager.UserManager)
 * and its stored login and business.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private Context context;

    public static UserManager getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext();
        program().init(INSTANCE.context);
        return INSTANCE;
    }

    private static com.obrador.sharepower.manager.UserManager program() {
        return com.obrador.sharepower.manager.UserManager.Companion.getInstance();
    }

    public void setUser(UserBean user) {
        program().setUser(user);
    }

    /** The logged-in user, or null. */
    public User getUser() {
        UserBean user = program().user();
        return user == null ? null : new User(user);
    }

    /** Forgets the user here and in the preferences. */
    public void removeUser() {
        program().user(null);
        SharedPreferencesUtil.getInstance(context).removeSP("userBean");
    }

    public class User {
        private final UserBean user;

        User(UserBean user) {
            this.user = user;
        }

        public String getPhone() {
            return user.getPhone();
        }

        public String getUserId() {
            return String.valueOf(user.getUserId());
        }

        /** The business stored by the my tab, or one with an empty id: the server knows it by the token. */
        public com.xc.lib_network.bean.BusinessInfoBean getBusinessInfo() {
            BusinessInfoBean business = program().business();
            String json = business == null ? "{}" : "{\"businessId\":\"" + business.getBusinessId() + "\"}";
            return new Gson().fromJson(json, com.xc.lib_network.bean.BusinessInfoBean.class);
        }
    }
}
