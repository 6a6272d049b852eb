/*
 * Stand-in for the Open Source Physics library's InteractiveTrace: a curve that gets one point at a
 * time. It keeps at most maxPoints (the oldest goes), may skip a point equal to the last one, and
 * joins its points with lines when connected.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace extends DrawableElement {
  private final Deque<double[]> points = new ArrayDeque<>();
  private int maxPoints;
  private boolean noRepeat;
  private boolean connected = true;

  public void setMaximumPoints(int maxPoints) { this.maxPoints = maxPoints; }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public void setConnected(boolean connected) { this.connected = connected; }

  public void addPoint(double px, double py) {
    double[] last = points.peekLast();
    if (noRepeat && last != null && last[0] == px && last[1] == py) return;
    points.addLast(new double[] { px, py });
    if (maxPoints > 0 && points.size() > maxPoints) points.removeFirst();
  }

  public void clear() { points.clear(); }

  public List<double[]> getPoints() { return new ArrayList<>(points); }

  @Override
  public double[] getExtent() {
    if (points.isEmpty()) return null;
    double[] box = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] point : points) {
      box[0] = Math.min(box[0], point[0]);
      box[1] = Math.max(box[1], point[0]);
      box[2] = Math.min(box[2], point[1]);
      box[3] = Math.max(box[3], point[1]);
    }
    return box;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.setStroke(stroke);
    int[] previous = null;
    for (double[] point : points) {
      int[] pixel = { panel.xToPix(point[0]), panel.yToPix(point[1]) };
      if (connected && previous != null) g.drawLine(previous[0], previous[1], pixel[0], pixel[1]);
      else g.fillRect(pixel[0] - 1, pixel[1] - 1, 3, 3);
      previous = pixel;
    }
  }
}
