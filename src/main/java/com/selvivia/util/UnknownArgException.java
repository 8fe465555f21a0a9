/*
 * Checked exception that ArgParser.parse throws for an unregistered option, naming that option in
 * its message.
 */
package com.selvivia.util;

public class UnknownArgException extends Exception {
  public UnknownArgException() {
    super();
  }
  
  public UnknownArgException(String arg) {
    super("unknown command line argument '" + arg + "'");
  }
  
}
