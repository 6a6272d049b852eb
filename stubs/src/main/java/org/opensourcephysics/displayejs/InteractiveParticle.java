/*
 * Stand-in for the Open Source Physics library's InteractiveParticle: an ellipse of sizeX by sizeY
 * world units centred at (x, y). When enabled, the panel lets the user press and drag it.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends DrawableElement {
  private Runnable pressed = () -> { };
  private Runnable dragged = () -> { };

  /** What runs when the user presses the particle, and when the user drags it. */
  public void setInteraction(Runnable pressed, Runnable dragged) {
    this.pressed = pressed;
    this.dragged = dragged;
  }

  public boolean contains(double worldX, double worldY) {
    double dx = 2 * (worldX - x) / sizeX;
    double dy = 2 * (worldY - y) / sizeY;
    return dx * dx + dy * dy <= 1;
  }

  public void press() { pressed.run(); }

  public void dragTo(double worldX, double worldY) {
    x = worldX;
    y = worldY;
    dragged.run();
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int left = panel.xToPix(x - sizeX / 2);
    int top = panel.yToPix(y + sizeY / 2);
    int width = Math.max(1, panel.xToPix(x + sizeX / 2) - left);
    int height = Math.max(1, panel.yToPix(y - sizeY / 2) - top);
    g.setColor(color);
    g.fillOval(left, top, width, height);
    g.setColor(Color.BLACK);
    g.drawOval(left, top, width, height);
  }
}
