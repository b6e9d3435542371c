/*
 * Shows a contact form with a masked phone field, a subject and a note, plus a cart badge in the
 * header. The Send button passes the trimmed inputs to a ContactusActivityPresenter, which
 * validates and submits them, then calls back successInfoDialog or the base view's dialogs. The
 * presenter is attached in onCreate and detached in onDestroy. The badge is read from CartList in
 * onStart and again on each QuantityChanged event, which arrive only while the screen is
 * registered between onStart and onStop.
 */
package com.talbetor.barwariapple.activities.contactus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.pinball83.maskededittext.MaskedEditText;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.utils.LocaleHelper;
import com.talbetor.barwariapple.base.BaseActivity;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.events.QuantityChanged;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactusActivity extends BaseActivity implements ContactusActivityContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.phone_number_et)
    MaskedEditText phoneNumberEt;
    @BindView(R.id.subject_et)
    EditText subjectEt;
    @BindView(R.id.note_et)
    EditText noteEt;
    @BindView(R.id.sen_btn)
    Button senBtn;
    @BindView(R.id.cart_size_tv)
    TextView cartSizeTv;
    @BindView(R.id.cart_iv)
    ImageView cartIv;
    @BindView(R.id.cart_ll)
    LinearLayout cartLl;
    ContactusActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        // Keeps the soft keyboard hidden when the window gets focus, so it does not cover the form
        // until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; init, called below, reads cartSizeTv and needs it bound.
        ButterKnife.bind(this);
        presenter = new ContactusActivityPresenter();
        presenter.attachView(this);
        init();
        fixBackIcon(backIv);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so that resources load in the chosen app
        // language before anything is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @OnClick(R.id.cart_ll)
    public void onCartClicked() {
        openCartActivity(this);
    }

    @Override
    public void init() {
        // With 3 items the badge becomes visible and reads "3"; with 0 it is set to GONE, so it
        // takes no space in the header.
        if (CartList.getInstance().size() != 0) {
            cartSizeTv.setVisibility(View.VISIBLE);
            cartSizeTv.setText("" + CartList.getInstance().size());
        } else {
            cartSizeTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_iv)
    public void onBackClicked() {
        finish();
    }

    /**
     * Runs on the main thread because it changes the badge view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChanged event) {
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the badge first, because events posted while the screen was stopped did not
        // reach it. Registration is paired with the unregister in onStop.
        init();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void successInfoDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.ok_cap)
                .title(R.string.info)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is dismissed first, and only then is the inherited restart
                    // called.
                    restart();
                }).show();
    }

    @OnClick(R.id.sen_btn)
    void onSendClick() {
        // The unmasked text is used so that only the typed characters, not the mask's literal
        // symbols, reach the presenter's length check.
        presenter.checkIsEmpty(phoneNumberEt.getUnmaskedText().toString().trim(),
                subjectEt.getText().toString().trim(),
                noteEt.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached to the presenter in onCreate.
        presenter.detachView();
    }
}
