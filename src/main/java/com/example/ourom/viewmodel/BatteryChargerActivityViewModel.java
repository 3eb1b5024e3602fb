package com.example.ourom.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseViewModel;

/**
 * This class only exposes these three LiveData fields and never posts to them itself. Values come
 * from whoever holds the instance.
 */
public class BatteryChargerActivityViewModel extends BaseViewModel {
    public MutableLiveData stopChargerLiveData = new MediatorLiveData<>();
    public MutableLiveData batteryChargerBeanLiveData = new MediatorLiveData<>();
    public MutableLiveData chargerStatusLiveData = new MediatorLiveData<>();

    public MutableLiveData getStopChargerLiveData() {
        return stopChargerLiveData;
    }

    public MutableLiveData getBatteryChargerBeanLiveData() {
        return batteryChargerBeanLiveData;
    }

    public MutableLiveData getChargerStatusLiveData() {
        return chargerStatusLiveData;
    }
}
