/*
 * Fixes BaseQuickAdapter's holder type to BaseViewHolder, so a subclass supplies only the item
 * layout, the data list and its item binding.
 */
package top.zenriza.library.utils.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Base list adapter; subclasses write convert(BaseViewHolder, T).
 */
public abstract class LBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public LBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
