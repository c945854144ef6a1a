// Stand-in for XTabLayout (com.androidkun.xtablayout): a LinearLayout whose child views, declared in
// the layout XML, are the tabs in order. Tapping a child or Tab.select() selects that tab (the child
// gets the selected state; the first tab starts selected) and tells the listeners.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final Tab tab = new Tab(i);
            tabs.add(tab);
            getChildAt(i).setSelected(i == selected);
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab.select();
                }
            });
        }
    }

    /** Returns null when there is no tab at that index. */
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public class Tab {
        private final int position;

        Tab(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            Tab old = tabs.get(selected);
            selected = position;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
            }
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                if (old == this) {
                    listener.onTabReselected(this);
                } else {
                    listener.onTabUnselected(old);
                    listener.onTabSelected(this);
                }
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
