// Stand-in for the engine's store/billing glue: no store is reached from here.
package com.soomla.cocos2dx.common;

public class NdkGlue {
    private static final NdkGlue INSTANCE = new NdkGlue();

    public static NdkGlue getInstance() {
        return INSTANCE;
    }
}
