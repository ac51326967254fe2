package views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import chicken.dandanjia.R;
import chicken.dandanjia.ui.login.ActivityBindPhone;

/** Tells the user a phone number must be bound before posting; "bind" opens the bind-phone screen. */
public class CustomBindPhoneTipModal extends DialogFragment {

    public static CustomBindPhoneTipModal newInstance() {
        return new CustomBindPhoneTipModal();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.views_dialog_bind_phone_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.btn_bind).setOnClickListener(v -> {
            dismiss();
            startActivity(new Intent(requireContext(), ActivityBindPhone.class));
        });
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }

    public void show(FragmentManager manager) {
        show(manager, "bindPhoneTip");
    }
}
