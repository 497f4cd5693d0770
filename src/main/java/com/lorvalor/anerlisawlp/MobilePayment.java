/*
 * Collects the buyer's name, email and phone number for a mobile payment of an Order passed in
 * through the intent. onCreate marks the window secure, binds the views and fills in the stored
 * email and formatted total. onNext checks each field in turn, copies the values into the same
 * Order and hands it to OrderSummary.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.model.Order;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

public class MobilePayment extends AppCompatActivity {
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.pay_btn)
    View payBtn;
    @BindView(R.id.back_btn)
    ImageButton imageButton;
    @BindView(R.id.fname)
    EditText fname;
    @BindView(R.id.lname)
    EditText lname;
    @BindView(R.id.email)
    EditText email;

    Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_payment);
        // FLAG_SECURE stops screenshots and keeps the window off non-secure displays while payment
        // details are on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        // The intent must carry extras; if there is no "order" extra, the fields stay blank.
        order = (Order) getIntent().getExtras().get("order");
        if (order != null) {
            email.setText(order.getCustomerEmail());
            total.setText(ServiceUtils.formatAmount(order.getTotalAmount()));
        }
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.pay_btn)
    public void onNext() {
        // Checks run in a fixed order (first name, last name, email presence, email format,
        // phone); the first failure shows its toast and stops, so only one message appears per
        // tap.
        if (TextUtils.isEmpty(fname.getText().toString())) {
            Toast.makeText(this, "First Name required.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(lname.getText().toString())) {
            Toast.makeText(this, "Last Name required.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(email.getText().toString())) {
            Toast.makeText(this, "Email required.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the platform email pattern; an address without a domain part such as "name@" fails
        // here.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
            Toast.makeText(this, "Email not valid.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phoneNumber.getText().toString())) {
            Toast.makeText(this, "Phone number required.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone number only has to be non-empty; it is stored as typed.
        String pNumber = phoneNumber.getText().toString();

        order.setFname(fname.getText().toString());
        order.setLname(lname.getText().toString());
        order.setCustomerEmail(email.getText().toString());
        order.setPaymentNumber(pNumber);


        Intent intent = new Intent(this, OrderSummary.class);
        // The updated Order goes on as an extra, so OrderSummary receives the names, email and
        // number set above.
        intent.putExtra("order", order);
        startActivity(intent);
    }
}
