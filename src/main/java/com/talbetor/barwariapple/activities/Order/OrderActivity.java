/*
 * Collects delivery details for the items passed in by intent, shows the cart total, and hands
 * everything to OrderActivityPresenter when the send button is pressed. onCreate binds the views,
 * creates and attaches the presenter, and checks the first radio button so the screen starts on
 * the default delivery type. The radio listener then keeps the type field in step with the
 * selection. onSendClicked reads the form fields and forwards them with the item list, and the
 * presenter reports back through orderInfoDialog or the base view's dialogs. The presenter is
 * detached in onDestroy.
 */
package com.talbetor.barwariapple.activities.Order;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.talbetor.barwariapple.models.responses.ProductsResponse;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity implements OrderActivityContract.View {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_number_et)
    MaskedEditText phoneNumberEt;
    @BindView(R.id.city_et)
    EditText cityEt;
    @BindView(R.id.district_et)
    EditText districtEt;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.order_note_et)
    EditText orderNoteEt;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.sen_btn)
    Button senBtn;
    @BindView(R.id.first_rb)
    RadioButton firstRb;
    @BindView(R.id.second_rb)
    RadioButton secondRb;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    OrderActivityPresenter presenter;

    ArrayList<ProductsResponse.Data> data;

    /**
     * Delivery type sent with the order; starts as "fromFactory" to match the first radio button,
     * which onCreate checks before the listener is attached.
     */
    String type = "fromFactory";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        presenter = new OrderActivityPresenter();
        presenter.attachView(this);

        // Checked before the listener is set, so this does not fire it; type already holds the
        // matching default.
        radioGroup.check(R.id.first_rb);

        // The total is read once here, so later changes to the shared cart are not reflected in
        // this label.
        priceTv.setText(CartList.getInstance().getTotalPrice() + getString(R.string.iqd));

        //On Checked Change
        radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Any selection other than first_rb, including second_rb, maps to "toAddress".
            if (checkedId == R.id.first_rb) {
                type = "fromFactory";
            } else {
                type = "toAddress";
            }
        });

        // data stays null when the intent carries no "data" extra.
        if (getIntent().getSerializableExtra("data") != null) {
            data = (ArrayList<ProductsResponse.Data>) getIntent().getSerializableExtra("data");
        }

        fixBackIcon(backIv);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @OnClick(R.id.back_iv)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void orderInfoDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.ok_cap)
                .title(R.string.info)
                .onPositive((dialog1, which) -> {
                    dialog1.dismiss();
                    restart();
                })
                .show();
    }

    @OnClick(R.id.sen_btn)
    public void onSendClicked() {
        // The phone number uses the unmasked text, so the presenter's empty check sees only what
        // the user typed and not the mask characters.
        presenter.checkIsEmpty(phoneNumberEt.getUnmaskedText().toString(), cityEt.getText().toString(), districtEt.getText().toString(), addressEt.getText().toString(), orderNoteEt.getText().toString(), data, type, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy so the presenter no longer holds a view that is being
        // destroyed.
        presenter.detachView();
    }
}
