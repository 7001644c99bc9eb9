// Stand-in: the shrunk build's name for material's BottomSheetDialogFragment, the base of the app's
// sheets. It is that class, with the short member names the sheets use handed on to the real ones.
package t1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class f_2 extends BottomSheetDialogFragment {

    /** onCreateView without the saved state. */
    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container);
    }

    /** onCreate. */
    public void w(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        w(savedInstanceState);
    }

    /** onAttach. */
    public void v(Context host) {
        super.onAttach(host);
    }

    @Override
    public void onAttach(Context context) {
        v(context);
    }

    /** onDetach. */
    public void z() {
        super.onDetach();
    }

    @Override
    public void onDetach() {
        z();
    }

    /** setStyle with the constant arguments that the shrunk build folded away: the default style. */
    public void W() {
        setStyle(STYLE_NORMAL, 0);
    }

    /** dismiss: every dismiss() goes through it. */
    public void S() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        S();
    }

    public void Y(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public FragmentActivity g() {
        return getActivity();
    }

    public FragmentManager k() {
        return getParentFragmentManager();
    }

    public String m(int resId) {
        return getString(resId);
    }

    public void R(Intent intent) {
        startActivity(intent);
    }
}
