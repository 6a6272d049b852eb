/*
 * Stand-in for the Open Source Physics library's full data tool: plain, it offers no tool.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull {
}
