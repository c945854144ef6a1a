// Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib): instead of the
// library's own gallery and camera screens, forResult opens the system content picker for one image
// (Intent.ACTION_GET_CONTENT, image/*) from a headless fragment and gives the listener a LocalMedia
// whose path is the picked content:// Uri. A cancelled pick reports nothing. The camera, selection
// mode, compression and image engine settings have no counterpart in the system picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.Collections;

public class PictureSelectionModel {
    private final FragmentActivity activity;

    PictureSelectionModel(FragmentActivity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(OnResultCallbackListener listener) {
        PickFragment fragment = new PickFragment();
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PictureSelector").commitNow();
    }

    /** Starts the picker when added and removes itself when the result comes back. */
    public static class PickFragment extends Fragment {
        OnResultCallbackListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && listener != null) {
                listener.onResult(Collections.singletonList(new LocalMedia(data.getData().toString())));
            }
        }
    }
}
