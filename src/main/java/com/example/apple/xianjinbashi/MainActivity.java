package com.example.apple.xianjinbashi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows ThridFragment on the whole screen. The fragment is added after onPostCreate, which sets
 * the activity title on the support action bar and would otherwise replace the fragment's title.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ThridFragment()).commit();
    }
}
