// Stand-in for the EJS library's video tool: it records nothing.
package org.colos.ejs.library.utils;

public class VideoUtilClass {}
