package com.flyco.tablayout.a;

/** Stand-in for FlycoTabLayout's tab entity (not served): a() title, b() selected icon, c() unselected icon. */
public interface a {
    String a();

    int b();

    int c();
}
