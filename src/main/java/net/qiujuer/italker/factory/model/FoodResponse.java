/*
 * Wraps a list of FoodItem entries; getData returns null if the reply had no data list.
 */
package net.qiujuer.italker.factory.model;

import java.util.List;

import net.qiujuer.italker.factory.model.entity.FoodItem;

/**
 * A page of foods.
 */
public class FoodResponse {
    private List<FoodItem> data;

    public List<FoodItem> getData() {
        return data;
    }

}
