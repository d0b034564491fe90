package com.garnemex.fwea;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
