/*
 * Registers or signs in a user with a phone number through AGConnect Auth in two steps. The send
 * button requests an SMS code for the chosen country code and number, and the register button
 * builds a PhoneUser from those values and the typed code and asks AGConnect Auth to create the
 * user. onCreate requests the RECEIVE_SMS permission and installs an SMSListener callback that
 * fills the code field, and onDestroy clears that callback. onClick tells the buttons apart by
 * view id, and each path shows the progress bar before its asynchronous call.
 */
package com.lanlaren.fb;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.lanlaren.phone.SMSListener;
import com.hbb20.CountryCodePicker;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.PhoneAuthProvider;
import com.huawei.agconnect.auth.PhoneUser;
import com.huawei.agconnect.auth.SignInResult;
import com.huawei.agconnect.auth.VerifyCodeResult;
import com.huawei.agconnect.auth.VerifyCodeSettings;

import e.c.c.a.g_2;

/**
 * The type Phone register activity.
 */
public class PhoneRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The Phone input.
     */
    private EditText phoneInput;
    /**
     * The Code input.
     */
    EditText codeInput;
    /**
     * The Country picker.
     */
    private CountryCodePicker countryPicker;
    /**
     * The Register button.
     */
    Button registerButton;
    /**
     * The Progress bar.
     */
    ProgressBar progressBar;

    /**
     * Bind views.
     */
    private void bindViews() {
        // The views are looked up in the layout set by onCreate, so bindViews must run after
        // setContentView.
        phoneInput = findViewById(ViewIds.et_account);
        codeInput = findViewById(ViewIds.et_verify_code);
        countryPicker = findViewById(ViewIds.ccp);
        registerButton = findViewById(ViewIds.btn_register);
        progressBar = findViewById(ViewIds.indeterminateBar);

        Button registerButton = findViewById(ViewIds.btn_register);
        registerButton.setOnClickListener(this);
        Button verifyCodeButton = findViewById(ViewIds.btn_send);
        verifyCodeButton.setOnClickListener(this);


    }

    /**
     * Register user.
     */
    private void registerUser() {
        progressBar.setVisibility(View.VISIBLE);
        // The picker returns digits without a plus sign, so "+" is added: a picked code "44" is
        // sent as "+44".
        String countryCode = countryPicker.getSelectedCountryCode();
        String phoneNumber = phoneInput.getText().toString().trim();
        // The code is expected to be the one sent by sendVerifyCode to this same number, whether
        // typed by hand or filled in by the SMS callback.
        String verifyCode = codeInput.getText().toString().trim();
        PhoneUser user = new PhoneUser.Builder()
                .setCountryCode("+" + countryCode)
                .setPhoneNumber(phoneNumber)
                .setVerifyCode(verifyCode)
                .build();

        g_2<SignInResult> createUser = AGConnectAuth.getInstance().createUser(user);
        createUser.a( new CreateUserSuccessListener(this));
        createUser.a(new CreateUserFailureListener(this));
    }

    /**
     * Send verify code.
     */
    private void sendVerifyCode() {
        progressBar.setVisibility(View.VISIBLE);
        // ACTION_REGISTER_LOGIN requests a code usable for registering or signing in, and
        // sendInterval(30) sets the minimum wait, in seconds, before another code can be sent.
        VerifyCodeSettings settings = VerifyCodeSettings.newBuilder()
                .action(VerifyCodeSettings.ACTION_REGISTER_LOGIN)
                .sendInterval(30)
                .build();

        String countryCode = countryPicker.getSelectedCountryCode();
        String phoneNumber = phoneInput.getText().toString().trim();
        // The country code and number are built the same way as in registerUser, so the code
        // request and the later user creation use the same values.
        g_2<VerifyCodeResult> taskCode = PhoneAuthProvider.requestVerifyCode("+" + countryCode, phoneNumber, settings);
        taskCode.a(e.c.c.a.j_2.c(), new RequestCodeSuccessListener(this));
        taskCode.a(e.c.c.a.j_2.c(), new RequestCodeFailureListener(this));
    }

    private void listenForSms() {
        // Whatever text the callback receives replaces the content of the code field, so the user
        // does not need to type the code.
        SMSListener.setCallback(phone -> codeInput.setText(phone));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_register) {
            registerUser();
        } else if (view.getId() == ViewIds.btn_send) {
            sendVerifyCode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.agc_phone_register);
        // The permission request is only started here; bindViews and listenForSms run right after
        // it without waiting for the user's answer.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECEIVE_SMS"}, 101);
        bindViews();
        listenForSms();
    }

    @Override
    protected void onDestroy() {
        // Clearing the callback undoes the setCallback call made in listenForSms, so the callback
        // that writes into codeInput does not outlive this activity.
        SMSListener.clearCallback();
        super.onDestroy();
    }
}
