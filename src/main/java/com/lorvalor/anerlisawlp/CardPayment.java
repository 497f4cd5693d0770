/*
 * Collects card details for an order and passes the order on to OrderSummary. The order arrives as
 * an intent extra and its total is shown. The card form requires number, expiry, CVV and mobile
 * number, but not a postal code. On Pay Now, a valid form sets the payment channel and card number
 * on the order before it is sent on; an invalid one only shows a toast.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braintreepayments.cardform.view.CardForm;
import com.lorvalor.anerlisawlp.model.Order;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

public class CardPayment extends AppCompatActivity {

    @BindView(R.id.card_form)
    CardForm cardForm;
    @BindView(R.id.pay_btn)
    View payBtn;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        // The starting intent must carry an "order" extra; its total is read right below.
        order = (Order) getIntent().getExtras().get("order");
        // Masking hides the typed card number and CVV.
        cardForm.cardRequired(true)
                .expirationRequired(true)
                .cvvRequired(true)
                .postalCodeRequired(false)
                .mobileNumberRequired(true)
                .maskCardNumber(true)
                .maskCvv(true)
                .mobileNumberExplanation("SMS is required on this number")
                .actionLabel("Pay Now")
                .setup(this);

        total.setText(ServiceUtils.formatAmount(order.getTotalAmount()));

    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.pay_btn)
    public void onPayNowClicked() {
        if (cardForm.isValid()) {
            order.setPaymentChannel("card");
            order.setPaymentNumber(cardForm.getCardNumber());
            Intent intent = new Intent(this, OrderSummary.class);
            intent.putExtra("order", order);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please provide valid information.", Toast.LENGTH_SHORT).show();
        }
    }
}
