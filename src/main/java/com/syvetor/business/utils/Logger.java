package com.syvetor.business.utils;

public class Logger {

    public static void log(String msg) {
        LogUtils.log(msg);
    }
}
