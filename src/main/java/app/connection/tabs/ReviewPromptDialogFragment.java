/*
 * Bottom sheet that asks the user to review the app, colored with the accent from MainActivity.
 * The rate button opens the store rating sheet and the other button closes the prompt. Any
 * dismissal also finishes the host activity.
 */
package app.connection.tabs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.obdevia.wifianalyzer.MainActivity;
import com.obdevia.wifianalyzer.R;

public class ReviewPromptDialogFragment extends BottomSheetDialogFragment {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The host activity is finished before the superclass dismiss runs; getActivity() may
        // be null once the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A theme of 0 lets DialogFragment pick its default theme for STYLE_NORMAL.
        setStyle(STYLE_NORMAL, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_review_prompt, viewGroup, false);
        // Read at view creation: the background and the rate button's text take the accent, and
        // the dismiss button is filled with it.
        int i = MainActivity.accentColor;
        ((ConstraintLayout) view.findViewById(R.id.mainViewGroup)).setBackgroundColor(i);
        MaterialButton rateButton = (MaterialButton) view.findViewById(R.id.gotoRatingDialogButton);
        rateButton.setTextColor(i);
        MaterialButton dismissButton = (MaterialButton) view.findViewById(R.id.noMaterialButton);
        dismissButton.setBackgroundColor(i);
        // Kind 0 opens the rating sheet; kind 1 only dismisses this prompt.
        rateButton.setOnClickListener(new ReviewPromptClickListener(this, 0));
        dismissButton.setOnClickListener(new ReviewPromptClickListener(this, 1));
        return view;
    }
}
