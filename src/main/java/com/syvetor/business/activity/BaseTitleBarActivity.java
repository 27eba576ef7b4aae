package com.syvetor.business.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvetor.business.view.CommonActionBar;

/**
 * Activity whose layout gets a title bar (the activity's title and a back button) on top when
 * titleBarOptions() is not null.
 */
public abstract class BaseTitleBarActivity extends BaseLoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (titleBarOptions() == null) {
            setContentView(layoutResID());
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            CommonActionBar actionBar = new CommonActionBar(this);
            actionBar.setTitle(String.valueOf(getTitle()));
            actionBar.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            root.addView(actionBar);
            getLayoutInflater().inflate(layoutResID(), root, true);
            setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        initView();
    }

    protected abstract int layoutResID();

    protected abstract void initView();

    protected abstract TitleBarOptions titleBarOptions();
}
