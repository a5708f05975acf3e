/*
 * Stand-in for the Cocos2d-x engine's Java activity; the engine itself is not part of this build.
 * A plain Activity that Cocos2dxHelper reaches while it runs.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
    static Cocos2dxActivity sActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        sActivity = this;
    }
}
