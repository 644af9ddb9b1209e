package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

// Fragment: s is onCreateView, t onDestroyView, F the called flag, I requireActivity,
// H registerForActivityResult, o getString.
public class n_2 extends Fragment {
    public boolean F;

    public View s(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void t() {
        F = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return s(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        t();
    }

    public final t_2 I() {
        return (t_2) requireActivity();
    }

    public final q_2 H(ActivityResultCallback callback, ActivityResultContract contract) {
        return new q_2(registerForActivityResult(contract, callback));
    }

    public final String o(int id) {
        return getString(id);
    }
}
