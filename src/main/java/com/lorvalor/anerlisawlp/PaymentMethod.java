package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.model.Order;

/**
 * Lets the user choose card or mobile payment for the order received in "order". Card continues
 * to CardPayment, mobile to MobilePayment.
 */
public class PaymentMethod extends AppCompatActivity {

    @BindView(R.id.card_payment)
    View cardPayment;
    @BindView(R.id.mobile_payment)
    View mobilePayment;
    @BindView(R.id.back_btn)
    ImageButton backBtn;

    Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        // Without extras, the screen shows a toast and closes, and order stays null.
        if (getIntent().getExtras() != null) {
            order = (Order) getIntent().getExtras().get("order");
        } else {
            Toast.makeText(this, "No order selected", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    @Override
    @OnClick(R.id.back_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.card_payment)
    public void cardPayment() {
        Intent intent = new Intent(PaymentMethod.this, CardPayment.class);
        // The channel is set before the order goes into the intent. This value, "card" or
        // "mobile", goes on with the order to OrderSummary and MyWebView.
        order.setPaymentChannel("card");
        intent.putExtra("order", order);
        startActivity(intent);
    }

    @OnClick(R.id.mobile_payment)
    public void mobilePayment() {
        Intent intent = new Intent(PaymentMethod.this, MobilePayment.class);
        order.setPaymentChannel("mobile");
        intent.putExtra("order", order);
        startActivity(intent);
    }
}
