/*
 * Supplies the pages of a FragmentPagerAdapter from an array of MAINMENU entries. getCount sizes
 * the pager from the array, and getItem builds a fresh fragment for a position by switching on
 * that entry's numeric value. Values 1, 2 and 3 map to the main, store and my fragments.
 */
package com.obrador.sharepower;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrador.sharepower.fragment.MainFragment;
import com.obrador.sharepower.fragment.MyFragment;
import com.obrador.sharepower.fragment.StoreFragment;

public class MainPageAdapter extends FragmentPagerAdapter {
    private MAINMENU[] mList;

    public MainPageAdapter(FragmentManager fm, MAINMENU[] list) {
        super(fm);
        this.mList = list;
    }

    String businessId;
    String childUserId;
    String storeId;
    String deviceType;
    String from;

    @Override
    public Fragment getItem(int position) {
        // position indexes mList directly, so it must be below getCount(); with a null array the
        // count is 0 and the pager asks for no item.
        MAINMENU mainmenu = mList[position];
        switch (mainmenu.getValue()) {
            case 1:
                return MainFragment.newInstance();
            case 2:
                return StoreFragment.newInstance();
            case 3:
                return MyFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing, so the adapter can be built before
        // its menu array is ready.
        return mList == null ? 0 : mList.length;
    }
}
