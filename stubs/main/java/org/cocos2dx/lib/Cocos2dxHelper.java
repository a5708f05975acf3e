/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxHelper: only openURL, through the running Cocos2dxActivity.
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.net.Uri;

public class Cocos2dxHelper
{
    public static void openURL(String url)
    {
        Cocos2dxActivity.sActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
