/*
 * Holds display state for one item view: title, centre and right text, right text colour,
 * background colour, three icons and a divider flag. Colours and icons are int resource ids. Only
 * setRightTextColor notifies bound views, so the other setters' changes show only after a later
 * notification or rebind.
 */
package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.h20.customer.R;

public class ProductState extends BaseObservable {


    /**
     * Holds a colour resource id, not a colour value. It has no setter, so it stays
     * R.color.colorWhite.
     */
    int backgroundColor = R.color.colorWhite;
    int rightTextColor = R.color.colorPrimary;
    String rightText = "";
    String centerText = "";
    String title = "";
    /**
     * The icons start at 0. extraIcon has no setter, and no constructor sets it.
     */
    int leftIcon=0;
    int rightIcon=0;
    int extraIcon=0;
    boolean dividerVisible =true;

    public ProductState(){
    }
    /**
     * The other icons stay 0 and the colours keep their defaults. Only left icon and title are set.
     */
    public ProductState(int leftIcon, String title){
        this.leftIcon =leftIcon;
        this.title = title;
    }

    @Bindable
    public String getCenterText() {
        return centerText;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        // The raw id 92 must be the generated id for rightTextColor, or bound views do not
        // refresh.
        notifyPropertyChanged(92);
    }

    @Bindable
    public int getRightTextColor() {
        return rightTextColor;
    }


    @Bindable
    public String getRightText() {
        return rightText;
    }


    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    @Bindable
    public String getTitle() {
        return title;
    }


    @Bindable
    public boolean isDividerVisible() {
        return dividerVisible;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    @Bindable
    public int getLeftIcon() {
        return leftIcon;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }

    @Bindable
    public int getRightIcon() {
        return rightIcon;
    }


    @Bindable
    public int getExtraIcon() {
        return extraIcon;
    }

    @Bindable
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
