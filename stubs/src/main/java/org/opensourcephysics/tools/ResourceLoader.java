/*
 * Stand-in for the Open Source Physics library's ResourceLoader: the search paths where a
 * resource such as a description page is looked up, on the class path, as a URL or as a file.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** A path in the applet's code base, looked up on the class path like the others. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The first of the search paths where the named resource exists, or null. */
  public static URL getResource(String name) {
    String file = name.startsWith("./") ? name.substring(2) : name;
    for (String path : searchPaths) {
      String full = path.endsWith("/") ? path + file : path + "/" + file;
      URL url = ResourceLoader.class.getClassLoader().getResource(full.startsWith("/") ? full.substring(1) : full);
      if (url == null && full.contains(":")) url = existing(full);
      if (url == null && new File(full).isFile()) url = existing(new File(full).toURI().toString());
      if (url != null) return url;
    }
    return null;
  }

  /** The URL, when something can be read there. */
  private static URL existing(String address) {
    try (InputStream in = new URL(address).openStream()) {
      return new URL(address);
    } catch (Exception exc) {
      return null;
    }
  }
}
