package com.flyco.tablayout.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.l;
import android.support.v4.app.o;

import java.util.ArrayList;

public class a {
    private l a;
    private ArrayList<Fragment> b;
    private int c;

    // Shows the fragment at the given index and hides all others, one transaction each.
    public void a(int index) {
        // Each pass through the loop builds and finishes its own o object, so a list of n
        // fragments yields n separate calls.
        for (int i = 0; i < b.size(); i++) {
            o fragmentTransaction = a.a();
            Fragment fragment = b.get(i);
            if (i != index) {
                fragmentTransaction.b(fragment);
            } else {
                fragmentTransaction.c(fragment);
            }
            fragmentTransaction.c();
        }
        // Stored even when index is outside the list; then every fragment takes the i != index
        // branch.
        c = index;
    }

}
