/*
 * Stand-in for the EJS library's connection to a Moodle server, a server that can't be had here.
 * It only holds what it is given and opens no network connection.
 */
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
