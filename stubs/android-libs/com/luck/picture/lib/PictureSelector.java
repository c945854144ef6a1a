// Stand-in for PictureSelector 2.x's PictureSelector (com.luck.picture.lib): the entry point; the
// picking runs in the host activity of the given activity or fragment.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PictureSelector {
    private final FragmentActivity activity;

    private PictureSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector((FragmentActivity) activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity);
    }
}
