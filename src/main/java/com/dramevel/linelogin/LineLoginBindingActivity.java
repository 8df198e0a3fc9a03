/*
 * Runs the LINE login screen on behalf of LineLoginBinding.Login, which sets the static
 * lineLoginCallback and passes the channel id as an intent extra before starting this activity.
 * onResume starts the SDK login intent for a result, and onActivityResult records the response
 * code and message, stores the access token on success, then finishes. onDestroy is where the
 * recorded result is handed to the callback, so a result only reaches the caller once the activity
 * is torn down.
 */
package com.dramevel.linelogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

public class LineLoginBindingActivity extends Activity
{
    // ==================== Static Variables ====================
    private static final int kLoginRequestCode = 1;

    // ==================== Member Variables ====================
    public static LineLoginCallback lineLoginCallback = null;

    /**
     * Starts as CANCEL, so an instance destroyed before any login result arrives reports CANCEL's
     * ordinal with an empty message.
     */
    private LineApiResponseCode responseCode = LineApiResponseCode.CANCEL;
    private String message = "";

    // ============================== Activity Methods ==============================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A foreign request code is reported as INTERNAL_ERROR right here; responseCode and
        // message keep their previous values.
        if (requestCode != kLoginRequestCode)
        {
            Log.e("LINE", "Invalid request code: " + requestCode);

            if (lineLoginCallback != null)
            {
                lineLoginCallback.onResult(LineApiResponseCode.INTERNAL_ERROR.ordinal(), "Invalid request code: " + requestCode);
            }

            finish();
            return;
        }

        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        // Only the default branch fills message, with the SDK error data text; SUCCESS and CANCEL
        // report an empty message.
        responseCode = result.getResponseCode();
        message = "";

        switch (result.getResponseCode())
        {
            case SUCCESS:
                // Login successful
                Log.i("LINE", "Login success!");
                // Storing the token here makes LineLoginBinding.IsLoggedIn return true and lets
                // the next Login succeed without reopening this activity while the token passes
                // the local check.
                LineLoginBinding.lineAccessToken = result.getLineCredential().getAccessToken();
                break;

            case CANCEL:
                // Login canceled by user
                Log.i("LINE", "User canceled login.");
                break;

            default:
                // Login failed due to other error
                Log.e("LINE", "Login failed due to " + result.getResponseCode());
                Log.e("LINE", result.getErrorData().toString());
                message = result.getErrorData().toString();
                break;
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Resets the result so each new instance reports CANCEL unless a login result arrives.
        responseCode = LineApiResponseCode.CANCEL;
        message = "";
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (lineLoginCallback != null && !isChangingConfigurations())
        {
            // The single place where normal results reach the caller. An instance destroyed only to
            // be recreated reports nothing; its successor gets the result.
            lineLoginCallback.onResult(responseCode.ordinal(), message);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        Intent intent = this.getIntent();
        // The channel id comes from the extra set by LineLoginBinding.Login; the SDK's result
        // comes back to onActivityResult under kLoginRequestCode.
        String channelId = intent.getStringExtra("channelId");

        Intent loginIntent = LineLoginApi.getLoginIntent(getApplicationContext(), channelId);
        startActivityForResult(loginIntent, kLoginRequestCode);
    }

} // end of class
