/*
 * Bottom sheet that offers to rate the app now or later, colored with the accent from
 * MainActivity. Its buttons use StoreLinkClickListener kinds 0 and 1. Every dismissal, whether
 * from either button or from closing the sheet, also finishes the host activity. onAttach and
 * onDetach bracket the lifetime of hostContext, which the toast uses.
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

/**
 * Rating dialog that links to the store; hostContext is held only between attach and detach, so
 * it is null after onDetach().
 */
public class StoreRatingDialogFragment extends BottomSheetDialogFragment {
    public android.content.Context hostContext;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // getActivity() is null once the fragment is detached, so finish is skipped then;
        // otherwise finish runs before the superclass handles the dismissal.
        if (getActivity() != null) {
            getActivity().finish();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onAttach(android.content.Context host) {
        super.onAttach(host);
        // Stored after super.onAttach so that later clicks can show a toast without calling
        // requireContext().
        this.hostContext = host;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_review_dialog, viewGroup, false);
        int i = MainActivity.accentColor;
        ((ConstraintLayout) view.findViewById(R.id.mainViewGroup)).setBackgroundColor(i);
        MaterialButton rateButton = (MaterialButton) view.findViewById(R.id.rateNowButton);
        rateButton.setTextColor(i);
        MaterialButton dismissButton = (MaterialButton) view.findViewById(R.id.rateLaterButton);
        dismissButton.setBackgroundColor(i);
        rateButton.setOnClickListener(new StoreLinkClickListener(this, 0));
        dismissButton.setOnClickListener(new StoreLinkClickListener(this, 1));
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach so no reference to the host outlives attachment.
        this.hostContext = null;
    }
}
