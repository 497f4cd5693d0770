/*
 * Signs a user in by email and password or through Google or Facebook, then sends them on to the
 * next screen. The email path checks the form and calls NetworkUtils.emailLogin. The social paths
 * gather the provider's account details and call NetworkUtils.socialLogin. Both paths share
 * loginSubscription, the progress dialog and the user field: onNext fills user only when the
 * response has a "tokens" key, and onCompleted reads user to choose between saving it and opening
 * the main flow, or opening SubscriptionActivity. Google sign-in comes back through
 * onActivityResult with RC_SIGN_IN, and the register screen sends back an email under request code
 * 100.
 */
package com.lorvalor.anerlisawlp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jaychang.sa.AuthCallback;
import com.jaychang.sa.SocialUser;
import com.jaychang.sa.facebook.SimpleAuth;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends AppCompatActivity implements FacebookCallback<LoginResult> {

    private static final String TAG = "LoginActivity";

    /**
     * Built in onCreate and signed out again after login errors, so a later Google attempt does
     * not reuse a cached account.
     */
    GoogleSignInClient googleSignInClient;
    /**
     * Assigned from the completed Google task in handleSignInResult, then read for the socialLogin
     * arguments.
     */
    GoogleSignInAccount googleSignInAccount;

    String  deviceToken;

    /**
     * Permission names passed to SimpleAuth.connectFacebook; EMAIL is needed because socialLogin
     * sends the account email.
     */
    private static final String EMAIL = "email";
    private static final String PROFILE = "public_profile";

    @BindView(R.id.register)
    View register;

    @BindView(R.id.login_btn)
    View loginBtn;

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.forgot_password)
    TextView forgotPassword;

    @BindView(R.id.google_signin_btn)
    View googleSignIn;

    @BindView(R.id.facebook_signin_btn)
    View facebookSignIn;

    /**
     * Holds the one login request in flight; both login paths unsubscribe it before starting
     * another, and onDestroy unsubscribes it.
     */
    Subscription loginSubscription;

    /**
     * Built lazily by showDialog on first use and reused after that, so show and hide always act
     * on the same instance.
     */
    ACProgressFlower dialog;

    /**
     * Request code that onActivityResult uses to send the Google result to handleSignInResult; 100
     * is used separately for registration.
     */
    private static final int RC_SIGN_IN = 200;

    String userEmail,userPassword;
    /**
     * Set by either login observer's onNext when the response carries "tokens"; read by
     * onCompleted, saveUser and startMainActivity, and passed on as the "user" extra.
     */
    User user;
    String token = null;
    String method = null;

    /**
     * Subscription returned by saveUser for the background database insert.
     */
    Subscription saveSubsription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Crashlytics is registered through Fabric before the views are bound.
        Fabric.with(this, new Crashlytics());
        ButterKnife.bind(this);

        // Requests the email scope because handleSignInResult passes getEmail() to socialLogin as
        // the account's email.
        googleSignInClient = GoogleSignIn.getClient(
                this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build());
        // Clears any Google account still signed in from an earlier session, so the sign-in intent
        // asks for an account again.
        googleSignInClient.signOut();

    }

    @OnClick(R.id.register)
    public void registerUser(){
        // Started for a result with code 100; onActivityResult copies the returned "email" extra
        // into the email field.
        Intent registerIntent = new Intent(this,RegisterActivity.class);
        startActivityForResult(registerIntent,100);
    }

    @OnClick(R.id.login_btn)
    public void startLogin(){

        // Checks run in a fixed order and the first failure stops the method, e.g. blank email and
        // blank password show only "Email required.". Trimming makes "   " count as empty.
        if(TextUtils.isEmpty(email.getText().toString().trim())){
            showSnackBar("Email required.");
            return;
        }

        if(TextUtils.isEmpty(password.getText().toString().trim())){
            showSnackBar("Password required.");
            return;
        }

        // The format check comes after the emptiness checks, so an empty field gets its own
        // message instead of "Email not valid.".
        if(!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()){
            showSnackBar("Email not valid.");
            return;
        }
        emailLogin();

    }

    private void emailLogin(){


        // When offline, only a snackbar is shown and no request is made.
        if(NetworkUtils.isNetworkAvailable(this)){
            // The email is lowercased and trimmed before sending; the password is only trimmed.
            userEmail = email.getText().toString().toLowerCase().trim();
            userPassword = password.getText().toString().trim();

            // Cancels an earlier request so its callbacks cannot overwrite user or hide the dialog
            // while the new request runs.
            if(loginSubscription != null && !loginSubscription.isUnsubscribed()){
                loginSubscription.unsubscribe();
            }

            // doOnSubscribe calls showDialog again; showDialog builds once and shows only when
            // hidden, so the second call changes nothing.
            showDialog();

            // Sends the credentials with the value from ServiceUtils.getUUID. The work runs on the
            // io scheduler and the callbacks run on the main thread.
            loginSubscription = NetworkUtils.getInstance().emailLogin(userEmail,userPassword,ServiceUtils.getUUID(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(()-> showDialog())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            hideDialog();

                            if(user!=null){
                               if(user.isSubscribed()){
                                   ServiceUtils.saveLoggedUser(user.getWebId(),LoginActivity.this);
                                    saveUser();
                                   startMainActivity();
                               }else{
                                   Intent subscriptionIntent = new Intent(getBaseContext(),SubscriptionActivity.class);
                                   subscriptionIntent.putExtra("user",user);
                                   startActivity(subscriptionIntent);

                               }
                            }else{
                                showSnackBar("Could not complete login action.");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideDialog();
                            if(e instanceof HttpException){
                                StringBuilder sb = new StringBuilder();
                                try {
                                    HttpException ex = (HttpException) e;

                                    switch (ex.code()){
                                        case 403:
                                            String errorR = ex.response().errorBody().string();
                                            if(errorR != null){
                                                JSONObject obj = new JSONObject(errorR);
                                                // A 403 lists the field names inside "errors", one
                                                // per line, e.g.
                                                // {"errors":{"email":[...],"password":[...]}} shows
                                                // "email" and "password".
                                                Iterator<String> k = obj.getJSONObject("errors").keys();
                                                while (k.hasNext()){
                                                    sb.append(k.next());
                                                    sb.append("\n");
                                                }
                                            }else{
                                                sb.append("Could not login.Try again later");
                                            }
                                            break;
                                        case 422:
                                            String bodyR = ex.response().errorBody().string();
                                            if(bodyR != null){

                                                JSONObject obj = new JSONObject(bodyR);
                                                // A 422 shows the first message of each field's
                                                // array, e.g. {"errors":{"email":["Email taken"]}}
                                                // gives "Email taken"; an empty array adds nothing.
                                                Iterator<String> itr = obj.getJSONObject("errors").keys();
                                                while (itr.hasNext()){

                                                    String key = itr.next();
                                                    JSONArray array = obj.getJSONObject("errors").getJSONArray(key);
                                                    int len = array.length();
                                                    if(len>0){
                                                        sb.append(array.getString(0));
                                                        sb.append("");
                                                    }

                                                }

                                            }else{
                                                sb.append("Could not login.Try again later");
                                            }

                                            break;
                                        case 500:
                                            String serverBody = ex.response().errorBody().string();
                                            if(serverBody != null){
                                                JSONObject jobject = new JSONObject(serverBody);
                                                // A 500 shows the body's "message"; getString throws
                                                // JSONException when that key is absent, which leads
                                                // to the generic text below.
                                                sb.append(jobject.getString("message"));
                                            }else{
                                                sb.append("Could not login.Try again later");
                                            }
                                            break;
                                            // Any status other than 403, 422 or 500 gets the
                                            // generic text.
                                            default:
                                                sb.append("Could not login.Try again later");
                                    }
                                } catch (IOException e1) {
                                    sb.append("Could not login.Try again later");
                                    e1.printStackTrace();
                                } catch (JSONException e1) {
                                    sb.append("Could not login.Try again later");
                                    e1.printStackTrace();
                                }


                                showSnackBar(sb.toString());
                            }else if(e instanceof SocketTimeoutException){
                                showSnackBar("Connection timed out.Check your Internet connection and retry.");
                            }else{
                                showSnackBar("Could not login.Try again later");
                            }

                            // Drops any provider session after a failed email login, so a
                            // following social attempt starts fresh.
                            LoginManager.getInstance().logOut();
                            googleSignInClient.signOut();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String responsesString = responseBody.string();
                                JSONObject rootObject = new JSONObject(responsesString);
                                if(rootObject.has("tokens")){
                                     user = ServiceUtils.parseUser(rootObject);
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });


        }else{
            showSnackBar("Can't connect to Internet");
        }

    }
    @OnClick(R.id.google_signin_btn)
    public void initiateGoogleAuth(){
        signInWithGoogle();

    }


    private void signInWithGoogle(){
        final Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Sends the provider's account details as form parameters. method is "facebook" or "google"
     * from the two callers, and the uuid goes both in params and as its own argument.
     */
    private void socialLogin(String email, String fullName, String id, String profilePictureUrl, String method){

        if(NetworkUtils.isNetworkAvailable(this)){
            Map<String, String> params = new HashMap<>();

            params.put("email", email);
            params.put("name",fullName);
            params.put("provider_user_id",id);
            // handleSignInResult passes "" here when the Google account has no photo.
            params.put("provider_image_url",profilePictureUrl);
            params.put("provider_name",method);
            params.put("uuid", ServiceUtils.getUUID(this));

            // Same single-request rule as emailLogin: any running login is cancelled before this
            // one starts.
            if(loginSubscription != null && !loginSubscription.isUnsubscribed()){
                loginSubscription.unsubscribe();
            }

            showDialog();

            loginSubscription = NetworkUtils.getInstance().socialLogin(params,ServiceUtils.getUUID(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(()-> showDialog())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // Same routing as the email path: subscribed users are saved and sent
                            // to the main flow, others go to SubscriptionActivity.
                            hideDialog();

                            if(user!=null){
                                if(user.isSubscribed()){
                                    ServiceUtils.saveLoggedUser(user.getWebId(),LoginActivity.this);
                                    saveUser();
                                    startMainActivity();
                                }else{
                                    Intent subscriptionIntent = new Intent(getBaseContext(),SubscriptionActivity.class);
                                    subscriptionIntent.putExtra("user",user);
                                    startActivity(subscriptionIntent);

                                }
                            }else{
                                showSnackBar("Could not complete login action.");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Google is signed out before the message is shown, so the next Google
                            // attempt asks for an account again.
                            googleSignInClient.signOut();
                            e.printStackTrace();
                            hideDialog();
                            if(e instanceof HttpException){
                                StringBuilder sb = new StringBuilder();
                                try {
                                    HttpException ex = (HttpException) e;
                                    // Logs the HTTP status message under the "Login" tag before
                                    // reading the body.
                                    Log.i("Login",ex.message());

                                    switch (ex.code()){
                                        case 403:
                                            String errorR = ex.response().errorBody().string();
                                            if(errorR != null){
                                                JSONObject obj = new JSONObject(errorR);
                                                // A 403 lists the field names inside "errors", one
                                                // per line, as in emailLogin.
                                                Iterator<String> k = obj.getJSONObject("errors").keys();
                                                while (k.hasNext()){
                                                    sb.append(k.next());
                                                    sb.append("\n");
                                                }
                                            }else{
                                                sb.append("Could not login.Try again later");
                                            }
                                            break;
                                        case 422:
                                            String bodyR = ex.response().errorBody().string();
                                            if(bodyR != null){

                                                JSONObject obj = new JSONObject(bodyR);
                                                // A 422 shows the first message from each field's
                                                // array, as in emailLogin.
                                                Iterator<String> itr = obj.getJSONObject("errors").keys();
                                                while (itr.hasNext()){

                                                    String key = itr.next();
                                                    JSONArray array = obj.getJSONObject("errors").getJSONArray(key);
                                                    int len = array.length();
                                                    if(len>0){
                                                        sb.append(array.getString(0));
                                                        sb.append("");
                                                    }

                                                }

                                            }else{
                                                sb.append("Could not login.Try again later");
                                            }

                                            break;
                                        case 500:
                                            // For a 500 the body is only logged, and a fixed
                                            // server-error text is shown instead of the body's
                                            // "message".
                                            Log.i("rs",ex.response().errorBody().string());
                                            sb.append("Could not login due to server error.");
                                            break;
                                        default:
                                            sb.append("Could not login.Try again later");
                                    }
                                } catch (IOException e1) {
                                    sb.append("Could not login.Try again later");
                                    e1.printStackTrace();
                                } catch (JSONException e1) {
                                    sb.append("Could not login.Try again later");
                                    e1.printStackTrace();
                                }


                                showSnackBar(sb.toString());
                            }else if(e instanceof SocketTimeoutException){
                                showSnackBar("Connection timed out.Check your Internet connection and retry.");
                            }else{
                                showSnackBar("Could not login.Try again later");
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // Parses user only when the body has "tokens"; failures are printed
                            // and do not reach onError.
                            try {
                                String responsesString = responseBody.string();
                                JSONObject rootObject = new JSONObject(responsesString);
                                if(rootObject.has("tokens")){
                                    user = ServiceUtils.parseUser(rootObject);
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });


        }else{
            showSnackBar("Can't connect to Internet");
        }


    }

    private void startMainActivity(){

            // ServiceUtils.videoNotShown chooses AboutActivity, which gets the user as an extra,
            // or HomeActivity. Both branches finish this activity so Back does not return to
            // login.
            if(ServiceUtils.videoNotShown(this)){
                Intent intent = new Intent(this,AboutActivity.class);
                intent.putExtra("user",user);

                startActivity(intent);
                finish();
            }else{
                startActivity(new Intent(this,HomeActivity.class));
                finish();
            }




    }

    private void saveUser(){

        // Inserts user through AppDatabase's userDao on the io scheduler, keeping the database
        // write off the main thread. The lambda emits nothing; the insert runs as a side effect of
        // subscribing.
        saveSubsription = Observable.create(subscriber -> {

             AppDatabase.getInstance(getApplicationContext()).userDao().insertAll(user);

        }).subscribeOn(Schedulers.io()).subscribe();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two request-code checks are independent. A Google result other than RESULT_OK shows
        // a retry message without starting a login.
        if(requestCode == RC_SIGN_IN){

            if(resultCode == Activity.RESULT_OK){
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            }else{
                showSnackBar("Could not complete authentication.Please try again.");
            }


        }

        // Result from registerUser (code 100): pre-fills the email field with the "email" extra
        // when extras are present.
        if(requestCode == 100 && resultCode == RESULT_OK){
            if(data.getExtras() != null){
                email.setText(data.getExtras().getString("email"));

            }

        }

    }

    @OnClick(R.id.facebook_signin_btn)
    public void connectFacebook() {

        // SimpleAuth handles the Facebook authorization and returns the account as a SocialUser;
        // errors and cancels show a toast instead of a snackbar.
        SimpleAuth.connectFacebook(Arrays.asList(EMAIL,PROFILE),new AuthCallback() {
            @Override
            public void onSuccess(SocialUser socialUser) {
                Log.d(TAG, "userId:" + socialUser.userId);
                Log.d(TAG, "email:" + socialUser.email);
                Log.d(TAG, "profilePictureUrl:" + socialUser.profilePictureUrl);
                Log.d(TAG, "username:" + socialUser.username);
                Log.d(TAG, "fullName:" + socialUser.fullName);
                Log.d(TAG, "pageLink:" + socialUser.pageLink);
                // Only an exact empty email string is rejected, because socialLogin needs an email
                // to send.
                if(socialUser.email.equals("")){
                    showSnackBar("No email address associated with account.Please use a different account.");
                }else{
                    socialLogin(socialUser.email, socialUser.fullName, socialUser.userId, socialUser.profilePictureUrl, "facebook");
                }

            }

            @Override
            public void onError(Throwable error) {
                Log.d(TAG, error.getMessage());
                Toast.makeText(LoginActivity.this, "Facebook Authorization did not complete due to an error..", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel() {
                Log.d(TAG, "Canceled");
                Toast.makeText(LoginActivity.this, "Facebook Authorization was canceled.", Toast.LENGTH_SHORT).show();

            }
        });

    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed; its message goes to a snackbar
            // and its status code is logged.
            googleSignInAccount = completedTask.getResult(ApiException.class);

            // Signed in successfully, log in to the backend with the Google account.
            Uri profileUri = googleSignInAccount.getPhotoUrl();
            String uriString = "";
            // The photo URL can be null; "" is sent to the backend in that case.
            if(profileUri != null){
                uriString = profileUri.toString();
            }
            socialLogin(googleSignInAccount.getEmail(), googleSignInAccount.getDisplayName(),googleSignInAccount.getId(),uriString,"google");

        } catch (ApiException e) {
            showSnackBar(e.getMessage());
            // The ApiException status code indicates the detailed failure reason.
            Log.w("GAC", "signInResult:failed code=" + e.getStatusCode());

        }
    }




    /**
     * Also bound to close_btn, so the close button acts the same as the system Back key.
     */
    @Override
    @OnClick(R.id.close_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Only logs: it runs an async Graph "me" request with the token and logs the returned
        // JSON, and does not call socialLogin.
        Log.i("FB","success#");
        AccessToken accessToken = loginResult.getAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                (object, response) -> {
            Log.i("FB DATA",object.toString());

                });
        request.executeAsync();

        Profile.getCurrentProfile();

    }

    @Override
    public void onCancel() {
        // Like onError below, this only writes a log line under the "FB" tag.
        Log.i("FB","canceled#");
    }

    @Override
    public void onError(FacebookException e) {
        Log.e("FB",e.getMessage());
    }

    private void showDialog(){

        // Posted to the UI thread so it can be called from any thread. The dialog is built once
        // and non-cancelable so it stays up during the request; later calls show it again only
        // when hidden.
        runOnUiThread(()->{
            if(dialog == null){

                dialog = new ACProgressFlower.Builder(this)
                        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                        .themeColor(Color.WHITE)
                        .textColor(Color.WHITE)
                        .bgAlpha(0)
                        .fadeColor(Color.DKGRAY).build();
                dialog.setCancelable(false);
                dialog.show();
            }else if(!dialog.isShowing()){
                dialog.show();
            }
        });

    }

    private void hideDialog(){
        runOnUiThread(()-> {
            // Does nothing when the dialog was never built or is already hidden.
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }

        });

    }

    private void showSnackBar(String message){
        // Anchored on the bound facebookSignIn view, so it needs the view bindings in place.
        Snackbar.make(facebookSignIn, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the dialog and cancels the login request so its callbacks do not run against a
        // destroyed activity.
        hideDialog();
        if(loginSubscription !=null && !loginSubscription.isUnsubscribed()){
            loginSubscription.unsubscribe();
        }

    }

    @OnClick(R.id.forgot_password)
    public void onForgotPassword(){
        // Opens PasswordReset; nothing comes back to this screen.
        startActivity(new Intent(this,PasswordReset.class));
    }


}
