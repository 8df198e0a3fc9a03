/*
 * Receives a login status, a LineApiResponseCode ordinal, and a message.
 */
package com.dramevel.linelogin;

public interface LineLoginCallback
{
    void onResult(int statusCode, String message);
}
