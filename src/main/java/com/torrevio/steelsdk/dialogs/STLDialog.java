/*
 * Builds a modal dialog from one fixed layout in which the title, message, buttons, fingerprint
 * button, image and separators all start hidden. Each setter fills in one of these parts and makes
 * it visible. Callers configure the dialog through setters, show it, and read the entered text
 * back through the getters. Autofocus is read only in onCreate, which runs when the dialog is
 * first shown, so it must be set before show().
 */
package com.torrevio.steelsdk.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrevio.steelsdk.R;

public class STLDialog extends Dialog {
    /**
     * Public so that callers can change these views directly; the setters below are the usual
     * path.
     */
    public TextView messageView, errorView;
    public EditText text1, text2;
    public Button ok;
    private String message, title, error, password;
    private TextView titleView;
    private ImageView imageView;
    private Context context;
    private Button cancel, fingerprintButton;
    private View buttonSeparator, buttonHSeparator;
    /**
     * Read once in onCreate; changing it after the dialog has first been shown has no effect.
     */
    private boolean autofocus = false;

    private static final float ROTATE_FROM = 0.0f;
    private static final float ROTATE_TO = -360.0f * 10;

    /**
     * Neither this constructor nor the protected one inflates the layout, looks up the views or
     * stores context. Every setter that touches a view, and toggleOkButton, therefore works only
     * with the single-argument constructor.
     */
    public STLDialog(Context context, int theme) {
        super(context, theme);
    }

    protected STLDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public STLDialog(Context context) {
        super(context);

        this.context = context;
        // Android requires window features to be requested before setContentView, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog);

        ok = findViewById(R.id.dialog_ok);
        cancel = findViewById(R.id.dialog_cancel);

        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        errorView = findViewById(R.id.dialog_error);
        text1 = findViewById(R.id.dialog_text1);
        text2 = findViewById(R.id.dialog_text2);
        imageView = findViewById(R.id.dialog_imageView);
        fingerprintButton = findViewById(R.id.fingerprint_button);

        buttonSeparator = findViewById(R.id.button_separator);
        buttonHSeparator = findViewById(R.id.button_h_separator);
        // The error view and the two text fields are not hidden here, so their starting visibility
        // comes from the layout.
        cancel.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        fingerprintButton.setVisibility(View.GONE);
        buttonSeparator.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        buttonHSeparator.setVisibility(View.GONE);

        // The back key cannot cancel the dialog, so it closes only through button listeners that
        // dismiss it.
        setCancelable(false);

        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (autofocus) {

            // Focuses the first text field and asks for the soft keyboard to be visible when the
            // window opens.
            text1.requestFocus();

            Window window = getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }

    }

    public void setAutofocus(boolean value) {
        this.autofocus = value;
    }

    public void setOkButtonColor(int color) {
        ok.setBackgroundColor(color);
    }

    /**
     * The field is switched to password input whatever value is, and message is used as its hint.
     */
    public void setShowConfirmPassword(boolean value, String message) {
        text1.setVisibility(value ? View.VISIBLE : View.GONE);
        text1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        text1.setHint(message);
    }

    public void toggleTextFields(boolean showText1, boolean showText2, String textHint1, String textHint2) {
        text1.setVisibility(showText1 ? View.VISIBLE : View.GONE);
        text1.setHint(textHint1);
        text2.setVisibility(showText2 ? View.VISIBLE : View.GONE);
        text2.setHint(textHint2);
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Showing is one-way: no setter here hides the message, title or error view again.
     */
    public void setMessage(String message) {
        this.message = message;
        this.messageView.setText(message);
        this.messageView.setVisibility(View.VISIBLE);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
        this.titleView.setText(title);
        this.titleView.setVisibility(View.VISIBLE);
    }

    public void setError(String error) {
        this.error = error;
        this.errorView.setText(error);
        this.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the first text field on every call and keeps the last value read in password.
     */
    public String getPassword() {
        password = text1.getText().toString();
        return password;
    }

    public String getText1() {
        return text1.getText().toString();
    }

    public String getText2() {
        return text2.getText().toString();
    }

    /**
     * Shows the button_h_separator together with the OK button.
     */
    public void setPositiveButton(String text, View.OnClickListener lis) {
        ok.setText(text);
        ok.setOnClickListener(lis);
        buttonHSeparator.setVisibility(View.VISIBLE);
        ok.setVisibility(View.VISIBLE);
    }

    /**
     * Shows button_separator together with the cancel button.
     */
    public void setNegativeButton(String text, View.OnClickListener lis) {
        cancel.setText(text);
        cancel.setOnClickListener(lis);
        cancel.setVisibility(View.VISIBLE);
        buttonSeparator.setVisibility(View.VISIBLE);
    }

    public void setFingerprintButton(View.OnClickListener lis) {
        fingerprintButton.setOnClickListener(lis);
        fingerprintButton.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the text colour, white when enabled and gray otherwise; clicks still reach the
     * listener.
     */
    public void toggleOkButton(Boolean enabled) {

        if (enabled) {
            ok.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ok.setTextColor(context.getResources().getColor(R.color.gray_opacity));
        }

    }

    /**
     * Shares imageView with setShowIndicator, so whichever is called last decides the image shown.
     */
    public void setImageView(int imageResID) {

        imageView.setImageResource(imageResID);
        imageView.setVisibility(View.VISIBLE);

    }

    /**
     * Passing false does nothing: it neither hides the image nor stops a rotation already running.
     */
    public void setShowIndicator(boolean showIndicator) {
        if (showIndicator) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.activity_indicator);

            // Pivots at the centre of the view (0.5 of its width and height) and turns once every
            // 2000 ms, repeating forever.
            RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(2000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setStartOffset(0);
            rotate.setInterpolator(getContext(), R.anim.linear_interpolator);
            imageView.startAnimation(rotate);
        }

    }


}
