/*
 * Static helpers that load images into ImageViews with Glide and open a single-image picker
 * through PictureSelector. Every load shares one static RequestOptions instance, so placeholder
 * changes carry over between calls.
 */
package top.zenriza.library.utils.image;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import top.zenriza.library.R;

public class LImage {

    /**
     * Shared by every load call; a placeholder set once stays in effect until another nonzero
     * placeholder replaces it, even for calls passing 0.
     */
    public static RequestOptions glideOptions = new RequestOptions();

    public static void load(ImageView imageView, Object url) {
        load(imageView, url, R.mipmap.default_img);
    }

    public static void load(ImageView imageView, Object url, int place) {
        if (place != 0) glideOptions.placeholder(place);
        // asBitmap decodes the source as a still bitmap, so animated images show only one frame.
        Glide.with(imageView).asBitmap().load(url).apply(glideOptions).into(imageView);
    }

    /**
     * The Activity variant shows the camera button and leaves the picked image uncompressed; the
     * Fragment variant below does the opposite on both.
     */
    public static PictureSelectionModel selectImage(Activity activity, OnResultCallbackListener callbackListener) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .isCamera(true)//是否显示拍照按钮
                .selectionMode(PictureConfig.SINGLE)//单选
                .compress(false) // 是否压缩
                .loadImageEngine(GlideEngine.createGlideEngine());
        // Launches the picker right away; the model is returned after launch, and the selection
        // reaches the caller only through callbackListener.
        pictureSelectionModel.forResult(callbackListener);
        return pictureSelectionModel;
    }

    public static PictureSelectionModel selectImage(Fragment fragment, OnResultCallbackListener callbackListener) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                .isCamera(false)//是否显示拍照按钮
                .selectionMode(PictureConfig.SINGLE)//单选
                .compress(true) // 是否压缩
                .loadImageEngine(GlideEngine.createGlideEngine());
        pictureSelectionModel.forResult(callbackListener);
        return pictureSelectionModel;
    }


}
