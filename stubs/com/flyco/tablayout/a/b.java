package com.flyco.tablayout.a;

/** Stand-in for FlycoTabLayout's tab listener (not served): a(position) on a new tab, b(position) on the current one again. */
public interface b {
    void a(int position);

    void b(int position);
}
