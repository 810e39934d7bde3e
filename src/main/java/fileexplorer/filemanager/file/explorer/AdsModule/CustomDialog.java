/*
 * A themed dialog whose layout is inflated only in onCreate, so the message given to the
 * constructor is written into tv_message when the dialog is first shown, not when it is built.
 */
package fileexplorer.filemanager.file.explorer.AdsModule;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import fileexplorer.filemanager.file.explorer.R;

/**
 * Shows the message, beside a spinner, while an ad loads.
 */
public class CustomDialog extends Dialog {

    private final String message;

    public CustomDialog(Activity activity, String message) {
        // DialogTheme styles the window, and the activity is the dialog's context.
        super(activity, R.style.DialogTheme);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }
}
