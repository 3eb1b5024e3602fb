/*
 * A plain mutable holder of string values plus one success flag; each field is set and read only
 * through its matching getter and setter, and no method checks, parses or converts a value. The
 * strings form named groups: a bare online value and seven numbered ones, three governor/max/min
 * triples suffixed 7, 4 and none, a pwrlevel triple, a second governor/max_freq/min_freq triple,
 * and a sched boost value with its path. Fields never set stay null, and initSuccessful is false
 * until a caller sets it.
 */
package com.example.ourom.bean;

public class AdjustBean {


    /**
     * Kept as text, like the seven numbered online fields below; a getter returns exactly the
     * string that was set, including null or empty.
     */
    private String online;
    private String foregroundCpus;
    private String  systemCpus;
    private String cpus;

    /**
     * Each of the three suffix groups has its own governor, max and min strings, and a setter on
     * one group never touches another.
     */
    private String scaling_governor7;
    private String scaling_max_freq7;
    private String scaling_min_freq7;

    /**
     * The suffix 4 group is kept apart from the suffix 7 and unsuffixed groups.
     */
    private String scaling_governor4;
    private String scaling_max_freq4;
    private String scaling_min_freq4;

    /**
     * The getters of this unsuffixed triple do not fall back to the suffixed groups when their
     * value is null.
     */
    private String scaling_governor;
    private String scaling_max_freq;
    private String scaling_min_freq;

    /**
     * These are strings, so no numeric order among default, max and min is enforced here; a caller
     * that needs one must check it.
     */
    private String default_pwrlevel;
    private String max_pwrlevel;
    private String min_pwrlevel;

    /**
     * This triple exists beside scaling_governor and its limits, and the two are set
     * independently.
     */
    private String governor;
    private String max_freq;
    private String min_freq;

    /**
     * A new instance reports false until setInitSuccessful(true) is called; nothing else in the
     * class changes it.
     */
    private boolean initSuccessful;

    /**
     * The value and its path are separate strings, so setting one leaves the other unchanged, and
     * a caller pairing them must set both.
     */
    private String schedBoost;
    private String schedBoostPath;

    public String getSchedBoost() {
        return schedBoost;
    }

    public void setSchedBoost(String schedBoost) {
        this.schedBoost = schedBoost;
    }

    public String getSchedBoostPath() {
        return schedBoostPath;
    }

    public void setSchedBoostPath(String schedBoostPath) {
        this.schedBoostPath = schedBoostPath;
    }

    /**
     * The numbered fields are separate from the bare online field and have no array or index
     * lookup, so code that covers all of them must call each getter by name.
     */
    private String online1;
    private String online2;
    private String online3;
    private String online4;
    private String online5;
    private String online6;
    private String online7;

    public String getOnline1() {
        return online1;
    }

    public void setOnline1(String online1) {
        this.online1 = online1;
    }

    public String getOnline2() {
        return online2;
    }

    public void setOnline2(String online2) {
        this.online2 = online2;
    }

    public String getOnline3() {
        return online3;
    }

    public void setOnline3(String online3) {
        this.online3 = online3;
    }

    public String getOnline4() {
        return online4;
    }

    public void setOnline4(String online4) {
        this.online4 = online4;
    }

    public String getOnline5() {
        return online5;
    }

    public void setOnline5(String online5) {
        this.online5 = online5;
    }

    public String getOnline6() {
        return online6;
    }

    public void setOnline6(String online6) {
        this.online6 = online6;
    }

    public String getOnline7() {
        return online7;
    }

    public void setOnline7(String online7) {
        this.online7 = online7;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getForegroundCpus() {
        return foregroundCpus;
    }

    public void setForegroundCpus(String foregroundCpus) {
        this.foregroundCpus = foregroundCpus;
    }

    public String getSystemCpus() {
        return systemCpus;
    }

    public void setSystemCpus(String systemCpus) {
        this.systemCpus = systemCpus;
    }

    public String getCpus() {
        return cpus;
    }

    public void setCpus(String cpus) {
        this.cpus = cpus;
    }

    public String getScaling_governor7() {
        return scaling_governor7;
    }

    public void setScaling_governor7(String scaling_governor7) {
        this.scaling_governor7 = scaling_governor7;
    }

    public String getScaling_max_freq7() {
        return scaling_max_freq7;
    }

    public void setScaling_max_freq7(String scaling_max_freq7) {
        this.scaling_max_freq7 = scaling_max_freq7;
    }

    public String getScaling_min_freq7() {
        return scaling_min_freq7;
    }

    public void setScaling_min_freq7(String scaling_min_freq7) {
        this.scaling_min_freq7 = scaling_min_freq7;
    }

    public String getScaling_governor4() {
        return scaling_governor4;
    }

    public void setScaling_governor4(String scaling_governor4) {
        this.scaling_governor4 = scaling_governor4;
    }

    public String getScaling_max_freq4() {
        return scaling_max_freq4;
    }

    public void setScaling_max_freq4(String scaling_max_freq4) {
        this.scaling_max_freq4 = scaling_max_freq4;
    }

    public String getScaling_min_freq4() {
        return scaling_min_freq4;
    }

    public void setScaling_min_freq4(String scaling_min_freq4) {
        this.scaling_min_freq4 = scaling_min_freq4;
    }

    public String getScaling_governor() {
        return scaling_governor;
    }

    public void setScaling_governor(String scaling_governor) {
        this.scaling_governor = scaling_governor;
    }

    public String getScaling_max_freq() {
        return scaling_max_freq;
    }

    public void setScaling_max_freq(String scaling_max_freq) {
        this.scaling_max_freq = scaling_max_freq;
    }

    public String getScaling_min_freq() {
        return scaling_min_freq;
    }

    public void setScaling_min_freq(String scaling_min_freq) {
        this.scaling_min_freq = scaling_min_freq;
    }

    public String getDefault_pwrlevel() {
        return default_pwrlevel;
    }

    public void setDefault_pwrlevel(String default_pwrlevel) {
        this.default_pwrlevel = default_pwrlevel;
    }

    public String getMax_pwrlevel() {
        return max_pwrlevel;
    }

    public void setMax_pwrlevel(String max_pwrlevel) {
        this.max_pwrlevel = max_pwrlevel;
    }

    public String getMin_pwrlevel() {
        return min_pwrlevel;
    }

    public void setMin_pwrlevel(String min_pwrlevel) {
        this.min_pwrlevel = min_pwrlevel;
    }

    public String getGovernor() {
        return governor;
    }

    public void setGovernor(String governor) {
        this.governor = governor;
    }

    public String getMax_freq() {
        return max_freq;
    }

    public void setMax_freq(String max_freq) {
        this.max_freq = max_freq;
    }

    public String getMin_freq() {
        return min_freq;
    }

    public void setMin_freq(String min_freq) {
        this.min_freq = min_freq;
    }

    /**
     * This is the only boolean here, and its getter uses the is prefix rather than get.
     */
    public boolean isInitSuccessful() {
        return initSuccessful;
    }

    public void setInitSuccessful(boolean initSuccessful) {
        this.initSuccessful = initSuccessful;
    }
}
