/*
 * Stand-in for the Open Source Physics library's PlottingPanel2D: a DrawingPanel2D with a frame of
 * axes, tick marks and their labels, a title and the titles of both axes.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PlottingPanel2D extends DrawingPanel2D {
  private final DecimalFormat tickFormat = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ROOT));
  private String title = "", titleX = "", titleY = "";

  public PlottingPanel2D() {
    margins = new int[] { 60, 15, 25, 40 };
  }

  public void setTitle(String title) { this.title = title; }

  public void setTitleX(String titleX) { this.titleX = titleX; }

  public void setTitleY(String titleY) { this.titleY = titleY; }

  public String getTitle() { return title; }

  public String getTitleX() { return titleX; }

  public String getTitleY() { return titleY; }

  /** Ticks at 1, 2 or 5 times a power of ten, about five across the range. */
  static double tickStep(double range) {
    double raw = range / 5;
    double power = Math.pow(10, Math.floor(Math.log10(raw)));
    double leading = raw / power;
    return (leading < 1.5 ? 1 : leading < 3 ? 2 : leading < 7 ? 5 : 10) * power;
  }

  @Override
  protected void paintAxes(Graphics2D g) {
    double[] bounds = getBoundsInUse();
    int left = margins[0], top = margins[2];
    int right = getWidth() - margins[1], bottom = getHeight() - margins[3];
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(left, top, right - left, bottom - top);
    double stepX = tickStep(bounds[1] - bounds[0]);
    for (double x = Math.ceil(bounds[0] / stepX) * stepX; x <= bounds[1] + stepX * 1e-9; x += stepX) {
      int pixel = xToPix(x);
      String label = tickFormat.format(Math.abs(x) < stepX * 1e-9 ? 0 : x);
      g.drawLine(pixel, bottom, pixel, bottom - 4);
      g.drawString(label, pixel - metrics.stringWidth(label) / 2, bottom + metrics.getAscent() + 2);
    }
    double stepY = tickStep(bounds[3] - bounds[2]);
    for (double y = Math.ceil(bounds[2] / stepY) * stepY; y <= bounds[3] + stepY * 1e-9; y += stepY) {
      int pixel = yToPix(y);
      String label = tickFormat.format(Math.abs(y) < stepY * 1e-9 ? 0 : y);
      g.drawLine(left, pixel, left + 4, pixel);
      g.drawString(label, left - metrics.stringWidth(label) - 3, pixel + metrics.getAscent() / 2);
    }
    g.drawString(title, (left + right - metrics.stringWidth(title)) / 2, top - 8);
    g.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2, getHeight() - 4);
    Graphics2D rotated = (Graphics2D) g.create();
    rotated.rotate(-Math.PI / 2);
    rotated.drawString(titleY, -(top + bottom + metrics.stringWidth(titleY)) / 2, metrics.getAscent());
    rotated.dispose();
  }
}
