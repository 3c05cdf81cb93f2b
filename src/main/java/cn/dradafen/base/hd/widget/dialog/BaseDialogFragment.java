package cn.dradafen.base.hd.widget.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the pad's dialog fragments.
 */
public class BaseDialogFragment extends DialogFragment {
}
