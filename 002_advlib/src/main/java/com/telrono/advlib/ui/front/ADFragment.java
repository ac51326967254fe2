package com.telrono.advlib.ui.front;

import android.app.Fragment;

/** A page of the library hosted as a fragment. */
public class ADFragment extends Fragment {
}
