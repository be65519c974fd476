/*
 * Dialog subclass whose content-view constructor builds a title-less, fullscreen dialog with a
 * transparent background. The user cannot dismiss it until setDismissible(true) is called. The
 * other constructors only pass through to Dialog.
 */
package com.neusoft.ebpp.customize;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public FullScreenDialog(Context context, View contentView) {
        super(context);
        // Window features must be requested before setContentView, which is why the content is set
        // last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(contentView);
    }

    public FullScreenDialog(Context context, int defStyle) {
        super(context, defStyle);
    }

    /**
     * Switches back-key cancel and outside-touch cancel together.
     */
    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }
}
