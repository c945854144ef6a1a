/*
 * Hooks each screen supplies: a layout resource, setup and work steps run during onCreate, and a
 * Context.
 */
package com.quareto.chalingjie.mvp;

import android.content.Context;

public interface BaseView {
    int layoutId();

    void init();

    void doWork();

    Context getContext();
}
