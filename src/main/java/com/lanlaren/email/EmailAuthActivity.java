/*
 * Registers or signs in a user with an email address through AGConnect Auth in two steps. The send
 * button requests a verification code for the typed address, and the register button builds an
 * EmailUser from that address and the typed code and asks AGConnect Auth to create the user.
 * onClick tells the two buttons apart by view id, and each path shows the progress bar before
 * starting its asynchronous call, then passes the returned task listener objects built with this
 * activity.
 */
package com.lanlaren.email;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlaren.fb.LayoutIds;
import com.lanlaren.fb.ViewIds;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.EmailAuthProvider;
import com.huawei.agconnect.auth.EmailUser;
import com.huawei.agconnect.auth.SignInResult;
import com.huawei.agconnect.auth.VerifyCodeResult;
import com.huawei.agconnect.auth.VerifyCodeSettings;

import e.c.c.a.g_2;

/**
 * The type Email auth activity.
 */
public class EmailAuthActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The Account input.
     */
    private EditText accountInput;
    /**
     * The Verify code input.
     */
    EditText verifyCodeInput;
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
        // findViewById searches the layout set in onCreate, so bindViews must run after
        // setContentView or every lookup returns null.
        accountInput = findViewById(ViewIds.et_account);
        verifyCodeInput = findViewById(ViewIds.et_verify_code);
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
        // The progress bar is made visible before the asynchronous call starts, so the user sees
        // activity while waiting.
        progressBar.setVisibility(View.VISIBLE);
        // Both fields are trimmed, so spaces typed before or after the address or the code are not
        // sent.
        String email = accountInput.getText().toString().trim();
        String verifyCode = verifyCodeInput.getText().toString().trim();
        // The code is expected to be the one sent by sendVerifyCode to this same address, so the
        // send button has to be used before register.
        EmailUser user = new EmailUser.Builder()
                .setEmail(email)
                .setVerifyCode(verifyCode)
                .build();

        g_2<SignInResult> createUser = AGConnectAuth.getInstance().createUser(user);
        createUser.a(new EmailCreateUserSuccessListener(this));
        createUser.a(new EmailCreateUserFailureListener(this));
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

        // The address is trimmed the same way as in registerUser, so the code request and the
        // later user creation use the same string.
        String emailAddress = accountInput.getText().toString().trim();
        g_2<VerifyCodeResult> taskCode = EmailAuthProvider.requestVerifyCode(emailAddress, settings);
        taskCode.a(new EmailRequestCodeSuccessListener(this));
        taskCode.a(new EmailRequestCodeFailureListener(this));
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the register and send buttons are ignored.
        if (view.getId() == ViewIds.btn_register) {
            registerUser();
        } else if (view.getId() == ViewIds.btn_send) {
            sendVerifyCode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_email_auth);
        bindViews();
    }
}
