package com.flyco.tablayout.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentChangeManager {
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;
    private int mCurrentTab;

    public FragmentChangeManager(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        mFragmentManager = fragmentManager;
        mFragments = fragments;
    }

    // Shows the fragment at the given index and hides all others, one transaction each.
    public void setFragments(int index) {
        // Each pass through the loop builds and finishes its own FragmentTransaction, so a list of n
        // fragments yields n separate calls.
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            Fragment fragment = mFragments.get(i);
            if (i != index) {
                fragmentTransaction.hide(fragment);
            } else {
                fragmentTransaction.show(fragment);
            }
            fragmentTransaction.commit();
        }
        // Stored even when index is outside the list; then every fragment takes the i != index
        // branch.
        mCurrentTab = index;
    }

}
