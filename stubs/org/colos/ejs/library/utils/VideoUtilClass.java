// Stand-in for the EJS library: it records nothing.
package org.colos.ejs.library.utils;

public class VideoUtilClass {}
