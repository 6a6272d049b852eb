/*
 * Stand-in for the EJS library's video capture tool: plain, it captures nothing.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
