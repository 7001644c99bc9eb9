/*
 * One listener class serves both buttons of the review prompt. Kind 0 opens the store rating sheet
 * through the prompt's parent fragment manager, and any other kind dismisses the prompt.
 */
package app.connection.tabs;

import android.view.View;

public final class ReviewPromptClickListener implements View.OnClickListener {
    public final int kind;
    public final ReviewPromptDialogFragment owner;

    public ReviewPromptClickListener(ReviewPromptDialogFragment reviewPromptDialogFragment, int i) {
        this.kind = i;
        this.owner = reviewPromptDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.Fragment fragment = this.owner;
                fragment.getClass();
                new StoreRatingDialogFragment().show(fragment.getParentFragmentManager(), "ReviewAppFragment");
                break;
            default:
                this.owner.dismiss();
                break;
        }
    }
}
