/*
 * Calls a callback from onDestroyView, before the superclass handling, so the callback fires when
 * this fragment's view is torn down.
 */
package top.zenriza.library.utils.widget.loaddialog;

import androidx.fragment.app.Fragment;

public class LifecycleFragment extends Fragment {
  
    /**
     * The no-argument constructor leaves this null, and then destruction triggers nothing.
     */
    private LifecycleListener mLifecycleListener = null;
    
    public LifecycleFragment() {
    
    }
    
    /**
     * The listener is held only in a field, so it is not restored if the fragment is recreated
     * through the empty constructor.
     */
    public LifecycleFragment(LifecycleListener lifecycleListener) {
        mLifecycleListener = lifecycleListener;
    }
    
    @Override
    public void onDestroyView() {
        if (mLifecycleListener != null) {
            mLifecycleListener.onDestroy();
        }
        super.onDestroyView();
    }
    
    public interface LifecycleListener {
        /**
         * 当fragment执行onDestroyView操作的时候调用
         */
        void onDestroy();
    }
}
