/*
 * Holds the database host and sets a login user and password from an environment code. Subclasses
 * read these protected fields when they connect.
 */
package com.selvivia.util;

public class AS400Access {
  
  protected static final String host = "as400.example";
  protected String user;
  protected String pwd;
  protected String environment = null;
  
  public AS400Access(String environment) {
    this.setEnvironment(environment);
  }
  
  public AS400Access() {}
  
  protected void setEnvironment(String environment) {
    this.environment = environment;
    // Matching ignores case, and any code that is not matched falls to the last branch. A null
    // code throws NullPointerException here, after environment has already been stored.
    if (environment.equalsIgnoreCase("Destination") ||
        environment.equalsIgnoreCase("DHS")) {
      user = "svcuser1";
      pwd = "CHANGE_ME";
    }
    else if (environment.equalsIgnoreCase("Weatherby") ||
        environment.equalsIgnoreCase("WBY")) {
      user = "svcuser2";
      pwd = "CHANGE_ME";
    }
    else if (environment.equalsIgnoreCase("RNNetwork") ||
        environment.equalsIgnoreCase("RNN")) {
      user = "svcuser3";
      pwd = "CHANGE_ME";
    }
    else {
      user = "svcuser4";
      pwd = "CHANGE_ME";
    }
  }
}
