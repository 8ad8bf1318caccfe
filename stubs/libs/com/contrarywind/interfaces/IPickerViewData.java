package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's item interface, written from the app's calls: a picker item
 * that implements it is listed under getPickerViewText(), any other item under toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
