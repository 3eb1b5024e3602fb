/*
 * Holds a name string and an int image value for one item through getters and setters; a new
 * instance has a null name and an image value of 0.
 */
package com.example.ourom.bean;

public class FruitSakuseiHomeItem {

    /**
     * 水果名称
     */
    private String fruitSakuseiHomeName;

    /**
     * 水果图片
     */
    private int fruitSakuseiHomeImage;


    public String getFruitSakuseiHomeName() {
        return fruitSakuseiHomeName;
    }

    public void setFruitSakuseiHomeName(String fruitSakuseiHomeName) {
        this.fruitSakuseiHomeName = fruitSakuseiHomeName;
    }

    public int getFruitSakuseiHomeImage() {
        return fruitSakuseiHomeImage;
    }

    public void setFruitSakuseiHomeImage(int fruitSakuseiHomeImage) {
        this.fruitSakuseiHomeImage = fruitSakuseiHomeImage;
    }
}
