package com.brasafen.plugins.dataeye;

public final class R {
    public static final class id {
        public static final int splash=0x7f0c0080;
        public static final int splash_img_1=0x7f0c0082;
        public static final int splash_img_full=0x7f0c0081;
    }
    public static final class layout {
        public static final int splash_full_screen=0x7f030032;
        public static final int splash_screen=0x7f030033;
    }
    public static final class string {
        public static final int app_name=0x7f050038;
    }
}
