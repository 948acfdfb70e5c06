/*
 * A modal loading dialog that fills its layout as soon as it is built. It uses a transparent
 * window, plays the loader.json Lottie animation and shows a connecting message. It cannot be
 * cancelled by the user. Its show and dismiss ignore exceptions, and dismiss acts only while the
 * dialog is showing, so callers may call either one repeatedly.
 */
package com.galraro.galraro.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ActionMode;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.MyApplication;

import java.util.Objects;

public class WaitDialog extends Dialog {
    private String animationFileName = "loader.json";
    private TextView mTextMessage;
    private LottieAnimationView lottieAnimationView;

    public WaitDialog(Context context) {
        super(context);
        initUI();
    }

    private void initUI() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The window background is made transparent so that only the layout's own content appears
        // around the animation.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.wait_dialog);

        mTextMessage = findViewById(R.id.txtMessage);
        lottieAnimationView = findViewById(R.id.lottie_animation_view);
        lottieAnimationView.setAnimation(animationFileName);

        mTextMessage.setText(MyApplication.getAppContext().getResources().getString(R.string.connecting));

        setCancelable(false);
    }

    @Override
    public void show() {
        // Any exception from showing the dialog is ignored, so callers never need to guard show
        // themselves.
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }
}
