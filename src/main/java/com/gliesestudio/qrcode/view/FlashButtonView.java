/*
 * Plain image button that only adds a public flashOn flag, which is false until something sets it.
 */
package com.gliesestudio.qrcode.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The scanner's flash button; flashOn tells whether the torch is on.
 */
public final class FlashButtonView extends AppCompatImageButton {
    public boolean flashOn;

    public FlashButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
