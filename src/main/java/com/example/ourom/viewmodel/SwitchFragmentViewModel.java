/*
 * Adds nothing to BaseViewModel and only inherits that class's shared behavior.
 */
package com.example.ourom.viewmodel;

import com.example.ourom.base.BaseViewModel;

public class SwitchFragmentViewModel extends BaseViewModel {
}
