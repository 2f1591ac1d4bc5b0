/*
 * Stand-in for androidx.fragment.app.Fragment: only the members that the app's fragments call, under the
 * short names they use, built on the platform android.app.Fragment. Its lifecycle hands on to them:
 * onAttach -> s0, onCreate -> v0, onCreateView -> z0, onResume -> D0, onActivityResult -> q0.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        s0(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v0(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z0(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        D0();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        q0(requestCode, resultCode, data);
    }

    /** onAttach */
    public void s0(Context context) {
    }

    /** onCreate */
    public void v0(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View z0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onResume */
    public void D0() {
    }

    /** onActivityResult */
    public void q0(int requestCode, int resultCode, Intent data) {
    }

    /** getActivity */
    public final Activity m() {
        return getActivity();
    }

    /** getContext */
    public final Context x() {
        return getContext();
    }

    /** requireContext */
    public final Context v1() {
        return getContext();
    }

    /** getResources */
    public final Resources R() {
        return getResources();
    }

    /** getString */
    public final String X(int resId) {
        return getString(resId);
    }
}
