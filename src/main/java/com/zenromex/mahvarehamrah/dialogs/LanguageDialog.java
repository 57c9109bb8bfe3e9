package com.zenromex.mahvarehamrah.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

/**
 * Offers Persian and English. A choice is saved, marks the language dialog as shown and reaches
 * the listener.
 */
public class LanguageDialog extends Dialog {
    private final Shared shared;
    private final ILanguageListener listener;

    public interface ILanguageListener {
        void onSelectLanguage(String language);
    }

    /**
     * @param isFirstRun true for the splash's dialog, which can't be cancelled since the splash
     *                   waits for a choice
     */
    public LanguageDialog(Activity activity, ILanguageListener listener, boolean isFirstRun) {
        super(activity);
        this.listener = listener;
        shared = new Shared(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_language);
        setCancelable(!isFirstRun);
        findViewById(R.id.txt_lang_fa).setOnClickListener(v -> select(Utils.FA));
        findViewById(R.id.txt_lang_en).setOnClickListener(v -> select(Utils.EN));
    }

    private void select(String language) {
        shared.setLanguage(language);
        shared.setStateShowDialogLang(true);
        dismiss();
        if (listener != null) {
            listener.onSelectLanguage(language);
        }
    }
}
