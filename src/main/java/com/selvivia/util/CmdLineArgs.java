package com.selvivia.util;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

public class CmdLineArgs
{
  Hashtable av = null;
  Set       s  = null;

  /**
   * A dash token followed by a non-dash token becomes a key/value pair, and otherwise it is a
   * flag. Keys keep their dash, and stray tokens are skipped.
   */
  public CmdLineArgs( String[] args )
  {
    // Process command line parameters
    av = new Hashtable();
    s = new HashSet();
    int i = 0;
    while( i < args.length )
    {
      if ( ! args[i].startsWith("-") )
      {
        ++i;
        continue;
      }
      String arg = args[i++];
      if ( i < args.length && !args[i].startsWith("-") )
        av.put( arg.trim(), args[i++].trim() );
      else
        s.add( arg.trim() );
    }
  }

  public String get( String key )
  {
    return (String)av.get( key );
  }

  public boolean contains( String item )
  {
    return (s.contains( item ));
  }
}
