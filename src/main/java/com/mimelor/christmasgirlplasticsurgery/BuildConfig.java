package com.mimelor.christmasgirlplasticsurgery;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
