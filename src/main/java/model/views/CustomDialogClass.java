/*
 * Builds its content only in onCreate, which runs when the dialog is first shown. The message
 * given to the constructor is held until then, written into the layout's text view, and the button
 * closes the dialog.
 */
package model.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralsavan.app.R;

/* Dialog that shows a message with a single dismiss button */
public class CustomDialogClass extends Dialog {

    public Activity activity;
    public Dialog d;
    public android.widget.Button yes;
    TextView messageDialog;
    String message;

    /**
     * The message is only stored here, because the text view does not exist until onCreate
     * inflates the layout.
     */
    public CustomDialogClass(Activity activity,String message) {
        super(activity);
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_layout);
        yes = (Button) findViewById(R.id.btn_yes);
        messageDialog = (TextView)findViewById(R.id.message_textview_custom_dialog_layout);
        messageDialog.setText(message);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
