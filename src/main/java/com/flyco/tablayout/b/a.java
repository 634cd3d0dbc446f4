package com.flyco.tablayout.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class a {
    private FragmentManager a;
    private ArrayList<Fragment> b;
    private int c;

    public a(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        a = fragmentManager;
        b = fragments;
    }

    // Shows the fragment at the given index and hides all others, one transaction each.
    public void a(int index) {
        // Each pass through the loop builds and finishes its own FragmentTransaction, so a list of n
        // fragments yields n separate calls.
        for (int i = 0; i < b.size(); i++) {
            FragmentTransaction fragmentTransaction = a.beginTransaction();
            Fragment fragment = b.get(i);
            if (i != index) {
                fragmentTransaction.hide(fragment);
            } else {
                fragmentTransaction.show(fragment);
            }
            fragmentTransaction.commit();
        }
        // Stored even when index is outside the list; then every fragment takes the i != index
        // branch.
        c = index;
    }

}
