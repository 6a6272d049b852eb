/*
 * Stand-in for the Open Source Physics library's ToolForData: holds the data tool it is given.
 */
package org.opensourcephysics.tools;

public class ToolForData {
  private static Object tool;

  public static void setTool(Object dataTool) { tool = dataTool; }
}
