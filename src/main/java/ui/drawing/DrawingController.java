/*
 * Ties a drawing view's work to one DrawingModel that the constructor creates and shares with the
 * renderer and the configurator. The measurer is given the model on each measure call. Drawing,
 * touch events, the listener and chart data are forwarded to the renderer, and attribute loading
 * is forwarded to the configurator.
 */
package ui.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import data.ChartData;
import model.DrawingModel;
import render.DrawingConfigurator;
import render.DrawingMeasurer;
import render.DrawingRenderer;

public class DrawingController {
    private DrawingRenderer renderer;
    private DrawingMeasurer measurer;
    private DrawingConfigurator configurator;
    private DrawingModel model;

    public DrawingController() {
        model = new DrawingModel();
        renderer = new DrawingRenderer(model);
        measurer = new DrawingMeasurer();
        configurator = new DrawingConfigurator(model);
    }

    public void draw(@NonNull Canvas canvas) {
        renderer.draw(canvas);
    }

    /**
     * Returns the model the constructor created. Nothing shown ever sets the field to null, so
     * callers get the same model the renderer and configurator use.
     */
    @NonNull
    public DrawingModel getModel() {
        if (model == null) {
            model = new DrawingModel();
        }
        return model;
    }

    /**
     * Attributes are read through the configurator into the shared model, so the renderer and
     * measurer see them too.
     */
    public void init(@NonNull Context context, AttributeSet attributeSet) {
        configurator.loadAttributes(context, attributeSet);
    }

    /**
     * The result comes from the measurer, computed from the shared model and the two measure
     * specs.
     */
    public Pair<Integer, Integer> measure(int widthMeasureSpec, int heightMeasureSpec) {
        return measurer.measure(model, widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(DrawingRenderer.Listener listener) {
        renderer.setListener(listener);
    }

    public void onTouchEvent(MotionEvent event) {
        renderer.onTouchEvent(event);
    }

    public void setDataSource(ChartData chartData) {
        renderer.setDataSource(chartData);
    }
}
