/*
 * Stand-in for the EJS library's LocaleItem: a locale the simulation can be shown in, the
 * default one or one named by an ISO language code such as "es".
 */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final String DEFAULT_NAME = "_default_";
  private static final LocaleItem DEFAULT = new LocaleItem(DEFAULT_NAME, Locale.ROOT);

  private final String name;
  private final Locale locale;

  private LocaleItem(String name, Locale locale) {
    this.name = name;
    this.locale = locale;
  }

  /** The item of that name: "_default_" gives the default item, an unknown language null. */
  public static LocaleItem getLocaleItem(String name) {
    if (name == null) return null;
    if (DEFAULT_NAME.equals(name)) return DEFAULT;
    Locale locale = Locale.forLanguageTag(name.trim().replace('_', '-'));
    if (!Arrays.asList(Locale.getISOLanguages()).contains(locale.getLanguage())) return null;
    return new LocaleItem(name.trim(), locale);
  }

  public boolean isDefaultItem() { return this == DEFAULT; }

  public Locale getLocale() { return locale; }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name);
  }

  @Override
  public int hashCode() { return name.hashCode(); }

  @Override
  public String toString() { return name; }
}
