package com.dramevel.ntex;

public final class R {
    private R() {} // prevent instantiation of class
}
