/*
 * Stand-in for the EJS library's JProgressBarDouble: a JProgressBar over doubles, painting its
 * value through its format as its text.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

public class JProgressBarDouble extends JProgressBar {
  private static final int STEPS = 1000;
  private double minimum = 0;
  private double maximum = 1;
  private double value;
  private String format = "0.##";

  public JProgressBarDouble() {
    super(0, STEPS);
    setStringPainted(true);
  }

  public double getDoubleValue() { return value; }

  public void setDoubleValue(double value) {
    this.value = value;
    show(value);
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    show(value);
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    show(value);
  }

  public void setFormat(String format) {
    this.format = format;
    show(value);
  }

  private void show(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    setString(ControlElement.format(format, value));
  }
}
