package basenew;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A dialog fragment that slides up from the bottom of the screen. */
public class BaseModal extends BottomSheetDialogFragment {
}
