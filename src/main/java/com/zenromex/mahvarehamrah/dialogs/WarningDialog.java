package com.zenromex.mahvarehamrah.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zenromex.mahvarehamrah.R;

/**
 * Tells that the content could not be loaded; its retry button reaches the listener. It can't be
 * cancelled.
 */
public class WarningDialog extends Dialog {

    public interface IRetryListener {
        void onRetry();
    }

    public WarningDialog(Context context, IRetryListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_warning);
        setCancelable(false);
        findViewById(R.id.btn_retry).setOnClickListener(v -> listener.onRetry());
    }
}
