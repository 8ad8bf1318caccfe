/*
 * Describes one food with its name, image and nutrient figures, plus an expand flag that can be
 * changed locally. Implementing Serializable lets a whole item be passed through Java
 * serialization, and every field is a String, int or boolean.
 */
package net.qiujuer.italker.factory.model.entity;

import java.io.Serializable;

/**
 * A food with its nutrients per portion.
 */
public class FoodItem implements Serializable {
    private int id;
    private String food_name;
    private String image;
    /**
     * The nutrient values from energy to purine are all text, so any comparison or sum has to
     * parse them and handle null or non-numeric values.
     */
    private String energy;
    private String weight;
    private String fiber;
    private String fat;
    private String carbohydrate;
    private String protein;
    private String cholesterin;
    private String gi;
    private String purine;
    /**
     * Not tied to any nutrient; it defaults to false and changes only through setExpand.
     */
    private boolean expand;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getImage() {
        return image;
    }

    public String getEnergy() {
        return energy;
    }

    public String getWeight() {
        return weight;
    }

    public String getFiber() {
        return fiber;
    }

    public String getFat() {
        return fat;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public String getProtein() {
        return protein;
    }

    public String getCholesterin() {
        return cholesterin;
    }

    public String getGi() {
        return gi;
    }

    public String getPurine() {
        return purine;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

}
