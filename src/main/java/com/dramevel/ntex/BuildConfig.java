package com.dramevel.ntex;

public final class BuildConfig {
}
