/*
 * Stand-in for the Open Source Physics library: the common part of what a DrawingPanel2D draws,
 * placed at (x, y) in world units.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class DrawableElement {
  protected double x, y, sizeX, sizeY;
  protected boolean visible = true;
  protected boolean enabled;
  protected Color color = Color.BLACK;
  protected BasicStroke stroke = new BasicStroke(1);

  public double getX() { return x; }

  public double getY() { return y; }

  public double getSizeX() { return sizeX; }

  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  public boolean isVisible() { return visible; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public Color getColor() { return color; }

  public void setColor(Color color) { this.color = color; }

  public void setStroke(float width) { stroke = new BasicStroke(width); }

  /** The box {minX, maxX, minY, maxY} of what it draws that autoscaling covers, or null. */
  public double[] getExtent() { return null; }

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);
}
