// Stand-in for the EJS library.
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  private final Locale locale;
  private LocaleItem(String name) { locale = Locale.forLanguageTag(name.replace('_', '-')); }
  public static LocaleItem getLocaleItem(String name) { return new LocaleItem(name); }
  public Locale getLocale() { return locale; }
}
