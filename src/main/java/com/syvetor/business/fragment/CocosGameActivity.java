package com.syvetor.business.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The game page's host, opened by the game's route: CocosGameFragment fills its content, and a back press goes to the
 * game first.
 */
public class CocosGameActivity extends FragmentActivity {

    private CocosGameFragment gameFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameFragment = new CocosGameFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, gameFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (!gameFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
