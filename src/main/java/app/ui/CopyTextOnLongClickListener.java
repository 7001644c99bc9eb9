/*
 * Long-press handler that reads the text of two TextViews and passes firstView's text and then
 * secondView's text, with the context, to ClipboardHelper.copyText.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CopyTextOnLongClickListener implements View.OnLongClickListener {
    /**
     * Chooses the branch in onLongClick: 0 is matched on its own and every other value falls to
     * default, and both branches take the same steps.
     */
    public final int type;
    public final TextView firstView;
    public final TextView secondView;
    public final Context context;

    public CopyTextOnLongClickListener(TextView firstView, TextView secondView, Context context, int type) {
        this.type = type;
        this.firstView = firstView;
        this.secondView = secondView;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                TextView labelView = this.firstView;
                TextView valueView = this.secondView;
                // checkNotNullParameter throws if secondView is null, before any text is read.
                Intrinsics.checkNotNullParameter(valueView, "$textView");
                String label = labelView.getText().toString();
                String value = valueView.getText().toString();
                Context ctx = this.context;
                ClipboardHelper.copyText(ctx, label, value);
                // Returning true consumes the long press, so no click is fired after it.
                return true;
            }
            default: {
                TextView labelView = this.firstView;
                TextView valueView = this.secondView;
                Intrinsics.checkNotNullParameter(valueView, "$textView");
                String label = labelView.getText().toString();
                String value = valueView.getText().toString();
                Context ctx = this.context;
                ClipboardHelper.copyText(ctx, label, value);
                return true;
            }
        }
    }
}
