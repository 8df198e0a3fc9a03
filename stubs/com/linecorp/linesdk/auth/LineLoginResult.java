// Stand-in for the LINE SDK, which is not to be had here: the outcome of LINE's login screen.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

public class LineLoginResult
{
    private final LineApiResponseCode code;
    private final LineCredential credential;
    private final LineApiError error;

    LineLoginResult(LineApiResponseCode code, LineCredential credential, LineApiError error)
    {
        this.code = code;
        this.credential = credential;
        this.error = error;
    }

    /** The error of a failed login. */
    public LineApiError getErrorData()
    {
        return error;
    }

    /** The credential of a successful login. */
    public LineCredential getLineCredential()
    {
        return credential;
    }

    /** The outcome. */
    public LineApiResponseCode getResponseCode()
    {
        return code;
    }
}
