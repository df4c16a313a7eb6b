package tn;

import circle.CircleViewModel;

/**
 * One dot of the scroll navigator. Every change is announced, so a bound dot follows the size
 * animation frame by frame.
 */
public class NavItem extends CircleViewModel {

    private NavState state;
    private int color;
    private int size;
    private int margin;
    private int strokeColor;

    public NavItem(NavState state, int color, int size, int margin, int strokeColor) {
        this.state = state;
        this.color = color;
        this.size = size;
        this.margin = margin;
        this.strokeColor = strokeColor;
    }

    public NavState getState() {
        return state;
    }

    public void setState(NavState state) {
        this.state = state;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        notifyChange();
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
        notifyChange();
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
        notifyChange();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        notifyChange();
    }

    /** The dot's size, which view_navigate_item draws as the circle's square size. */
    @Override
    public int getRadius() {
        return size;
    }

    @Override
    public int getFillColor() {
        return color;
    }
}
