/*
 * One click listener that branches on an action number and casts target to the type that action
 * needs. The creator must pair each action with a matching target type, or the cast throws
 * ClassCastException when the click happens. Action 0 opens an email chooser from the about
 * screen, 3 toggles password masking on a text field, 4 opens Wi-Fi settings, and 1 and 2 call
 * into delegate objects.
 */
package app.ui;

import P1.d;
import P1.j_2;
import P1.w_2;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.l_2;
import com.obdevia.wifianalyzer.AboutActivity;
import com.obdevia.wifianalyzer.fragments.TabDevices;
import kotlin.jvm.internal.Intrinsics;

public final class OnClickDispatcher implements View.OnClickListener {

    public final int action;
    /**
     * The object the chosen action works on; its runtime type must match action.
     */
    public final Object target;

    public OnClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AboutActivity activity = (AboutActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String subject = "WiFi Analyzer 1.1.0";
                String body = "Your Message Here";
                // Subject and body go through Uri.encode so spaces and other reserved characters
                // survive in the mailto query.
                Uri data = Uri.parse("mailto:support@mailbox.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body));
                Intent sendIntent = new Intent("android.intent.action.SENDTO");
                sendIntent.setData(data);
                // Wrapping the intent in a chooser lets the user pick the mail app.
                activity.startActivity(Intent.createChooser(sendIntent, "Send email"));
                break;
            }
            case 1: {
                d delegate = (d) target;
                EditText editText = delegate.i;
                // Nothing happens when the delegate has no EditText; otherwise its text is
                // cleared, if present, before q is called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                break;
            }
            case 2: {
                j_2 delegate = (j_2) target;
                delegate.u();
                break;
            }
            case 3: {
                w_2 delegate = (w_2) target;
                TextView textView = delegate.f;
                if (textView != null) {
                    // The cursor position is saved before the transformation changes and set again
                    // afterwards, so it stays in place; a negative value means no selection and is
                    // not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = delegate.f;
                    // Masking is turned on when it is not applied now, and removed to show plain
                    // text when it is.
                    if (currentTextView == null || !(currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        delegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                }
                break;
            }
            case 4: {
                TabDevices fragment = (TabDevices) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                // A missing settings activity is only logged, so the click has no visible effect.
                try {
                    fragment.startActivity(wifiSettingsIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                l_2 picker = (l_2) target;
                picker.Z();
                throw null;
            }
        }
    }
}
