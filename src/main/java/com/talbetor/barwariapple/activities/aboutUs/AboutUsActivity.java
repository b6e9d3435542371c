package com.talbetor.barwariapple.activities.aboutUs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.base.BaseActivity;

/**
 * Shows what the shop is.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ImageView backIv = findViewById(R.id.back_iv);
        backIv.setOnClickListener(v -> finish());
        fixBackIcon(backIv);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
