/*
 * Stand-in for the EJS library's HtmlPageInfo: one description page in one locale.
 */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String description;
  private final String fileURL;

  public HtmlPageInfo(LocaleItem localeItem, String description, String fileURL) {
    this.localeItem = localeItem;
    this.description = description;
    this.fileURL = fileURL;
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public String getDescription() { return description; }

  public String getFileURL() { return fileURL; }
}
