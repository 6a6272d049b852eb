/*
 * Stand-in for the EJS library's TranslatorResourceUtil: the model's translations, read from the
 * properties bundle of the given name when one exists.
 */
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) {
    this.bundleName = bundleName;
  }

  /** The key's text for that locale, or the fallback when there is no bundle or no such key. */
  public String translate(String key, LocaleItem item, String fallback) {
    try {
      return ResourceBundle.getBundle(bundleName, item.getLocale()).getString(key);
    } catch (MissingResourceException exc) {
      return fallback;
    }
  }
}
