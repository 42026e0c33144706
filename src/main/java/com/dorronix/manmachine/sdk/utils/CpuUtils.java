package com.dorronix.manmachine.sdk.utils;

import android.os.Build;

/**
 * 判断设备 CPU 架构是否被视频 SDK 支持（SDK 只带 ARM 的 so 库）。
 */
public class CpuUtils {

    public static boolean isCpuOk() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi != null && abi.startsWith("arm")) {
                return true;
            }
        }
        return false;
    }
}
