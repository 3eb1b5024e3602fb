/*
 * Helpers the device-tool tests share to reach SubjoinActivity and to open the tool one of its
 * rows starts.
 */
package com.example.ourom.activity.menu;

import com.example.ourom.AppFlow;

import ourom.standin.Phone;

/** The way to the device tools: the menu page's llSubjoin, then a row of SubjoinActivity. */
final class DeviceToolsFlow {

    private DeviceToolsFlow() {
    }

    /** Starts the app (root checked), turns to the menu page and opens SubjoinActivity. */
    static SubjoinActivity open() {
        AppFlow.click(AppFlow.menu().binding.llSubjoin);
        return AppFlow.follow(SubjoinActivity.class);
    }

    /** Taps the row titled by the string titleRes and opens the activity it starts, of this type. */
    static <T extends android.app.Activity> T row(SubjoinActivity subjoin, int titleRes, Class<T> type) {
        AppFlow.tap(subjoin, titleRes);
        // This drops commands from the app start and the tap, so later assertions see commands
        // from the new tool's start onward.
        Phone.clearCommands();
        return AppFlow.follow(type);
    }
}
