/*
 * Parses leading dash options against names registered beforehand, so addArgument or
 * addBooleanArgument must be called before parse. The args and values tables share the argument
 * name as key: args holds its kind and values its default or parsed value. Parsing stops at the
 * first token without a dash, or just after "--", and what follows is kept for getRemainingArgs,
 * which returns null until parse runs.
 */
package com.selvivia.util;

import java.util.Hashtable;

public class ArgParser {

  public void addArgument(String argName) {
    args.put(argName, "valued");
    values.put(argName, "");
  }

  public void addArgument(String argName, String def) {
    args.put(argName, "valued");
    values.put(argName, def);
  }

  public void addBooleanArgument(String argName) {
    args.put(argName, "boolean");
    values.put(argName, "unset");
  }

  public boolean isBooleanSet(String argName) {
    String x = (String) args.get(argName);
    // Returns false for unregistered names and for valued arguments, not only for unset flags.
    if (x != null && x.equals("boolean"))
      return ((String) values.get(argName)).equals("set");
    return false;
  }

  public String getArgument(String s) {
    return (String) values.get(s);
  }

  public String[] getRemainingArgs() {
    return remainingArgs;
  }

  public void parse(String[] argv) throws UnknownArgException {
    String curArg;
    int position = 0;

    while (position < argv.length) {
      curArg = argv[position];
      if (!curArg.startsWith("-")) {
        break;
      }

      if (curArg.equals("--")) {
        // no more arguments
        position++;
        break;
      }

      // The dash is dropped before lookup, so "-out" matches a name registered as "out".
      curArg = curArg.substring(1);

      String argType = (String) args.get(curArg);

      if (argType == null) {
        throw new UnknownArgException(curArg);
      }
      if (!argType.equals("boolean")) {
        position++;
        // A valued option takes the next token even if it starts with a dash, and gets "" at the
        // end of argv. For example, [-o, x, f] gives o=x and leaves [f].
        values.put(curArg, (position < argv.length ? argv[position] : ""));
      } else {
        values.put(curArg, "set");
      }
      // Without this guard, a valued option at the end would push position past argv.length and
      // make the remaining-array size negative.
      if (position < argv.length)
        position++;
    }

    remainingArgs = new String[argv.length - position];

    int i = 0;
    while (position < argv.length) {
      remainingArgs[i] = argv[position++];
      i++;
    }
  }

  private String[] remainingArgs = null;
  private Hashtable args = new Hashtable(16);
  private Hashtable values = new Hashtable(16);
}
