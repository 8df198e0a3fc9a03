// Stand-in for the LINE SDK, which is not to be had here: the outcomes that the library names.
package com.linecorp.linesdk;

public enum LineApiResponseCode
{
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR
}
