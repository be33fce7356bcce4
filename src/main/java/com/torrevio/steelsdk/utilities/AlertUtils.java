package com.torrevio.steelsdk.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Looper;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.torrevio.ble.utils.NotificationUtility;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steelsdk.R;
import com.torrevio.steelsdk.dialogs.STLDialog;

import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Static helpers that build an STLDialog, show it unless the host is finishing, and return it so
 * the caller can dismiss it later. A dialog that was not shown is still returned.
 */
@Deprecated
public class AlertUtils {

    private static final String TAG = AlertUtils.class.getSimpleName ();

    /**
     * yes is true for the positive button and false for the negative one.
     */
    public interface OnYesClickListener
    {
        void onClick (boolean yes);
    }

    /**
     * Called for both buttons. The password is the dialog's password field, read after the dialog
     * has been dismissed.
     */
    public interface OnYesPasswordClickListener {
        void onClick(boolean yes, @Nullable String password);
    }

    public interface PasswordOnClickListener
    {
        void onClick (@NonNull String password);
    }

    public interface DoubleTextFieldAlertClickListener
    {
        void onClick (@NonNull String mainText, @NonNull String additionalText);
    }

    /**
     * Wrapper for {@link #sendAlert(Context, String, String, String, String, OnYesClickListener)
     * }
     * with positive text set to default "ok"
     */
    public static STLDialog sendAlert (String title, String message, Context context)
    {
        // A null positive text falls back to R.string.ok. There is no negative button and no
        // listener.
        return sendAlert (context, title, message, null, null);
    }

    /**
     * Wrapper for {@link #sendAlert(Context, String, String, String, String, OnYesClickListener)
     * }
     * with positive text set to default "ok"
     */
    public static STLDialog sendAlert (String title, String message, Context context,
                                       @Nullable final OnClickListener positiveListener)
    {
        return sendAlert (context, title, message, null, positiveListener);
    }

    /**
     * Wrapper for {@link #sendAlert(Context, String, String, String, String, OnYesClickListener)
     * }
     */
    public static STLDialog sendAlert (@NonNull Context context, String title, String message, String positiveText,
                                       @Nullable final OnClickListener positiveListener)
    {
        // The negative text is null, so no negative button is added and the wrapped listener only
        // fires for the positive button. The View passed to positiveListener is always null.
        return sendAlert (context, title, message, positiveText, null,
                (final boolean yes) -> {
                    if (positiveListener != null)
                    {
                        positiveListener.onClick (null);
                    }
                });
    }

    /**
     * Create an {@link STLDialog} and shows it.
     *
     * @param context      Context of the activity calling this method
     * @param message      String passed to the body of the dialog
     * @param positiveText Text to be shown in the positive button. Default text will be used if this string is
     *                     {@code null}
     * @param negativeText Text to be shown in the negative button. The negative button will not be shown if this
     *                     string is
     *                     {@code null}
     * @param listener     Listener called with true when the positive button is clicked, false for the negative one
     */
    public static STLDialog sendAlert (@NonNull Context context, String title, String message, String positiveText,
                                       String negativeText, @Nullable final OnYesClickListener listener)
    {
        // Despite @NonNull, a null context returns null instead of throwing, so callers of this
        // overload can receive null.
        if (context == null)
        {
            LogHelperSdk.i (TAG, "ILLEGAL ARGUMENT: null context");
            return null;
        }

        final STLDialog dialog = new STLDialog (context);
        dialog.setTitle (title);
        dialog.setMessage (message);
        // Not cancelable: back press and outside taps do not close it. Only a button or an
        // explicit dismiss does.
        dialog.setCancelable (false);
        // A null or empty label falls back to R.string.ok.
        dialog.setPositiveButton (TextUtils.isEmpty (positiveText) ? context.getString (R.string.ok) : positiveText, (v) ->
        {
            dialog.dismiss ();

            if (listener != null)
            {
                listener.onClick (true);
            }
        });
        // The negative button is added only for a non-empty label, so an empty string means a
        // single-button alert.
        if (!TextUtils.isEmpty (negativeText))
        {
            dialog.setNegativeButton (negativeText, (v) ->
            {
                dialog.dismiss ();

                if (listener != null)
                {
                    listener.onClick (false);
                }
            });
        }
        // Only AppCompatActivity contexts are checked for finishing. Other contexts go straight to
        // show().
        if ((context instanceof AppCompatActivity) && ((AppCompatActivity) context).isFinishing ())
        {
            LogHelperSdk.e (TAG, "context no longer exists.. cannot print alert with message: " + message);
            return dialog;
        }
        else
        {
            // A failing show(), such as WindowManager.BadTokenException on a dead window, is only
            // logged. The dialog is returned either way.
            try
            {
                dialog.show ();
            } catch (Exception e)
            {
                LogHelperSdk.e (TAG, "Exception", e);
            }
        }

        return dialog;
    }

    /**
     * Shows an alert, with the text from the response object
     *
     * @param response
     * @param title
     * @param activity
     * @param listener
     * After the user click "ok", the listener will be called
     *
     * If the response is null, a generic error message will be shown
     */
    public static STLDialog sendServerResponseAlert (@Nullable final ResponseObject response,
                                                     String title, @NonNull final Activity activity,
                                                     @Nullable final OnClickListener listener)
    {
        final STLDialog dialog = new STLDialog (activity);
        dialog.setTitle (title);
        dialog.setCancelable (false);
        dialog.setPositiveButton (activity.getString (R.string.ok), (button) ->
        {
            dialog.dismiss ();

            if (listener != null)
            {
                listener.onClick (button);
            }
        });

        // With no usable server text, the message depends on connectivity: the no-internet text
        // when offline, otherwise the generic error text.
        if ((response == null ) || //if response is null
                (response != null && TextUtils.isEmpty(response.error_message))) //or if error message is empty
        {
            //if we have no internet connection, notify the user that he needs to check that
            if (!ConnectivityUtils.connectionIsOn (activity))
            {
                dialog.setMessage (activity.getString (R.string.alert_no_internet_connection));
            }
            //otherwise state that we have a generic network error, as the server was unreachable
            //or for some other reason returned an error, that we do not understand
            else
            {
                dialog.setMessage (activity.getString (R.string.alert_code_error));
            }
        }
        //otherwise if, error message is not empty, and error code is not null
        else if (response.error_code != null && response.error_message != null)
        {
            dialog.setMessage (String.format (Locale.getDefault (), "%s (%d)", response.error_message,
                    response.error_code));
        }
        //otherwise if we only have an error message
        else if (response.error_message != null)
        {
            dialog.setMessage (String.format (Locale.getDefault (), "%s", response.error_message));
        }

        if (activity.isFinishing ())
        {
            LogHelperSdk.e (TAG, "activity no longer exists.. cannot print alert");
            return dialog;
        }
        else
        {
            try
            {
                dialog.show ();
            } catch (Exception e)
            {
                LogHelperSdk.e (TAG, "Exception", e);
            }
        }

        return dialog;
    }

    /**
     * Shows an alert, with the text from the response object
     *
     * @param response
     * @param title
     * @param activity
     *
     * After the user click "ok", the alert will be dismissed
     *
     * If the response is null, a generic error message will be shown
     */
    public static void sendServerResponseAlert (@Nullable ResponseObject response, String title,
                                                @NonNull Activity activity)
    {
        sendServerResponseAlert (response, title, activity, null);
    }

    /**
     * Open up a alert dialog with a password EditText field
     *
     * @param message      Message to be show in the alert
     * @param positiveText Positive button label
     * @param negativeText Negative button label
     * @param listener     Click listener
     */
    public static STLDialog sendAlertForInput (Activity activity, String title, final String message, String hint,
                                               String positiveText, String negativeText, final PasswordOnClickListener listener)
    {
        // Single password field without a confirm field, with autofocus on.
        return sendAlert (activity, title, message, hint,
                false, true, positiveText, negativeText, listener);
    }

    /**
     * Open up a alert dialog with a password EditText field
     * @param activity activity passed from calling activiy
     *
     * @param message      Message to be show in the alert
     * @param positiveText Positive button label
     * @param negativeText Negative button label
     * @param listener     Click listener
     * @param showConfirmPasswordField
     */
    public static STLDialog sendAlert(Activity activity, String title,
                                      String message, String hint, boolean showConfirmPasswordField,
                                      String positiveText, String negativeText, final PasswordOnClickListener listener)
    {
        // Same as the full overload with autofocus off.
        return sendAlert(activity, title, message, hint, showConfirmPasswordField,
                false, positiveText, negativeText, listener);
    }

    /**
     * Open up a alert dialog with a password EditText field
     * @param activity activity passed from calling activiy
     *
     * @param message      Message to be show in the alert
     * @param positiveText Positive button label
     * @param negativeText Negative button label
     * @param listener     Click listener
     * @param showConfirmPasswordField
     * @param showNumpad
     */
    public static STLDialog sendAlert(Activity activity, String title,
                                      String message, String hint, boolean showConfirmPasswordField, boolean showNumpad,
                                      String positiveText, String negativeText, final PasswordOnClickListener listener)
    {
        final STLDialog dialog = new STLDialog (activity);
        dialog.setTitle (title);
        dialog.setMessage (message);
        // Unlike the other alerts this one is cancelable, so back press closes it without calling
        // the listener.
        dialog.setCancelable (true);

        // showNumpad is passed through as the dialog's autofocus flag.
        dialog.setAutofocus (showNumpad);

        // Confirm mode shows the confirm-password field with the hint. Otherwise only the first
        // text field is enabled, with the hint as its label.
        if (showConfirmPasswordField)
        {
            dialog.setShowConfirmPassword (true, hint);
        }
        else
        {
            dialog.toggleTextFields (true, false, hint, null);
        }

        dialog.setPositiveButton (TextUtils.isEmpty (positiveText) ? activity.getString (R.string.ok) : positiveText, (view) ->
        {
            dialog.dismiss ();
            // The listener fires only for the positive button, with getPassword() read after
            // dismiss.
            if (listener != null)
            {
                listener.onClick (dialog.getPassword ());
            }
        });
        // Any non-null label adds the button, even an empty one. It only dismisses and never
        // notifies the listener.
        if (negativeText != null)
        {
            dialog.setNegativeButton (negativeText, (view) ->
            {
                dialog.dismiss ();
            });
        }

        if (activity.isFinishing ())
        {
            LogHelperSdk.e (TAG, "activity no longer exists.. cannot print alert with message: " + message);
            return dialog;
        }
        else
        {
            try
            {
                dialog.show ();
            } catch (Exception e)
            {
                LogHelperSdk.e (TAG, "Exception", e);
            }
        }

        return dialog;
    }

    /**
     * Two-field edit alert. The caller owns closing it, because the OK button does not dismiss.
     */
    public static STLDialog sendDoubleTextFieldAlert(@NonNull final String title, @Nullable String message,
                                                     @Nullable String label1, @Nullable String label2,
                                                     @Nullable String value1, @Nullable String value2,
                                                     @NonNull AppCompatActivity activity,
                                                     @Nullable final DoubleTextFieldAlertClickListener listener,
                                                     @Nullable TextWatcher textWatcher)
    {
        final STLDialog dialog = new STLDialog(activity);
        dialog.setTitle (title);
        dialog.setMessage (message);
        // Neither back press nor outside touch closes it.
        dialog.setCancelable(false);
        dialog.toggleTextFields (true, true, label1, label2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener((di) ->
        {
        });
        dialog.text1.setText (value1);
        dialog.text2.setText (value2);
        // The error view is visible from the start.
        dialog.errorView.setVisibility(View.VISIBLE);
        // OK does not dismiss. The listener must close the dialog, e.g. after validating both
        // texts. Without a listener OK does nothing.
        dialog.setPositiveButton (activity.getString (R.string.ok), (v) ->
        {
            if (listener != null)
            {
                listener.onClick (dialog.getText1 (), dialog.getText2());
            }
        });
        // The same watcher is attached to both fields, so it sees edits from either without being
        // told which one changed.
        if (textWatcher != null)
        {
            dialog.text1.addTextChangedListener(textWatcher);
        }
        if (textWatcher != null)
        {
            dialog.text2.addTextChangedListener(textWatcher);
        }

        if (activity.isFinishing ())
        {
            LogHelperSdk.e (TAG, "activity no longer exists.. cannot print alert with message: " + message);
            return dialog;
        }
        else
        {
            try
            {
                dialog.show ();
            } catch (Exception e)
            {
                LogHelperSdk.e (TAG, "Exception", e);
            }
        }

        return dialog;
    }

    public static STLDialog showWaitingAlert(final AppCompatActivity activity, final String title, final String message)
    {
        final STLDialog dialog = createDialogOnUiThread(activity);

        // The finishing check runs on the calling thread before posting. If the activity finishes
        // in between, the show() failure is caught and logged.
        if (activity.isFinishing ())
        {
            LogHelperSdk.e (TAG, "activity no longer exists.. cannot print alert with message: " + message);
            return dialog;
        }
        else
        {
            // runOnUiThread runs immediately when already on the UI thread and otherwise posts, so
            // the returned dialog may not be showing yet.
            activity.runOnUiThread(() ->
            {
                dialog.setTitle(title);
                dialog.setShowIndicator (true);
                dialog.setMessage(message);
                try
                {
                    dialog.show ();
                } catch (Exception e)
                {
                    LogHelperSdk.e (TAG, "Exception", e);
                }
            });
        }

        return dialog;
    }

    /**
     * This is just a simple method to provide the callback lambda
     */
    public static STLDialog sendAlertWithConfirmPassword (String title, String message,
                                                          String confirmPasswordHint,
                                                          @NonNull AppCompatActivity activity,
                                                          @Nullable final OnYesPasswordClickListener listener)
    {
        // No fingerprint callback is given. The fingerprint button still appears when fingerprints
        // are available, but it only dismisses the dialog.
        return sendTwoButtonAlert (title, message, activity,
                activity.getString (R.string.yes), activity.getString (R.string.no),
                null, listener, null, null, true, confirmPasswordHint);
    }

    /**
     * This is just a simple method to provide the callback lambda
     */
    @SuppressWarnings("unused")
    public static STLDialog sendAlertWithConfirmPassword (String title, String message,
                                                          String confirmPasswordHint,
                                                          @NonNull AppCompatActivity activity,
                                                          @Nullable final OnYesPasswordClickListener listener,
                                                          OnClickListener fingerprintCallback)
    {
        // fingerprintCallback runs after the dialog is dismissed, and only if the fingerprint
        // button was shown.
        return sendTwoButtonAlert (title, message, activity,
                activity.getString (R.string.yes), activity.getString (R.string.no),
                null, listener, null, fingerprintCallback, true, confirmPasswordHint);
    }

    /**
     * Creates an alert with 2 buttons, each labeled Yes and No. The listener param is called with either true or false,
     * according to the button pressed by the user in the alert
     *
     * @param title Alert title
     * @param message Alert message
     * @param activity Context
     * @param listener Listener
     * @return STLDialog object so we can dismiss it
     */
    public static STLDialog sendYesNoAlert (String title, String message, Activity activity,
                                            @Nullable final OnYesClickListener listener)
    {
        // Labels come from R.string.yes and R.string.no.
        return sendTwoButtonsAlert (title, message, activity.getString (R.string.yes), activity.getString (R.string.no),
                activity, listener);
    }

    /**
     * Creates an alert with 2 buttons, each labeled OK and Cancel. The listener param is called with either true or false,
     * according to the button pressed by the user in the alert
     *
     * @param title Alert title
     * @param message Alert message
     * @param activity Context
     * @param listener Listener
     * @return STLDialog object so we can dismiss it
     */
    public static STLDialog sendOkCancelAlert (String title, String message, Activity activity,
                                               @Nullable final OnYesClickListener listener)
    {
        // Labels come from R.string.ok and R.string.cancel.
        return sendTwoButtonsAlert (title, message, activity.getString (R.string.ok), activity.getString (R.string.cancel),
                activity, listener);
    }

    /**
     * Creates an alert with 2 buttons
     *
     * @param title Alert title
     * @param message Alert message
     * @param positiveButtonLabel Text to set to the positive button
     * @param negativeButtonLabel Text to set to the negative button
     * @param listener Listener with a boolean param to indicate positive button (true) or negative button (false) being clicked
     * @return STLDialog object so we can dismiss it
     */
    @SuppressWarnings("UnusedReturnValue")
    public static STLDialog sendTwoButtonsAlert (String title, String message, String positiveButtonLabel,
                                                 String negativeButtonLabel, Context context, @Nullable final OnYesClickListener listener)
    {
        // Boolean-only variant: no password listener, no confirm field, no button color.
        return sendTwoButtonAlert (title, message, context, positiveButtonLabel, negativeButtonLabel,
                null, null, listener, null, false, null);
    }

    /**
     * Creates an alert with 2 buttons
     *
     * @param title               Alert title
     * @param message             Alert message
     * @param positiveButtonLabel Text to set to the positive button
     * @param negativeButtonLabel Text to set to the negative button
     * @param okButtonColor       Color to set at the positive button
     * @param listener            Listener with a boolean param to indicate positive button (true) or negative button (false) being clicked
     */
    public static STLDialog sendTwoButtonsAlert (String title, String message, String positiveButtonLabel,
                                                 String negativeButtonLabel, Integer okButtonColor,
                                                 Context context, @Nullable final OnYesClickListener listener)
    {
        return sendTwoButtonAlert (title, message, context, positiveButtonLabel, negativeButtonLabel,
                okButtonColor, null, listener, null, false, null);
    }

    /**
     * Creates an alert with 2 buttons
     *
     * @param title               Alert title
     * @param message             Alert message
     * @param positiveButtonLabel Text to set to the positive button
     * @param negativeButtonLabel Text to set to the negative button
     * @param okButtonColor       Color to set at the positive button
     * @param listener            Listener with a boolean param to indicate positive button (true) or negative button (false) being clicked
     * @param showConfirmPassword show an edit text at the bottom of the dialog to be used as password reading from the numpad
     */
    private static STLDialog sendTwoButtonAlert (String title, String message, Context context,
                                                 String positiveButtonLabel,
                                                 String negativeButtonLabel, Integer okButtonColor,
                                                 OnYesPasswordClickListener listener,
                                                 @Nullable OnYesClickListener wrapperListener,
                                                 View.OnClickListener fingerprintListener, boolean showConfirmPassword,
                                                 String confirmPasswordHint)
    {
        // Both listener kinds may be set. On each button wrapperListener runs first, then listener
        // with the password text.
        final STLDialog dialog = new STLDialog (context);
        dialog.setTitle (title);
        dialog.setMessage (message);
        dialog.setCancelable (false);
        if (okButtonColor != null)
        {
            dialog.setOkButtonColor (okButtonColor);
        }
        dialog.setShowConfirmPassword (showConfirmPassword, confirmPasswordHint); //set it anyway
        // The fingerprint button is added only in confirm-password mode, and only when the device
        // has hardware and an enrolled fingerprint.
        if (showConfirmPassword && checkFingerprintAvailability(context)) {
            dialog.setFingerprintButton((view) -> {
                dialog.dismiss ();

                if (fingerprintListener != null)
                {
                    fingerprintListener.onClick(view);
                }
            });
        }
        dialog.setPositiveButton (positiveButtonLabel, (view) ->
        {
            dialog.dismiss ();

            if (wrapperListener != null)
            {
                wrapperListener.onClick (true);
            }

            if (listener != null)
            {
                listener.onClick (true, dialog.getPassword ());
            }
        });
        // The negative button also passes the password text to listener.
        dialog.setNegativeButton (negativeButtonLabel, (view) ->
        {
            dialog.dismiss ();

            if (wrapperListener != null)
            {
                wrapperListener.onClick (false);
            }

            if (listener != null)
            {
                listener.onClick (false, dialog.getPassword ());
            }
        });

        try
        {
            dialog.show ();
        } catch (Exception e)
        {
            LogHelperSdk.e (TAG, "Exception", e);
        }

        return dialog;
    }

    /**
     * Create a system notification on the upper notification bar and shows it.
     * The notification is shown as expandable, with the same message as large text
     * and as small (collapsed) message : the first line of the message
     *
     * @param context       Context of the activity calling this method
     * @param message       String passed to the body of the notification
     * @param title         String passed to the title of the notification
     * @param channelName   The name of the channel to which the notification will belong. If
     *                      it does not exist, it will be created
     */
    public static void sendSystemNotification(@NonNull Context context, String message, String title, String channelName)
    {
        if (context == null)
        {
            LogHelperSdk.e (TAG, "ILLEGAL ARGUMENT: context");
            return;
        }

        // The channel is set up before building because channelName is used as the channel id. On
        // Android 8+ a notification posted to a nonexistent channel is not displayed.
        NotificationUtility.setupDefaultChannel (context, channelName);

        NotificationCompat.Builder mBuilder;

        mBuilder = new NotificationCompat.Builder (context, channelName)
                .setSmallIcon (R.drawable.ic_sclak_silhouette) //(it will show a white notification, since only alpha and white are displayed)
                .setContentTitle (title)
                .setContentText (message).setSound (RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION))
                .setPriority (NotificationCompat.PRIORITY_HIGH)
                .setStyle (new NotificationCompat.BigTextStyle ().bigText (message))
                .setVibrate (new long[0]); //dont vibrate

        // setColor is applied only on Lollipop and later.
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP)
        {
            // brand color to icon displayed (grey icon)
            mBuilder.setColor (context.getResources ().getColor (R.color.violet));
        }

        // The id is always 1, so each call replaces the previous notification from this helper
        // instead of adding another.
        NotificationManagerCompat mNotificationManager =
                NotificationManagerCompat.from (context);
        // Builds the notification and issues it.
        mNotificationManager.notify (1, mBuilder.build ());

    }

    /**
     * Does nothing for a null dialog or one that is not showing.
     */
    public static void dismissDialog(Dialog dialog)
    {
        if (dialog != null && dialog.isShowing ())
        {
            dialog.dismiss ();
        }
    }

    /**
     * dismiss a dialog, given a context, from which the dialog was generated
     */
    public static void dismissDialog(Dialog dialog, Activity activity)
    {
        // If the activity is null or finishing, the dialog is left untouched and only a log line
        // is written.
        if (activity == null || activity.isFinishing ())
        {
            LogHelperSdk.e (TAG, "dismissDialog ILLEGAL STATE: activity");
        }
        else
        {
            if (dialog != null && dialog.isShowing ())
            {
                dialog.dismiss ();
            }
        }
    }

    /**
     * dismiss a dialog, given a context, from which the dialog was generated
     */
    public static void dismissDialog(Dialog dialog, Fragment fragment)
    {
        // If the fragment is null or not added, nothing is dismissed.
        if (fragment == null || !fragment.isAdded ())
        {
            LogHelperSdk.e (TAG, "dismissDialog ILLEGAL STATE: fragment");
        }
        else
        {
            if (dialog != null && dialog.isShowing ())
            {
                dialog.dismiss ();
            }
        }
    }

    /**
     * Builds the dialog on the UI thread, waiting for it when called from another thread.
     */
    private static STLDialog createDialogOnUiThread(final AppCompatActivity activity)
    {
        if (Looper.myLooper () == Looper.getMainLooper ())
        {
            return new STLDialog (activity);
        }
        final FutureTask<STLDialog> task = new FutureTask<> (() -> new STLDialog (activity));
        activity.runOnUiThread (task);
        try
        {
            return task.get ();
        } catch (InterruptedException e)
        {
            Thread.currentThread ().interrupt ();
            throw new IllegalStateException (e);
        } catch (ExecutionException e)
        {
            throw new IllegalStateException (e.getCause ());
        }
    }

    /**
     * True only on API 23+ with fingerprint hardware and at least one enrolled fingerprint.
     * getSystemService may return null where the service is absent.
     */
    private static boolean checkFingerprintAvailability(Context context)
    {
        boolean fingerprintAvailable = false;

        if (VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // We need to check if the user has at least one fingerprint in order to say fingerprint is available
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null
                    &&fingerprintManager.isHardwareDetected ()
                    &&fingerprintManager.hasEnrolledFingerprints ())
            {
                fingerprintAvailable = true;
            }
        }

        return fingerprintAvailable;
    }

}
