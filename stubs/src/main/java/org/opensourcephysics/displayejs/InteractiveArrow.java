/*
 * Stand-in for the Open Source Physics library's InteractiveArrow: from (x, y) to
 * (x + sizeX * scaleX, y + sizeY * scaleY), drawn as a segment or as an arrow with a head.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends DrawableElement {
  public static final int SEGMENT = 0;
  public static final int ARROW = 1;
  private double scaleX = 1, scaleY = 1;
  private int style = ARROW;

  public void setScaleX(double scaleX) { this.scaleX = scaleX; }

  public void setScaleY(double scaleY) { this.scaleY = scaleY; }

  public void setStyle(int style) { this.style = style; }

  /** The far end, in world units. */
  public double getEndX() { return x + sizeX * scaleX; }

  public double getEndY() { return y + sizeY * scaleY; }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int x0 = panel.xToPix(x), y0 = panel.yToPix(y);
    int x1 = panel.xToPix(getEndX()), y1 = panel.yToPix(getEndY());
    g.setColor(color);
    g.setStroke(stroke);
    g.drawLine(x0, y0, x1, y1);
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (style != ARROW || length < 1) return;
    double ux = (x1 - x0) / length, uy = (y1 - y0) / length;
    double head = Math.min(10, length / 2);
    g.fillPolygon(new int[] { x1, (int) (x1 - head * ux - head / 2 * uy), (int) (x1 - head * ux + head / 2 * uy) },
        new int[] { y1, (int) (y1 - head * uy + head / 2 * ux), (int) (y1 - head * uy - head / 2 * ux) }, 3);
  }
}
