/*
 * Holds one list item: an image kept as a plain Object, an installed flag, a systemNumber string
 * and a description string, all read and written only through getters and setters.
 */
package com.example.ourom.bean;

public class FruitHomeItem {
    /**
     * 定义一个OBJECT类型的对象,用于图片
     */
    private Object fruitHomeImage;

    /**
     * 是否已安装
     */
    private boolean isInstalled;

    /**
     * A free-form string with no format check.
     */
    private String systemNumber;

    /**
     * 水果简介
     */
    private String fruitHomeSuiti;

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String systemNumber) {
        this.systemNumber = systemNumber;
    }

    /**
     * False on a new item until setInstalled(true) is called.
     */
    public boolean isInstalled() {
        return isInstalled;
    }

    public void setInstalled(boolean installed) {
        isInstalled = installed;
    }

    public String getFruitHomeSuiti() {
        return fruitHomeSuiti;
    }

    public void setFruitHomeSuiti(String fruitHomeSuiti) {
        this.fruitHomeSuiti = fruitHomeSuiti;
    }

    /**
     * Returned as Object, so callers must check its type and cast it before use.
     */
    public Object getFruitHomeImage() {
        return fruitHomeImage;
    }

    public void setFruitHomeImage(Object fruitHomeImage) {
        this.fruitHomeImage = fruitHomeImage;
    }
}
