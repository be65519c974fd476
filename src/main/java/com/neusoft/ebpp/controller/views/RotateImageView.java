package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its drawable rotated about its centre. The rotation starts from
 * construction, stops when the view leaves its window and starts again when it comes back.
 */
public class RotateImageView extends ImageView {

    int rotation = 0;
    Handler handler;
    Runnable rotateTask = new RotateTask(this);

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startRotation();
    }

    public RotateImageView(Context context) {
        super(context);
        startRotation();
    }

    /**
     * The Handler is bound to the thread that constructs the view.
     */
    private void startRotation() {
        handler = new Handler();
        handler.post(rotateTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(rotateTask);
        handler.post(rotateTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(rotateTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        // Draws the drawable directly, so it must be non-null and have bounds set.
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
