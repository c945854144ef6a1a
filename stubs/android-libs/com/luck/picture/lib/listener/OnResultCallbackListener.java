// Stand-in for PictureSelector 2.x's OnResultCallbackListener (com.luck.picture.lib.listener):
// receives the picked items.
package com.luck.picture.lib.listener;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnResultCallbackListener {
    void onResult(List<LocalMedia> result);
}
