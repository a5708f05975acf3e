package com.viewkingdom.utils;

import android.app.Activity;

public class JNIHelper
{
    // The native game reaches the running activity through this field.
    public static Activity activity;

    public void init(Activity activity)
    {
        JNIHelper.activity = activity;
    }
}
