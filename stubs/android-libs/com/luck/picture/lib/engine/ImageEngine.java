// Stand-in for PictureSelector 2.x's ImageEngine (com.luck.picture.lib.engine): how the picker's
// screens would load images; the system picker stand-in draws its own, so it is not called.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
