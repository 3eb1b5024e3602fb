/*
 * Wraps one insertion-ordered map from long keys to strings that starts empty; getMap returns that
 * live map, so a caller's changes show here.
 */
package com.example.ourom.bean;

import java.util.LinkedHashMap;

public class ApulikesyonTeikuBean {
    private LinkedHashMap<Long,String> map = new LinkedHashMap<>();

    public LinkedHashMap<Long, String> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<Long, String> map) {
        this.map = map;
    }
}
