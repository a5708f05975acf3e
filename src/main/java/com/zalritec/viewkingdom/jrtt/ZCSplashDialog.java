/*
 * A full-screen dialog the user cannot dismiss shows the splash image stretched to fill the
 * screen. fadeOut only fades the image and passes the end of the fade to the caller's listener;
 * the dialog stays up until discard dismisses it.
 */
package com.zalritec.viewkingdom.jrtt;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ZCSplashDialog extends Dialog
{
    private final ImageView splashView;

    public ZCSplashDialog(Context context)
    {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        splashView = new ImageView(context);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        splashView.setImageResource(R.drawable.splash);
        setContentView(splashView);
    }

    public void fadeOut(int millis, Animation.AnimationListener listener)
    {
        Animation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setDuration(millis);
        // Keeps the image transparent once the fade ends instead of letting it snap back.
        fade.setFillAfter(true);
        fade.setAnimationListener(listener);
        splashView.startAnimation(fade);
    }

    public void discard()
    {
        dismiss();
    }
}
