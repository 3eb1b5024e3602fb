/*
 * Holds three public LiveData fields and returns each through a getter. Whoever posts a charger
 * stop message, a BatteryChargerBean list or status text shares the same instance with whoever
 * observes it. Nothing in this class posts a value itself.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.BatteryChargerBean;

import java.util.List;

public class BatteryChargerActivityViewModel extends BaseViewModel {
    public MutableLiveData<String> stopChargerLiveData = new MediatorLiveData<>();
    public MutableLiveData<List<BatteryChargerBean>> batteryChargerBeanLiveData = new MediatorLiveData<>();
    public MutableLiveData<String> chargerStatusLiveData = new MediatorLiveData<>();

    public MutableLiveData<String> getStopChargerLiveData() {
        return stopChargerLiveData;
    }

    public MutableLiveData<List<BatteryChargerBean>> getBatteryChargerBeanLiveData() {
        return batteryChargerBeanLiveData;
    }

    public MutableLiveData<String> getChargerStatusLiveData() {
        return chargerStatusLiveData;
    }
}
