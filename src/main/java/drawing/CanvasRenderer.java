/*
 * Routes chart drawing to ten drawer objects built around one Paint and one DrawingModel, and adds
 * a common layout of horizontal offset, vertical offset and scale. setLayout stores that layout,
 * and each draw method hands the current values to its drawer, so draw calls made before setLayout
 * pass zeros. Some draw methods pass offsetX and some do not.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import chart.ChartData;
import model.DrawingModel;

import drawer.ArcDrawer;
import drawer.BarDrawer;
import drawer.BaseDrawer;
import drawer.DotDrawer;
import drawer.GridDrawer;
import drawer.LabelDrawer;
import drawer.LineDrawer;
import drawer.PieDrawer;
import drawer.RingDrawer;
import drawer.TextDrawer;

public class CanvasRenderer {

    private BaseDrawer baseDrawer;
    private BarDrawer barDrawer;
    private GridDrawer gridDrawer;
    private LabelDrawer labelDrawer;
    private LineDrawer lineDrawer;
    private PieDrawer pieDrawer;
    private RingDrawer ringDrawer;
    private DotDrawer dotDrawer;
    private ArcDrawer arcDrawer;
    private TextDrawer textDrawer;

    /**
     * These are ints, so fractional offsets or scale cannot be stored; until setLayout runs they
     * are 0 and are passed on as 0.
     */
    private int offsetX;
    private int offsetY;
    private int scale;

    /**
     * Because every drawer holds the same Paint instance, a style or colour one drawer sets on it
     * stays in place for the next drawer unless that drawer resets it.
     */
    public CanvasRenderer(@NonNull DrawingModel model) {
        // All drawers share one anti-aliased fill paint.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        baseDrawer = new BaseDrawer(paint, model);
        barDrawer = new BarDrawer(paint, model);
        gridDrawer = new GridDrawer(paint, model);
        labelDrawer = new LabelDrawer(paint, model);
        lineDrawer = new LineDrawer(paint, model);
        pieDrawer = new PieDrawer(paint, model);
        ringDrawer = new RingDrawer(paint, model);
        dotDrawer = new DotDrawer(paint, model);
        arcDrawer = new ArcDrawer(paint, model);
        textDrawer = new TextDrawer(paint, model);
    }

    public void drawBase(@NonNull Canvas canvas, boolean isDashed) {
        if (barDrawer != null) {
            // baseDrawer receives isDashed between offsetX and offsetY and gets no ChartData,
            // unlike the chart-data drawers.
            baseDrawer.draw(canvas, offsetX, isDashed, offsetY, scale);
        }
    }

    public void drawBars(@NonNull Canvas canvas, @NonNull ChartData chartData) {
        if (barDrawer != null) {
            barDrawer.draw(canvas, chartData, offsetX, offsetY, scale);
        }
    }

    public void drawGrid(@NonNull Canvas canvas, @NonNull ChartData chartData) {
        if (gridDrawer != null) {
            gridDrawer.draw(canvas, chartData, offsetX, offsetY, scale);
        }
    }

    public void drawPie(@NonNull Canvas canvas, @NonNull ChartData chartData) {
        if (pieDrawer != null) {
            pieDrawer.draw(canvas, chartData, offsetX, offsetY, scale);
        }
    }

    public void drawLines(@NonNull Canvas canvas, @NonNull ChartData chartData) {
        if (lineDrawer != null) {
            // offsetX is not passed here; drawDots, drawRings and drawLabels likewise pass only
            // offsetY and scale.
            lineDrawer.draw(canvas, chartData, offsetY, scale);
        }
    }

    public void drawText(@NonNull Canvas canvas, @NonNull ChartData chartData) {
        if (textDrawer != null) {
            textDrawer.draw(canvas, chartData, offsetX, offsetY, scale);
        }
    }

    public void drawRing(@NonNull Canvas canvas, @NonNull ChartData chartData) {
        // This goes to arcDrawer, while drawRings below goes to ringDrawer, so choose the method
        // by the drawer it calls.
        if (arcDrawer != null) {
            arcDrawer.draw(canvas, chartData, offsetX, offsetY, scale);
        }
    }

    public void drawDots(@NonNull Canvas canvas, @NonNull ChartData chartData) {
        if (dotDrawer != null) {
            dotDrawer.draw(canvas, chartData, offsetY, scale);
        }
    }

    public void drawRings(@NonNull Canvas canvas, @NonNull ChartData chartData) {
        if (ringDrawer != null) {
            ringDrawer.draw(canvas, chartData, offsetY, scale);
        }
    }

    public void drawLabels(@NonNull Canvas canvas, @NonNull ChartData chartData) {
        if (labelDrawer != null) {
            labelDrawer.draw(canvas, chartData, offsetY, scale);
        }
    }

    public void setLayout(int offsetX, int offsetY, int scale) {
        // The new values only affect later draw calls; nothing already drawn on a canvas is
        // redrawn.
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
    }
}
