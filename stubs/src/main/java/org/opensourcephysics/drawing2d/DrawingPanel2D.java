/*
 * Stand-in for the Open Source Physics library's DrawingPanel2D: a panel that maps world units to
 * pixels, over fixed bounds or bounds autoscaled to what it draws, draws its elements and lets the
 * user press and drag an enabled particle under the pointer.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.displayejs.DrawableElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class DrawingPanel2D extends JPanel {
  private final List<DrawableElement> drawables = new ArrayList<>();
  private double preferredMinX = -1, preferredMaxX = 1, preferredMinY = -1, preferredMaxY = 1;
  private boolean autoscaleX, autoscaleY;
  private double minX, maxX, minY, maxY;
  /** Pixels kept free around the drawing area: left, right, top, bottom. */
  protected int[] margins = { 0, 0, 0, 0 };
  private InteractiveParticle grabbed;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        grabbed = null;
        if (!SwingUtilities.isLeftMouseButton(event)) return;
        computeBounds();
        double x = pixToX(event.getX()), y = pixToY(event.getY());
        for (DrawableElement drawable : drawables) {
          if (drawable instanceof InteractiveParticle && drawable.isEnabled() && drawable.isVisible()
              && ((InteractiveParticle) drawable).contains(x, y)) grabbed = (InteractiveParticle) drawable;
        }
        if (grabbed != null) grabbed.press();
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (grabbed != null) grabbed.dragTo(pixToX(event.getX()), pixToY(event.getY()));
      }

      @Override
      public void mouseReleased(MouseEvent event) { grabbed = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(DrawableElement drawable) { drawables.add(drawable); }

  public List<DrawableElement> getDrawables() { return drawables; }

  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; }

  public void setAutoscaleY(boolean autoscale) { autoscaleY = autoscale; }

  public void setPreferredMinMaxX(double min, double max) {
    preferredMinX = min;
    preferredMaxX = max;
  }

  public void setPreferredMinMaxY(double min, double max) {
    preferredMinY = min;
    preferredMaxY = max;
  }

  public double getPreferredMinX() { return preferredMinX; }

  public double getPreferredMaxX() { return preferredMaxX; }

  public double getPreferredMinY() { return preferredMinY; }

  public double getPreferredMaxY() { return preferredMaxY; }

  /** The bounds in use: {minX, maxX, minY, maxY}. */
  public double[] getBoundsInUse() {
    computeBounds();
    return new double[] { minX, maxX, minY, maxY };
  }

  /** The preferred bounds, or on an autoscaled axis those of the visible drawables' extents. */
  private void computeBounds() {
    double[] box = null;
    for (DrawableElement drawable : drawables) {
      double[] extent = drawable.isVisible() ? drawable.getExtent() : null;
      if (extent == null) continue;
      if (box == null) box = extent.clone();
      box[0] = Math.min(box[0], extent[0]);
      box[1] = Math.max(box[1], extent[1]);
      box[2] = Math.min(box[2], extent[2]);
      box[3] = Math.max(box[3], extent[3]);
    }
    double[] x = autoscaleX && box != null ? widen(box[0], box[1]) : new double[] { preferredMinX, preferredMaxX };
    double[] y = autoscaleY && box != null ? widen(box[2], box[3]) : new double[] { preferredMinY, preferredMaxY };
    minX = x[0];
    maxX = x[1];
    minY = y[0];
    maxY = y[1];
  }

  /** An empty range gets one unit either side. */
  private static double[] widen(double min, double max) {
    return max - min > 1e-12 ? new double[] { min, max } : new double[] { min - 1, max + 1 };
  }

  public int xToPix(double x) {
    return margins[0] + (int) Math.round((x - minX) / (maxX - minX) * (getWidth() - margins[0] - margins[1]));
  }

  public int yToPix(double y) {
    return margins[2] + (int) Math.round((maxY - y) / (maxY - minY) * (getHeight() - margins[2] - margins[3]));
  }

  public double pixToX(int pixel) {
    return minX + (pixel - margins[0]) * (maxX - minX) / (getWidth() - margins[0] - margins[1]);
  }

  public double pixToY(int pixel) {
    return maxY - (pixel - margins[2]) * (maxY - minY) / (getHeight() - margins[2] - margins[3]);
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    computeBounds();
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    paintAxes(g);
    g.clipRect(margins[0], margins[2], getWidth() - margins[0] - margins[1], getHeight() - margins[2] - margins[3]);
    for (DrawableElement drawable : drawables) {
      if (drawable.isVisible()) drawable.draw(this, g);
    }
    g.dispose();
  }

  /** Drawn under the elements; a plotting panel draws its axes here. */
  protected void paintAxes(Graphics2D g) {
  }
}
