/*
 * Shows a read-only summary of the Order passed in the launching intent, then lets the user pay
 * for it. On the pay button, completePayment checks the email field and sends a subscription
 * request through NetworkUtils on an IO thread. It shows a progress dialog while the request runs.
 * The callback parses the JSON reply and, on success, stores the returned token in
 * subscriptionToken before startWebClient passes it to MyWebView. The order field is set once in
 * onCreate and read by every later step. The dialog is created lazily and shared by showDialog and
 * hideDialog.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.lorvalor.anerlisawlp.model.Order;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderSummary extends AppCompatActivity {

    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.payment_channel)
    TextView paymentChannel;
    @BindView(R.id.payment_number)
    TextView paymentNumber;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.pay_btn)
    View payBtn;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.customer_email)
    EditText customerEmail;

    Order order;

    private Subscription subscription;
    private ACProgressFlower dialog;
    String subscriptionToken;
    @BindView(R.id.customer_name)
    EditText customerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        // FLAG_SECURE keeps this window, which shows card or phone numbers, out of screenshots and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Binding must come before populateViews, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        // Precondition: the launching intent carries extras with an Order under the key "order",
        // since getExtras() is used without a null check.
        order = (Order) getIntent().getExtras().get("order");

        populateViews();
    }

    /**
     * The back_btn click and the system back key both land here, so both close the screen the same
     * way.
     */
    @Override
    @OnClick(R.id.back_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void populateViews() {
        orderId.setText("#" + order.getId());
        orderType.setText(order.getType());
        // Concatenating with "" makes the String overload of setText handle the quantity.
        quantity.setText(order.getQuantity() + "");
        paymentChannel.setText(order.getPaymentChannel());
        // Picks the label by channel: "card" gives "Card Number", and any other value gives "Phone
        // Number". Calling equals on the literal keeps a null channel from throwing.
        paymentNumber.setText("card".equals(order.getPaymentChannel()) ? "Card Number" : "Phone Number");
        number.setText(order.getPaymentNumber());
        amount.setText(ServiceUtils.formatAmount(order.getTotalAmount()));
        customerEmail.setText(order.getCustomerEmail());
        // When the order has no first name, the stored customer name is used; otherwise first and
        // last are joined with a space, so a null last name shows as " null" at the end.
        String name = order.getFname() == null ? order.getCustomerName() : order.getFname() + " " + order.getLname();
        customerName.setText(name);
        // Only the name is locked; the email stays editable, and completePayment sends the field's
        // current text rather than the order's stored email.
        customerName.setEnabled(false);
    }


    @OnClick(R.id.pay_btn)
    public void completePayment() {
        // The whole text must match Android's email pattern, so an empty field stops here with a
        // toast and no request.
        if (!Patterns.EMAIL_ADDRESS.matcher(customerEmail.getText().toString()).matches()) {
            Toast.makeText(this, "Email address not valid.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (NetworkUtils.isNetworkAvailable(this)) {

            // The returned Subscription is kept in a field; the 1L and null arguments are the same
            // on every call.
            subscription = NetworkUtils.getInstance().addSubscription(
                    customerEmail.getText().toString(),
                    order.getPaymentNumber(),
                    order.getTotalAmount(),
                    order.getFname(),
                    order.getLname(),
                    order.getUserId(),
                    order.getItemId(),
                    order.getSubscriptionName(),
                    1L, null, order.getType(), order.getDeviceToken(), order.getAccessToken()
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showDialog)
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        // Callbacks run on the main thread because of observeOn above.
                        @Override
                        public void onSuccess(final ResponseBody value) {
                            try {
                                // The body can be read only once; a read failure raises
                                // IOException, handled below.
                                String res = value.string();
                                Log.i("PAY", res);

                                JSONObject jsonObject = new JSONObject(res);

                                // The status may be a boolean or a string. If it is a string
                                // containing "error", the server message is shown here. getBoolean
                                // below then throws JSONException, because org.json only accepts
                                // "true" or "false" strings, and the catch adds the generic toast.
                                if (jsonObject.get("status").toString().contains("error")) {
                                    hideDialog();
                                    showToast(jsonObject.getString("message"));
                                }

                                if (jsonObject.getBoolean("status")) {
                                    showToast(jsonObject.getString("message"));
                                    // The token must be stored before startWebClient, which reads
                                    // this field when building the intent.
                                    subscriptionToken = jsonObject.getString("token");
                                    hideDialog();
                                    startWebClient();
                                } else {
                                    // Clearing the token means a failed attempt never leaves an
                                    // earlier token for the web view.
                                    subscriptionToken = null;
                                    hideDialog();
                                    showToast("Could not complete subscription.");
                                }

                            } catch (IOException e) {
                                hideDialog();
                                showToast("Could not complete subscription.");
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideDialog();
                                showToast("Could not complete subscription.");
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Any network or server failure from the Single ends here and gets the
                            // same toast as a parse failure.
                            error.printStackTrace();
                            hideDialog();
                            showToast("Could not complete subscription.");
                        }
                    });
        } else {
            Snackbar.make(backBtn, "Can't connect to Internet", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Hands MyWebView the device token, subscription token, payment number, channel and access
     * token. The access token gets a "Bearer " prefix, so "abc" is sent as "Bearer abc".
     */
    private void startWebClient() {
        runOnUiThread(() -> {
            Intent intent = new Intent(OrderSummary.this, MyWebView.class);
            intent.putExtra("dtoken", order.getDeviceToken());
            intent.putExtra("token", subscriptionToken);
            intent.putExtra("phone", order.getPaymentNumber());
            intent.putExtra("access", "Bearer " + order.getAccessToken());
            intent.putExtra("channel", order.getPaymentChannel());
            startActivity(intent);
        });
    }

    /**
     * Posting through runOnUiThread lets callbacks on any thread show a toast.
     */
    private void showToast(String s) {
        runOnUiThread(() -> Toast.makeText(OrderSummary.this, s, Toast.LENGTH_LONG).show());
    }

    private void getPaymentOptions() {


        if (NetworkUtils.isNetworkAvailable(this)) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            subscription = NetworkUtils.getInstance().mobilePaymentsOptions(
                    order.getCustomerEmail(),
                    order.getPaymentNumber(),
                    subscriptionToken, order.getDeviceToken(), order.getAccessToken()
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideDialog();
                            showToast("Could not complete subscription.");

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            hideDialog();
                            try {
                                Log.i("MOBILE", value.string());
                            } catch (IOException e) {
                                e.printStackTrace();
                                showToast("Could not complete subscription.");
                            }
                        }
                    });
        } else {
            hideDialog();
            showToast("Could not complete subscription.");
        }
    }


    /**
     * The dialog is built on the first call and reused after that. Being non-cancelable, it stays
     * up until hideDialog dismisses it. A later call only re-shows it when hidden.
     */
    private void showDialog() {
        runOnUiThread(() -> {
            if (dialog == null) {
                dialog = new ACProgressFlower.Builder(this)
                        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                        .themeColor(Color.WHITE)
                        .textColor(Color.WHITE)
                        .bgAlpha(0)
                        .fadeColor(Color.DKGRAY).build();
                dialog.setCancelable(false);
                dialog.show();
            } else {
                if (!dialog.isShowing())
                    dialog.show();
            }
        });
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so error paths can call
     * it freely.
     */
    private void hideDialog() {
        runOnUiThread(() -> {
            if (dialog != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
}
