/*
 * Exposes one final Integer LiveData, so posters and observers always share the same instance;
 * nothing here sets it.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseViewModel;

public class DanSystemSDFragmentViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> sdLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getSdLiveData() {
        return sdLiveData;
    }
}
