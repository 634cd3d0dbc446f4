/*
 * Builds one icon-over-title view per tab entry in an equal-width row and keeps track of the
 * current tab.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served): a row of tabs, icon over title. A tap on
 * another tab makes it current, shows its selected icon and calls a(position); a tap on the current
 * tab calls b(position).
 */
public class CommonTabLayout extends LinearLayout {
    private ArrayList<com.flyco.tablayout.a.a> tabs = new ArrayList<>();
    private com.flyco.tablayout.a.b listener;
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list just leaves the row empty here, unlike FlycoTabLayout, which throws
     * IllegalStateException for it.
     */
    public void setTabData(ArrayList<com.flyco.tablayout.a.a> tabData) {
        tabs = tabData;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).a());
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) listener.b(position);
                        return;
                    }
                    currentTab = position;
                    updateIcons();
                    if (listener != null) listener.a(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateIcons();
    }

    private void updateIcons() {
        for (int i = 0; i < tabs.size(); i++) {
            ImageView icon = (ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0);
            icon.setImageResource(i == currentTab ? tabs.get(i).b() : tabs.get(i).c());
        }
    }

    public void setOnTabSelectListener(com.flyco.tablayout.a.b listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
