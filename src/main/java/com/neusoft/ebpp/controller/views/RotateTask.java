package com.neusoft.ebpp.controller.views;

/**
 * Advances the rotation 15 degrees every 30ms and wraps back to 0 after passing 360. It reposts
 * itself until the view leaves its window.
 */
class RotateTask implements Runnable {

    final RotateImageView imageView;

    RotateTask(RotateImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public void run() {
        imageView.rotation += 15;
        if (imageView.rotation > 360)
            imageView.rotation = 0;
        imageView.invalidate();
        imageView.handler.postDelayed(this, 30);
    }
}
